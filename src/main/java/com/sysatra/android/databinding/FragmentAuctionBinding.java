/*
 * Binds the fragment_auction layout to typed fields. These are a ScrollView root, nine
 * ButtonLayout entries, two AuctionCarousel views and a HeaderTextView. inflate builds the view
 * tree and passes its root to bind, which looks up all twelve children by id in a fixed order and
 * builds the binding only when each one is found. A missing child stops the lookups and raises an
 * exception naming that id. As a result, a binding that exists always holds a real view in every
 * field.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.ButtonLayout;

public final class FragmentAuctionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the eight ButtonLayout fields after it are filled in the same order bind looks
   * them up.
   */
  @NonNull
  public final ButtonLayout buttonCategories;

  @NonNull
  public final ButtonLayout buttonEras;

  @NonNull
  public final ButtonLayout buttonLive;

  @NonNull
  public final ButtonLayout buttonLocations;

  @NonNull
  public final ButtonLayout buttonMakesModels;

  @NonNull
  public final ButtonLayout buttonNoReserve;

  @NonNull
  public final ButtonLayout buttonOrigins;

  @NonNull
  public final ButtonLayout buttonPremium;

  @NonNull
  public final ButtonLayout buttonResults;

  /**
   * The two carousels share the AuctionCarousel type, so only their ids, not their types, tell
   * them apart during lookup.
   */
  @NonNull
  public final AuctionCarousel carouselNewlyListed;

  @NonNull
  public final AuctionCarousel carouselRecentlyViewed;

  @NonNull
  public final HeaderTextView headerRecentlyViewed;

  /**
   * Private, so bind is the only way to construct a binding, and it calls this only once all
   * twelve views are found.
   */
  private FragmentAuctionBinding(@NonNull ScrollView rootView,
      @NonNull ButtonLayout buttonCategories, @NonNull ButtonLayout buttonEras,
      @NonNull ButtonLayout buttonLive, @NonNull ButtonLayout buttonLocations,
      @NonNull ButtonLayout buttonMakesModels, @NonNull ButtonLayout buttonNoReserve,
      @NonNull ButtonLayout buttonOrigins, @NonNull ButtonLayout buttonPremium,
      @NonNull ButtonLayout buttonResults, @NonNull AuctionCarousel carouselNewlyListed,
      @NonNull AuctionCarousel carouselRecentlyViewed,
      @NonNull HeaderTextView headerRecentlyViewed) {
    this.rootView = rootView;
    this.buttonCategories = buttonCategories;
    this.buttonEras = buttonEras;
    this.buttonLive = buttonLive;
    this.buttonLocations = buttonLocations;
    this.buttonMakesModels = buttonMakesModels;
    this.buttonNoReserve = buttonNoReserve;
    this.buttonOrigins = buttonOrigins;
    this.buttonPremium = buttonPremium;
    this.buttonResults = buttonResults;
    this.carouselNewlyListed = carouselNewlyListed;
    this.carouselRecentlyViewed = carouselRecentlyViewed;
    this.headerRecentlyViewed = headerRecentlyViewed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built against any container; callers
    // that know the parent should pass it through the longer overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach always false returns the layout's root even when a parent is given.
    // The parent still lets the inflater build fitting layout params for that root.
    View root = inflater.inflate(R.layout.fragment_auction, parent, false);
    if (attachToParent) {
      // Attaching after inflation leaves root pointing at the layout's own root, which is what
      // bind must receive in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups start here and go down the list. On failure, id still holds the value for the
      // child that was not found, so the error names the first absent child and none after it.
      id = R.id.buttonCategories;
      ButtonLayout buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      id = R.id.buttonEras;
      ButtonLayout buttonEras = ViewBindings.findChildViewById(rootView, id);
      if (buttonEras == null) {
        break missingId;
      }

      id = R.id.buttonLive;
      ButtonLayout buttonLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonLive == null) {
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

      id = R.id.buttonNoReserve;
      ButtonLayout buttonNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoReserve == null) {
        break missingId;
      }

      id = R.id.buttonOrigins;
      ButtonLayout buttonOrigins = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrigins == null) {
        break missingId;
      }

      id = R.id.buttonPremium;
      ButtonLayout buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.buttonResults;
      ButtonLayout buttonResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonResults == null) {
        break missingId;
      }

      id = R.id.carouselNewlyListed;
      // This is the first of two AuctionCarousel lookups; a layout that swaps their ids would
      // still bind without error, because only the id is checked.
      AuctionCarousel carouselNewlyListed = ViewBindings.findChildViewById(rootView, id);
      if (carouselNewlyListed == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyViewed;
      AuctionCarousel carouselRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.headerRecentlyViewed;
      // This last lookup is the final chance to break out. Reaching the return below means all
      // twelve children were found.
      HeaderTextView headerRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (headerRecentlyViewed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentAuctionBinding((ScrollView) rootView, buttonCategories, buttonEras,
          buttonLive, buttonLocations, buttonMakesModels, buttonNoReserve, buttonOrigins,
          buttonPremium, buttonResults, carouselNewlyListed, carouselRecentlyViewed,
          headerRecentlyViewed);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
