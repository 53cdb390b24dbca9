/*
 * Holds typed references to the children of the view_discover_recent_bid layout, so callers reach
 * the bar, the IconView favoriteView, the image, the CountdownBar and both text views without
 * their own lookups. Both inflate overloads create the layout and pass its root to bind, which
 * finds every required child by ID and builds the holder. Nothing here sets content or listeners;
 * callers fill the views through the public fields.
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
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewDiscoverRecentBidBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final IconView favoriteView;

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

  private ViewDiscoverRecentBidBinding(@NonNull RoundedLinearLayout rootView, @NonNull View bar,
      @NonNull IconView favoriteView, @NonNull ImageView imageView,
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
  public static ViewDiscoverRecentBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverRecentBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attachment
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discover_recent_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverRecentBidBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the lookups run in a fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      IconView favoriteView = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the given root is not a RoundedLinearLayout, such as a view
      // from another layout.
      return new ViewDiscoverRecentBidBinding((RoundedLinearLayout) rootView, bar, favoriteView,
          imageView, linearLayout, progressBar, textViewAmount, textViewTimeLeft);
    }
    // Turns the int ID into its package:type/entry resource name so the exception names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
