/*
 * Gives typed access to the seven required children of the view_profile_past_bid layout, whose
 * root must be a RoundedLinearLayout. inflate expands the layout and hands the root to bind. bind
 * looks up each child by id, stops at the first one not found and throws, and otherwise builds one
 * holder whose fields never change afterwards.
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
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewProfilePastBidBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Typed only as View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final IconButton favoriteView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CountdownBar progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewTimeLeft;

  private ViewProfilePastBidBinding(@NonNull RoundedLinearLayout rootView, @NonNull View bar,
      @NonNull IconButton favoriteView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull CountdownBar progressBar,
      @NonNull TextView textViewAmount, @NonNull TextView textViewTimeLeft) {
    this.rootView = rootView;
    this.bar = bar;
    this.favoriteView = favoriteView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewTimeLeft = textViewTimeLeft;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePastBidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes do not become LayoutParams, and the
    // view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfilePastBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout root itself, and
    // attachment, when asked for, happens next. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_past_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfilePastBidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // Ids are checked in this order. If favoriteView and textViewAmount were both missing, the
      // exception would name favoriteView, since the block is left as soon as that lookup fails.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      IconButton favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CountdownBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewTimeLeft;
      TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLeft == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RoundedLinearLayout throws ClassCastException only when all children exist.
      return new ViewProfilePastBidBinding((RoundedLinearLayout) rootView, bar, favoriteView,
          imageView, linearLayout, progressBar, textViewAmount, textViewTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
