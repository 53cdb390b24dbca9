/*
 * Binds the dialog_bidding_confirm_location layout, whose root must be a ScrollView, to typed
 * fields for one Button and two TextField views. The inflate overloads create the tree and hand
 * its root to bind. bind looks up the three children in declared order and builds the object only
 * when all of them exist; otherwise it throws, naming the first id not found.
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
import com.sysatra.android.ui.components.TextField;

public final class DialogBiddingConfirmLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextField textFieldBillingAddress;

  @NonNull
  public final TextField textFieldZipCode;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private DialogBiddingConfirmLocationBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonContinue, @NonNull TextField textFieldBillingAddress,
      @NonNull TextField textFieldZipCode) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.textFieldBillingAddress = textFieldBillingAddress;
    this.textFieldZipCode = textFieldZipCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root, which bind requires;
    // attaching happens afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bidding_confirm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingConfirmLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked first, so if this button and a text field are both absent the error names
      // buttonContinue.
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.textFieldBillingAddress;
      TextField textFieldBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBillingAddress == null) {
        break missingId;
      }

      id = R.id.textFieldZipCode;
      TextField textFieldZipCode = ViewBindings.findChildViewById(rootView, id);
      if (textFieldZipCode == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException, even though
      // every child was found.
      return new DialogBiddingConfirmLocationBinding((ScrollView) rootView, buttonContinue,
          textFieldBillingAddress, textFieldZipCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
