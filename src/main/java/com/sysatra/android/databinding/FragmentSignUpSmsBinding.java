/*
 * Holds typed references to the views of the fragment_sign_up_sms layout: a ScrollView root with a
 * sign-up button, a header, a phone text field, a description and fine-print text. Both inflate
 * overloads end in bind. bind looks up each child by id and either returns a binding with every
 * field filled or throws, naming the first view it could not find. All fields are set once in the
 * constructor and are never reassigned.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.TextField;

public final class FragmentSignUpSmsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final HeaderTextView headerTextView;

  @NonNull
  public final TextField textFieldPhone;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFinePrint;

  /**
   * Private, so an instance can only come from bind, after all five child views have been found.
   */
  private FragmentSignUpSmsBinding(@NonNull ScrollView rootView, @NonNull Button buttonSignUp,
      @NonNull HeaderTextView headerTextView, @NonNull TextField textFieldPhone,
      @NonNull TextView textViewDescription, @NonNull TextView textViewFinePrint) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.headerTextView = headerTextView;
    this.textFieldPhone = textFieldPhone;
    this.textViewDescription = textViewDescription;
    this.textViewFinePrint = textViewFinePrint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root can be added by hand below, while a given parent still
    // supplies its layout params. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      HeaderTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.textFieldPhone;
      TextField textFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPhone == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewFinePrint;
      TextView textViewFinePrint = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinePrint == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView itself; any other root type
      // fails here with a ClassCastException.
      return new FragmentSignUpSmsBinding((ScrollView) rootView, buttonSignUp, headerTextView,
          textFieldPhone, textViewDescription, textViewFinePrint);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // the button and header are found but textFieldPhone is not, the message names the
    // textFieldPhone resource and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
