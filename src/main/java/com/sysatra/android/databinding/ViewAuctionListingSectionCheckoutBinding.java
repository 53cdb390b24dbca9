/*
 * Gives typed access to the seven child views of view_auction_listing_section_checkout under a
 * LinearLayoutCompat root: a learn-more button, three bullet text views, and a shipping image with
 * a title and text. inflate turns the layout into a view tree and hands its root to bind. bind
 * looks up the children one by one and constructs the binding only when all seven are present. A
 * missing child stops the lookups at that point and ends in a NullPointerException whose message
 * carries that child's resource name.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class ViewAuctionListingSectionCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonLearnMore;

  @NonNull
  public final TextView firstBulletPoint;

  @NonNull
  public final TextView secondBulletPoint;

  @NonNull
  public final ImageView shippingAvailableMark;

  @NonNull
  public final TextView shippingAvailableText;

  @NonNull
  public final TextView shippingAvailableTitle;

  @NonNull
  public final TextView thirdBulletPoint;

  private ViewAuctionListingSectionCheckoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonLearnMore, @NonNull TextView firstBulletPoint,
      @NonNull TextView secondBulletPoint, @NonNull ImageView shippingAvailableMark,
      @NonNull TextView shippingAvailableText, @NonNull TextView shippingAvailableTitle,
      @NonNull TextView thirdBulletPoint) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.firstBulletPoint = firstBulletPoint;
    this.secondBulletPoint = secondBulletPoint;
    this.shippingAvailableMark = shippingAvailableMark;
    this.shippingAvailableText = shippingAvailableText;
    this.shippingAvailableTitle = shippingAvailableTitle;
    this.thirdBulletPoint = thirdBulletPoint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionListingSectionCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionListingSectionCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auction_listing_section_checkout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionListingSectionCheckoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, with shippingAvailableMark absent, id is
    // R.id.shippingAvailableMark when the block is left, and the three later lookups never run.
    missingId: {
      id = R.id.buttonLearnMore;
      // Button is com.sysatra.android.ui.components.Button, so the view under this id must be of
      // that type or the assignment throws ClassCastException.
      Button buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.firstBulletPoint;
      TextView firstBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstBulletPoint == null) {
        break missingId;
      }

      id = R.id.secondBulletPoint;
      TextView secondBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondBulletPoint == null) {
        break missingId;
      }

      id = R.id.shippingAvailableMark;
      ImageView shippingAvailableMark = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvailableMark == null) {
        break missingId;
      }

      id = R.id.shippingAvailableText;
      TextView shippingAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvailableText == null) {
        break missingId;
      }

      id = R.id.shippingAvailableTitle;
      TextView shippingAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvailableTitle == null) {
        break missingId;
      }

      id = R.id.thirdBulletPoint;
      TextView thirdBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdBulletPoint == null) {
        break missingId;
      }

      return new ViewAuctionListingSectionCheckoutBinding((LinearLayoutCompat) rootView,
          buttonLearnMore, firstBulletPoint, secondBulletPoint, shippingAvailableMark,
          shippingAvailableText, shippingAvailableTitle, thirdBulletPoint);
    }
    // The name comes back in the form package:id/entry, for example ending in
    // id/shippingAvailableMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
