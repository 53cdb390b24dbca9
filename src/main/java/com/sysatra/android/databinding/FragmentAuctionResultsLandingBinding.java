/*
 * Gives typed access to the fragment_auction_results_landing layout: a ScrollView root holding an
 * ExceptionalCarousel, a ButtonCarousel, an AuctionCarousel and a RoundedLinearLayout. Callers
 * either inflate the layout, optionally into a parent, or pass an existing root to bind. Both
 * routes end in bind, which fetches the four children in a fixed order and fails on the first one
 * that is absent.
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
import com.sysatra.android.ui.auction.results_landing.ExceptionalCarousel;
import com.sysatra.android.ui.components.ButtonCarousel;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class FragmentAuctionResultsLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExceptionalCarousel carouselExceptional;

  @NonNull
  public final ButtonCarousel carouselModels;

  @NonNull
  public final AuctionCarousel carouselPopular;

  @NonNull
  public final RoundedLinearLayout linearLayoutViewAll;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private FragmentAuctionResultsLandingBinding(@NonNull ScrollView rootView,
      @NonNull ExceptionalCarousel carouselExceptional,
      @NonNull ButtonCarousel carouselModels,
      @NonNull AuctionCarousel carouselPopular,
      @NonNull RoundedLinearLayout linearLayoutViewAll) {
    this.rootView = rootView;
    this.carouselExceptional = carouselExceptional;
    this.carouselModels = carouselModels;
    this.carouselPopular = carouselPopular;
    this.linearLayoutViewAll = linearLayoutViewAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionResultsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionResultsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_results_landing, parent, false);
    // The root is added here rather than by the inflater because inflate with attach set to true
    // returns the parent, not the new layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionResultsLandingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order. With carouselExceptional and carouselModels present but
    // carouselPopular absent, id ends as R.id.carouselPopular, and that is the name reported
    // below.
    missingId: {
      id = R.id.carouselExceptional;
      ExceptionalCarousel carouselExceptional = ViewBindings.findChildViewById(rootView, id);
      if (carouselExceptional == null) {
        break missingId;
      }

      id = R.id.carouselModels;
      ButtonCarousel carouselModels = ViewBindings.findChildViewById(rootView, id);
      if (carouselModels == null) {
        break missingId;
      }

      id = R.id.carouselPopular;
      AuctionCarousel carouselPopular = ViewBindings.findChildViewById(rootView, id);
      if (carouselPopular == null) {
        break missingId;
      }

      id = R.id.linearLayoutViewAll;
      RoundedLinearLayout linearLayoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutViewAll == null) {
        break missingId;
      }

      return new FragmentAuctionResultsLandingBinding((ScrollView) rootView,
          carouselExceptional, carouselModels, carouselPopular, linearLayoutViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
