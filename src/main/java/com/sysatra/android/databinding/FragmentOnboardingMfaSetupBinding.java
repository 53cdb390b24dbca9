/*
 * Binds the views of the MFA setup onboarding layout to typed final fields in the same way as the
 * login binding: inflate creates the tree and passes its root to bind, bind looks up thirteen
 * required views beneath that root in a fixed order, and the private constructor stores them
 * together with the root. The first failed lookup stops bind with a NullPointerException naming
 * that id, so a returned binding always has every field set.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;

/**
 * Only bind can create an instance, since the constructor is private; the public fields are final
 * and never null afterwards.
 */
public final class FragmentOnboardingMfaSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonContinueSecureBrowser;

  @NonNull
  public final Button buttonSkip;

  /**
   * The id name matches one in the login layout; R.id values are shared across the app, so both
   * bindings look up the same int, each within its own tree.
   */
  @NonNull
  public final TextField edittextCountryOfResidence;

  @NonNull
  public final LinearLayout layoutFirstStep;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSecondStep;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewSecondStepFooter;

  @NonNull
  public final TextView textViewSecondStepSubtitle;

  @NonNull
  public final TextView textViewSecondStepTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments follow the lookup order in bind; nothing is checked here because bind has already
   * rejected missing views.
   */
  private FragmentOnboardingMfaSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonContinue,
      @NonNull Button buttonContinueSecureBrowser, @NonNull Button buttonSkip,
      @NonNull TextField edittextCountryOfResidence, @NonNull LinearLayout layoutFirstStep,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutSecondStep,
      @NonNull ScrollView scrollView, @NonNull TextView textViewSecondStepFooter,
      @NonNull TextView textViewSecondStepSubtitle, @NonNull TextView textViewSecondStepTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.buttonContinueSecureBrowser = buttonContinueSecureBrowser;
    this.buttonSkip = buttonSkip;
    this.edittextCountryOfResidence = edittextCountryOfResidence;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutMain = layoutMain;
    this.layoutSecondStep = layoutSecondStep;
    this.scrollView = scrollView;
    this.textViewSecondStepFooter = textViewSecondStepFooter;
    this.textViewSecondStepSubtitle = textViewSecondStepSubtitle;
    this.textViewSecondStepTitle = textViewSecondStepTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMfaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMfaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind requires;
    // parent, if given, only supplies layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_mfa_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMfaSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every break leaves the block with id set to the lookup that returned null, skipping
    // construction and reaching the error path below.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueSecureBrowser;
      Button buttonContinueSecureBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueSecureBrowser == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.edittextCountryOfResidence;
      TextField edittextCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (edittextCountryOfResidence == null) {
        break missingId;
      }

      id = R.id.layoutFirstStep;
      LinearLayout layoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStep == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutSecondStep;
      LinearLayout layoutSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondStep == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewSecondStepFooter;
      TextView textViewSecondStepFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondStepFooter == null) {
        break missingId;
      }

      id = R.id.textViewSecondStepSubtitle;
      TextView textViewSecondStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondStepSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSecondStepTitle;
      TextView textViewSecondStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondStepTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOnboardingMfaSetupBinding((ConstraintLayout) rootView, buttonBack,
          buttonContinue, buttonContinueSecureBrowser, buttonSkip, edittextCountryOfResidence,
          layoutFirstStep, layoutMain, layoutSecondStep, scrollView, textViewSecondStepFooter,
          textViewSecondStepSubtitle, textViewSecondStepTitle, textViewTitle);
    }
    // getResourceName gives the package:type/entry name for the failed id, so a missing buttonSkip
    // produces a message ending in id/buttonSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
