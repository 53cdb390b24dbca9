/*
 * Binds the search results layout `R.layout.fragment_search_results` to typed, final fields. Both
 * `inflate` overloads build the view tree and pass its root to `bind`. `bind` resolves twenty-five
 * children by id in a fixed order and then calls the private constructor. An instance exists only
 * when every lookup succeeded, so each field stays non-null for the binding's whole life. The root
 * must be a `NestedScrollView`, which serves both as the result of `getRoot` and as the public
 * `scrollView` field. The first absent id aborts `bind` with a `NullPointerException` that carries
 * that id's resource name.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextRecyclerView;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.misc.search.results.SearchModelCarousel;
import com.sysatra.android.ui.stories.StoryCarousel;
import com.facebook.shimmer.ShimmerFrameLayout;

/** ViewBinding wrapper for {@code fragment_search_results.xml}. */
public final class FragmentSearchResultsBinding implements ViewBinding {
  /**
   * This private root is what `getRoot` returns. `bind` passes the same cast object into
   * `scrollView`, so the two fields point to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first five fields are typed `ButtonLayout`, not the `Button` component used by the four
   * view-all fields. `bind` checks each view against its declared type when it assigns it.
   */
  @NonNull
  public final ButtonLayout buttonCategories;

  @NonNull
  public final ButtonLayout buttonEras;

  @NonNull
  public final ButtonLayout buttonLocations;

  @NonNull
  public final ButtonLayout buttonMakesModels;

  @NonNull
  public final ButtonLayout buttonOrigins;

  @NonNull
  public final Button buttonViewAllLive;

  @NonNull
  public final Button buttonViewAllModels;

  @NonNull
  public final Button buttonViewAllPrevious;

  @NonNull
  public final Button buttonViewAllStories;

  /**
   * `carouselLive` and `carouselPrevious` share the `AuctionCarousel` type but have separate ids,
   * so the layout must provide each one.
   */
  @NonNull
  public final AuctionCarousel carouselLive;

  @NonNull
  public final SearchModelCarousel carouselModels;

  @NonNull
  public final AuctionCarousel carouselPrevious;

  @NonNull
  public final StoryCarousel carouselStories;

  @NonNull
  public final LinearLayout layoutLive;

  @NonNull
  public final LinearLayout layoutModels;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final LinearLayout layoutPrevious;

  @NonNull
  public final LinearLayout layoutResults;

  /**
   * This field is typed as the shimmer library's `ShimmerFrameLayout`. The layout must declare
   * this id with that class, or `bind` fails with a `ClassCastException` at the assignment.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final LinearLayout layoutStories;

  @NonNull
  public final LinearLayout layoutUsers;

  /**
   * This field is filled from the root view by a cast, not by an id lookup, so it is the same
   * object as `rootView`.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewNoResults;

  @NonNull
  public final TextView textViewResults;

  @NonNull
  public final TextView textViewStories;

  @NonNull
  public final TextRecyclerView usersView;

  /**
   * Called only from `bind`, once all twenty-five lookups have passed. It copies the references
   * into final fields and does no checks of its own.
   */
  private FragmentSearchResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonLayout buttonCategories, @NonNull ButtonLayout buttonEras,
      @NonNull ButtonLayout buttonLocations, @NonNull ButtonLayout buttonMakesModels,
      @NonNull ButtonLayout buttonOrigins, @NonNull Button buttonViewAllLive,
      @NonNull Button buttonViewAllModels, @NonNull Button buttonViewAllPrevious,
      @NonNull Button buttonViewAllStories, @NonNull AuctionCarousel carouselLive,
      @NonNull SearchModelCarousel carouselModels, @NonNull AuctionCarousel carouselPrevious,
      @NonNull StoryCarousel carouselStories, @NonNull LinearLayout layoutLive,
      @NonNull LinearLayout layoutModels, @NonNull LinearLayout layoutNoResults,
      @NonNull LinearLayout layoutPrevious, @NonNull LinearLayout layoutResults,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull LinearLayout layoutStories,
      @NonNull LinearLayout layoutUsers, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewNoResults, @NonNull TextView textViewResults,
      @NonNull TextView textViewStories, @NonNull TextRecyclerView usersView) {
    this.rootView = rootView;
    this.buttonCategories = buttonCategories;
    this.buttonEras = buttonEras;
    this.buttonLocations = buttonLocations;
    this.buttonMakesModels = buttonMakesModels;
    this.buttonOrigins = buttonOrigins;
    this.buttonViewAllLive = buttonViewAllLive;
    this.buttonViewAllModels = buttonViewAllModels;
    this.buttonViewAllPrevious = buttonViewAllPrevious;
    this.buttonViewAllStories = buttonViewAllStories;
    this.carouselLive = carouselLive;
    this.carouselModels = carouselModels;
    this.carouselPrevious = carouselPrevious;
    this.carouselStories = carouselStories;
    this.layoutLive = layoutLive;
    this.layoutModels = layoutModels;
    this.layoutNoResults = layoutNoResults;
    this.layoutPrevious = layoutPrevious;
    this.layoutResults = layoutResults;
    this.layoutShimmer = layoutShimmer;
    this.layoutStories = layoutStories;
    this.layoutUsers = layoutUsers;
    this.scrollView = scrollView;
    this.textViewNoResults = textViewNoResults;
    this.textViewResults = textViewResults;
    this.textViewStories = textViewStories;
    this.usersView = usersView;
  }

  /**
   * The override narrows the return type to `NestedScrollView`, so callers get the scroll
   * container directly, without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing resolves the root's layout parameters and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root, which `bind` needs. With attach
    // true the inflater would return `parent` instead, and every child lookup would start from the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    // `parent` must be non-null whenever `attachToParent` is true, or this `addView` call throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose root is a `NestedScrollView` holding every required id. The
   * lookup order matters only for error reporting. If `layoutNoResults` and `usersView` are both
   * missing, the message names `layoutNoResults` because it is checked first.
   */
  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.buttonCategories;
      // `findChildViewById` is generic, so the declared type of the variable decides the cast. If
      // the id exists but belongs to a view of another class, the assignment throws a
      // `ClassCastException` rather than taking the missing-id path.
      ButtonLayout buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      id = R.id.buttonEras;
      ButtonLayout buttonEras = ViewBindings.findChildViewById(rootView, id);
      if (buttonEras == null) {
        break missingId;
      }

      id = R.id.buttonLocations;
      ButtonLayout buttonLocations = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocations == null) {
        break missingId;
      }

      id = R.id.buttonMakesModels;
      ButtonLayout buttonMakesModels = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakesModels == null) {
        break missingId;
      }

      id = R.id.buttonOrigins;
      ButtonLayout buttonOrigins = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrigins == null) {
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

      id = R.id.buttonViewAllPrevious;
      Button buttonViewAllPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllPrevious == null) {
        break missingId;
      }

      id = R.id.buttonViewAllStories;
      Button buttonViewAllStories = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllStories == null) {
        break missingId;
      }

      id = R.id.carouselLive;
      AuctionCarousel carouselLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselLive == null) {
        break missingId;
      }

      id = R.id.carouselModels;
      SearchModelCarousel carouselModels = ViewBindings.findChildViewById(rootView, id);
      if (carouselModels == null) {
        break missingId;
      }

      id = R.id.carouselPrevious;
      AuctionCarousel carouselPrevious = ViewBindings.findChildViewById(rootView, id);
      if (carouselPrevious == null) {
        break missingId;
      }

      id = R.id.carouselStories;
      StoryCarousel carouselStories = ViewBindings.findChildViewById(rootView, id);
      if (carouselStories == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      LinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layoutModels;
      LinearLayout layoutModels = ViewBindings.findChildViewById(rootView, id);
      if (layoutModels == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.layoutPrevious;
      LinearLayout layoutPrevious = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevious == null) {
        break missingId;
      }

      id = R.id.layoutResults;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.layoutStories;
      LinearLayout layoutStories = ViewBindings.findChildViewById(rootView, id);
      if (layoutStories == null) {
        break missingId;
      }

      id = R.id.layoutUsers;
      LinearLayout layoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsers == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the root is not a `NestedScrollView`, the
      // `ClassCastException` appears only after the twenty-one earlier ids were all found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      id = R.id.textViewResults;
      TextView textViewResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewResults == null) {
        break missingId;
      }

      id = R.id.textViewStories;
      TextView textViewStories = ViewBindings.findChildViewById(rootView, id);
      if (textViewStories == null) {
        break missingId;
      }

      id = R.id.usersView;
      TextRecyclerView usersView = ViewBindings.findChildViewById(rootView, id);
      if (usersView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast a second time for the
      // private field, and that cast cannot fail because the same cast already succeeded above.
      return new FragmentSearchResultsBinding((NestedScrollView) rootView, buttonCategories,
          buttonEras, buttonLocations, buttonMakesModels, buttonOrigins, buttonViewAllLive,
          buttonViewAllModels, buttonViewAllPrevious, buttonViewAllStories, carouselLive,
          carouselModels, carouselPrevious, carouselStories, layoutLive, layoutModels,
          layoutNoResults, layoutPrevious, layoutResults, layoutShimmer, layoutStories, layoutUsers,
          scrollView, textViewNoResults, textViewResults, textViewStories, usersView);
    }
    // Only a `break` leads here, so `id` still holds the id that was not found. `getResourceName`
    // expands it to its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception passes unchanged out of both `inflate` overloads, so neither they nor `bind`
    // can ever return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
