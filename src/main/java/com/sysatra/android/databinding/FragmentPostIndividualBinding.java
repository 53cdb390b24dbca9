/*
 * Binds the fragment_post_individual layout to typed references for its RelativeLayout root and 34
 * descendant views: buttons, icons, text views, shimmer containers, carousels and listing
 * sections. Both inflate methods build the view tree and pass its root to bind, which looks up
 * each id in field-name order and constructs the binding only when none is missing. If any lookup
 * returns null, bind stops there and throws a NullPointerException whose message carries the
 * resource name of that id. The fields are final and set once, so a binding always refers to the
 * views found under one root.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingSectionComments;
import com.sysatra.android.ui.auction.listing.ListingSectionPhotos;
import com.sysatra.android.ui.auction.listing.ListingTagCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.post.PostCarousel;
import com.sysatra.android.ui.post.PostSectionDescriptionRecycler;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The constructor is private, so instances come only from bind, after each of its arguments has
 * been found non-null under the same root.
 */
public final class FragmentPostIndividualBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; bind casts it to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonHistoryViewAll;

  /**
   * Typed only as View, so only View methods are reachable through this field; bind's lookup for
   * it cannot fail on the view's class.
   */
  @NonNull
  public final View buttonLocation;

  @NonNull
  public final PostCarousel carouselSimilarArticles;

  @NonNull
  public final HeaderTextView headerTextSimilarArticles;

  @NonNull
  public final Hint hint;

  @NonNull
  public final IconView iconViewComments;

  @NonNull
  public final IconView iconViewEnds;

  /**
   * This is the project's own ImageView class, not the platform widget; if the view under
   * R.id.imageView is of another class, the assignment in bind throws ClassCastException instead
   * of reporting a missing view.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutCharges;

  @NonNull
  public final LinearLayout layoutDealer;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryHeader;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This placeholder and the three after it, like textViewDealer, are typed as View, so the layout
   * may use any view class for them without bind failing on a cast.
   */
  @NonNull
  public final View placeholderIconViewComments;

  @NonNull
  public final View placeholderIconViewEnds;

  @NonNull
  public final View placeholderItextViewComments;

  @NonNull
  public final View placeholderTextViewEnds;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ListingSectionComments sectionComments;

  @NonNull
  public final PostSectionDescriptionRecycler sectionDescription;

  @NonNull
  public final ListingSectionPhotos sectionPhotos;

  /**
   * Holds a Shimmer library container; the binding only stores it, and starting or stopping its
   * animation is left to the code that uses the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImageView;

  /**
   * Its id in the layout is shimmer_post; the field name drops the underscore, as the placeholder
   * fields do.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPost;

  @NonNull
  public final ListingTagCarousel tagCarousel;

  @NonNull
  public final TextView textViewCharges;

  @NonNull
  public final TextView textViewCollectionLabel;

  @NonNull
  public final TextView textViewComments;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final View textViewDealer;

  @NonNull
  public final TextView textViewEntries;

  @NonNull
  public final TextView textViewLot;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only stores references; no null checks are made here because bind rejects every null before
   * calling.
   */
  private FragmentPostIndividualBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonContact, @NonNull Button buttonHistoryViewAll,
      @NonNull View buttonLocation, @NonNull PostCarousel carouselSimilarArticles,
      @NonNull HeaderTextView headerTextSimilarArticles, @NonNull Hint hint,
      @NonNull IconView iconViewComments, @NonNull IconView iconViewEnds,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutCharges,
      @NonNull LinearLayout layoutDealer, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutHistoryHeader, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout linearLayout, @NonNull View placeholderIconViewComments,
      @NonNull View placeholderIconViewEnds, @NonNull View placeholderItextViewComments,
      @NonNull View placeholderTextViewEnds, @NonNull NestedScrollView scrollView,
      @NonNull ListingSectionComments sectionComments,
      @NonNull PostSectionDescriptionRecycler sectionDescription,
      @NonNull ListingSectionPhotos sectionPhotos, @NonNull ShimmerFrameLayout shimmerImageView,
      @NonNull ShimmerFrameLayout shimmerPost, @NonNull ListingTagCarousel tagCarousel,
      @NonNull TextView textViewCharges, @NonNull TextView textViewCollectionLabel,
      @NonNull TextView textViewComments, @NonNull TextView textViewDate,
      @NonNull View textViewDealer, @NonNull TextView textViewEntries, @NonNull TextView textViewLot,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.buttonHistoryViewAll = buttonHistoryViewAll;
    this.buttonLocation = buttonLocation;
    this.carouselSimilarArticles = carouselSimilarArticles;
    this.headerTextSimilarArticles = headerTextSimilarArticles;
    this.hint = hint;
    this.iconViewComments = iconViewComments;
    this.iconViewEnds = iconViewEnds;
    this.imageView = imageView;
    this.layoutCharges = layoutCharges;
    this.layoutDealer = layoutDealer;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryHeader = layoutHistoryHeader;
    this.layoutLocation = layoutLocation;
    this.linearLayout = linearLayout;
    this.placeholderIconViewComments = placeholderIconViewComments;
    this.placeholderIconViewEnds = placeholderIconViewEnds;
    this.placeholderItextViewComments = placeholderItextViewComments;
    this.placeholderTextViewEnds = placeholderTextViewEnds;
    this.scrollView = scrollView;
    this.sectionComments = sectionComments;
    this.sectionDescription = sectionDescription;
    this.sectionPhotos = sectionPhotos;
    this.shimmerImageView = shimmerImageView;
    this.shimmerPost = shimmerPost;
    this.tagCarousel = tagCarousel;
    this.textViewCharges = textViewCharges;
    this.textViewCollectionLabel = textViewCollectionLabel;
    this.textViewComments = textViewComments;
    this.textViewDate = textViewDate;
    this.textViewDealer = textViewDealer;
    this.textViewEntries = textViewEntries;
    this.textViewLot = textViewLot;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the same view that was handed to bind, already narrowed to RelativeLayout, so callers
   * can use it as the view for the screen without another cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root element's layout attributes are not
   * resolved against any parent until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentPostIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters while the
    // call still returns the layout's own root; with attachment done by the inflater it would
    // return parent, and bind would then look up ids and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_post_individual, parent, false);
    if (attachToParent) {
      // Adding the root separately keeps it as the value passed to bind; addView places it after
      // any existing children of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostIndividualBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into the error message.
    int id;
    // Each failed lookup breaks out at once, so only the first missing view in this order is
    // reported and later ids go unchecked; if buttonContact and hint are both absent, the message
    // names buttonContact.
    missingId: {
      id = R.id.buttonContact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonHistoryViewAll;
      Button buttonHistoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryViewAll == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      // Looked up as View, so any view class with this id satisfies the check; only absence ends
      // the block.
      View buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.carouselSimilarArticles;
      PostCarousel carouselSimilarArticles = ViewBindings.findChildViewById(rootView, id);
      if (carouselSimilarArticles == null) {
        break missingId;
      }

      id = R.id.headerTextSimilarArticles;
      HeaderTextView headerTextSimilarArticles = ViewBindings.findChildViewById(rootView, id);
      if (headerTextSimilarArticles == null) {
        break missingId;
      }

      id = R.id.hint;
      Hint hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iconViewComments;
      IconView iconViewComments = ViewBindings.findChildViewById(rootView, id);
      if (iconViewComments == null) {
        break missingId;
      }

      id = R.id.iconViewEnds;
      IconView iconViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (iconViewEnds == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup result is assigned to the project's ImageView type here, which is where
      // a view of another class under this id would fail with ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCharges;
      LinearLayout layoutCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharges == null) {
        break missingId;
      }

      id = R.id.layoutDealer;
      LinearLayout layoutDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealer == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutHistoryHeader;
      LinearLayout layoutHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryHeader == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The resource ids of the four placeholders keep their underscores, so a rename in the
      // layout must change both the R.id reference here and the matching field if the field name
      // is to follow.
      id = R.id.placeholder_iconViewComments;
      View placeholderIconViewComments = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconViewComments == null) {
        break missingId;
      }

      id = R.id.placeholder_iconViewEnds;
      View placeholderIconViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconViewEnds == null) {
        break missingId;
      }

      id = R.id.placeholder_itextViewComments;
      View placeholderItextViewComments = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItextViewComments == null) {
        break missingId;
      }

      id = R.id.placeholder_textViewEnds;
      View placeholderTextViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextViewEnds == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionComments;
      ListingSectionComments sectionComments = ViewBindings.findChildViewById(rootView, id);
      if (sectionComments == null) {
        break missingId;
      }

      id = R.id.sectionDescription;
      PostSectionDescriptionRecycler sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.sectionPhotos;
      ListingSectionPhotos sectionPhotos = ViewBindings.findChildViewById(rootView, id);
      if (sectionPhotos == null) {
        break missingId;
      }

      id = R.id.shimmerImageView;
      ShimmerFrameLayout shimmerImageView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_post;
      // This is the last ShimmerFrameLayout lookup; a view of another class under shimmer_post
      // fails with ClassCastException at this assignment.
      ShimmerFrameLayout shimmerPost = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPost == null) {
        break missingId;
      }

      id = R.id.tagCarousel;
      ListingTagCarousel tagCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tagCarousel == null) {
        break missingId;
      }

      id = R.id.textViewCharges;
      TextView textViewCharges = ViewBindings.findChildViewById(rootView, id);
      if (textViewCharges == null) {
        break missingId;
      }

      id = R.id.textViewCollectionLabel;
      TextView textViewCollectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectionLabel == null) {
        break missingId;
      }

      id = R.id.textViewComments;
      TextView textViewComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewComments == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDealer;
      // Like buttonLocation, textViewDealer is fetched as plain View despite its name, so a caller
      // needing text methods must cast and check the class itself.
      View textViewDealer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealer == null) {
        break missingId;
      }

      id = R.id.textViewEntries;
      TextView textViewEntries = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntries == null) {
        break missingId;
      }

      id = R.id.textViewLot;
      TextView textViewLot = ViewBindings.findChildViewById(rootView, id);
      if (textViewLot == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned views; the RelativeLayout cast happens last, so
      // a wrong root type with every child present throws ClassCastException rather than the
      // missing-view error.
      return new FragmentPostIndividualBinding((RelativeLayout) rootView, buttonContact,
          buttonHistoryViewAll, buttonLocation, carouselSimilarArticles, headerTextSimilarArticles,
          hint, iconViewComments, iconViewEnds, imageView, layoutCharges, layoutDealer,
          layoutHistory, layoutHistoryHeader, layoutLocation, linearLayout,
          placeholderIconViewComments, placeholderIconViewEnds, placeholderItextViewComments,
          placeholderTextViewEnds, scrollView, sectionComments, sectionDescription, sectionPhotos,
          shimmerImageView, shimmerPost, tagCarousel, textViewCharges, textViewCollectionLabel,
          textViewComments, textViewDate, textViewDealer, textViewEntries, textViewLot,
          textViewTitle);
    }
    // getResourceName yields the id in package:type/entry form, so a missing title gives a message
    // ending in id/textViewTitle; an id absent from the resources makes this call throw
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
