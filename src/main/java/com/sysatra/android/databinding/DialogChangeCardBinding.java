/*
 * Maps the dialog_change_card layout onto typed fields, so callers can reach the card form, its
 * two buttons and its three text views without looking up views themselves. Both inflate overloads
 * end in bind. Code that already has an inflated view can call bind directly. bind resolves seven
 * child views by ID in a fixed order and builds an immutable holder only when all of them are
 * found.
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
import com.sysatra.android.ui.components.DangerButton;
import com.stripe.android.view.CardMultilineWidget;

public final class DialogChangeCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same object that was passed to bind, so the cast in
   * bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DangerButton buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final LinearLayout linearLayoutCard;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPaymentError;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances exist only through bind, after every argument has been checked for null.
   */
  private DialogChangeCardBinding(@NonNull LinearLayout rootView,
      @NonNull DangerButton buttonCancel, @NonNull Button buttonSave,
      @NonNull CardMultilineWidget cardMultilineWidget, @NonNull LinearLayout linearLayoutCard,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPaymentError,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.cardMultilineWidget = cardMultilineWidget;
    this.linearLayoutCard = linearLayoutCard;
    this.textViewDescription = textViewDescription;
    this.textViewPaymentError = textViewPaymentError;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's root, and bind needs the root. The parent still supplies
    // the layout params. A true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, and control drops to the error path
    // with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was just
      // searched for.
      id = R.id.buttonCancel;
      // The generic lookup result is cast at this assignment, so a view that has this ID but a
      // different class throws ClassCastException instead of reaching the null check.
      DangerButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Example: if buttonCancel is found but buttonSave is not, the break happens here with id
      // equal to R.id.buttonSave. Only that name is reported, even if later views are missing too.
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardMultilineWidget;
      CardMultilineWidget cardMultilineWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.linearLayoutCard;
      LinearLayout linearLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPaymentError;
      TextView textViewPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentError == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new DialogChangeCardBinding((LinearLayout) rootView, buttonCancel, buttonSave,
          cardMultilineWidget, linearLayoutCard, textViewDescription, textViewPaymentError,
          textViewTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
