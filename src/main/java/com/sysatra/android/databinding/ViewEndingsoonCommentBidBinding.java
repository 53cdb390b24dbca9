/*
 * Binds the view_endingsoon_comment_bid layout, whose root is a RoundedLinearLayout, and exposes
 * two TextViews, textViewBidder and textViewPrice. bind checks textViewBidder and then
 * textViewPrice, and both inflate overloads funnel into it, so every instance holds both views.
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
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewEndingsoonCommentBidBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RoundedLinearLayout so callers need no cast.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView textViewBidder;

  @NonNull
  public final TextView textViewPrice;

  private ViewEndingsoonCommentBidBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView textViewBidder, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.textViewBidder = textViewBidder;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonCommentBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonCommentBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With a non-null parent it only derives layout params,
    // and addView does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.view_endingsoon_comment_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonCommentBidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewBidder;
      TextView textViewBidder = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidder == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new ViewEndingsoonCommentBidBinding((RoundedLinearLayout) rootView, textViewBidder,
          textViewPrice);
    }
    // Reached only by a break, when id holds the first child that was not found among the root's
    // descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
