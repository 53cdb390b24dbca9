/*
 * Turns the fragment_onboarding_register layout into a binding whose public final fields hold 22
 * required child views, with a ConstraintLayout as root. Either inflate overload inflates the
 * layout and hands it to bind. bind looks up the children one by one in a fixed order and
 * constructs the binding only when none is missing. The first lookup that returns null sends
 * control to a NullPointerException carrying that id's resource name. Fields are set once in the
 * private constructor and never change afterwards.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DropDownMenu;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.TextField;
import com.stripe.android.view.CardMultilineWidget;

public final class FragmentOnboardingRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the whole root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and typed as a CardView, not as the Button type used by the other button fields, so
   * code must treat it as a plain clickable view.
   */
  @NonNull
   public final CardView buttonAddAddress;

  @NonNull
   public final Button buttonFAQ;

  @NonNull
   public final Button buttonSkip;

  @NonNull
   public final Button buttonSubmit;

  /**
   * Typed as the imported CardMultilineWidget class, so a layout that puts a different view under
   * this id fails when bind assigns the lookup result.
   */
  @NonNull
   public final CardMultilineWidget cardMultilineWidget;

  @NonNull
   public final CheckBox checkBoxToS;

  @NonNull
   public final DropDownMenu dropDownMenu;

  @NonNull
   public final TextField edittextAddress;

  @NonNull
   public final TextField edittextAddress2;

  @NonNull
   public final TextField edittextCity;

  @NonNull
   public final TextField edittextCountry;

  @NonNull
   public final TextField edittextName;

  @NonNull
   public final TextField edittextPhone;

  @NonNull
   public final TextField edittextReferralSource;

  @NonNull
   public final TextField edittextState;

  @NonNull
   public final TextField edittextZip;

  @NonNull
   public final LinearLayout layoutRegisterToBidDisclaimer;

  @NonNull
   public final LinearLayout linearLayoutAddressTextFieldContainer;

  /**
   * A child ScrollView found by id under the root, distinct from the ConstraintLayout root
   * returned by getRoot.
   */
  @NonNull
   public final ScrollView scrollView;

  @NonNull
   public final TextView textButtonAddress;

  @NonNull
   public final TextView textViewPaymentError;

  @NonNull
   public final LinkTextView textViewToS;

  /**
   * Private and only called from bind, once every argument has passed its null check, which is
   * what lets each field stay non-null.
   */
  private FragmentOnboardingRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonAddAddress, @NonNull Button buttonFAQ, @NonNull Button buttonSkip,
      @NonNull Button buttonSubmit, @NonNull CardMultilineWidget cardMultilineWidget,
      @NonNull CheckBox checkBoxToS, @NonNull DropDownMenu dropDownMenu,
      @NonNull TextField edittextAddress, @NonNull TextField edittextAddress2,
      @NonNull TextField edittextCity, @NonNull TextField edittextCountry,
      @NonNull TextField edittextName, @NonNull TextField edittextPhone,
      @NonNull TextField edittextReferralSource, @NonNull TextField edittextState,
      @NonNull TextField edittextZip, @NonNull LinearLayout layoutRegisterToBidDisclaimer,
      @NonNull LinearLayout linearLayoutAddressTextFieldContainer, @NonNull ScrollView scrollView,
      @NonNull TextView textButtonAddress, @NonNull TextView textViewPaymentError,
      @NonNull LinkTextView textViewToS) {
    this.rootView = rootView;
    this.buttonAddAddress = buttonAddAddress;
    this.buttonFAQ = buttonFAQ;
    this.buttonSkip = buttonSkip;
    this.buttonSubmit = buttonSubmit;
    this.cardMultilineWidget = cardMultilineWidget;
    this.checkBoxToS = checkBoxToS;
    this.dropDownMenu = dropDownMenu;
    this.edittextAddress = edittextAddress;
    this.edittextAddress2 = edittextAddress2;
    this.edittextCity = edittextCity;
    this.edittextCountry = edittextCountry;
    this.edittextName = edittextName;
    this.edittextPhone = edittextPhone;
    this.edittextReferralSource = edittextReferralSource;
    this.edittextState = edittextState;
    this.edittextZip = edittextZip;
    this.layoutRegisterToBidDisclaimer = layoutRegisterToBidDisclaimer;
    this.linearLayoutAddressTextFieldContainer = linearLayoutAddressTextFieldContainer;
    this.scrollView = scrollView;
    this.textButtonAddress = textButtonAddress;
    this.textViewPaymentError = textViewPaymentError;
    this.textViewToS = textViewToS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent only provides layout params; when
    // attachToParent is true the code adds the view itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below first stores its id in id, then breaks out of this block if the view is
    // absent, so the error path always sees the id that failed. If the first 20 lookups succeed
    // but textButtonAddress is missing, the message names textButtonAddress and
    // textViewPaymentError and textViewToS are never looked up.
    missingId: {
      id = R.id.buttonAddAddress;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and its
      // result is assigned to the declared field type.
      CardView buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress == null) {
        break missingId;
      }

      id = R.id.buttonFAQ;
      Button buttonFAQ = ViewBindings.findChildViewById(rootView, id);
      if (buttonFAQ == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardMultilineWidget;
      CardMultilineWidget cardMultilineWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.checkBoxToS;
      CheckBox checkBoxToS = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxToS == null) {
        break missingId;
      }

      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.edittextAddress;
      TextField edittextAddress = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddress == null) {
        break missingId;
      }

      id = R.id.edittextAddress2;
      TextField edittextAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddress2 == null) {
        break missingId;
      }

      id = R.id.edittextCity;
      TextField edittextCity = ViewBindings.findChildViewById(rootView, id);
      if (edittextCity == null) {
        break missingId;
      }

      id = R.id.edittextCountry;
      TextField edittextCountry = ViewBindings.findChildViewById(rootView, id);
      if (edittextCountry == null) {
        break missingId;
      }

      id = R.id.edittextName;
      TextField edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittextPhone;
      TextField edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.edittextReferralSource;
      TextField edittextReferralSource = ViewBindings.findChildViewById(rootView, id);
      if (edittextReferralSource == null) {
        break missingId;
      }

      id = R.id.edittextState;
      TextField edittextState = ViewBindings.findChildViewById(rootView, id);
      if (edittextState == null) {
        break missingId;
      }

      id = R.id.edittextZip;
      TextField edittextZip = ViewBindings.findChildViewById(rootView, id);
      if (edittextZip == null) {
        break missingId;
      }

      id = R.id.layoutRegisterToBidDisclaimer;
      LinearLayout layoutRegisterToBidDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterToBidDisclaimer == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddressTextFieldContainer;
      LinearLayout linearLayoutAddressTextFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressTextFieldContainer == null) {
        break missingId;
      }

      // This ScrollView is matched as a child by id; the root itself is never checked here and is
      // cast separately when the binding is built.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textButtonAddress;
      TextView textButtonAddress = ViewBindings.findChildViewById(rootView, id);
      if (textButtonAddress == null) {
        break missingId;
      }

      id = R.id.textViewPaymentError;
      TextView textViewPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentError == null) {
        break missingId;
      }

      id = R.id.textViewToS;
      LinkTextView textViewToS = ViewBindings.findChildViewById(rootView, id);
      if (textViewToS == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all 22 lookups, so a root of another class
      // fails with a ClassCastException only once the children are known to exist.
      return new FragmentOnboardingRegisterBinding((ConstraintLayout) rootView, buttonAddAddress,
          buttonFAQ, buttonSkip, buttonSubmit, cardMultilineWidget, checkBoxToS, dropDownMenu,
          edittextAddress, edittextAddress2, edittextCity, edittextCountry, edittextName,
          edittextPhone, edittextReferralSource, edittextState, edittextZip,
          layoutRegisterToBidDisclaimer, linearLayoutAddressTextFieldContainer, scrollView,
          textButtonAddress, textViewPaymentError, textViewToS);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
