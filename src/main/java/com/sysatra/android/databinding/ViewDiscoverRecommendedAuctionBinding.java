/*
 * Binds the view_discover_recommended_auction layout: a RoundedRelativeLayout root with an image,
 * an AuctionInfoView field named info and three TagView fields. bind collects these by ID and
 * returns one holder through the private constructor; the inflate overloads create the layout and
 * then delegate to bind. The holder stores the views and changes none of them.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

public final class ViewDiscoverRecommendedAuctionBinding implements ViewBinding {
  @NonNull
  private final RoundedRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AuctionInfoView info;

  @NonNull
  public final TagView tagAlumni;

  @NonNull
  public final TagView tagNoReserve;

  @NonNull
  public final TagView tagPremium;

  /**
   * Private so every instance comes from bind, which has already checked that all five children
   * exist.
   */
  private ViewDiscoverRecommendedAuctionBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull AuctionInfoView info, @NonNull TagView tagAlumni,
      @NonNull TagView tagNoReserve, @NonNull TagView tagPremium) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.info = info;
    this.tagAlumni = tagAlumni;
    this.tagNoReserve = tagNoReserve;
    this.tagPremium = tagPremium;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverRecommendedAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverRecommendedAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discover_recommended_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverRecommendedAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from imageView to tagPremium; the first null result breaks out
    // with its ID still in id, skipping the rest.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tagAlumni;
      TagView tagAlumni = ViewBindings.findChildViewById(rootView, id);
      if (tagAlumni == null) {
        break missingId;
      }

      id = R.id.tagNoReserve;
      TagView tagNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (tagNoReserve == null) {
        break missingId;
      }

      id = R.id.tagPremium;
      TagView tagPremium = ViewBindings.findChildViewById(rootView, id);
      if (tagPremium == null) {
        break missingId;
      }

      return new ViewDiscoverRecommendedAuctionBinding((RoundedRelativeLayout) rootView, imageView,
          info, tagAlumni, tagNoReserve, tagPremium);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
