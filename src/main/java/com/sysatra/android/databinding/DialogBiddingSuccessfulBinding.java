/*
 * Binds the dialog_bidding_successful layout, whose ScrollView root holds two RoundedLinearLayout
 * views and four Button views, to typed final fields. Either inflate overload builds the tree and
 * hands its root to bind. bind finds the six children in the order they are checked and constructs
 * the binding only when every one exists. If any is absent, bind stops at that one and throws with
 * its resource name, so callers get either a complete binding or an exception.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class DialogBiddingSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedLinearLayout auctionLayout;

  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonLearnMore;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final RoundedLinearLayout layoutNotificationsDisabled;

  /**
   * Private; only bind calls it, after confirming that all six child views are non-null.
   */
  private DialogBiddingSuccessfulBinding(@NonNull ScrollView rootView,
      @NonNull RoundedLinearLayout auctionLayout, @NonNull Button buttonAllow,
      @NonNull Button buttonDone, @NonNull Button buttonLearnMore, @NonNull Button buttonSettings,
      @NonNull RoundedLinearLayout layoutNotificationsDisabled) {
    this.rootView = rootView;
    this.auctionLayout = auctionLayout;
    this.buttonAllow = buttonAllow;
    this.buttonDone = buttonDone;
    this.buttonLearnMore = buttonLearnMore;
    this.buttonSettings = buttonSettings;
    this.layoutNotificationsDisabled = layoutNotificationsDisabled;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate never attaches the root itself, so that it returns the layout root; with
   * attachToParent true the root is added to parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DialogBiddingSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bidding_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingSuccessfulBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // With several children missing, the one checked earliest decides the message: if
      // buttonAllow and layoutNotificationsDisabled were both absent, the break at buttonAllow
      // leaves id as R.id.buttonAllow and the last lookup never runs.
      id = R.id.auctionLayout;
      RoundedLinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.buttonAllow;
      Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonLearnMore;
      Button buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.layoutNotificationsDisabled;
      RoundedLinearLayout layoutNotificationsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsDisabled == null) {
        break missingId;
      }

      return new DialogBiddingSuccessfulBinding((ScrollView) rootView, auctionLayout, buttonAllow,
          buttonDone, buttonLearnMore, buttonSettings, layoutNotificationsDisabled);
    }
    // Only reached by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
