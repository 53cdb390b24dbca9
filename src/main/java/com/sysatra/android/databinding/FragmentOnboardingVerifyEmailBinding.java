/*
 * Wraps the fragment_onboarding_verify_email layout in a binding that holds seven required child
 * views as public final fields, with a ConstraintLayout root. Both inflate overloads inflate the
 * layout and finish in bind. bind resolves each id in declared order and builds the binding
 * through the private constructor only when every view is present. It throws a
 * NullPointerException naming the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.LinkTextView;

public final class FragmentOnboardingVerifyEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to ConstraintLayout in bind, so the layout root must be of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
   public final Button buttonEditEmail;

  @NonNull
   public final Button buttonResend;

  @NonNull
   public final Button buttonSkip;

  @NonNull
   public final Hint copiedHint;

  @NonNull
   public final TextView textViewEmail;

  @NonNull
   public final LinkTextView textViewHelp;

  @NonNull
   public final TextView textViewTitle;

  /**
   * Private and called only by bind after every lookup succeeded, so no field is ever null.
   */
  private FragmentOnboardingVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditEmail, @NonNull Button buttonResend, @NonNull Button buttonSkip,
      @NonNull Hint copiedHint, @NonNull TextView textViewEmail, @NonNull LinkTextView textViewHelp,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonEditEmail = buttonEditEmail;
    this.buttonResend = buttonResend;
    this.buttonSkip = buttonSkip;
    this.copiedHint = copiedHint;
    this.textViewEmail = textViewEmail;
    this.textViewHelp = textViewHelp;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; when attachToParent is true the code adds the view
    // itself, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_onboarding_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that id. If copiedHint is missing, the
    // message names copiedHint, and textViewEmail, textViewHelp and textViewTitle are never
    // searched.
    missingId: {
      id = R.id.buttonEditEmail;
      Button buttonEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditEmail == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      Button buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.copiedHint;
      Hint copiedHint = ViewBindings.findChildViewById(rootView, id);
      if (copiedHint == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewHelp;
      LinkTextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast comes after the seven lookups, so a root of the wrong class fails here with
      // a ClassCastException.
      return new FragmentOnboardingVerifyEmailBinding((ConstraintLayout) rootView, buttonEditEmail,
          buttonResend, buttonSkip, copiedHint, textViewEmail, textViewHelp, textViewTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
