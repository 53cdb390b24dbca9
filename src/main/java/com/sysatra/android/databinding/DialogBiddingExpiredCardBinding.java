/*
 * Gives typed access to the two buttons of the dialog_bidding_expired_card layout, whose root is a
 * NestedScrollView. Inflating produces the tree, bind checks that both buttons exist beneath the
 * root, and the constructor stores them in final fields returned as one object.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class DialogBiddingExpiredCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonOpenMore;

  private DialogBiddingExpiredCardBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonDone, @NonNull Button buttonOpenMore) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonOpenMore = buttonOpenMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-supplied layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogBiddingExpiredCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingExpiredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bidding_expired_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingExpiredCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the message: with both buttons missing, the break happens here and
      // the error names buttonDone.
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonOpenMore;
      Button buttonOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenMore == null) {
        break missingId;
      }

      return new DialogBiddingExpiredCardBinding((NestedScrollView) rootView, buttonDone,
          buttonOpenMore);
    }
    // id holds the id whose lookup returned null, turned into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
