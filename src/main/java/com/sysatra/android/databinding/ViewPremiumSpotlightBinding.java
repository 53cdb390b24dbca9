/*
 * Gives typed access to the views of the view_premium_spotlight layout. inflate expands the layout
 * and passes its root to bind, which finds five required children by id and wraps them, with the
 * root, in one holder whose fields never change. The root must be a LinearLayout, and
 * buttonRegisteredMyBids refers to that same root object, not a child.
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
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ImageCarousel;

public final class ViewPremiumSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so visibility or listeners set through this field act on the whole
   * layout.
   */
  @NonNull
  public final LinearLayout buttonRegisteredMyBids;

  @NonNull
  public final Button buttonViewAuction;

  @NonNull
  public final ImageCarousel lowerCarousel;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageCarousel upperCarousel;

  private ViewPremiumSpotlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonRegisteredMyBids, @NonNull Button buttonViewAuction,
      @NonNull ImageCarousel lowerCarousel, @NonNull TextView textViewHeader,
      @NonNull TextView textViewTitle, @NonNull ImageCarousel upperCarousel) {
    this.rootView = rootView;
    this.buttonRegisteredMyBids = buttonRegisteredMyBids;
    this.buttonViewAuction = buttonViewAuction;
    this.lowerCarousel = lowerCarousel;
    this.textViewHeader = textViewHeader;
    this.textViewTitle = textViewTitle;
    this.upperCarousel = upperCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams fitted to parent
    // while the returned view stays the layout root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_premium_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumSpotlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than with the missing-view message.
      LinearLayout buttonRegisteredMyBids = (LinearLayout) rootView;

      id = R.id.buttonViewAuction;
      // Lookups stop at the first miss in this order. If lowerCarousel and textViewTitle were both
      // absent, id would still hold R.id.lowerCarousel on leaving the block, so the message names
      // only that one.
      Button buttonViewAuction = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAuction == null) {
        break missingId;
      }

      id = R.id.lowerCarousel;
      ImageCarousel lowerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (lowerCarousel == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.upperCarousel;
      ImageCarousel upperCarousel = ViewBindings.findChildViewById(rootView, id);
      if (upperCarousel == null) {
        break missingId;
      }

      return new ViewPremiumSpotlightBinding((LinearLayout) rootView, buttonRegisteredMyBids,
          buttonViewAuction, lowerCarousel, textViewHeader, textViewTitle, upperCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
