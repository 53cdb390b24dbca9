/*
 * Binds the view_discover_active_bids layout, a RoundedLinearLayout root, to five required
 * children: a button, an image, an auction info view and two rounded text views. inflate creates
 * the tree and passes it to bind. bind resolves the children by id in a fixed order and constructs
 * the object only if all exist. Otherwise it throws a NullPointerException naming the first absent
 * id.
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
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedTextView;

public final class ViewDiscoverActiveBidsBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Each public field is resolved only beneath this binding's own root, so ids such as button or
   * imageView that other layouts also use cannot pick up views from those layouts.
   */
  @NonNull
  public final Button button;

  /**
   * The app's own core ImageView type from the imports, not the framework widget.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AuctionInfoView info;

  /**
   * textViewHigh and textViewLow are both RoundedTextView; they are distinguished only by id, so
   * swapping their ids in the layout would swap what these fields point at.
   */
  @NonNull
  public final RoundedTextView textViewHigh;

  @NonNull
  public final RoundedTextView textViewLow;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ViewDiscoverActiveBidsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull Button button, @NonNull ImageView imageView, @NonNull AuctionInfoView info,
      @NonNull RoundedTextView textViewHigh, @NonNull RoundedTextView textViewLow) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.info = info;
    this.textViewHigh = textViewHigh;
    this.textViewLow = textViewLow;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverActiveBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverActiveBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching in this method's hands; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_discover_active_bids, parent, false);
    // Needs a non-null parent when true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverActiveBidsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If info and textViewLow are both missing, info is reported, since it is checked first.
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

      id = R.id.textViewHigh;
      RoundedTextView textViewHigh = ViewBindings.findChildViewById(rootView, id);
      if (textViewHigh == null) {
        break missingId;
      }

      id = R.id.textViewLow;
      RoundedTextView textViewLow = ViewBindings.findChildViewById(rootView, id);
      if (textViewLow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundedLinearLayout, even after
      // all five lookups succeed.
      return new ViewDiscoverActiveBidsBinding((RoundedLinearLayout) rootView, button, imageView,
          info, textViewHigh, textViewLow);
    }
    // Gives the readable resource name for id, e.g. one ending in id/textViewHigh, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
