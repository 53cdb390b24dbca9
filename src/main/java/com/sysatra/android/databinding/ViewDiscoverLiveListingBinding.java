/*
 * Binds the view_discover_live_listing layout, a RoundedLinearLayout root, to five required
 * children: a button, an image, an auction info view, and text views for bid and comment counts.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in a fixed order
 * and builds the object only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewDiscoverLiveListingBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Shares the id names button, imageView and info with the active-bids binding; each lookup is
   * scoped to its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final Button button;

  /**
   * The app's core ImageView class from the imports, not android.widget.ImageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AuctionInfoView info;

  @NonNull
  public final TextView textViewBidCount;

  @NonNull
  public final TextView textViewCommentCount;

  /**
   * Private, so bind is the only way to construct an instance; it only stores references.
   */
  private ViewDiscoverLiveListingBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull Button button, @NonNull ImageView imageView, @NonNull AuctionInfoView info,
      @NonNull TextView textViewBidCount, @NonNull TextView textViewCommentCount) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.info = info;
    this.textViewBidCount = textViewBidCount;
    this.textViewCommentCount = textViewCommentCount;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverLiveListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, which the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverLiveListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params before the manual
    // addView.
    View root = inflater.inflate(R.layout.view_discover_live_listing, parent, false);
    // attachToParent true with a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverLiveListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run button, imageView, info, textViewBidCount, textViewCommentCount; with both
    // count views missing, textViewBidCount is named.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.textViewBidCount;
      TextView textViewBidCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidCount == null) {
        break missingId;
      }

      id = R.id.textViewCommentCount;
      TextView textViewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentCount == null) {
        break missingId;
      }

      // Reached only with all five children present; the cast still throws if the root is not a
      // RoundedLinearLayout.
      return new ViewDiscoverLiveListingBinding((RoundedLinearLayout) rootView, button, imageView,
          info, textViewBidCount, textViewCommentCount);
    }
    // Converts id to its package:id/name form, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
