/*
 * Holds typed references to the views of the view_auction_info layout: a LinearLayout root with a
 * countdown bar, a divider, an icon and two text views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find. bind can also wrap a view tree
 * inflated elsewhere.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.CountdownBar;
import com.sysatra.android.ui.components.IconView;

public final class ViewAuctionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownBar countdown;

  @NonNull
  public final View divider;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewTime;

  private ViewAuctionInfoBinding(@NonNull LinearLayout rootView, @NonNull CountdownBar countdown,
      @NonNull View divider, @NonNull IconView iconView, @NonNull TextView textViewAmount,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.divider = divider;
    this.iconView = iconView;
    this.textViewAmount = textViewAmount;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout's own root rather than
    // parent, which bind needs as its search root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_auction_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in the listed order and each failure breaks to the throw below, so reaching the
    // return means all five views were found. With both divider and iconView missing, id holds
    // R.id.divider when the block is left, and the message names divider.
    missingId: {
      id = R.id.countdown;
      CountdownBar countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewAuctionInfoBinding((LinearLayout) rootView, countdown, divider, iconView,
          textViewAmount, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
