/*
 * Gives typed, non-null references to each view with an id in the account-info layout, so callers
 * reach them through fields instead of repeated id searches. Both inflate overloads end in the
 * three-argument inflate, which builds the view tree and hands its root to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each child by its resource id in a
 * fixed order. Only when all are present does it pass them to the private constructor, which
 * stores them in final fields. If any lookup comes back null, no binding is created and bind
 * throws with the name of the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Expose all the views in `fragment_account_info.xml`
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and assigned once in the constructor, from the view bind
   * found under the R.id of the same name. Each therefore stays non-null and fixed for the life of
   * this binding object; callers can read a field but cannot reseat it.
   */
  @NonNull
  public final Button buttonBasicInfoCancel;

  /**
   * The Button fields use the app's own Button class from the ui.components package, not
   * android.widget.Button. The element under each of these ids must be that class or a subclass,
   * or the lookup in bind fails its cast.
   */
  @NonNull
  public final Button buttonBasicInfoEdit;

  @NonNull
  public final Button buttonBasicInfoSave;

  @NonNull
  public final Button buttonContactInfoCancel;

  @NonNull
  public final Button buttonContactInfoEdit;

  @NonNull
  public final Button buttonContactInfoSave;

  @NonNull
  public final Button buttonOnboardingDialog;

  @NonNull
  public final Button buttonPaymentInfoCancel;

  @NonNull
  public final Button buttonPaymentInfoEdit;

  @NonNull
  public final Button buttonPaymentInfoSave;

  @NonNull
  public final Button buttonSecurityPrimary;

  /**
   * Typed with the Stripe Android card-entry widget class, so that library must be on the
   * classpath for this binding to load. The layout element with this id must be that widget or a
   * subclass.
   */
  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final RoundedLinearLayout containerOnboardingDialog;

  /**
   * Unlike the Button fields, this one is a RippleLinearLayout, so the view under this id must be
   * that layout class or a subclass. Turning its element into a Button would make bind fail at the
   * cast for this id.
   */
  @NonNull
  public final RippleLinearLayout deleteMyAccountButton;

  @NonNull
  public final HeaderTextView headerTextSecurity;

  @NonNull
  public final IconView iconSecurityTitle;

  @NonNull
  public final IconView iconViewDeleteMyAccount;

  @NonNull
  public final IconView iconViewOnboardingDialog;

  /**
   * Fields typed LinearLayout accept the framework LinearLayout or any subclass of it for the
   * matching id. The RoundedLinearLayout and RippleLinearLayout fields are typed separately and
   * need those classes or their subclasses.
   */
  @NonNull
  public final LinearLayout linearLayoutBasicInfo;

  @NonNull
  public final LinearLayout linearLayoutBasicTextFieldContainer;

  @NonNull
  public final LinearLayout linearLayoutCardEdit;

  @NonNull
  public final LinearLayout linearLayoutCardInfo;

  /**
   * The only container typed as AppCompat's LinearLayoutCompat, which does not extend the
   * framework LinearLayout used by the other containers. The element's class in the layout and
   * this field's type must therefore change together.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompatMain;

  @NonNull
  public final LinearLayout linearLayoutContactTextFieldContainer;

  @NonNull
  public final LinearLayout linearLayoutPasswordContainer;

  @NonNull
  public final LinearLayout linearLayoutPayment;

  @NonNull
  public final LinearLayout linearLayoutRegisteredToBidInfo;

  @NonNull
  public final LinearLayout linearLayoutSaveBasicInfoButtons;

  @NonNull
  public final LinearLayout linearLayoutSecurity;

  @NonNull
  public final RoundedLinearLayout roundedLinearLayoutSecurity;

  /**
   * StrengthView, TextField, IconView, HeaderTextView and the two custom layouts come from the
   * app's own ui packages. This class only holds references to them and calls none of their
   * methods.
   */
  @NonNull
  public final StrengthView strengthView;

  @NonNull
  public final TextField textFieldBasicInfoCountryOfResidence;

  @NonNull
  public final TextField textFieldBasicInfoEmail;

  @NonNull
  public final TextField textFieldBasicInfoFirstName;

  @NonNull
  public final TextField textFieldBasicInfoLastName;

  @NonNull
  public final TextField textFieldBasicInfoPassword;

  @NonNull
  public final TextField textFieldBasicInfoPasswordConfirm;

  @NonNull
  public final TextField textFieldContactInfoAddress;

  @NonNull
  public final TextField textFieldContactInfoAddress2;

  @NonNull
  public final TextField textFieldContactInfoCity;

  @NonNull
  public final TextField textFieldContactInfoCountry;

  @NonNull
  public final TextField textFieldContactInfoName;

  @NonNull
  public final TextField textFieldContactInfoPhone;

  @NonNull
  public final TextField textFieldContactInfoState;

  @NonNull
  public final TextField textFieldContactInfoZip;

  /**
   * These fields are framework TextViews; a custom text class placed under one of these ids passes
   * the cast in bind only if it subclasses TextView.
   */
  @NonNull
  public final TextView textViewBasicInfoCountryOfResidenceWarning;

  @NonNull
  public final TextView textViewCreditCard;

  @NonNull
  public final TextView textViewOnboardingDialog;

  @NonNull
  public final TextView textViewPaymentError;

  @NonNull
  public final TextView textViewSecurityDescription;

  @NonNull
  public final TextView textViewSecurityTitle;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private, so bind is the sole way to build an instance. Parameters follow the field order one
   * for one. Many share a type, so swapping two same-typed arguments here or in the call from bind
   * compiles but ties each field to the wrong view.
   */
  private FragmentAccountInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonBasicInfoCancel, @NonNull Button buttonBasicInfoEdit,
      @NonNull Button buttonBasicInfoSave, @NonNull Button buttonContactInfoCancel,
      @NonNull Button buttonContactInfoEdit, @NonNull Button buttonContactInfoSave,
      @NonNull Button buttonOnboardingDialog, @NonNull Button buttonPaymentInfoCancel,
      @NonNull Button buttonPaymentInfoEdit, @NonNull Button buttonPaymentInfoSave,
      @NonNull Button buttonSecurityPrimary, @NonNull CardMultilineWidget cardMultilineWidget,
      @NonNull RoundedLinearLayout containerOnboardingDialog,
      @NonNull RippleLinearLayout deleteMyAccountButton,
      @NonNull HeaderTextView headerTextSecurity, @NonNull IconView iconSecurityTitle,
      @NonNull IconView iconViewDeleteMyAccount, @NonNull IconView iconViewOnboardingDialog,
      @NonNull LinearLayout linearLayoutBasicInfo,
      @NonNull LinearLayout linearLayoutBasicTextFieldContainer,
      @NonNull LinearLayout linearLayoutCardEdit, @NonNull LinearLayout linearLayoutCardInfo,
      @NonNull LinearLayoutCompat linearLayoutCompatMain,
      @NonNull LinearLayout linearLayoutContactTextFieldContainer,
      @NonNull LinearLayout linearLayoutPasswordContainer, @NonNull LinearLayout linearLayoutPayment,
      @NonNull LinearLayout linearLayoutRegisteredToBidInfo,
      @NonNull LinearLayout linearLayoutSaveBasicInfoButtons,
      @NonNull LinearLayout linearLayoutSecurity,
      @NonNull RoundedLinearLayout roundedLinearLayoutSecurity, @NonNull StrengthView strengthView,
      @NonNull TextField textFieldBasicInfoCountryOfResidence,
      @NonNull TextField textFieldBasicInfoEmail, @NonNull TextField textFieldBasicInfoFirstName,
      @NonNull TextField textFieldBasicInfoLastName,
      @NonNull TextField textFieldBasicInfoPassword,
      @NonNull TextField textFieldBasicInfoPasswordConfirm,
      @NonNull TextField textFieldContactInfoAddress,
      @NonNull TextField textFieldContactInfoAddress2, @NonNull TextField textFieldContactInfoCity,
      @NonNull TextField textFieldContactInfoCountry, @NonNull TextField textFieldContactInfoName,
      @NonNull TextField textFieldContactInfoPhone, @NonNull TextField textFieldContactInfoState,
      @NonNull TextField textFieldContactInfoZip,
      @NonNull TextView textViewBasicInfoCountryOfResidenceWarning,
      @NonNull TextView textViewCreditCard, @NonNull TextView textViewOnboardingDialog,
      @NonNull TextView textViewPaymentError, @NonNull TextView textViewSecurityDescription,
      @NonNull TextView textViewSecurityTitle, @NonNull TextView textViewUsername) {
    // No checks happen here: bind has already rejected every null child, and its cast has already
    // checked the root's type.
    this.rootView = rootView;
    this.buttonBasicInfoCancel = buttonBasicInfoCancel;
    this.buttonBasicInfoEdit = buttonBasicInfoEdit;
    this.buttonBasicInfoSave = buttonBasicInfoSave;
    this.buttonContactInfoCancel = buttonContactInfoCancel;
    this.buttonContactInfoEdit = buttonContactInfoEdit;
    this.buttonContactInfoSave = buttonContactInfoSave;
    this.buttonOnboardingDialog = buttonOnboardingDialog;
    this.buttonPaymentInfoCancel = buttonPaymentInfoCancel;
    this.buttonPaymentInfoEdit = buttonPaymentInfoEdit;
    this.buttonPaymentInfoSave = buttonPaymentInfoSave;
    this.buttonSecurityPrimary = buttonSecurityPrimary;
    this.cardMultilineWidget = cardMultilineWidget;
    this.containerOnboardingDialog = containerOnboardingDialog;
    this.deleteMyAccountButton = deleteMyAccountButton;
    this.headerTextSecurity = headerTextSecurity;
    this.iconSecurityTitle = iconSecurityTitle;
    this.iconViewDeleteMyAccount = iconViewDeleteMyAccount;
    this.iconViewOnboardingDialog = iconViewOnboardingDialog;
    this.linearLayoutBasicInfo = linearLayoutBasicInfo;
    this.linearLayoutBasicTextFieldContainer = linearLayoutBasicTextFieldContainer;
    this.linearLayoutCardEdit = linearLayoutCardEdit;
    this.linearLayoutCardInfo = linearLayoutCardInfo;
    this.linearLayoutCompatMain = linearLayoutCompatMain;
    this.linearLayoutContactTextFieldContainer = linearLayoutContactTextFieldContainer;
    this.linearLayoutPasswordContainer = linearLayoutPasswordContainer;
    this.linearLayoutPayment = linearLayoutPayment;
    this.linearLayoutRegisteredToBidInfo = linearLayoutRegisteredToBidInfo;
    this.linearLayoutSaveBasicInfoButtons = linearLayoutSaveBasicInfoButtons;
    this.linearLayoutSecurity = linearLayoutSecurity;
    this.roundedLinearLayoutSecurity = roundedLinearLayoutSecurity;
    this.strengthView = strengthView;
    this.textFieldBasicInfoCountryOfResidence = textFieldBasicInfoCountryOfResidence;
    this.textFieldBasicInfoEmail = textFieldBasicInfoEmail;
    this.textFieldBasicInfoFirstName = textFieldBasicInfoFirstName;
    this.textFieldBasicInfoLastName = textFieldBasicInfoLastName;
    this.textFieldBasicInfoPassword = textFieldBasicInfoPassword;
    this.textFieldBasicInfoPasswordConfirm = textFieldBasicInfoPasswordConfirm;
    this.textFieldContactInfoAddress = textFieldContactInfoAddress;
    this.textFieldContactInfoAddress2 = textFieldContactInfoAddress2;
    this.textFieldContactInfoCity = textFieldContactInfoCity;
    this.textFieldContactInfoCountry = textFieldContactInfoCountry;
    this.textFieldContactInfoName = textFieldContactInfoName;
    this.textFieldContactInfoPhone = textFieldContactInfoPhone;
    this.textFieldContactInfoState = textFieldContactInfoState;
    this.textFieldContactInfoZip = textFieldContactInfoZip;
    this.textViewBasicInfoCountryOfResidenceWarning = textViewBasicInfoCountryOfResidenceWarning;
    this.textViewCreditCard = textViewCreditCard;
    this.textViewOnboardingDialog = textViewOnboardingDialog;
    this.textViewPaymentError = textViewPaymentError;
    this.textViewSecurityDescription = textViewSecurityDescription;
    this.textViewSecurityTitle = textViewSecurityTitle;
    this.textViewUsername = textViewUsername;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning ScrollView so callers need no cast. It
   * returns the same object that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the result is detached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching. With true, LayoutInflater.inflate returns
    // the parent rather than the inflated view, so bind would receive the parent and its
    // ScrollView cast would fail unless the parent happened to be one. A non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root pointing at the ScrollView; addView without an index appends it
      // as the last child of parent.
      parent.addView(root);
    }
    // bind runs the same way whether or not the view was attached. When attachToParent is true and
    // an id is missing, bind throws while the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not just one from inflate here. rootView must be the
   * ScrollView at the top of this layout's tree, because the views are searched for beneath it and
   * it is cast at the end.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block ends in a return, so the only way to leave it without returning is a
    // break. The code after the block is therefore the failure path, reached with id still holding
    // the id that was not found.
    missingId: {
      // id is set before each lookup, not after, so a break from the null check that follows
      // reports exactly this view. Lookups run in field order, and only the first absent view is
      // reported even when several are missing.
      id = R.id.buttonBasicInfoCancel;
      // findChildViewById has a generic return type, so the cast to Button is checked at this
      // assignment. A view under this id of another class throws ClassCastException here instead
      // of producing the missing-id message; the same holds for every lookup below.
      Button buttonBasicInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonBasicInfoCancel == null) {
        break missingId;
      }

      id = R.id.buttonBasicInfoEdit;
      Button buttonBasicInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonBasicInfoEdit == null) {
        break missingId;
      }

      id = R.id.buttonBasicInfoSave;
      Button buttonBasicInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonBasicInfoSave == null) {
        break missingId;
      }

      id = R.id.buttonContactInfoCancel;
      Button buttonContactInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactInfoCancel == null) {
        break missingId;
      }

      id = R.id.buttonContactInfoEdit;
      Button buttonContactInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactInfoEdit == null) {
        break missingId;
      }

      id = R.id.buttonContactInfoSave;
      Button buttonContactInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactInfoSave == null) {
        break missingId;
      }

      id = R.id.buttonOnboardingDialog;
      Button buttonOnboardingDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingDialog == null) {
        break missingId;
      }

      id = R.id.buttonPaymentInfoCancel;
      Button buttonPaymentInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentInfoCancel == null) {
        break missingId;
      }

      id = R.id.buttonPaymentInfoEdit;
      Button buttonPaymentInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentInfoEdit == null) {
        break missingId;
      }

      id = R.id.buttonPaymentInfoSave;
      Button buttonPaymentInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentInfoSave == null) {
        break missingId;
      }

      id = R.id.buttonSecurityPrimary;
      Button buttonSecurityPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurityPrimary == null) {
        break missingId;
      }

      id = R.id.cardMultilineWidget;
      CardMultilineWidget cardMultilineWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.containerOnboardingDialog;
      RoundedLinearLayout containerOnboardingDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerOnboardingDialog == null) {
        break missingId;
      }

      id = R.id.deleteMyAccountButton;
      RippleLinearLayout deleteMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyAccountButton == null) {
        break missingId;
      }

      id = R.id.headerTextSecurity;
      HeaderTextView headerTextSecurity = ViewBindings.findChildViewById(rootView, id);
      if (headerTextSecurity == null) {
        break missingId;
      }

      id = R.id.iconSecurityTitle;
      IconView iconSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconSecurityTitle == null) {
        break missingId;
      }

      id = R.id.iconViewDeleteMyAccount;
      IconView iconViewDeleteMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconViewDeleteMyAccount == null) {
        break missingId;
      }

      id = R.id.iconViewOnboardingDialog;
      IconView iconViewOnboardingDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconViewOnboardingDialog == null) {
        break missingId;
      }

      id = R.id.linearLayoutBasicInfo;
      LinearLayout linearLayoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutBasicTextFieldContainer;
      LinearLayout linearLayoutBasicTextFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBasicTextFieldContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutCardEdit;
      LinearLayout linearLayoutCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCardEdit == null) {
        break missingId;
      }

      id = R.id.linearLayoutCardInfo;
      LinearLayout linearLayoutCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCardInfo == null) {
        break missingId;
      }

      // Expects LinearLayoutCompat. A plain LinearLayout under this id would fail the cast at this
      // assignment, before the null check is reached.
      id = R.id.linearLayoutCompatMain;
      LinearLayoutCompat linearLayoutCompatMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompatMain == null) {
        break missingId;
      }

      id = R.id.linearLayoutContactTextFieldContainer;
      LinearLayout linearLayoutContactTextFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContactTextFieldContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutPasswordContainer;
      LinearLayout linearLayoutPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPasswordContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutPayment;
      LinearLayout linearLayoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPayment == null) {
        break missingId;
      }

      id = R.id.linearLayoutRegisteredToBidInfo;
      LinearLayout linearLayoutRegisteredToBidInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRegisteredToBidInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutSaveBasicInfoButtons;
      LinearLayout linearLayoutSaveBasicInfoButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSaveBasicInfoButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutSecurity;
      LinearLayout linearLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecurity == null) {
        break missingId;
      }

      id = R.id.roundedLinearLayoutSecurity;
      RoundedLinearLayout roundedLinearLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (roundedLinearLayoutSecurity == null) {
        break missingId;
      }

      // Worked case: if the layout holds every view looked up so far but no strengthView, this
      // lookup yields null. The break then leaves the block with id equal to R.id.strengthView,
      // and the exception names that id. The views already found are discarded with the local
      // variables.
      id = R.id.strengthView;
      StrengthView strengthView = ViewBindings.findChildViewById(rootView, id);
      if (strengthView == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoCountryOfResidence;
      TextField textFieldBasicInfoCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoCountryOfResidence == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoEmail;
      TextField textFieldBasicInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoEmail == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoFirstName;
      TextField textFieldBasicInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoFirstName == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoLastName;
      TextField textFieldBasicInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoLastName == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoPassword;
      TextField textFieldBasicInfoPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoPassword == null) {
        break missingId;
      }

      id = R.id.textFieldBasicInfoPasswordConfirm;
      TextField textFieldBasicInfoPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBasicInfoPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoAddress;
      TextField textFieldContactInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoAddress == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoAddress2;
      TextField textFieldContactInfoAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoAddress2 == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoCity;
      TextField textFieldContactInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoCity == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoCountry;
      TextField textFieldContactInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoCountry == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoName;
      TextField textFieldContactInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoName == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoPhone;
      TextField textFieldContactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoPhone == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoState;
      TextField textFieldContactInfoState = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoState == null) {
        break missingId;
      }

      id = R.id.textFieldContactInfoZip;
      TextField textFieldContactInfoZip = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContactInfoZip == null) {
        break missingId;
      }

      id = R.id.textViewBasicInfoCountryOfResidenceWarning;
      TextView textViewBasicInfoCountryOfResidenceWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewBasicInfoCountryOfResidenceWarning == null) {
        break missingId;
      }

      id = R.id.textViewCreditCard;
      TextView textViewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditCard == null) {
        break missingId;
      }

      id = R.id.textViewOnboardingDialog;
      TextView textViewOnboardingDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingDialog == null) {
        break missingId;
      }

      id = R.id.textViewPaymentError;
      TextView textViewPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentError == null) {
        break missingId;
      }

      id = R.id.textViewSecurityDescription;
      TextView textViewSecurityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityDescription == null) {
        break missingId;
      }

      id = R.id.textViewSecurityTitle;
      TextView textViewSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityTitle == null) {
        break missingId;
      }

      // Last lookup; passing its check means every child view was found, and control falls through
      // to the constructor call.
      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups succeed. A root that is not a ScrollView
      // therefore throws ClassCastException only once every child id has been found. The arguments
      // must stay in the constructor's parameter order.
      return new FragmentAccountInfoBinding((ScrollView) rootView, buttonBasicInfoCancel,
          buttonBasicInfoEdit, buttonBasicInfoSave, buttonContactInfoCancel, buttonContactInfoEdit,
          buttonContactInfoSave, buttonOnboardingDialog, buttonPaymentInfoCancel,
          buttonPaymentInfoEdit, buttonPaymentInfoSave, buttonSecurityPrimary, cardMultilineWidget,
          containerOnboardingDialog, deleteMyAccountButton, headerTextSecurity, iconSecurityTitle,
          iconViewDeleteMyAccount, iconViewOnboardingDialog, linearLayoutBasicInfo,
          linearLayoutBasicTextFieldContainer, linearLayoutCardEdit, linearLayoutCardInfo,
          linearLayoutCompatMain, linearLayoutContactTextFieldContainer, linearLayoutPasswordContainer,
          linearLayoutPayment, linearLayoutRegisteredToBidInfo, linearLayoutSaveBasicInfoButtons,
          linearLayoutSecurity, roundedLinearLayoutSecurity, strengthView,
          textFieldBasicInfoCountryOfResidence, textFieldBasicInfoEmail, textFieldBasicInfoFirstName,
          textFieldBasicInfoLastName, textFieldBasicInfoPassword, textFieldBasicInfoPasswordConfirm,
          textFieldContactInfoAddress, textFieldContactInfoAddress2, textFieldContactInfoCity,
          textFieldContactInfoCountry, textFieldContactInfoName, textFieldContactInfoPhone,
          textFieldContactInfoState, textFieldContactInfoZip,
          textViewBasicInfoCountryOfResidenceWarning, textViewCreditCard,
          textViewOnboardingDialog, textViewPaymentError, textViewSecurityDescription,
          textViewSecurityTitle, textViewUsername);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry string, for the case above one ending in id/strengthView, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, through it, out of either inflate, so a caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
