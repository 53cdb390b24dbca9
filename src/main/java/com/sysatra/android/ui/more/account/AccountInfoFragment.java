/*
 * Runs the account screen for a signed-in user, with three editable sections (basic info, contact
 * info, payment card), a multi-factor security panel and register or verify-email prompts.
 * onCreate registers LiveData observers on the view model, and onCreateView binds the views and
 * sends every user edit back into view-model LiveData, so data moves from field to view model to
 * observer to views. Each section has an edit-mode flag, and manageEditButtons lets only one
 * section's edit button be usable at a time. Card saving goes through StripeManager using the
 * paymentInterface callbacks. Contact edits go through Stripe's AddressLauncher, whose result
 * lands in addressDetails and is then submitted.
 */
package com.sysatra.android.ui.more.account;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.network.models.payment.SetupIntent;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.MultiFactorSetupPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.PasswordStrength;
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
public class AccountInfoFragment extends Hilt_AccountInfoFragment<AccountInfoViewModel> {

    /**
     * Supplies the publishable key for AddressLauncher, creates paymentLauncher, and runs the card
     * submission in getPaymentID.
     */
    @Inject
    StripeManager stripeManager;
    /**
     * Stays null until onViewCreated creates it. The payment save click passes it to
     * stripeManager.getPaymentID.
     */
    PaymentLauncher paymentLauncher;
    /**
     * Built in onCreate, before onViewCreated hands it to createPaymentLauncher. StripeManager
     * uses it to read and store setupIntent and to report the card result back to this fragment.
     */
    StripeManager.PaymentInterface paymentInterface;
    /**
     * Only reached through paymentInterface.getIntent and setIntent, so StripeManager can keep a
     * setup intent on this fragment between its steps.
     */
    SetupIntent setupIntent;
    /**
     * Built in onCreateView. A successful result is posted to viewModel.addressDetails, and the
     * observer on that then submits the contact info.
     */
    AddressLauncher addressLauncher;
    /**
     * Only used to log the delete-account link, and that call is null-checked.
     */
    @Inject
    Analytics analytics;

    /**
     * The view fields below are assigned in onCreateView and then used by the observers from
     * onCreate. linearLayoutCompatMain wraps the whole screen and is hidden when no user is logged
     * in.
     */
    LinearLayoutCompat linearLayoutCompatMain;
    RoundedLinearLayout containerOnboardingDialog;
    IconView iconViewOnboardingDialog;
    TextView textViewOnboardingDialog;
    Button buttonOnboardingDialog;
    RippleLinearLayout deleteMyAccountButton;
    IconView iconViewDeleteMyAccount;
    Button buttonBasicInfoEdit;
    LinearLayout linearLayoutBasicTextFieldContainer;
    TextField textFieldBasicInfoEmail;
    TextView textViewUsername;
    TextField textFieldBasicInfoFirstName, textFieldBasicInfoLastName, textFieldBasicInfoPassword;
    LinearLayout linearLayoutPasswordContainer, linearLayoutSaveBasicInfoButtons, linearLayoutRegisteredToBidInfo;
    StrengthView strengthView;
    TextField textFieldBasicInfoPasswordConfirm, textFieldBasicInfoCountryOfResidence;
    TextView textViewBasicInfoCountryOfResidenceWarning;
    Button buttonBasicInfoSave, buttonBasicInfoCancel;
    LinearLayout linearLayoutContactTextFieldContainer;
    Button buttonContactInfoEdit;
    TextField textFieldContactInfoName, textFieldContactInfoPhone, textFieldContactInfoAddress,
            textFieldContactInfoAddress2, textFieldContactInfoZip, textFieldContactInfoCountry,
            textFieldContactInfoCity, textFieldContactInfoState;
    Button buttonContactInfoCancel, buttonContactInfoSave, buttonPaymentInfoEdit;
    TextView textViewCreditCard;
    LinearLayout linearLayoutPayment, linearLayoutCardInfo, linearLayoutCardEdit;
    CardMultilineWidget cardMultilineWidget;
    TextView textViewPaymentError;
    Button buttonPaymentInfoCancel, buttonPaymentInfoSave;
    /**
     * Kept so a second tap on the onboarding button does nothing while the earlier dialog is still
     * visible, rather than opening another dialog on top.
     */
    OnboardingPromptDialog onboardingPromptDialog;
    /**
     * Security-panel views, bound near the end of onCreateView and styled by setupSecuritySection.
     */
    HeaderTextView headerTextSecurity;
    RoundedLinearLayout containerSecurity;
    IconView iconSecurityTitle;
    TextView textViewSecurityTitle, textViewSecurityDescription;
    Button buttonSecurity;

    /**
     * Observers are registered with the fragment as lifecycle owner, so they only deliver once the
     * fragment is started, which is after onCreateView has bound every view field they touch. They
     * read the fields at delivery time, so a recreated view is picked up without registering
     * again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bridge between StripeManager and this screen. The setup intent lives in a field of the
        // fragment, and the outcome goes into the view model.
        paymentInterface = new StripeManager.PaymentInterface() {
            @Override
            public SetupIntent getIntent() {
                return setupIntent;
            }

            @Override
            public void setIntent(SetupIntent setupIntent) {
                AccountInfoFragment.this.setupIntent = setupIntent;
            }

            @Override
            public void onStripeSuccess(String paymentMethodId) {
                // On success the Stripe payment method id goes to the view model, which saves it
                // as the user's card.
                viewModel.submitPaymentInfo(paymentMethodId);
            }

            @Override
            public void onStripeFailure(String error) {
                // The waiting flag is cleared first, so the isWaitingAPI observer unlocks the
                // buttons and fields again. The message then shows through the cardError observer.
                // postValue is used because it can be called from any thread.
                viewModel.isWaitingAPI.postValue(false);
                viewModel.cardError.postValue(error);
            }
        };

        //OBSERVE VIEWMODEL LIVEDATA
        viewModel.basicInfoEditMode.observe(this, bool -> {
            manageEditButtons();
            textFieldBasicInfoEmail.toggleEditMode(bool);
            textFieldBasicInfoFirstName.toggleEditMode(bool);
            textFieldBasicInfoLastName.toggleEditMode(bool);
            textFieldBasicInfoPassword.toggleEditMode(bool);
            textFieldBasicInfoCountryOfResidence.toggleEditMode(bool);
            // First and last name appear only when the app settings enable MFA. With MFA off they
            // stay hidden in both modes.
            boolean mfaReleased = viewModel.userManager.getAppSettings().isMfaReleased();
            if (bool) {
                textFieldBasicInfoFirstName.setVisibility(mfaReleased ? View.VISIBLE : View.GONE);
                textFieldBasicInfoLastName.setVisibility(mfaReleased ? View.VISIBLE : View.GONE);
                linearLayoutPasswordContainer.setVisibility(View.VISIBLE);
                linearLayoutSaveBasicInfoButtons.setVisibility(View.VISIBLE);
                textFieldBasicInfoPasswordConfirm.setVisibility(View.VISIBLE);

                // The password field doubles as a masked display, so its label changes to say that
                // typing here sets a new password.
                textFieldBasicInfoPassword.setLabelText("Enter New Password");

                // The country-of-residence warning can only appear while editing, and only if the
                // view model asks for it.
                textViewBasicInfoCountryOfResidenceWarning.setVisibility(viewModel.shouldDisplayCountryOfResidenceWarning() ?
                        View.VISIBLE : View.GONE);
            } else {
                linearLayoutPasswordContainer.setVisibility(View.GONE);
                linearLayoutSaveBasicInfoButtons.setVisibility(View.GONE);
                textFieldBasicInfoPasswordConfirm.setVisibility(View.GONE);

                textFieldBasicInfoPassword.setLabelText("Password");

                textViewBasicInfoCountryOfResidenceWarning.setVisibility(View.GONE);

                // Restores the fields from jwtUser. A name is shown only if MFA is released and
                // that name is non-empty. For example, if mfaReleased is true and lastName is "",
                // the last-name field is hidden. user.firstName and user.lastName must be
                // non-null, because isEmpty is called on them.
                JwtUser user = viewModel.jwtUser.getValue();
                if (user != null) {
                    textFieldBasicInfoEmail.setText(user.email);
                    boolean hasValidFirstname = mfaReleased && !user.firstName.isEmpty();
                    boolean hasValidLastName = mfaReleased && !user.lastName.isEmpty();

                    if (hasValidFirstname) {
                        textFieldBasicInfoFirstName.setText(user.firstName);
                        textFieldBasicInfoFirstName.setVisibility(View.VISIBLE);
                    } else {
                        textFieldBasicInfoFirstName.setVisibility(View.GONE);
                    }

                    if (hasValidLastName) {
                        textFieldBasicInfoLastName.setText(user.lastName);
                        textFieldBasicInfoLastName.setVisibility(View.VISIBLE);
                    } else {
                        textFieldBasicInfoLastName.setVisibility(View.GONE);
                    }
                }

                // The profile stores a country code, which the view model turns into a display
                // name before it is shown.
                JwtProfile profile = viewModel.jwtProfile.getValue();
                if (profile != null && profile.countryOfResidence != null) {
                    textFieldBasicInfoCountryOfResidence.setText(viewModel.getCountryNameFromCode(profile.countryOfResidence));
                }

                // Clears both password entries, so an abandoned new password is not shown the next
                // time edit mode opens.
                textFieldBasicInfoPassword.setText("");
                textFieldBasicInfoPasswordConfirm.setText("");
            }
        });

        // Contact edit mode only toggles the fields and save/cancel buttons. Leaving it copies the
        // stored profile back into every field, which discards edits.
        viewModel.contactInfoEditMode.observe(this, bool -> {
            manageEditButtons();
            textFieldContactInfoName.toggleEditMode(bool);
            textFieldContactInfoPhone.toggleEditMode(bool);
            textFieldContactInfoAddress.toggleEditMode(bool);
            textFieldContactInfoAddress2.toggleEditMode(bool);
            textFieldContactInfoZip.toggleEditMode(bool);
            textFieldContactInfoCountry.toggleEditMode(bool);
            textFieldContactInfoCity.toggleEditMode(bool);
            textFieldContactInfoState.toggleEditMode(bool);
            if (bool) {
                buttonContactInfoCancel.setVisibility(View.VISIBLE);
                buttonContactInfoSave.setVisibility(View.VISIBLE);
            } else {
                buttonContactInfoCancel.setVisibility(View.GONE);
                buttonContactInfoSave.setVisibility(View.GONE);

                JwtProfile profile = viewModel.jwtProfile.getValue();
                if (profile != null) {
                    textFieldContactInfoName.setText(profile.name);
                    textFieldContactInfoPhone.setText(profile.phone);
                    textFieldContactInfoAddress.setText(profile.address);
                    // address2 and state are optional, so they are only written when present. The
                    // other fields are set even if the profile value is null.
                    if (profile.address2 != null)
                        textFieldContactInfoAddress2.setText(profile.address2);
                    textFieldContactInfoZip.setText(profile.postal);
                    textFieldContactInfoCountry.setText(profile.country);
                    textFieldContactInfoCity.setText(profile.city);
                    if (profile.state != null)
                        textFieldContactInfoState.setText(profile.state);
                }
            }
        });

        // Switches between the card summary row and the card entry widget. Leaving edit mode
        // clears any card error and the typed card details, so nothing typed stays in the widget.
        viewModel.paymentInfoEditMode.observe(this, bool -> {
            manageEditButtons();
            if (bool) {
                linearLayoutCardInfo.setVisibility(View.GONE);
                linearLayoutCardEdit.setVisibility(View.VISIBLE);
            } else {
                linearLayoutCardInfo.setVisibility(View.VISIBLE);
                linearLayoutCardEdit.setVisibility(View.GONE);
                viewModel.cardError.postValue(null);
                cardMultilineWidget.clear();
            }
        });

        // Picks one of three banner states. Not registered to bid shows the Register prompt and
        // hides the bidding info. Registered but email unconfirmed shows the verify prompt and the
        // bidding info. Fully set up hides the prompt. Logged out, or a null user, hides the whole
        // screen.
        viewModel.jwtUser.observe(this, user -> {
            //When user is not logged in, observer will be notified and display will set to GONE
            if (!viewModel.userManager.isLoggedIn() || user == null) {
                linearLayoutCompatMain.setVisibility(View.GONE);
                return;
            }

            linearLayoutCompatMain.setVisibility(View.VISIBLE);
            if (!user.registeredToBid) {
                containerOnboardingDialog.setVisibility(View.VISIBLE);
                linearLayoutRegisteredToBidInfo.setVisibility(View.GONE);
                // IconView state 0 and 1 are the icon states for the register and verify prompts.
                iconViewOnboardingDialog.setState(0);
                textViewOnboardingDialog.setText("Register to start bidding on your next vehicle.");
                buttonOnboardingDialog.setText("Register to Bid");
                buttonOnboardingDialog.setOnClickListener(v -> {
                    // Ignores the tap while the last opened dialog is still visible.
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                    onboardingPromptDialog = new OnboardingPromptDialog(RegisterPage.ORDER);
                    onboardingPromptDialog.show();
                });
            } else if (!user.emailConfirmed) {
                containerOnboardingDialog.setVisibility(View.VISIBLE);
                linearLayoutRegisteredToBidInfo.setVisibility(View.VISIBLE);
                iconViewOnboardingDialog.setState(1);
                textViewOnboardingDialog.setText("You must verify your email to be able to bid.");
                buttonOnboardingDialog.setText("Get Verified");
                buttonOnboardingDialog.setOnClickListener(v -> {
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                    onboardingPromptDialog = new OnboardingPromptDialog(VerifyEmailPage.ORDER);
                    onboardingPromptDialog.show();
                });
            } else {
                containerOnboardingDialog.setVisibility(View.GONE);
                linearLayoutRegisteredToBidInfo.setVisibility(View.VISIBLE);
            }
        });

        // Fills every field from the profile. The preview text is the stored value shown when not
        // editing. The editable text prefers the view model's current entry when it is non-blank,
        // so an edit in progress survives a fresh profile emission. For example, if getName() is
        // "Ann" and profile.name is "Anna", the field holds "Ann" and the preview shows "Anna".
        // The view model getters must not return null, because trim is called on them.
        viewModel.jwtProfile.observe(this, jwtProfile -> {
            if (!viewModel.userManager.isLoggedIn() || jwtProfile == null) return;

            textFieldBasicInfoEmail.setPreviewText(jwtProfile.email);
            if (viewModel.getEmail().trim().isEmpty())
                textFieldBasicInfoEmail.setText(jwtProfile.email);
            else
                textFieldBasicInfoEmail.setText(viewModel.getEmail());

            textFieldBasicInfoFirstName.setPreviewText(jwtProfile.firstName);
            if (viewModel.getFirstName().trim().isEmpty())
                textFieldBasicInfoFirstName.setText(jwtProfile.firstName);
            else
                textFieldBasicInfoFirstName.setText(viewModel.getFirstName());

            textFieldBasicInfoLastName.setPreviewText(jwtProfile.lastName);
            if (viewModel.getLastName().trim().isEmpty())
                textFieldBasicInfoLastName.setText(jwtProfile.lastName);
            else
                textFieldBasicInfoLastName.setText(viewModel.getLastName());

            // The preview never shows the real password, only a fixed mask. The editable text
            // mirrors whatever the view model holds.
            textFieldBasicInfoPassword.setPreviewText("**********");
            textFieldBasicInfoPassword.setText(viewModel.getPassword());
            textFieldBasicInfoPasswordConfirm.setText(viewModel.getPasswordConfirm());

            // Country of residence comes from the view model, not from jwtProfile. The same string
            // is passed to the phone formatter below as its country.
            String countryOfResidence = viewModel.getCountryOfResidence();
            textFieldBasicInfoCountryOfResidence.setPreviewText(countryOfResidence);
            textFieldBasicInfoCountryOfResidence.setText(countryOfResidence);

            textViewUsername.setText(jwtProfile.username);

            textFieldContactInfoName.setPreviewText(jwtProfile.name);
            if (viewModel.getName().trim().isEmpty())
                textFieldContactInfoName.setText(jwtProfile.name);
            else
                textFieldContactInfoName.setText(viewModel.getName());

            textFieldContactInfoPhone.setPreviewText(jwtProfile.phone);
            if (viewModel.getPhone().trim().isEmpty())
                textFieldContactInfoPhone.setText(jwtProfile.phone);
            else
                textFieldContactInfoPhone.setText(viewModel.getPhone());
            // Adds Android's formatter for phone numbers of the given country on top of the
            // digit-only watcher set up in onCreateView.
            textFieldContactInfoPhone.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher(countryOfResidence));

            textFieldContactInfoAddress.setPreviewText(jwtProfile.address);
            if (viewModel.getAddress().trim().isEmpty())
                textFieldContactInfoAddress.setText(jwtProfile.address);
            else
                textFieldContactInfoAddress.setText(viewModel.getAddress());

            String address2 = viewModel.getAddress2();
            if (address2 != null && !address2.isEmpty()) {
                textFieldContactInfoAddress2.setVisibility(View.VISIBLE);
                textFieldContactInfoAddress2.setPreviewText(address2);
                textFieldContactInfoAddress2.setText(address2);
            } else {
                textFieldContactInfoAddress2.setVisibility(View.GONE);
            }

            textFieldContactInfoZip.setPreviewText(jwtProfile.postal);
            if (viewModel.getPostal().trim().isEmpty())
                textFieldContactInfoZip.setText(jwtProfile.postal);
            else
                textFieldContactInfoZip.setText(viewModel.getPostal());

            textFieldContactInfoCountry.setPreviewText(jwtProfile.country);
            if (viewModel.getCountry().trim().isEmpty())
                textFieldContactInfoCountry.setText(jwtProfile.country);
            else
                textFieldContactInfoCountry.setText(viewModel.getCountry());

            textFieldContactInfoCity.setPreviewText(jwtProfile.city);
            if (viewModel.getCity().trim().isEmpty())
                textFieldContactInfoCity.setText(jwtProfile.city);
            else
                textFieldContactInfoCity.setText(viewModel.getCity());

            String state = viewModel.getState();
            if (state != null && !state.isEmpty()) {
                textFieldContactInfoState.setVisibility(View.VISIBLE);
                textFieldContactInfoState.setPreviewText(state);
                textFieldContactInfoState.setText(state);
            } else {
                textFieldContactInfoState.setVisibility(View.GONE);
            }

            // Shows the stored card summary and wipes any half-typed card in the widget.
            textViewCreditCard.setText(jwtProfile.card);
            cardMultilineWidget.clear();

            // MFA settings can change along with the profile, so the security panel is rebuilt on
            // every profile emission.
            setupSecuritySection();
        });

        // Each password change re-posts passwordConfirm with its current value, so anything
        // observing it re-checks the match against the new password. The new password is then
        // scored without blocking the screen.
        viewModel.password.observe(this, password -> {
            viewModel.passwordConfirm.postValue(viewModel.getPasswordConfirm());
            viewModel.passwordStrength.scorePassword(password, new PasswordStrength.Listener() {
                @Override
                public void onPasswordScored(int score) {
                    strengthView.setScore(score);
                    // A score of 3 or more clears the error. For example, a score of 2 posts
                    // "Invalid Password", and the passwordError observer shows it on the field.
                    if (score >= 3) {
                        viewModel.passwordError.postValue(null);
                    } else {
                        viewModel.passwordError.postValue("Invalid Password");
                    }
                }
            });
        });

        // Each error LiveData maps to one field. A null value clears the shown error.
        viewModel.emailError.observe(this, error -> textFieldBasicInfoEmail.setErrorText(error));
        viewModel.passwordError.observe(this, error -> textFieldBasicInfoPassword.setErrorText(error));
        viewModel.passwordConfirmError.observe(this, error -> textFieldBasicInfoPasswordConfirm.setErrorText(error));
        viewModel.countryOfResidenceError.observe(this, error -> textFieldBasicInfoCountryOfResidence.setErrorText(error));
        // Save stays disabled until the view model decides the basic-info entries are complete and
        // valid.
        viewModel.buttonBasicInfoEnabled.observe(this, bool -> buttonBasicInfoSave.setEnabled(bool));

        viewModel.nameError.observe(this, error -> textFieldContactInfoName.setErrorText(error));
        viewModel.phoneError.observe(this, error -> textFieldContactInfoPhone.setErrorText(error));
        viewModel.addressError.observe(this, error -> textFieldContactInfoAddress.setErrorText(error));
        viewModel.zipError.observe(this, error -> textFieldContactInfoZip.setErrorText(error));
        viewModel.cityError.observe(this, error -> textFieldContactInfoCity.setErrorText(error));
        viewModel.buttonContactInfoEnabled.observe(this, bool -> buttonContactInfoSave.setEnabled(bool));

        // A null or whitespace-only error hides the message line instead of showing an empty one.
        viewModel.cardError.observe(this, error -> {
            if (error == null || error.trim().isEmpty()) {
                textViewPaymentError.setVisibility(View.GONE);
            } else {
                textViewPaymentError.setVisibility(View.VISIBLE);
                textViewPaymentError.setText(error);
            }
        });
        viewModel.buttonPaymentInfoEnabled.observe(this, bool -> buttonPaymentInfoSave.setEnabled(bool));

        // Every change to the waiting flag disables all three save buttons. They come back only
        // when the matching buttonXEnabled LiveData emits again. While waiting, the edit and
        // cancel buttons, the fields and the card widget are locked. manageEditButtons runs last
        // so its rules override the edit-button enabling just above. For example, with basic edit
        // on and waiting false, the basic edit button ends up disabled and hidden.
        viewModel.isWaitingAPI.observe(this, bool -> {
            buttonBasicInfoSave.setEnabled(false);
            buttonContactInfoSave.setEnabled(false);
            buttonPaymentInfoSave.setEnabled(false);

            buttonBasicInfoEdit.setEnabled(!bool);
            buttonBasicInfoCancel.setEnabled(!bool);
            buttonContactInfoEdit.setEnabled(!bool);
            buttonContactInfoCancel.setEnabled(!bool);
            buttonPaymentInfoEdit.setEnabled(!bool);
            buttonPaymentInfoCancel.setEnabled(!bool);

            textFieldBasicInfoEmail.setEnabled(!bool);
            textFieldBasicInfoFirstName.setEnabled(!bool);
            textFieldBasicInfoLastName.setEnabled(!bool);
            textFieldBasicInfoPassword.setEnabled(!bool);
            textFieldBasicInfoPasswordConfirm.setEnabled(!bool);
            textFieldBasicInfoCountryOfResidence.setEnabled(!bool);
            textFieldContactInfoCity.setEnabled(!bool);
            textFieldContactInfoName.setEnabled(!bool);
            textFieldContactInfoPhone.setEnabled(!bool);
            textFieldContactInfoAddress.setEnabled(!bool);
            textFieldContactInfoAddress2.setEnabled(!bool);
            textFieldContactInfoZip.setEnabled(!bool);
            textFieldContactInfoState.setEnabled(!bool);
            textFieldContactInfoCountry.setEnabled(!bool);

            cardMultilineWidget.setEnabled(!bool);

            manageEditButtons();
        });

        // Each address returned by the launcher is submitted straight away as contact info. A null
        // value, such as a cleared result, is skipped.
        viewModel.addressDetails.observe(this, addressDetails -> {
            if (addressDetails == null) return;
            viewModel.submitContactInfo(addressDetails);
        });

        // On logout this screen pops off the back stack. After 600 ms the activity switches to the
        // discover tab. The cast assumes the current activity is MainActivity. Handler() with no
        // arguments posts to the current thread's looper, which is the main thread here.
        viewModel.userManager.getLoggedInObservable().observe(this, bool -> {
            if (!bool) {
                Navigation.findNavController(requireView()).popBackStack();
                Handler handler = new Handler();
                handler.postDelayed(() -> ((MainActivity) Application.getInstance().getActivity()).switchTab(R.navigation.nav_discover), 600);
            }
        });
    }

    /**
     * Binds every view field, hooks each input to its view-model LiveData, and sets up the edit,
     * save and cancel actions. It must finish before the observers from onCreate first deliver.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "NewApi"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);

        linearLayoutCompatMain = view.findViewById(R.id.linearLayoutCompatMain);
        containerOnboardingDialog = view.findViewById(R.id.containerOnboardingDialog);
        iconViewOnboardingDialog = view.findViewById(R.id.iconViewOnboardingDialog);
        textViewOnboardingDialog = view.findViewById(R.id.textViewOnboardingDialog);
        buttonOnboardingDialog = view.findViewById(R.id.buttonOnboardingDialog);
        deleteMyAccountButton = view.findViewById(R.id.deleteMyAccountButton);
        iconViewDeleteMyAccount = view.findViewById(R.id.iconViewDeleteMyAccount);
        buttonBasicInfoEdit = view.findViewById(R.id.buttonBasicInfoEdit);
        linearLayoutBasicTextFieldContainer = view.findViewById(R.id.linearLayoutBasicTextFieldContainer);
        textFieldBasicInfoEmail = view.findViewById(R.id.textFieldBasicInfoEmail);
        textViewUsername = view.findViewById(R.id.textViewUsername);
        textFieldBasicInfoFirstName = view.findViewById(R.id.textFieldBasicInfoFirstName);
        textFieldBasicInfoLastName = view.findViewById(R.id.textFieldBasicInfoLastName);
        textFieldBasicInfoPassword = view.findViewById(R.id.textFieldBasicInfoPassword);
        linearLayoutPasswordContainer = view.findViewById(R.id.linearLayoutPasswordContainer);
        linearLayoutSaveBasicInfoButtons = view.findViewById(R.id.linearLayoutSaveBasicInfoButtons);
        strengthView = view.findViewById(R.id.strengthView);
        textFieldBasicInfoPasswordConfirm = view.findViewById(R.id.textFieldBasicInfoPasswordConfirm);
        textFieldBasicInfoCountryOfResidence = view.findViewById(R.id.textFieldBasicInfoCountryOfResidence);
        textViewBasicInfoCountryOfResidenceWarning = view.findViewById(R.id.textViewBasicInfoCountryOfResidenceWarning);
        buttonBasicInfoSave = view.findViewById(R.id.buttonBasicInfoSave);
        buttonBasicInfoCancel = view.findViewById(R.id.buttonBasicInfoCancel);
        linearLayoutRegisteredToBidInfo = view.findViewById(R.id.linearLayoutRegisteredToBidInfo);
        linearLayoutContactTextFieldContainer = view.findViewById(R.id.linearLayoutContactTextFieldContainer);
        buttonContactInfoEdit = view.findViewById(R.id.buttonContactInfoEdit);
        textFieldContactInfoName = view.findViewById(R.id.textFieldContactInfoName);
        textFieldContactInfoPhone = view.findViewById(R.id.textFieldContactInfoPhone);
        textFieldContactInfoAddress = view.findViewById(R.id.textFieldContactInfoAddress);
        textFieldContactInfoAddress2 = view.findViewById(R.id.textFieldContactInfoAddress2);
        textFieldContactInfoZip = view.findViewById(R.id.textFieldContactInfoZip);
        textFieldContactInfoCountry = view.findViewById(R.id.textFieldContactInfoCountry);
        textFieldContactInfoCity = view.findViewById(R.id.textFieldContactInfoCity);
        textFieldContactInfoState = view.findViewById(R.id.textFieldContactInfoState);
        buttonContactInfoCancel = view.findViewById(R.id.buttonContactInfoCancel);
        buttonContactInfoSave = view.findViewById(R.id.buttonContactInfoSave);
        buttonPaymentInfoEdit = view.findViewById(R.id.buttonPaymentInfoEdit);
        textViewCreditCard = view.findViewById(R.id.textViewCreditCard);
        linearLayoutPayment = view.findViewById(R.id.linearLayoutPayment);
        linearLayoutCardInfo = view.findViewById(R.id.linearLayoutCardInfo);
        linearLayoutCardEdit = view.findViewById(R.id.linearLayoutCardEdit);
        cardMultilineWidget = view.findViewById(R.id.cardMultilineWidget);
        textViewPaymentError = view.findViewById(R.id.textViewPaymentError);
        buttonPaymentInfoCancel = view.findViewById(R.id.buttonPaymentInfoCancel);
        buttonPaymentInfoSave = view.findViewById(R.id.buttonPaymentInfoSave);

        // getLayoutTransition returns null unless the layout turns on layout animation in its XML.
        // These calls rely on that, and they make height changes animate when sections expand or
        // collapse.
        linearLayoutCompatMain.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutBasicTextFieldContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutPasswordContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutSaveBasicInfoButtons.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutRegisteredToBidInfo.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutContactTextFieldContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        linearLayoutPayment.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        iconViewDeleteMyAccount.setSize(16);
        // Opens the delete-account page in a browser, then logs the same URL as an outbound link.
        deleteMyAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://auctions.example/" + getString(R.string.bat_delete_my_account);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                IntentBrowserUtil.openInBrowser(getContext(), intent);

                if (analytics != null) analytics.trackOutBoundLink(intent.getDataString());
            }
        });

        // Text listeners like this one only copy each change into the view model. onDone is left
        // empty because the keyboard's done action needs no extra handling.
        textFieldBasicInfoEmail.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.email.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        textFieldBasicInfoFirstName.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.firstName.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        textFieldBasicInfoLastName.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.lastName.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        // Country of residence is an autocomplete field. Its dropdown shows
        // viewModel.getCountries(). Picking an item posts the choice, and typing sets the value at
        // once with setValue, which needs the main thread, where text callbacks run.
        textFieldBasicInfoCountryOfResidence.toggleTextViewHelper(false);
        textFieldBasicInfoCountryOfResidence.getAutoCompleteTextView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        textFieldBasicInfoCountryOfResidence.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.custom_dropdown_item, viewModel.getCountries()));
        textFieldBasicInfoCountryOfResidence.setAutocompleteListener(text -> {
            viewModel.countryOfResidence.postValue(text);
        });
        textFieldBasicInfoCountryOfResidence.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.countryOfResidence.setValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        // Password input hides its helper line, moves the keyboard to the next field, and masks
        // the characters. Every change goes to the view model, whose observer scores it.
        textFieldBasicInfoPassword.toggleTextViewHelper(false);
        textFieldBasicInfoPassword.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textFieldBasicInfoPassword.togglePasswordMode(true);
        textFieldBasicInfoPassword.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.password.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        // The confirm field is masked the same way, and its value is compared against the password
        // in the view model.
        textFieldBasicInfoPasswordConfirm.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textFieldBasicInfoPasswordConfirm.togglePasswordMode(true);
        textFieldBasicInfoPasswordConfirm.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.passwordConfirm.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        textFieldContactInfoName.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                viewModel.name.postValue(s);
            }

            @Override
            public void onDone() {

            }
        });

        // InputFilter to limit the input length to 10 characters
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(10);

        // The phone field accepts digits only and keeps its helper line visible for the validation
        // message.
        textFieldContactInfoPhone.getEditText().setFilters(filters);
        textFieldContactInfoPhone.toggleTextViewHelper(true);
        textFieldContactInfoPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        EditText edittextPhone = textFieldContactInfoPhone.getEditText();
        // The phone input filter from TextFieldValidationUtils is applied to the same EditText
        // that the watcher below reformats.
        edittextPhone.setFilters(new InputFilter[] {TextFieldValidationUtils.getPhoneInputFilter()});
        // Reformats the phone number as it is typed and validates its digits.
        edittextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips everything but digits. For up to 10 digits it writes back the formatted
                // text and puts the cursor at the end. The watcher removes itself around setText,
                // because otherwise setText would call onTextChanged again without end.
                String input = s.toString();
                input = input.replaceAll("\\D", ""); // Remove non-numeric characters

                if (input.length() <= 10) {
                    String formatted = TextFieldValidationUtils.formatPhoneNumber(input);
                    edittextPhone.removeTextChangedListener(this);
                    edittextPhone.setText(formatted);
                    edittextPhone.setSelection(formatted.length());
                    edittextPhone.addTextChangedListener(this);
                }

                // The digits-only number is what goes to the view model and to Patterns.PHONE.
                // Formatting characters are never stored, and an invalid number gets the red
                // background plus a helper message.
                String phone = s.toString().replaceAll("\\D", "");
                boolean isValid = Patterns.PHONE.matcher(phone).matches();

                viewModel.phone.postValue(phone);
                textFieldContactInfoPhone.setHelperText(isValid ? "" : "Please enter a valid phone number");
                textFieldContactInfoPhone.getEditText().setBackgroundResource(isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
                textFieldContactInfoPhone.showHelperTextAnyway(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Postal codes are forced to upper case. For example, typing "k1a 0b6" is rewritten as
        // "K1A 0B6". The rewrite fires this listener again, but the text is then already upper
        // case, so the equals check stops the loop. An empty field returns before posting, so the
        // view model keeps its last non-empty value.
        textFieldContactInfoZip.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        textFieldContactInfoZip.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                if (s.isEmpty()) return;

                String uppercase = s.toUpperCase();
                if (!uppercase.equals(s)) {
                    int selectionStart = textFieldContactInfoZip.getEditText().getSelectionStart();
                    textFieldContactInfoZip.getEditText().setText(uppercase);
                    // The cursor is put back where it was, clamped to the new length, so
                    // upper-casing does not jump it to the start.
                    textFieldContactInfoZip.getEditText().setSelection(Math.min(selectionStart, uppercase.length()));
                }

                viewModel.zip.postValue(uppercase);

                boolean isValid = TextFieldValidationUtils.isValidPostalCode(uppercase);

                textFieldContactInfoZip.setHelperText(isValid ? "" : "Please enter valid postal code");
                textFieldContactInfoZip.getEditText().setBackgroundResource(isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
                textFieldContactInfoZip.showHelperTextAnyway(true);
            }

            @Override
            public void onDone() {

            }
        });

        // City follows the postal pattern: empty input returns early, and non-empty input is
        // posted and then styled by TextFieldValidationUtils.isValidCity.
        textFieldContactInfoCity.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        textFieldContactInfoCity.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                if (s.isEmpty()) return;

                viewModel.city.postValue(s);

                boolean isValid = TextFieldValidationUtils.isValidCity(s);

                textFieldContactInfoCity.setHelperText(isValid ? "" : "Please enter a valid city");
                textFieldContactInfoCity.getEditText().setBackgroundResource(isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
                textFieldContactInfoCity.showHelperTextAnyway(true);
            }

            @Override
            public void onDone() {

            }
        });


        // The card widget asks for no postal code. Its validity is posted to viewModel.card on
        // each change, which the view model can use to enable the save button.
        cardMultilineWidget.setPostalCodeRequired(false);
        cardMultilineWidget.setShouldShowPostalCode(false);
        cardMultilineWidget.setCardValidCallback(new CardValidCallback() {
            @Override
            public void onInputChanged(boolean isValid, Set<? extends Fields> invalidFields) {
                viewModel.card.postValue(isValid);
            }
        });

        //Button listeners
        final int buttonRippleXY = ViewUtil.dpToPx(8);
        buttonBasicInfoEdit.setOnClickListener((l) -> viewModel.basicInfoEditMode.postValue(true));
        buttonBasicInfoEdit.setPadding(buttonRippleXY, buttonRippleXY, buttonRippleXY, buttonRippleXY);
        buttonBasicInfoCancel.setOnClickListener((l) -> viewModel.basicInfoEditMode.postValue(false));
        buttonBasicInfoSave.setOnClickListener((l) -> viewModel.submitBasicInfo());


        // Created while the view is being built, before the fragment is started, because the
        // launcher registers for an activity result. A cancelled result only writes a log entry
        // and leaves the contact info unchanged.
        addressLauncher = new AddressLauncher(this, addressLauncherResult -> {
            if (addressLauncherResult instanceof AddressLauncherResult.Succeeded) {
                viewModel.addressDetails.postValue(((AddressLauncherResult.Succeeded) addressLauncherResult).getAddress());
            } else if (addressLauncherResult instanceof AddressLauncherResult.Canceled) {
                //User cancelled the address Launcher
                SentryLogcatAdapter.e("AddressLauncher", "The user canceled setting the address");

            }
        });
        // Contact edits open Stripe's address form, not the inline fields. Without a profile the
        // form starts empty. Otherwise it is prefilled from the stored profile.
        buttonContactInfoEdit.setOnClickListener((l) -> {
            ViewUtil.closeKeyboard(l);
            JwtProfile profile = viewModel.jwtProfile.getValue();
            if (profile == null) {
                AddressDetails address = null;
                AddressLauncher.Configuration configuration1 = PaymentSheetUtils.Companion.createAddressConfiguration(requireContext(), getString(R.string.edit_address_information), getString(R.string.save_address), address);
                addressLauncher.present(stripeManager.getPublicKey(), configuration1); // Pass the publishable key you used to configure PaymentSheet or initialize Stripe

            } else {

                // Stripe's address uses a country code, while the profile stores a country name,
                // so the name is looked up first. It becomes null if the name matches no locale.
                String countryCode = getCountryCodeByCountryName(profile.country);

                PaymentSheet.Address address1 = new PaymentSheet.Address.Builder()
                        .city(profile.city)
                        .line1(profile.address)
                        .line2(profile.address2)
                        .postalCode(profile.postal)
                        .state(profile.state)
                        .country(countryCode)
                        .build();

                // Bundles the profile name and phone with the address as the form's initial
                // values.
                AddressDetails address = new AddressDetails(profile.name, address1, profile.phone, Boolean.FALSE);
                AddressLauncher.Configuration configuration1 = PaymentSheetUtils.Companion.createAddressConfiguration(requireContext(), getString(R.string.edit_address_information), getString(R.string.save_address), address);
                addressLauncher.present(stripeManager.getPublicKey(), configuration1); // Pass the publishable key you used to configure PaymentSheet or initialize Stripe
            }
        });

        buttonContactInfoEdit.setPadding(buttonRippleXY, buttonRippleXY, buttonRippleXY, buttonRippleXY);
        buttonContactInfoCancel.setOnClickListener((l) -> viewModel.contactInfoEditMode.postValue(false));
        buttonPaymentInfoEdit.setOnClickListener((l) -> {
            viewModel.paymentInfoEditMode.postValue(true);
        });
        buttonPaymentInfoEdit.setPadding(buttonRippleXY, buttonRippleXY, buttonRippleXY, buttonRippleXY);
        buttonPaymentInfoCancel.setOnClickListener((l) -> viewModel.paymentInfoEditMode.postValue(false));
        // Locks the screen and clears any old card error. It then builds billing details from the
        // profile, or empty ones when there is no profile, and combines them with the card from
        // the widget. StripeManager does the rest and reports back through paymentInterface's
        // success or failure callback.
        buttonPaymentInfoSave.setOnClickListener((l) -> {
            viewModel.isWaitingAPI.postValue(true);
            viewModel.cardError.postValue(null);
            JwtProfile profile = viewModel.jwtProfile.getValue();
            PaymentMethod.BillingDetails builder;

            if (profile == null) {
                builder = new PaymentMethod.BillingDetails.Builder().build();
            } else {

                builder = new PaymentMethod.BillingDetails.Builder()
                        .setEmail(profile.email)
                        .setName(profile.name)
                        .setPhone(profile.phone)
                        .build();
            }

            final PaymentMethodCreateParams params = PaymentMethodCreateParams.create(cardMultilineWidget.getPaymentMethodCard(), builder);

            // paymentLauncher is set in onViewCreated, so it is ready by the time the button can
            // be tapped.
            stripeManager.getPaymentID(paymentInterface, paymentLauncher, params);
        });

        // Street address uses the same early return on empty input and the same validation styling
        // as city and postal code.
        textFieldContactInfoAddress.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        textFieldContactInfoAddress.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String s) {
                if (s.isEmpty()) return;

                viewModel.address.postValue(s);

                boolean isValid = TextFieldValidationUtils.isValidAddress(s);

                textFieldContactInfoAddress.setHelperText(isValid ? "" : "Please enter a valid address");
                textFieldContactInfoAddress.getEditText().setBackgroundResource(isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
                textFieldContactInfoAddress.showHelperTextAnyway(true);
            }

            @Override
            public void onDone() {

            }
        });

        // SECURITY SECTION
        headerTextSecurity = view.findViewById(R.id.headerTextSecurity);
        containerSecurity = view.findViewById(R.id.roundedLinearLayoutSecurity);
        iconSecurityTitle = view.findViewById(R.id.iconSecurityTitle);
        textViewSecurityTitle = view.findViewById(R.id.textViewSecurityTitle);
        textViewSecurityDescription = view.findViewById(R.id.textViewSecurityDescription);
        buttonSecurity = view.findViewById(R.id.buttonSecurityPrimary);
        buttonSecurity.setOnClickListener((l) -> {
            OnboardingPromptDialog dialog = new OnboardingPromptDialog(MultiFactorSetupPage.ORDER, MultiFactorSetupFragment.getBundle(viewModel.userManager.hasMFAEnabled() ? 1 : 0));
            dialog.show();
        });

        // Styles the panel once here from the current MFA state. The profile observer restyles it
        // again on each emission.
        setupSecuritySection();

        return view;
    }

    /**
     * The payment launcher needs the paymentInterface built in onCreate and a fragment that has
     * its view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentLauncher = stripeManager.createPaymentLauncher(this, paymentInterface);
    }

    /**
     * Reconfigures the shared top and bottom bars each time the screen becomes visible.
     * viewModel.load() refreshes the account data, which reaches the views through the observers.
     */
    @Override
    public void onStart() {
        super.onStart();

        topNavBar.expand(false);
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("Account Info")
                .setCollapsible(0)
                .enableNotification()
                .enableBack((view) -> Navigation.findNavController(requireView()).popBackStack()));

        bottomNavBar.expand(false);

        viewModel.load();
    }

    /// SECURITY SECTION
    private void setupSecuritySection() {
        if (!viewModel.userManager.getAppSettings().isMfaReleased()) {
            headerTextSecurity.setVisibility(View.GONE);
            containerSecurity.setVisibility(View.GONE);
            return;
        }
        if (viewModel.userManager.hasMFAEnabled()) {
            containerSecurity.setStrokeColor(R.color.border_tertiary);
            containerSecurity.setFillColor(R.color.background_secondary);
            int primaryContrastText = ViewUtil.getColor(requireContext(), R.color.text_primary);
            textViewSecurityTitle.setTextColor(primaryContrastText);
            textViewSecurityDescription.setTextColor(primaryContrastText);

            buttonSecurity.setTheme(Button.THEME_OUTLINED);
            buttonSecurity.setText(getString(R.string.update_mfa));

            // The icon size depends on the method, starting from 20 x 20 dp. sms stays at 20 x 20,
            // app becomes 12 x 20, and email becomes 17 x 14.
            int iconWidth = ViewUtil.dpToPx(20);
            int iconHeight = ViewUtil.dpToPx(20);

            switch (viewModel.userManager.getMFAType()) {
                case "sms":
                    iconWidth = ViewUtil.dpToPx(20);
                    iconHeight = ViewUtil.dpToPx(20);
                    iconSecurityTitle.addState(0, R.drawable.ic_sms, R.color.text_primary);
                    textViewSecurityTitle.setText(R.string.mfa_sms_enabled);
                    // The SMS description includes the last four digits of the MFA phone from the
                    // user's profile.
                    textViewSecurityDescription.setText(getString(R.string.mfa_sms_enabled_description, viewModel.userManager.getProfile().getMFALastFourDigits()));
                    break;
                case "app":
                    iconWidth = ViewUtil.dpToPx(12);
                    iconSecurityTitle.addState(0, R.drawable.ic_device, R.color.text_primary);
                    textViewSecurityTitle.setText(R.string.mfa_app_enabled);
                    textViewSecurityDescription.setText(R.string.mfa_app_enabled_description);
                    break;
                case "email":
                    iconWidth = ViewUtil.dpToPx(17);
                    iconHeight = ViewUtil.dpToPx(14);
                    iconSecurityTitle.addState(0, R.drawable.ic_email, R.color.text_primary);
                    textViewSecurityTitle.setText(R.string.mfa_email_enabled);
                    textViewSecurityDescription.setText(R.string.mfa_email_enabled_description);
                    break;
                default:
                    return;
            }

            // The cast assumes the icon sits inside a LinearLayout. The null check skips resizing
            // when no layout params are set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconSecurityTitle.getLayoutParams();
            if (params != null) {
                params.width = iconWidth;
                params.height = iconHeight;
                params.gravity = Gravity.CENTER_VERTICAL;
                iconSecurityTitle.setLayoutParams(params);
            }
        }
    }

    /**
     * Lets only one section be edited at a time, with basic taking priority, then contact, then
     * payment. The section being edited hides its own edit button and leaves the other two visible
     * but disabled. For example, while contact is edited: basic visible and disabled, contact
     * gone, payment visible and disabled. With no section being edited, all three are shown and
     * enabled.
     */
    private void manageEditButtons() {
        if (viewModel.getBasicEditBoolean()) {
            buttonBasicInfoEdit.setEnabled(false);
            buttonBasicInfoEdit.setVisibility(View.GONE);
            buttonContactInfoEdit.setEnabled(false);
            buttonContactInfoEdit.setVisibility(View.VISIBLE);
            buttonPaymentInfoEdit.setEnabled(false);
            buttonPaymentInfoEdit.setVisibility(View.VISIBLE);
        } else if (viewModel.getContactEditBoolean()) {
            buttonBasicInfoEdit.setEnabled(false);
            buttonBasicInfoEdit.setVisibility(View.VISIBLE);
            buttonContactInfoEdit.setEnabled(false);
            buttonContactInfoEdit.setVisibility(View.GONE);
            buttonPaymentInfoEdit.setEnabled(false);
            buttonPaymentInfoEdit.setVisibility(View.VISIBLE);
        } else if (viewModel.getPaymentEditBoolean()) {
            buttonBasicInfoEdit.setEnabled(false);
            buttonBasicInfoEdit.setVisibility(View.VISIBLE);
            buttonContactInfoEdit.setEnabled(false);
            buttonContactInfoEdit.setVisibility(View.VISIBLE);
            buttonPaymentInfoEdit.setEnabled(false);
            buttonPaymentInfoEdit.setVisibility(View.GONE);

        } else {
            buttonBasicInfoEdit.setEnabled(true);
            buttonBasicInfoEdit.setVisibility(View.VISIBLE);
            buttonContactInfoEdit.setEnabled(true);
            buttonContactInfoEdit.setVisibility(View.VISIBLE);
            buttonPaymentInfoEdit.setEnabled(true);
            buttonPaymentInfoEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the name, ignoring case, with each available locale's English country name and
     * returns the first match's country code. For example, "canada" matches a Canadian locale and
     * returns "CA". Locales without a country have an empty name, so they never match. Returns
     * null for null, empty or unmatched input.
     */
    private String getCountryCodeByCountryName(String countryName) {
        if (countryName == null || countryName.isEmpty()) return null;

        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName)) {
                return locale.getCountry();
            }
        }
        return null;
    }
}
