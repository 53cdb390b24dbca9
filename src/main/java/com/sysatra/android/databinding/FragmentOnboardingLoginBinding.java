/*
 * Wraps the inflated onboarding login layout so a fragment can reach its views through typed
 * fields instead of repeated id lookups. Control enters through either inflate overload, which
 * inflates the layout resource and hands the root to bind, or directly through bind when the view
 * tree already exists. bind resolves each required view under the root in a fixed order, and only
 * if every one is found does it call the private constructor, which stores the root and the views
 * in final fields. A missing view ends bind with a NullPointerException naming the first absent
 * id, so callers never receive a partly filled binding.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.OTPView;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds one reference per id'd view in the login layout, plus the root; instances cannot change
 * after construction and are created only by bind, since the constructor is private.
 */
public final class FragmentOnboardingLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot exposes it, and bind casts the view it was
   * given to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, because bind throws before construction if any
   * lookup fails, so callers can use these without null checks.
   */
  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonCreateNext;

  @NonNull
  public final Button buttonExplore;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CheckBox checkBoxDailyMail;

  @NonNull
  public final CheckBox checkBoxToS;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ConstraintLayout constraintLayoutMainForm;

  @NonNull
  public final TextField edittextCountryOfResidence;

  @NonNull
  public final TextField edittextEmail;

  @NonNull
  public final TextField edittextFirstName;

  @NonNull
  public final TextField edittextLastName;

  @NonNull
  public final TextField edittextPassword;

  @NonNull
  public final TextField edittextPasswordConfirm;

  @NonNull
  public final TextField edittextUsername;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted without a narrower
   * type check.
   */
  @NonNull
  public final View heightSpacer;

  @NonNull
  public final LinearLayoutCompat layoutSubtitle;

  @NonNull
  public final LinearLayout linearLayoutAccount;

  @NonNull
  public final LinearLayout linearLayoutCheckEmail;

  @NonNull
  public final LinearLayout linearLayoutDailyMail;

  @NonNull
  public final LinearLayout linearLayoutForgotPassword;

  @NonNull
  public final LinearLayout linearLayoutForm;

  @NonNull
  public final LinearLayoutCompat linearLayoutOtpVerification;

  @NonNull
  public final OTPView otpView;

  @NonNull
  public final CircularProgressIndicator progressIndicatorOtp;

  @NonNull
  public final CircularProgressIndicator progressIndicatorResendCode;

  @NonNull
  public final RelativeLayout relativeLayoutBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StrengthView strengthView;

  @NonNull
  public final LinkTextView textViewAccountLink;

  @NonNull
  public final LinkTextView textViewForgotPassword;

  @NonNull
  public final TextView textViewOtpDescription;

  @NonNull
  public final TextView textViewOtpError;

  @NonNull
  public final LinkTextView textViewRegisterCanadaDisclaimer;

  @NonNull
  public final TextView textViewResendOtpCode;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textviewHeader;

  @NonNull
  public final TextView textviewHeaderUser;

  /**
   * Parameters arrive in the same order as the lookups in bind and are stored unchanged; the
   * constructor does no checking of its own and relies on bind having rejected missing views.
   */
  private FragmentOnboardingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonCreateNext, @NonNull Button buttonExplore,
      @NonNull Button buttonNext, @NonNull CheckBox checkBoxDailyMail, @NonNull CheckBox checkBoxToS,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ConstraintLayout constraintLayoutMainForm,
      @NonNull TextField edittextCountryOfResidence, @NonNull TextField edittextEmail,
      @NonNull TextField edittextFirstName, @NonNull TextField edittextLastName,
      @NonNull TextField edittextPassword, @NonNull TextField edittextPasswordConfirm,
      @NonNull TextField edittextUsername, @NonNull View heightSpacer,
      @NonNull LinearLayoutCompat layoutSubtitle, @NonNull LinearLayout linearLayoutAccount,
      @NonNull LinearLayout linearLayoutCheckEmail, @NonNull LinearLayout linearLayoutDailyMail,
      @NonNull LinearLayout linearLayoutForgotPassword, @NonNull LinearLayout linearLayoutForm,
      @NonNull LinearLayoutCompat linearLayoutOtpVerification, @NonNull OTPView otpView,
      @NonNull CircularProgressIndicator progressIndicatorOtp,
      @NonNull CircularProgressIndicator progressIndicatorResendCode,
      @NonNull RelativeLayout relativeLayoutBottom, @NonNull ScrollView scrollView,
      @NonNull StrengthView strengthView, @NonNull LinkTextView textViewAccountLink,
      @NonNull LinkTextView textViewForgotPassword, @NonNull TextView textViewOtpDescription,
      @NonNull TextView textViewOtpError,
      @NonNull LinkTextView textViewRegisterCanadaDisclaimer,
      @NonNull TextView textViewResendOtpCode, @NonNull TextView textViewSubtitle,
      @NonNull TextView textviewHeader, @NonNull TextView textviewHeaderUser) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCreateNext = buttonCreateNext;
    this.buttonExplore = buttonExplore;
    this.buttonNext = buttonNext;
    this.checkBoxDailyMail = checkBoxDailyMail;
    this.checkBoxToS = checkBoxToS;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutMainForm = constraintLayoutMainForm;
    this.edittextCountryOfResidence = edittextCountryOfResidence;
    this.edittextEmail = edittextEmail;
    this.edittextFirstName = edittextFirstName;
    this.edittextLastName = edittextLastName;
    this.edittextPassword = edittextPassword;
    this.edittextPasswordConfirm = edittextPasswordConfirm;
    this.edittextUsername = edittextUsername;
    this.heightSpacer = heightSpacer;
    this.layoutSubtitle = layoutSubtitle;
    this.linearLayoutAccount = linearLayoutAccount;
    this.linearLayoutCheckEmail = linearLayoutCheckEmail;
    this.linearLayoutDailyMail = linearLayoutDailyMail;
    this.linearLayoutForgotPassword = linearLayoutForgotPassword;
    this.linearLayoutForm = linearLayoutForm;
    this.linearLayoutOtpVerification = linearLayoutOtpVerification;
    this.otpView = otpView;
    this.progressIndicatorOtp = progressIndicatorOtp;
    this.progressIndicatorResendCode = progressIndicatorResendCode;
    this.relativeLayoutBottom = relativeLayoutBottom;
    this.scrollView = scrollView;
    this.strengthView = strengthView;
    this.textViewAccountLink = textViewAccountLink;
    this.textViewForgotPassword = textViewForgotPassword;
    this.textViewOtpDescription = textViewOtpDescription;
    this.textViewOtpError = textViewOtpError;
    this.textViewRegisterCanadaDisclaimer = textViewRegisterCanadaDisclaimer;
    this.textViewResendOtpCode = textViewResendOtpCode;
    this.textViewSubtitle = textViewSubtitle;
    this.textviewHeader = textviewHeader;
    this.textviewHeaderUser = textviewHeaderUser;
  }

  /**
   * Returns the very view that was passed to bind, typed as ConstraintLayout; under the
   * ViewBinding contract this is the top-level view of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: it passes null and false, so the root view is
   * created without a parent's layout parameters and is left detached.
   */
  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater only so the root's layout parameters are
   * generated from it; attachment is done separately below. If attachToParent is true, parent must
   * be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent; bind needs that root, and with true the returned view would be parent instead.
    View root = inflater.inflate(R.layout.fragment_onboarding_login, parent, false);
    // Adding the view after inflation gives the same attachment as inflating with attachToRoot
    // true, while still keeping a reference to the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the inflated tree is already a child of parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists and performs no inflation itself. Calling it twice on
   * the same root produces two bindings whose fields point at the same view objects.
   */
  @NonNull
  public static FragmentOnboardingLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block acts as a single exit for failures: every break skips the return and lands
    // on the error code after the block, with id still holding the value whose lookup failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both buttonBack and
      // buttonNext are absent, only buttonBack is reported.
      id = R.id.buttonBack;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at this assignment, so a view with this id but an unrelated class raises
      // ClassCastException here instead of reaching the null check.
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this id; the views already found are
      // discarded once the break fires.
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCreateNext;
      Button buttonCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNext == null) {
        break missingId;
      }

      id = R.id.buttonExplore;
      Button buttonExplore = ViewBindings.findChildViewById(rootView, id);
      if (buttonExplore == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkBoxDailyMail;
      CheckBox checkBoxDailyMail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDailyMail == null) {
        break missingId;
      }

      id = R.id.checkBoxToS;
      CheckBox checkBoxToS = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxToS == null) {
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

      id = R.id.edittextCountryOfResidence;
      TextField edittextCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (edittextCountryOfResidence == null) {
        break missingId;
      }

      id = R.id.edittextEmail;
      TextField edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittextFirstName;
      TextField edittextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edittextFirstName == null) {
        break missingId;
      }

      id = R.id.edittextLastName;
      TextField edittextLastName = ViewBindings.findChildViewById(rootView, id);
      if (edittextLastName == null) {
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

      id = R.id.edittextUsername;
      TextField edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      id = R.id.heightSpacer;
      View heightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (heightSpacer == null) {
        break missingId;
      }

      id = R.id.layoutSubtitle;
      LinearLayoutCompat layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutAccount;
      LinearLayout linearLayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccount == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckEmail;
      LinearLayout linearLayoutCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckEmail == null) {
        break missingId;
      }

      id = R.id.linearLayoutDailyMail;
      LinearLayout linearLayoutDailyMail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDailyMail == null) {
        break missingId;
      }

      id = R.id.linearLayoutForgotPassword;
      LinearLayout linearLayoutForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForgotPassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutForm;
      LinearLayout linearLayoutForm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForm == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtpVerification;
      LinearLayoutCompat linearLayoutOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtpVerification == null) {
        break missingId;
      }

      id = R.id.otpView;
      // OTPView is a project component; the assignment requires the view carrying this id to be
      // that class or a subclass of it.
      OTPView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressIndicatorOtp;
      CircularProgressIndicator progressIndicatorOtp = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorOtp == null) {
        break missingId;
      }

      id = R.id.progressIndicatorResendCode;
      CircularProgressIndicator progressIndicatorResendCode = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorResendCode == null) {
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

      id = R.id.textViewAccountLink;
      LinkTextView textViewAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountLink == null) {
        break missingId;
      }

      id = R.id.textViewForgotPassword;
      LinkTextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      id = R.id.textViewOtpDescription;
      TextView textViewOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpDescription == null) {
        break missingId;
      }

      id = R.id.textViewOtpError;
      TextView textViewOtpError = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpError == null) {
        break missingId;
      }

      id = R.id.textViewRegisterCanadaDisclaimer;
      LinkTextView textViewRegisterCanadaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterCanadaDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewResendOtpCode;
      TextView textViewResendOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOtpCode == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textviewHeader;
      TextView textviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeader == null) {
        break missingId;
      }

      // Last required view; getting past this check means every lookup above returned a view,
      // which is the only path to construction.
      id = R.id.textviewHeaderUser;
      TextView textviewHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderUser == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups succeed, so a root of
      // another class fails with ClassCastException rather than with the missing-view error.
      return new FragmentOnboardingLoginBinding((ConstraintLayout) rootView, buttonBack,
          buttonCreateNext, buttonExplore, buttonNext, checkBoxDailyMail, checkBoxToS,
          constraintLayoutMain, constraintLayoutMainForm, edittextCountryOfResidence, edittextEmail,
          edittextFirstName, edittextLastName, edittextPassword, edittextPasswordConfirm,
          edittextUsername, heightSpacer, layoutSubtitle, linearLayoutAccount,
          linearLayoutCheckEmail, linearLayoutDailyMail, linearLayoutForgotPassword, linearLayoutForm,
          linearLayoutOtpVerification, otpView, progressIndicatorOtp, progressIndicatorResendCode,
          relativeLayoutBottom, scrollView, strengthView, textViewAccountLink, textViewForgotPassword,
          textViewOtpDescription, textViewOtpError, textViewRegisterCanadaDisclaimer,
          textViewResendOtpCode, textViewSubtitle, textviewHeader, textviewHeaderUser);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form, so a missing buttonBack yields a message ending in
    // id/buttonBack.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, signalling that a
    // non-null field could not be filled; the message carries the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
