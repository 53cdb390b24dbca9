/*
 * Binds the view_feedback layout: a ScrollView root containing nine Buttons and one email
 * TextField, each exposed as a final field. inflate inflates the layout without attaching it, adds
 * it to the parent only on request, and passes the root to bind. bind looks up all ten children in
 * a fixed order and throws on the first one missing, so a binding never exists with a null field.
 * The private constructor only records the references that bind has already checked.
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

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAccessibility;

  @NonNull
  public final Button buttonAccount;

  @NonNull
  public final Button buttonAuctions;

  @NonNull
  public final Button buttonBidding;

  @NonNull
  public final Button buttonManaging;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonNotifications;

  @NonNull
  public final Button buttonOther;

  @NonNull
  public final Button buttonSuggestions;

  @NonNull
  public final TextField textFieldEmail;

  /**
   * Parameter order must match the argument order in bind. Nine of the ten parameters share the
   * Button type, so swapping two would compile and silently bind the wrong buttons.
   */
  private ViewFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button buttonAccessibility,
      @NonNull Button buttonAccount, @NonNull Button buttonAuctions, @NonNull Button buttonBidding,
      @NonNull Button buttonManaging, @NonNull Button buttonNext,
      @NonNull Button buttonNotifications, @NonNull Button buttonOther,
      @NonNull Button buttonSuggestions, @NonNull TextField textFieldEmail) {
    this.rootView = rootView;
    this.buttonAccessibility = buttonAccessibility;
    this.buttonAccount = buttonAccount;
    this.buttonAuctions = buttonAuctions;
    this.buttonBidding = buttonBidding;
    this.buttonManaging = buttonManaging;
    this.buttonNext = buttonNext;
    this.buttonNotifications = buttonNotifications;
    this.buttonOther = buttonOther;
    this.buttonSuggestions = buttonSuggestions;
    this.textFieldEmail = textFieldEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ScrollView root itself. Attaching it through addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, which is alphabetical here. If both buttonNext and
    // textFieldEmail were absent, the exception would name buttonNext, and the lookups after it
    // would never run.
    missingId: {
      id = R.id.buttonAccessibility;
      Button buttonAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccessibility == null) {
        break missingId;
      }

      id = R.id.buttonAccount;
      Button buttonAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccount == null) {
        break missingId;
      }

      id = R.id.buttonAuctions;
      Button buttonAuctions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuctions == null) {
        break missingId;
      }

      id = R.id.buttonBidding;
      Button buttonBidding = ViewBindings.findChildViewById(rootView, id);
      if (buttonBidding == null) {
        break missingId;
      }

      id = R.id.buttonManaging;
      Button buttonManaging = ViewBindings.findChildViewById(rootView, id);
      if (buttonManaging == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonNotifications;
      Button buttonNotifications = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotifications == null) {
        break missingId;
      }

      id = R.id.buttonOther;
      Button buttonOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonOther == null) {
        break missingId;
      }

      id = R.id.buttonSuggestions;
      Button buttonSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestions == null) {
        break missingId;
      }

      id = R.id.textFieldEmail;
      TextField textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ScrollView; any other type throws
      // ClassCastException.
      return new ViewFeedbackBinding((ScrollView) rootView, buttonAccessibility, buttonAccount,
          buttonAuctions, buttonBidding, buttonManaging, buttonNext, buttonNotifications,
          buttonOther, buttonSuggestions, textFieldEmail);
    }
    // id always holds the id of the lookup that failed, because each break comes straight after
    // that id is assigned and checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
