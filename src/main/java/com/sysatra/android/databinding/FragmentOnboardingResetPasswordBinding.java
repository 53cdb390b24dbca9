/*
 * Binds the fragment_onboarding_reset_password layout to an object exposing 14 required child
 * views as public final fields under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the result to bind. bind checks each child id in a fixed sequence and calls the
 * private constructor only after all of them resolve. A missing child throws a
 * NullPointerException naming its id, and no partial binding is ever returned.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;

public final class FragmentOnboardingResetPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
   public final Button buttonCancel;

  @NonNull
   public final Button buttonResetPassword;

  /**
   * A ConstraintLayout found by id beneath the root, separate from the root view itself even
   * though both share the type.
   */
  @NonNull
   public final ConstraintLayout constraintLayoutMain;

  @NonNull
   public final ConstraintLayout constraintLayoutMainForm;

  @NonNull
   public final TextField edittextPassword;

  @NonNull
   public final TextField edittextPasswordConfirm;

  @NonNull
   public final FrameLayout frameLayoutUnableResetPassword;

  /**
   * Kept as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
   public final View heightSpacer;

  @NonNull
   public final LinearLayout linearLayoutForm;

  @NonNull
   public final RelativeLayout relativeLayoutBottom;

  /**
   * A child ScrollView found by id, not the root, which here is a ConstraintLayout.
   */
  @NonNull
   public final ScrollView scrollView;

  @NonNull
   public final StrengthView strengthView;

  @NonNull
   public final TextField textFieldUsername;

  @NonNull
   public final LinkTextView textViewUnableResetPassword;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private FragmentOnboardingResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonResetPassword,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ConstraintLayout constraintLayoutMainForm, @NonNull TextField edittextPassword,
      @NonNull TextField edittextPasswordConfirm,
      @NonNull FrameLayout frameLayoutUnableResetPassword, @NonNull View heightSpacer,
      @NonNull LinearLayout linearLayoutForm, @NonNull RelativeLayout relativeLayoutBottom,
      @NonNull ScrollView scrollView, @NonNull StrengthView strengthView,
      @NonNull TextField textFieldUsername,
      @NonNull LinkTextView textViewUnableResetPassword) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonResetPassword = buttonResetPassword;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutMainForm = constraintLayoutMainForm;
    this.edittextPassword = edittextPassword;
    this.edittextPasswordConfirm = edittextPasswordConfirm;
    this.frameLayoutUnableResetPassword = frameLayoutUnableResetPassword;
    this.heightSpacer = heightSpacer;
    this.linearLayoutForm = linearLayoutForm;
    this.relativeLayoutBottom = relativeLayoutBottom;
    this.scrollView = scrollView;
    this.strengthView = strengthView;
    this.textFieldUsername = textFieldUsername;
    this.textViewUnableResetPassword = textViewUnableResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when present, only shapes layout params,
    // and a true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_onboarding_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out lets the code after the block report
    // exactly the id that failed. For instance, if heightSpacer is absent, the message names
    // heightSpacer while the six lookups after it are skipped.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonResetPassword;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMain;
      ConstraintLayout constraintLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMainForm;
      ConstraintLayout constraintLayoutMainForm = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMainForm == null) {
        break missingId;
      }

      id = R.id.edittextPassword;
      TextField edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.edittextPasswordConfirm;
      TextField edittextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edittextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.frameLayoutUnableResetPassword;
      FrameLayout frameLayoutUnableResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutUnableResetPassword == null) {
        break missingId;
      }

      id = R.id.heightSpacer;
      // Declared as View, so any view class under this id passes; only its presence is checked.
      View heightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (heightSpacer == null) {
        break missingId;
      }

      id = R.id.linearLayoutForm;
      LinearLayout linearLayoutForm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForm == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBottom;
      RelativeLayout relativeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.strengthView;
      StrengthView strengthView = ViewBindings.findChildViewById(rootView, id);
      if (strengthView == null) {
        break missingId;
      }

      id = R.id.textFieldUsername;
      TextField textFieldUsername = ViewBindings.findChildViewById(rootView, id);
      if (textFieldUsername == null) {
        break missingId;
      }

      id = R.id.textViewUnableResetPassword;
      LinkTextView textViewUnableResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableResetPassword == null) {
        break missingId;
      }

      // The root is cast only after all 14 children are found; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new FragmentOnboardingResetPasswordBinding((ConstraintLayout) rootView, buttonCancel,
          buttonResetPassword, constraintLayoutMain, constraintLayoutMainForm, edittextPassword,
          edittextPasswordConfirm, frameLayoutUnableResetPassword, heightSpacer, linearLayoutForm,
          relativeLayoutBottom, scrollView, strengthView, textFieldUsername,
          textViewUnableResetPassword);
    }
    // getResourceName turns the stored numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
