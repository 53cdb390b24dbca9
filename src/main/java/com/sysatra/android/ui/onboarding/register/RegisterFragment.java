/*
 * Runs the onboarding screen where a user registers to bid by entering a card, a billing address,
 * a referral answer and terms acceptance. Each input's listener posts its value into
 * RegisterViewModel LiveData, and the observers registered in onCreate push per-field errors and
 * enabled states back into the views. Submit builds Stripe payment-method params and hands them to
 * StripeManager with paymentInterface and paymentLauncher. A Stripe success calls onStripeSuccess,
 * which sends the registration request, then refreshes account info, then navigates on. Server
 * field errors are routed back into the per-field error LiveData. The address can be typed or
 * chosen through the Stripe AddressLauncher, whose result fills the fields through the
 * addressDetails observer.
 */
package com.sysatra.android.ui.onboarding.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtRegisterToBid;
import com.sysatra.android.network.models.payment.SetupIntent;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DropDownMenu;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.PaymentSheetUtils;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.sysatra.android.utilities.ViewUtil;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardValidCallback;

import dagger.hilt.android.AndroidEntryPoint;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

@AndroidEntryPoint
public class RegisterFragment extends Hilt_RegisterFragment {
  RegisterViewModel viewModel;
  /**
   * Created in onViewCreated, so it is null until the view exists; submit passes it to
   * StripeManager together with paymentInterface.
   */
  PaymentLauncher paymentLauncher;
  /**
   * Callback object shared with StripeManager: it stores and returns the setup intent and receives
   * the Stripe success or failure for the submitted card.
   */
  StripeManager.PaymentInterface paymentInterface;
  /**
   * Written and read only through paymentInterface's setIntent and getIntent.
   */
  SetupIntent setupIntent;
  /**
   * Created in onCreateView and presented from the add-address card's click handler.
   */
  AddressLauncher addressLauncher;

  /**
   * Delegates to the view model's onboarding manager; reached only after both registration and the
   * account-info refresh succeed.
   */
  @Override
  public void onNavigateNext() {
    viewModel.onboardingManager.handleNavigation();
  }

  /**
   * Opens the FAQ destination with the DISABLE_HOW_BAT_WORKS flag set to true; requireView means
   * this must run while the view exists.
   */
  public void handleToFAQ() {
    Bundle args = new Bundle();
    args.putBoolean("DISABLE_HOW_BAT_WORKS", true);
    Navigation.findNavController(requireView()).navigate(R.id.faq, args);
  }

  @Inject Analytics analytics;
  @Inject UserManager userManager;
  @Inject StripeManager stripeManager;
  @Inject NavbarProvider navbarProvider;

  /**
   * View references assigned in onCreateView; the observers from onCreate and the Stripe callbacks
   * write to them.
   */
  ScrollView scrollView;
  /**
   * Shown only while the scroll view is at the very top, and hidden once the user scrolls down.
   */
  public Button buttonSkip;
  CardMultilineWidget cardMultilineWidget;
  TextField edittextName;
  TextField edittextPhone;
  TextField edittextAddress;
  TextField edittextAddress2;
  TextField edittextZip;
  TextField edittextCity;
  TextField edittextState;
  TextField edittextCountry;
  DropDownMenu dropDownMenu;
  TextField edittextReferralSource;
  CheckBox checkBoxToS;
  LinkTextView textViewToS;
  /**
   * Receives the Stripe failure message, a server payment-method error, or one of the generic
   * server-error messages.
   */
  TextView textViewPaymentError;
  CardView buttonAddAddress;
  Button buttonSubmit;
  Button buttonFAQ;

  /**
   * Sets up state that must exist before the view: the view model, the Stripe callback object and
   * all LiveData observers. The observers are bound to the fragment's lifecycle, so LiveData
   * delivers to them only once the fragment is started, after onCreateView has assigned the views
   * they touch.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the entered values survive configuration changes but not leaving
    // the screen.
    viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
    userManager.updateRegisterToBid();
    paymentInterface = new StripeManager.PaymentInterface() {
      @Override
      public void setIntent(SetupIntent setupIntent) {
        RegisterFragment.this.setupIntent = setupIntent;
      }

      @Override
      public SetupIntent getIntent() {
        return setupIntent;
      }

      // Combines the Stripe payment id with the form values held in the view model into one
      // registration request.
      @Override
      public void onStripeSuccess(String paymentId) {
        // The constructor takes its arguments by position, so state, country and city must stay in
        // this order to reach the right request fields.
        JwtRegisterToBid.Request requestObj =
            new JwtRegisterToBid.Request(
                viewModel.getName(),
                viewModel.getPhone(),
                viewModel.getAddress(),
                viewModel.getAddress2(),
                viewModel.getPostal(),
                viewModel.getState(),
                viewModel.getCountry(),
                viewModel.getCity(),
                paymentId,
                viewModel.getReferral(),
                viewModel.getReferralSource());

        // Registration is a chain: register, then on success refresh account info, and only then
        // navigate.
        viewModel.userManager.registerToBid(
            requestObj,
            new UserManager.Listener<JwtRegisterToBid.Response>() {
              @Override
              public void onSuccess() {
                // Account info is fetched again before navigating, so later screens read the
                // updated registration state.
                viewModel.userManager.getAccountInfo(
                    new UserManager.Listener<String>() {
                      @Override
                      public void onSuccess() {
                        onNavigateNext();
                      }

                      @Override
                      public void onFailure(String errMessage) {
                        textViewPaymentError.setText(
                            "There was an error getting account information from the server.");
                      }

                      @Override
                      public void onMFARequired() {}
                    });
              }

              @Override
              public void onFailure(JwtRegisterToBid.Response response) {
                // Re-enables the form inputs through the isWaitingAPI observer so the user can
                // correct the fields.
                viewModel.isWaitingAPI.postValue(false);

                // Records whether any field-level message was shown. For example, a response whose
                // params has only phone set puts that text under the phone field and skips the
                // generic message, while a null response or null data leaves this false and shows
                // the generic text.
                boolean hasErrors = false;
                if (response != null && response.data != null) {
                  JwtRegisterToBid.Data data = response.data;
                  if (data.params != null) {
                    JwtRegisterToBid.Params params = data.params;
                    if (params.name != null) {
                      // setValue updates synchronously, so each field observer shows its message
                      // right away.
                      viewModel.nameError.setValue(params.name);
                      hasErrors = true;
                    }

                    if (params.phone != null) {
                      viewModel.phoneError.setValue(params.phone);
                      hasErrors = true;
                    }

                    if (params.address != null) {
                      viewModel.addressError.setValue(params.address);
                      hasErrors = true;
                    }

                    if (params.postal != null) {
                      viewModel.zipError.setValue(params.postal);
                      hasErrors = true;
                    }

                    if (params.country != null) {
                      viewModel.countryError.setValue(params.country);
                      hasErrors = true;
                    }

                    if (params.city != null) {
                      viewModel.cityError.setValue(params.city);
                      hasErrors = true;
                    }

                    // The server's referral descriptor error belongs to the free-text referral
                    // source field, not the dropdown.
                    if (params.referralDescriptor != null) {
                      viewModel.referralSourceError.setValue(params.referralDescriptor);
                      hasErrors = true;
                    }

                    // A payment method error has no input field of its own, so it goes to the
                    // payment error text under the card.
                    if (params.paymentMethodId != null) {
                      textViewPaymentError.setText(params.paymentMethodId);
                      hasErrors = true;
                    }
                  }
                }

                if (!hasErrors) {
                  textViewPaymentError.setText(
                      "There was an error with submitting your payment method to the server.");
                }
              }

              @Override
              public void onMFARequired() {}
            });
      }

      @Override
      public void onStripeFailure(String errMessage) {
        viewModel.isWaitingAPI.postValue(false);
        textViewPaymentError.setText(errMessage);
      }
    };

    // Each error observer copies its message into the matching field's error text.
    viewModel.nameError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextName.setErrorText(s);
          }
        });

    viewModel.phoneError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextPhone.setErrorText(s);
          }
        });

    viewModel.addressError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextAddress.setErrorText(s);
          }
        });

    viewModel.zipError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextZip.setErrorText(s);
          }
        });

    viewModel.countryError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextCountry.setErrorText(s);
          }
        });

    viewModel.cityError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextCity.setErrorText(s);
          }
        });

    viewModel.referralError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {}
        });

    viewModel.referralSourceError.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            edittextReferralSource.setErrorText(s);
          }
        });

    // Shows the free-text source field only when the stored referral is exactly "other". The
    // dropdown listener lowercases items, so selecting "Other" produces "other" and reveals the
    // field.
    viewModel.referral.observe(
        this,
        new Observer<String>() {
          @Override
          public void onChanged(String s) {
            if (s.equals("other")) {
              edittextReferralSource.setVisibility(View.VISIBLE);
            } else {
              edittextReferralSource.setVisibility(View.GONE);
            }
          }
        });

    // A null value counts as disabled.
    viewModel.buttonEnabled.observe(
        this,
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean b) {
            buttonSubmit.setEnabled(b != null && b);
          }
        });

    // Locks every input while a request is in flight. The submit button is not covered here; it
    // follows buttonEnabled.
    viewModel.isWaitingAPI.observe(
        this,
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean b) {
            cardMultilineWidget.setEnabled(!b);
            edittextName.setEnabled(!b);
            edittextPhone.setEnabled(!b);
            edittextAddress.setEnabled(!b);
            edittextAddress2.setEnabled(!b);
            edittextZip.setEnabled(!b);
            edittextCity.setEnabled(!b);
            edittextState.setEnabled(!b);
            edittextCountry.setEnabled(!b);
            dropDownMenu.setEnabled(!b);
            edittextReferralSource.setEnabled(!b);
            checkBoxToS.setEnabled(!b);
          }
        });

    // Fed by the AddressLauncher result. A non-null address turns the button into an edit button
    // and fills the fields as read-only previews; otherwise the typed-address container stays
    // hidden.
    viewModel.addressDetails.observe(
        this,
        new Observer<AddressDetails>() {
          @Override
          public void onChanged(AddressDetails addressDetails) {
            // The button is a card view, so its label is a child TextView looked up by id.
            TextView textViewButton = (TextView) buttonAddAddress.findViewById(R.id.textButtonAddress);
            if (addressDetails != null && addressDetails.getAddress() != null) {
              textViewButton.setText(getString(R.string.edit_address_information)); // Change button to "Edit"
              setPreviewText(
                  edittextName,
                  addressDetails
                      .getName()); // Fill each field with value from AddressDetails object with setPreviewText
              setPreviewText(edittextPhone, addressDetails.getPhoneNumber());
              setPreviewText(edittextCity, addressDetails.getAddress().getCity());
              setPreviewText(edittextState, addressDetails.getAddress().getState());
              setPreviewText(edittextAddress, addressDetails.getAddress().getLine1());
              setPreviewText(edittextAddress2, addressDetails.getAddress().getLine2());
              setPreviewText(edittextZip, addressDetails.getAddress().getPostalCode());
              // The launcher returns a country code, which is shown as its English name; for
              // example, "US" becomes "United States".
              setPreviewText(
                  edittextCountry,
                  getCountryNameFromCode(addressDetails.getAddress().getCountry())); // Set country text using method for formatting
              linearLayoutAddressTextFieldContainer.setVisibility(
                  View.VISIBLE); // Show LinearLayoutaddressTextfieldsContainer
            } else { // No address entered
              textViewButton.setText(getString(R.string.enter_address_information)); // Keep default
              linearLayoutAddressTextFieldContainer.setVisibility(
                  View.GONE); // Keep LinearLayoutaddressTextfieldsContainer hidden
            }
          }
        });
  }

  /**
   * Always false here, so the dialog-mode branches in the scroll listener, onAttach and onStart
   * are not taken unless a subclass overrides this.
   */
  @Override
  public boolean isDialogMode() {
    return false;
  }

  /**
   * Holds the address preview fields; hidden until an address arrives from the launcher.
   */
  LinearLayout linearLayoutAddressTextFieldContainer;

  /**
   * Binds every view, then wires each input to the view model and each button to its action.
   * Nothing is attached to the container here; the fragment manager adds the returned view.
   */
  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_onboarding_register, container, false);
    scrollView = (ScrollView) view.findViewById(R.id.scrollView);
    buttonSkip = (Button) view.findViewById(R.id.buttonSkip);
    cardMultilineWidget = (CardMultilineWidget) view.findViewById(R.id.cardMultilineWidget);
    edittextName = (TextField) view.findViewById(R.id.edittextName);
    edittextPhone = (TextField) view.findViewById(R.id.edittextPhone);
    edittextAddress = (TextField) view.findViewById(R.id.edittextAddress);
    edittextAddress2 = (TextField) view.findViewById(R.id.edittextAddress2);
    edittextZip = (TextField) view.findViewById(R.id.edittextZip);
    edittextCity = (TextField) view.findViewById(R.id.edittextCity);
    edittextState = (TextField) view.findViewById(R.id.edittextState);
    edittextCountry = (TextField) view.findViewById(R.id.edittextCountry);
    dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
    edittextReferralSource = (TextField) view.findViewById(R.id.edittextReferralSource);
    checkBoxToS = (CheckBox) view.findViewById(R.id.checkBoxToS);
    textViewToS = (LinkTextView) view.findViewById(R.id.textViewToS);
    textViewPaymentError = (TextView) view.findViewById(R.id.textViewPaymentError);
    buttonAddAddress = view.findViewById(R.id.buttonAddAddress);
    buttonSubmit = (Button) view.findViewById(R.id.buttonSubmit);
    buttonFAQ = (Button) view.findViewById(R.id.buttonFAQ);

    // The card widget skips its own postal code because the billing address is collected in
    // separate fields.
    cardMultilineWidget.setPostalCodeRequired(false);
    cardMultilineWidget.setShouldShowPostalCode(false);
    // After the CVC, the keyboard's next action moves focus to the name field in every direction.
    cardMultilineWidget.getCvcEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
    cardMultilineWidget.getCvcEditText().setNextFocusDownId(R.id.edittextName);
    cardMultilineWidget.getCvcEditText().setNextFocusForwardId(R.id.edittextName);
    cardMultilineWidget.getCvcEditText().setNextFocusRightId(R.id.edittextName);
    // Mirrors card validity into the view model each time the card input changes.
    cardMultilineWidget.setCardValidCallback(
        new CardValidCallback() {
          @Override
          public void onInputChanged(boolean b, @NonNull Set<? extends Fields> set) {
            viewModel.card.postValue(b);
          }
        });

    // Only an exact scroll position of zero counts as the top; any other value hides the skip
    // button.
    scrollView.setOnScrollChangeListener(
        new View.OnScrollChangeListener() {
          @Override
          public void onScrollChange(
              View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY == 0) {
              if (isDialogMode()) {
                return;
              }

              buttonSkip.setVisibility(View.VISIBLE);
            } else {
              buttonSkip.setVisibility(View.GONE);
            }
          }
        });

    linearLayoutAddressTextFieldContainer =
        (LinearLayout) view.findViewById(R.id.linearLayoutAddressTextFieldContainer);
    linearLayoutAddressTextFieldContainer.getLayoutTransition().enableTransitionType(4);

    // Skipping leaves registration by selecting the home tab in the bottom navigation bar.
    buttonSkip.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            navbarProvider.getBottomNavBar().selectHome();
          }
        });

    // Every keystroke stores the name, re-validates it, and swaps the field background between the
    // valid and invalid drawables.
    edittextName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    edittextName.setListener(
        new TextField.Listener() {
          @Override
          public void onTextChanged(String s) {
            viewModel.name.postValue(s);
            boolean isValid = TextFieldValidationUtils.isValidName(s);
            String helperText = isValid ? "" : "Please enter a valid name";
            edittextName.setHelperText(helperText);
            edittextName
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextName.showHelperTextAnyway(true);
          }

          @Override
          public void onDone() {}
        });

    edittextPhone.toggleTextViewHelper(true);
    edittextPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    final EditText editTextPhone = edittextPhone.getEditText();
    // Two watchers and a filter run on the phone field: platform US formatting, a length filter,
    // and the custom reformatter below.
    editTextPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
    editTextPhone.setFilters(new InputFilter[] {TextFieldValidationUtils.getPhoneInputFilter()});
    editTextPhone.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {}

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          // Strips the text to digits and reformats only when there are at most 10 of them. The
          // listener removes itself around setText so its own edit does not call it again, and the
          // cursor moves to the end. An 11-digit input is left as typed.
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();
            input = input.replaceAll("[^\\d]", "");
            if (input.length() <= 10) {
              String formattedInput = TextFieldValidationUtils.formatPhoneNumber(input);
              editTextPhone.removeTextChangedListener(this);
              editTextPhone.setText(formattedInput);
              editTextPhone.setSelection(formattedInput.length());
              editTextPhone.addTextChangedListener(this);
            }

            // Validity is checked on the digits only, and the view model stores digits only, so
            // formatting characters never reach the request.
            boolean isValid =
                Patterns.PHONE.matcher(s.toString().replaceAll("[^\\d]", "")).matches();
            viewModel.phone.postValue(s.toString().replaceAll("[^\\d]", ""));
            String helperText = !isValid ? "Please enter a valid phone number" : "";
            edittextPhone.setHelperText(helperText);
            edittextPhone
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextPhone.showHelperTextAnyway(true);
          }
        });

    // Only the input type is set here; the address listener is attached at the end of this method.
    edittextAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

    edittextZip.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    // Forces postal codes to upper case. The setText call fires this listener again with text that
    // is already upper case, so the second pass skips the rewrite. For example, "k1a" is rewritten
    // to "K1A" with the cursor clamped to the new length.
    edittextZip.setListener(
        new TextField.Listener() {
          @Override
          public void onTextChanged(String s) {
            String uppercaseInput = s.toUpperCase();
            if (!uppercaseInput.equals(s)) {
              int selectionStart = edittextZip.getEditText().getSelectionStart();
              edittextZip.getEditText().setText(uppercaseInput);
              edittextZip.getEditText().setSelection(Math.min(selectionStart, uppercaseInput.length()));
            }

            viewModel.zip.postValue(uppercaseInput);
            boolean isValid = TextFieldValidationUtils.isValidPostalCode(uppercaseInput);
            String helperText = isValid ? "" : "Please enter valid postal code";
            edittextZip.setHelperText(helperText);
            edittextZip
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextZip.showHelperTextAnyway(true);
          }

          @Override
          public void onDone() {}
        });

    // Same store, validate and restyle pattern as the name field, using the city validator.
    edittextCity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    edittextCity.setListener(
        new TextField.Listener() {
          @Override
          public void onTextChanged(String s) {
            viewModel.city.postValue(s);
            boolean isValid = TextFieldValidationUtils.isValidCity(s);
            String helperText = isValid ? "" : "Please enter a valid city";
            edittextCity.setHelperText(helperText);
            edittextCity
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextCity.showHelperTextAnyway(true);
          }

          @Override
          public void onDone() {}
        });

    edittextCountry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    edittextCountry.setListener(
        new TextField.Listener() {
          // Stores the raw country name; the add-address button later turns it back into a code.
          @Override
          public void onTextChanged(String s) {
            // The country field writes into the country value and its own helper display.
            viewModel.country.postValue(s);
            boolean isValid = TextFieldValidationUtils.isValidCity(s);
            String helperText = isValid ? "" : "Please enter a valid country";
            edittextCountry.setHelperText(helperText);
            edittextCountry
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextCountry.showHelperTextAnyway(true);
          }

          @Override
          public void onDone() {}
        });

    // Labels starting with "Long" map to "longtime"; all others are lowercased, so "Other" is
    // stored as "other".
    dropDownMenu.setItemListener(
        new DropDownMenu.ItemListener() {
          @Override
          public void onItemSelected(String selectedItem) {
            if (selectedItem.startsWith("Long")) {
              selectedItem = "longtime";
            }

            viewModel.referral.postValue(selectedItem.toLowerCase());
          }
        });

    edittextReferralSource.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    // Stored without validation; the server's referral descriptor error arrives through
    // referralSourceError.
    edittextReferralSource.setListener(
        new TextField.Listener() {
          @Override
          public void onTextChanged(String s) {
            viewModel.referralSource.postValue(s);
          }

          @Override
          public void onDone() {}
        });

    // Acceptance is one of the view model's inputs.
    checkBoxToS.setOnCheckedChangeListener(
        (compoundButton, b) -> {
          viewModel.acceptToS.postValue(b);
        });

    Typeface font = ResourcesCompat.getFont(requireContext(), R.font.opensans_700);
    Typeface boldFont = Typeface.create(font, Typeface.BOLD);
    ClickableSpan clickableSpan =
        new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {}
        };

    // The linked span opens the terms URL from resources in an external viewer and records it as
    // an outbound link.
    textViewToS.setSpanText(
        "I agree to BaT's <a href='any'>terms and conditions</a>",
        new LinkTextView.ClickSpan() {
          @Override
          public void onClick(@NonNull View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_tos_url)));
            startActivity(intent);
            analytics.trackOutBoundLink(intent.getDataString());
          }

          @Override
          public int getDrawableResId() {
            return R.drawable.link_out_blue;
          }
        });

    // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
    textViewToS.setMovementMethod(LinkMovementMethod.getInstance());

    // A successful result is posted into addressDetails, which fills the fields through its
    // observer; a cancel is only logged, so any earlier address stays.
    addressLauncher =
        new AddressLauncher(
            this,
            result -> {
              if (result instanceof AddressLauncherResult.Succeeded) {
                viewModel.addressDetails.postValue(
                    ((AddressLauncherResult.Succeeded) result).getAddress());
              } else if (result instanceof AddressLauncherResult.Canceled) {
                // User canceled the operation
                SentryLogcatAdapter.e("AddressLauncher", "The user canceled setting the address");
              }
            });

    // Closes the keyboard, then opens the address sheet. If a street address has been entered, the
    // sheet is prefilled from the view model, with the country name converted back to a code;
    // otherwise it starts empty.
    buttonAddAddress.setOnClickListener(
        clickedView -> {
          ViewUtil.closeKeyboard(clickedView);
          AddressDetails currentAddress =
              !viewModel.getAddress().isEmpty()
                  ? new com.stripe.android.paymentsheet.addresselement.AddressDetails(
                      viewModel.getName(),
                      new PaymentSheet.Address.Builder()
                          .city(viewModel.getCity())
                          .line1(viewModel.getAddress())
                          .postalCode(viewModel.getPostal())
                          .country(getCountryCodeByCountryName(viewModel.getCountry()))
                          .build(),
                      viewModel.getPhone(),
                      false)
                  : null;

          AddressLauncher.Configuration config =
              PaymentSheetUtils.Companion.createAddressConfiguration(
                  requireContext(),
                  getString(R.string.credit_card_details),
                  getString(R.string.save_address),
                  currentAddress);
          // The sheet is opened with StripeManager's public key.
          addressLauncher.present(stripeManager.getPublicKey(), config);
        });

    // Locks the form, then builds billing details from the account email and the entered name and
    // phone, and pairs them with the card from the widget. StripeManager runs the Stripe flow and
    // reports back through paymentInterface.
    buttonSubmit.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewModel.isWaitingAPI.postValue(true);
            viewModel.buttonEnabled.postValue(false);
            PaymentMethod.BillingDetails.Builder builder =
                new PaymentMethod.BillingDetails.Builder()
                    .setEmail(viewModel.userManager.getUserEmail())
                    .setName(viewModel.getName())
                    .setPhone(viewModel.getPhone());

            PaymentMethodCreateParams params =
                PaymentMethodCreateParams.create(
                    cardMultilineWidget.getPaymentMethodCard(), builder.build());
            stripeManager.getPaymentID(paymentInterface, paymentLauncher, params);
          }
        });

    // Runs the same FAQ navigation as handleToFAQ.
    buttonFAQ.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            handleToFAQ();
          }
        });

    // Same store, validate and restyle pattern as the other address fields, using the address
    // validator.
    edittextAddress.setListener(
        new TextField.Listener() {
          @Override
          public void onTextChanged(String s) {
            viewModel.address.postValue(s);
            boolean isValid = TextFieldValidationUtils.isValidAddress(s);
            String helperText = isValid ? "" : "Please enter a valid address";
            edittextAddress.setHelperText(helperText);
            edittextAddress
                .getEditText()
                .setBackgroundResource(
                    isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            edittextAddress.showHelperTextAnyway(true);
          }

          @Override
          public void onDone() {}
        });

    return view;
  }

  /**
   * Creates the payment launcher once the view exists, with the same paymentInterface that
   * onCreate built.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    paymentLauncher = stripeManager.createPaymentLauncher(this, paymentInterface);
  }

  /**
   * Outside dialog mode, adds an enabled back callback that does nothing, which swallows back
   * presses while this fragment is alive. Passing the fragment as owner removes the callback when
   * the fragment is destroyed.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (isDialogMode()) {
      return;
    }

    OnBackPressedCallback callback =
        new OnBackPressedCallback(true /* enabled by default */) {
          @Override
          public void handleOnBackPressed() {
            // Leave empty to prevent back press from going to the previous screen
            // This callback will be called first before FragmentManager's and
            // Activity's
          }
        };
    requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
  }

  /**
   * Records the screen under the class's simple name each time it starts, then hides the
   * navigation bar outside dialog mode.
   */
  @Override
  public void onStart() {
    super.onStart();
    analytics.trackScreen(this.getClass().getSimpleName());

    if (isDialogMode()) {
      return;
    }

    navbarProvider.hideNavBar();
  }

  /**
   * Hides the field for a null or empty value; otherwise shows it in non-edit mode with the value
   * as both its text and its preview.
   */
  private void setPreviewText(TextField v, String text) {
    if (text == null || text.isEmpty()) {
      v.setVisibility(View.GONE);
      return;
    }

    v.setVisibility(View.VISIBLE);
    v.toggleEditMode(false);
    v.setText(text);
    v.setPreviewText(text);
  }

  /**
   * Builds a locale from the code alone and returns its English country name; a null code returns
   * null.
   */
  private String getCountryNameFromCode(String countryCode) {
    if (countryCode == null) return null;

    return new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
  }

  /**
   * Scans the available locales for the first whose English country name matches, ignoring case,
   * and returns its code; for example, "united states" returns "US". An unmatched name returns
   * null, so the prefilled address then has no country.
   */
  private String getCountryCodeByCountryName(String countryName) {
    if (countryName == null || countryName.isEmpty()) {
      return null;
    }

    for (Locale locale : Locale.getAvailableLocales()) {
      String displayCountry = locale.getDisplayCountry(Locale.ENGLISH);
      if (displayCountry.equalsIgnoreCase(countryName)) {
        return locale.getCountry();
      }
    }

    return null;
  }
}
