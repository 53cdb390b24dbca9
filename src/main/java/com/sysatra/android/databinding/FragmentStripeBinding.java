/*
 * Binds the fragment_stripe layout, a LinearLayout holding four buttons, an EditText and a
 * CardInputWidget from the Stripe Android library. The inflate overloads create the view tree and
 * pass its root to bind. bind searches the root for each of the six children by id, in a fixed
 * order. It returns a binding only when all six are found, and otherwise throws an exception
 * naming the first one it could not find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.stripe.android.view.CardInputWidget;

public final class FragmentStripeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonSetupFail;

  @NonNull
  public final Button buttonSetupRequireAuth;

  @NonNull
  public final Button buttonSetupSuccess;

  /**
   * Typed as the Stripe library's card entry widget, so code that uses it can call that widget's
   * methods without a cast.
   */
  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final EditText editText;

  /**
   * Private, so an instance can only be built by bind once all six views are non-null.
   */
  private FragmentStripeBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button buttonSetupFail, @NonNull Button buttonSetupRequireAuth,
      @NonNull Button buttonSetupSuccess, @NonNull CardInputWidget cardInput,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonSetupFail = buttonSetupFail;
    this.buttonSetupRequireAuth = buttonSetupRequireAuth;
    this.buttonSetupSuccess = buttonSetupSuccess;
    this.cardInput = cardInput;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent, if any, only provides layout params;
    // attaching happens manually below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in declaration order and stop at the first null, so only one missing
      // id is ever reported.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonSetupFail;
      Button buttonSetupFail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetupFail == null) {
        break missingId;
      }

      id = R.id.buttonSetupRequireAuth;
      Button buttonSetupRequireAuth = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetupRequireAuth == null) {
        break missingId;
      }

      id = R.id.buttonSetupSuccess;
      Button buttonSetupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetupSuccess == null) {
        break missingId;
      }

      id = R.id.cardInput;
      CardInputWidget cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentStripeBinding((LinearLayout) rootView, button, buttonSetupFail,
          buttonSetupRequireAuth, buttonSetupSuccess, cardInput, editText);
    }
    // Reached only through a break. If, say, the four buttons are found but cardInput is not, id
    // holds R.id.cardInput, the message names that resource, and editText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
