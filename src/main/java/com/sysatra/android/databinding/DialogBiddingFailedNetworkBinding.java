/*
 * Gives typed access to the two buttons of the dialog_bidding_failed_network layout, held with its
 * NestedScrollView root in final fields. The inflate overloads create the tree and pass its root
 * to bind, which checks that both buttons exist beneath it before constructing the object.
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

public final class DialogBiddingFailedNetworkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonTryAgain;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private DialogBiddingFailedNetworkBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonDone, @NonNull Button buttonTryAgain) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonTryAgain = buttonTryAgain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingFailedNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingFailedNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attach is passed as false; a given parent then only
    // supplies layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dialog_bidding_failed_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingFailedNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // Only reached when buttonDone was found, so a failure here names buttonTryAgain.
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      return new DialogBiddingFailedNetworkBinding((NestedScrollView) rootView, buttonDone,
          buttonTryAgain);
    }
    // getResourceName gives the full package:type/entry name of the id kept by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
