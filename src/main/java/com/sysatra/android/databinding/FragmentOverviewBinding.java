/*
 * Inflates the overview screen layout and binds its root ScrollView and 25 child views as public
 * final fields. These are five buttons, four carousels of three custom types, a header text, an
 * image, five LinearLayout sections, six ShimmerFrameLayout containers with one placeholder view,
 * and two text views. inflate always ends in bind, which looks up every view in a fixed order and
 * calls the private constructor only once all 25 are non-null. Otherwise it throws, naming the
 * first missing id. Callers read the fields directly but cannot replace them after binding.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.auction.overview.ModelCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.ui.stories.StoryCarousel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a generic View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSubscribe;

  /**
   * The four view-all buttons pair by name with the live, models, results and stories sections,
   * but nothing in this class links a button to its section.
   */
  @NonNull
  public final Button buttonViewAllLive;

  @NonNull
  public final Button buttonViewAllModels;

  @NonNull
  public final Button buttonViewAllResults;

  @NonNull
  public final Button buttonViewAllStories;

  /**
   * carouselLive and carouselResults share the AuctionCarousel type, so code written against that
   * type can drive either one. Only the field, and its id, tells them apart.
   */
  @NonNull
  public final AuctionCarousel carouselLive;

  @NonNull
  public final ModelCarousel carouselModels;

  @NonNull
  public final AuctionCarousel carouselResults;

  @NonNull
  public final StoryCarousel carouselStories;

  @NonNull
  public final HeaderTextView headerTextView;

  /**
   * This is the app's own ImageView from ui.core, not android.widget.ImageView. The import decides
   * which one the lookup's generic type resolves to.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The five LinearLayout fields are looked up by id like any other child view, and this class
   * sets no visibility or content on them.
   */
  @NonNull
  public final LinearLayout linearLayoutLive;

  @NonNull
  public final LinearLayout linearLayoutModels;

  @NonNull
  public final LinearLayout linearLayoutResults;

  @NonNull
  public final LinearLayout linearLayoutStories;

  @NonNull
  public final LinearLayout linearLayoutSubscribe;

  /**
   * A plain View, so it carries no text API. Its layout id uses the mixed form
   * shimmer_headerTextView_placeholder even though the field is camel case.
   */
  @NonNull
  public final View shimmerHeaderTextViewPlaceholder;

  /**
   * The six ShimmerFrameLayout fields come from the shimmer library. Their layout ids are snake
   * case, e.g. shimmer_live_view_container maps to shimmerLiveViewContainer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHeaderViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLiveViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerResultsViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerStoriesViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerSubscribeViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Typed as the app's RoundedTextView, so the layout must declare that class for this id or
   * binding fails with a cast error.
   */
  @NonNull
  public final RoundedTextView textViewNotLive;

  /**
   * Private and fed only by bind, which passes all 25 views in declaration order. Adding a view
   * means updating the field list, this signature and the call in bind together.
   */
  private FragmentOverviewBinding(@NonNull ScrollView rootView, @NonNull Button buttonSubscribe,
      @NonNull Button buttonViewAllLive, @NonNull Button buttonViewAllModels,
      @NonNull Button buttonViewAllResults, @NonNull Button buttonViewAllStories,
      @NonNull AuctionCarousel carouselLive, @NonNull ModelCarousel carouselModels,
      @NonNull AuctionCarousel carouselResults, @NonNull StoryCarousel carouselStories,
      @NonNull HeaderTextView headerTextView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutLive, @NonNull LinearLayout linearLayoutModels,
      @NonNull LinearLayout linearLayoutResults, @NonNull LinearLayout linearLayoutStories,
      @NonNull LinearLayout linearLayoutSubscribe,
      @NonNull View shimmerHeaderTextViewPlaceholder,
      @NonNull ShimmerFrameLayout shimmerHeaderViewContainer,
      @NonNull ShimmerFrameLayout shimmerLiveViewContainer,
      @NonNull ShimmerFrameLayout shimmerResultsViewContainer,
      @NonNull ShimmerFrameLayout shimmerStoriesViewContainer,
      @NonNull ShimmerFrameLayout shimmerSubscribeViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textViewDescription,
      @NonNull RoundedTextView textViewNotLive) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonViewAllLive = buttonViewAllLive;
    this.buttonViewAllModels = buttonViewAllModels;
    this.buttonViewAllResults = buttonViewAllResults;
    this.buttonViewAllStories = buttonViewAllStories;
    this.carouselLive = carouselLive;
    this.carouselModels = carouselModels;
    this.carouselResults = carouselResults;
    this.carouselStories = carouselStories;
    this.headerTextView = headerTextView;
    this.imageView = imageView;
    this.linearLayoutLive = linearLayoutLive;
    this.linearLayoutModels = linearLayoutModels;
    this.linearLayoutResults = linearLayoutResults;
    this.linearLayoutStories = linearLayoutStories;
    this.linearLayoutSubscribe = linearLayoutSubscribe;
    this.shimmerHeaderTextViewPlaceholder = shimmerHeaderTextViewPlaceholder;
    this.shimmerHeaderViewContainer = shimmerHeaderViewContainer;
    this.shimmerLiveViewContainer = shimmerLiveViewContainer;
    this.shimmerResultsViewContainer = shimmerResultsViewContainer;
    this.shimmerStoriesViewContainer = shimmerStoriesViewContainer;
    this.shimmerSubscribeViewContainer = shimmerSubscribeViewContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textViewDescription = textViewDescription;
    this.textViewNotLive = textViewNotLive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added by hand. That
    // keeps the returned view the layout's own root, but it requires a non-null parent whenever
    // the flag is true.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup. On a null result the break skips the remaining lookups
    // and the constructor, and id identifies the failed lookup: if both carouselLive and
    // carouselModels are missing, only carouselLive is reported.
    missingId: {
      id = R.id.buttonSubscribe;
      Button buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.buttonViewAllLive;
      Button buttonViewAllLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllLive == null) {
        break missingId;
      }

      id = R.id.buttonViewAllModels;
      Button buttonViewAllModels = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllModels == null) {
        break missingId;
      }

      id = R.id.buttonViewAllResults;
      Button buttonViewAllResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllResults == null) {
        break missingId;
      }

      id = R.id.buttonViewAllStories;
      Button buttonViewAllStories = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllStories == null) {
        break missingId;
      }

      // findChildViewById infers its generic return type from this variable, so a view with this
      // id that is not an AuctionCarousel fails with ClassCastException rather than returning
      // null.
      id = R.id.carouselLive;
      AuctionCarousel carouselLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselLive == null) {
        break missingId;
      }

      id = R.id.carouselModels;
      ModelCarousel carouselModels = ViewBindings.findChildViewById(rootView, id);
      if (carouselModels == null) {
        break missingId;
      }

      id = R.id.carouselResults;
      AuctionCarousel carouselResults = ViewBindings.findChildViewById(rootView, id);
      if (carouselResults == null) {
        break missingId;
      }

      id = R.id.carouselStories;
      StoryCarousel carouselStories = ViewBindings.findChildViewById(rootView, id);
      if (carouselStories == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      HeaderTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutLive;
      LinearLayout linearLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLive == null) {
        break missingId;
      }

      id = R.id.linearLayoutModels;
      LinearLayout linearLayoutModels = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutModels == null) {
        break missingId;
      }

      id = R.id.linearLayoutResults;
      LinearLayout linearLayoutResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResults == null) {
        break missingId;
      }

      id = R.id.linearLayoutStories;
      LinearLayout linearLayoutStories = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStories == null) {
        break missingId;
      }

      id = R.id.linearLayoutSubscribe;
      LinearLayout linearLayoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubscribe == null) {
        break missingId;
      }

      // Here the resource id differs in form from the field name, so renaming the layout id means
      // changing this R reference, not the field.
      id = R.id.shimmer_headerTextView_placeholder;
      View shimmerHeaderTextViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderTextViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmer_header_view_container;
      ShimmerFrameLayout shimmerHeaderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_live_view_container;
      ShimmerFrameLayout shimmerLiveViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLiveViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_results_view_container;
      ShimmerFrameLayout shimmerResultsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerResultsViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_stories_view_container;
      ShimmerFrameLayout shimmerStoriesViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStoriesViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_subscribe_view_container;
      ShimmerFrameLayout shimmerSubscribeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubscribeViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      // textViewDescription is a plain android.widget.TextView, unlike headerTextView and
      // textViewNotLive, which use the app's own text view types.
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewNotLive;
      RoundedTextView textViewNotLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotLive == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast to ScrollView throws
      // ClassCastException if the layout's root is of a different type.
      return new FragmentOverviewBinding((ScrollView) rootView, buttonSubscribe, buttonViewAllLive,
          buttonViewAllModels, buttonViewAllResults, buttonViewAllStories, carouselLive,
          carouselModels, carouselResults, carouselStories, headerTextView, imageView,
          linearLayoutLive, linearLayoutModels, linearLayoutResults, linearLayoutStories,
          linearLayoutSubscribe, shimmerHeaderTextViewPlaceholder, shimmerHeaderViewContainer,
          shimmerLiveViewContainer, shimmerResultsViewContainer, shimmerStoriesViewContainer,
          shimmerSubscribeViewContainer, shimmerViewContainer, textViewDescription, textViewNotLive);
    }
    // getResourceName expands the int id to package:type/entry form, so the message ends in, for
    // example, id/textViewNotLive when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message, rather than a silent null field, surfaces a layout
    // and binding that disagree at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
