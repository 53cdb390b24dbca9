/*
 * Runs a sign-in and sign-up screen that shows one step at a time inside a single view tree. A
 * view model holds the current step in its mode LiveData, along with every typed value and error.
 * Text fields, checkboxes, buttons and links write into the view model. Observers registered in
 * onCreate redraw the screen whenever those values change, by switching view visibility, texts and
 * layout params. Views are looked up in onCreateView, which re-sends the current mode at its end,
 * and the observers reach those views only once the fragment has started. The verification-code
 * step adds a 30-second resend countdown that the fragment owns and cancels in onDestroy.
 */
package com.sysatra.android.ui.onboarding.login;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ContactBaTDialog;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.OTPView;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import javax.inject.Inject;

public class OnboardingLoginFragment extends Hilt_OnboardingLoginFragment {

    /**
     * Obtained in onCreate from a provider scoped to this fragment, so it outlives a recreated
     * view and keeps the mode and the typed values. Every listener and observer below reads and
     * writes through it.
     */
    protected OnboardingLoginViewModel viewModel;

    /**
     * Receives the screen name on every start, and the terms-of-use URL when that link is opened.
     */
    @Inject
    Analytics analytics;

    /**
     * Its listener is added under KEYBOARD_WATCHER_ID in onStart and removed with the same id in
     * onDestroy.
     */
    @Inject
    KeyboardWatcher keyboardWatcher;

    /**
     * Hides the bottom bar when the screen starts, and switches to the home tab when the explore
     * button is pressed.
     */
    @Inject
    NavbarProvider navbarProvider;

    /**
     * Public so that code outside this class can reach these views. Every view field stays null
     * until onCreateView assigns it.
     */
    public Button buttonBack;
    public TextView textviewHeader;
    public TextView textviewHeaderUser;
    TextView textviewSubtitle;
    LinearLayoutCompat linearLayoutSubtitle;
    LinearLayout linearLayoutCheckEmail;
    TextField edittextEmail;
    TextField edittextUsername;
    TextField edittextFirstName;
    TextField edittextLastName;
    TextField edittextCountryOfResidence;
    TextField edittextPassword;
    TextField edittextPasswordConfirm;
    CheckBox checkBoxToS;
    StrengthView strengthView;
    public LinkTextView textViewAccountLink;
    LinkTextView textViewRegisterCanadaDisclaimer;
    LinkTextView textViewForgotPassword;
    TextView textViewOtpDescription;
    TextView textViewOtpError;
    TextView textViewOtpResendCode;
    CircularProgressIndicator progressIndicatorOtp;
    Button buttonCreateNext;
    public Button buttonExplore;
    Button buttonNext;
    View viewSpacer;
    RelativeLayout relativeLayoutBottom;
    CheckBox checkBoxDailyMail;
    LinearLayout linearLayoutDailyMail;
    LinearLayout linearLayoutAccount;
    LinearLayoutCompat linearLayoutOtpVerification;
    LinearLayout linearLayoutForgotPassword;
    /**
     * Holds the spacer's own inflated params object. The mode observer reapplies it on every mode
     * change except modes 6 and 8.
     */
    ViewGroup.LayoutParams defaultSpacerLayoutParams;
    /**
     * A separate params object with a 240 dp height. The create-account and personal-information
     * steps apply it, but only outside dialog mode.
     */
    ConstraintLayout.LayoutParams reducedSpacerLayoutParams;
    /**
     * The bottom container's bottomToBottom constraint as inflated. Each mode change other than 6
     * and 8 restores it after the personal-information step has unset it.
     */
    int defaultBottomToBottom;
    /**
     * Left-aligned params for the account link, used in the create and reset steps.
     * centerLinearLayout is used in the email, password, forgot-password and email-sent steps.
     */
    LinearLayout.LayoutParams defaultLinearLayout;
    LinearLayout.LayoutParams centerLinearLayout;
    /**
     * Link texts built once in onCreateView and swapped into textViewAccountLink by mode.
     * spannableEmail offers account creation, spannablePassword offers password recovery, and
     * spannableCreate links to the terms of use. A click on any of the three goes through
     * onLinkClicked.
     */
    SpannableStringBuilder spannableEmail;
    SpannableStringBuilder spannablePassword;
    SpannableStringBuilder spannableCreate;
    /**
     * Key under which the keyboard listener is both added and removed, so the two calls refer to
     * the same entry.
     */
    private static final String KEYBOARD_WATCHER_ID = "LOGIN";
    /**
     * Length of the resend lockout. It is also the indicator's maximum, so the indicator's
     * progress counts whole seconds.
     */
    private static final int RESEND_COUNTDOWN_SECONDS = 30;

    ScrollView scrollView;
    OTPView otpView;
    CircularProgressIndicator progressIndicatorResendCode;
    /**
     * The one running resend countdown. Each start cancels the previous timer first, so two timers
     * never update the same views.
     */
    private CountDownTimer resendCodeTimer;



    /**
     * Always false here, so each check below takes its full-screen path. That path adds the
     * back-press callback, hides the nav bar, applies the reduced spacer and shows the back button
     * at the top of the scroll.
     */
    @Override
    public boolean isDialogMode() {
        return false;
    }

    /**
     * Mirror whether each field is unfocused, set on every focus change. While a field has focus,
     * or before it has first lost focus, its error observer shows nothing.
     */
    private boolean shouldValidateEmail = false;
    private boolean shouldValidateCountryOfResidence = false;

    /**
     * Runs when the mode observer receives MODE_NEXT. Onboarding is marked complete before
     * handleNavigation is asked to move on.
     */
    @Override
    public void onNavigateNext() {
        viewModel.onboardingManager.markComplete(true);
        viewModel.onboardingManager.handleNavigation();
    }

    /**
     * Called at the end of every mode change, after the views are laid out for the new mode. The
     * body is empty here.
     */
    public void onModeChange(int mode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so a recreated view reuses the same instance and its state.
        viewModel = new ViewModelProvider(this).get(OnboardingLoginViewModel.class);

        // These observers use the fragment itself as lifecycle owner, not its view. They receive
        // values only after the fragment has started, which is after onCreateView has assigned
        // every view they touch.
        viewModel.errorDialogMessage.observe(this, errorDialogMessage -> {
            // Null or blank messages are ignored. After dismissal the value is reset to an empty
            // string, so a later re-delivery shows nothing and cannot reopen the dialog.
            if (errorDialogMessage != null && !errorDialogMessage.trim().isEmpty()) {
                PopupDialog popupDialog = new PopupDialog("Error", errorDialogMessage);
                popupDialog.setOnDismissListener(dialog -> viewModel.errorDialogMessage.setValue(""));
                // findActivity unwraps the fragment's context to reach the hosting activity, whose
                // fragment manager then shows the dialog.
                popupDialog.show(((AppCompatActivity) FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(),
                        "ps_popup");

            }
        });

        // Redraws the screen for the new step. Each case sets the visibility of nearly every view,
        // because views keep whatever the previous step gave them. Any view a case leaves out
        // stays as it was before.
        viewModel.mode.observe(this, mode -> {
            // hide keyboard
            ViewUtil.closeKeyboard(requireView());
            // Read once before the switch and applied after it, so the margin and constraint reset
            // below reaches every mode that takes it.
            ConstraintLayout.LayoutParams paramsRelativeBottom = (ConstraintLayout.LayoutParams) relativeLayoutBottom.getLayoutParams();

            // Modes 6 and 8 skip the default 56 dp top margin, bottom constraint and spacer. Mode 6
            // sets its own margin, constraint and spacer below, and mode 8 leaves this screen.
            if (mode != 6 && mode != 8) {
                paramsRelativeBottom.topMargin = ViewUtil.dpToPx(56);
                paramsRelativeBottom.bottomToBottom = defaultBottomToBottom;
                viewSpacer.setLayoutParams(defaultSpacerLayoutParams);
            }

            // Clear OTP
            otpView.clearText(false);
            otpView.setHasError(false);
            viewModel.codeError.setValue("");

            switch (mode) {
                case OnboardingLoginViewModel.MODE_EMAIL: // Enter email mode
                    // First step: centred welcome header, a single username-or-email field and the
                    // create-account link. The back button is hidden because there is no earlier
                    // step.
                    buttonBack.setVisibility(View.GONE);
                    textviewHeader.setVisibility(View.VISIBLE);
                    textviewHeader.setText(getString(R.string.onb_welcome));
                    textviewHeader.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    textviewHeaderUser.setVisibility(View.GONE);
                    edittextEmail.setVisibility(View.VISIBLE);
                    edittextEmail.setLabelText(getString(R.string.onb_tf_username_or_email));
                    edittextEmail.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
                    edittextPassword.setVisibility(View.GONE);
                    edittextPassword.toggleTextViewHelper(true);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_next));
                    buttonNext.setVisibility(View.VISIBLE);
                    linearLayoutAccount.setLayoutParams(centerLinearLayout);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewRegisterCanadaDisclaimer.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.VISIBLE);
                    textViewAccountLink.setText(spannableEmail, TextView.BufferType.SPANNABLE);
                    buttonCreateNext.setVisibility(View.GONE);
                    buttonExplore.setVisibility(View.VISIBLE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    // Setting the same value again makes LiveData dispatch it anew, so observers
                    // of email run again under the new mode.
                    if(viewModel.email.getValue() != null) viewModel.email.setValue(viewModel.email.getValue());
                    // Returning to the first step wipes the username, both passwords and both
                    // checkboxes. Unchecking also resets acceptToS and acceptDailyMail through the
                    // checkbox listeners.
                    clearOtherInputFields();
                    break;
                // Login password step: a greeting with the verified name, and the recovery link in
                // place of the create-account link.
                case OnboardingLoginViewModel.MODE_PASSWORD: // Enter password
                    buttonBack.setVisibility(View.VISIBLE);
                    textviewHeader.setVisibility(View.VISIBLE);
                    textviewHeader.setText(getString(R.string.onb_welcome_back));
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    // A null name becomes empty. Example: a verified name of "  user1 " yields the
                    // greeting with {%username} replaced by "user1".
                    String verifiedUsername = viewModel.verifiedUsername != null ? viewModel.verifiedUsername.trim() : "";
                    textviewHeaderUser.setText(getString(R.string.onb_hi_user).replace("{%username}", verifiedUsername));
                    textviewHeaderUser.setVisibility(View.VISIBLE);
                    edittextEmail.setVisibility(View.GONE);
                    edittextPassword.setVisibility(View.VISIBLE);
                    edittextPassword.toggleTextViewHelper(true);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_next));
                    buttonNext.setVisibility(View.VISIBLE);
                    linearLayoutAccount.setLayoutParams(centerLinearLayout);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewRegisterCanadaDisclaimer.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.VISIBLE);
                    textViewAccountLink.setText(spannablePassword, TextView.BufferType.SPANNABLE);
                    buttonCreateNext.setVisibility(View.GONE);
                    buttonExplore.setVisibility(View.VISIBLE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    break;
                // Forgot-password step: the email field returns for the username or address, with
                // a help block for contacting support. Account links and explore are hidden.
                case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD: // Forgot password
                    buttonBack.setVisibility(View.VISIBLE);
                    textviewHeader.setVisibility(View.VISIBLE);
                    textviewHeader.setText(getString(R.string.onb_forgot_password));
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    textviewHeaderUser.setText(getString(R.string.onb_enter_email_username));
                    textviewHeaderUser.setVisibility(View.VISIBLE);
                    edittextEmail.setVisibility(View.VISIBLE);
                    edittextEmail.setLabelText(getString(R.string.onb_tf_username_or_email));
                    edittextEmail.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
                    edittextPassword.setVisibility(View.GONE);
                    edittextPassword.toggleTextViewHelper(true);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_get_new_password));
                    buttonNext.setVisibility(View.VISIBLE);
                    linearLayoutAccount.setLayoutParams(centerLinearLayout);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewRegisterCanadaDisclaimer.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.GONE);
                    buttonCreateNext.setVisibility(View.GONE);
                    buttonExplore.setVisibility(View.GONE);
                    linearLayoutForgotPassword.setVisibility(View.VISIBLE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    break;
                // Confirmation step: only the check-email panel and a done button remain, and
                // there is no back button.
                case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD_DONE: // Email sent
                    buttonBack.setVisibility(View.GONE);
                    textviewHeader.setVisibility(View.GONE);
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    linearLayoutCheckEmail.setVisibility(View.VISIBLE);
                    textviewHeaderUser.setVisibility(View.GONE);
                    edittextEmail.setVisibility(View.GONE);
                    edittextPassword.setVisibility(View.GONE);
                    edittextPassword.toggleTextViewHelper(true);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_done));
                    buttonNext.setVisibility(View.VISIBLE);
                    linearLayoutAccount.setLayoutParams(centerLinearLayout);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewRegisterCanadaDisclaimer.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.GONE);
                    buttonCreateNext.setVisibility(View.GONE);
                    buttonExplore.setVisibility(View.GONE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    break;
                // Only the password form is toggled here. The header, back button, email and
                // username fields, the terms checkbox and both lower buttons keep whatever the
                // previous step left.
                case OnboardingLoginViewModel.MODE_RESET_PASSWORD: // Create password
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    edittextPassword.setVisibility(View.VISIBLE);
                    edittextPassword.toggleTextViewHelper(false);
                    edittextPasswordConfirm.setVisibility(View.VISIBLE);
                    strengthView.setVisibility(View.VISIBLE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_next));
                    buttonNext.setVisibility(View.GONE);
                    linearLayoutAccount.setLayoutParams(defaultLinearLayout);
                    linearLayoutDailyMail.setVisibility(View.VISIBLE);
                    textViewAccountLink.setVisibility(View.VISIBLE);
                    textViewAccountLink.setText(spannableCreate, TextView.BufferType.SPANNABLE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    break;
                // Account-creation step: email, username, both password fields with the strength
                // meter, the terms checkbox and the mailing opt-in.
                case OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO: // Create account
                    buttonBack.setVisibility(View.VISIBLE);
                    textviewHeader.setVisibility(View.VISIBLE);
                    textviewHeader.setText(getString(R.string.onb_get_account));
                    textviewHeader.setGravity(Gravity.START);
                    linearLayoutSubtitle.setVisibility(View.VISIBLE);
                    textviewSubtitle.setText(getString(R.string.more_account_information));
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    textviewHeaderUser.setVisibility(View.GONE);
                    edittextEmail.setVisibility(View.VISIBLE);
                    edittextEmail.setLabelText(getString(R.string.onb_tf_email));
                    edittextEmail.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    edittextPassword.setVisibility(View.VISIBLE);
                    edittextPassword.toggleTextViewHelper(false);
                    edittextPasswordConfirm.setVisibility(View.VISIBLE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.VISIBLE);
                    edittextUsername.setVisibility(View.VISIBLE);
                    buttonNext.setText(getString(R.string.onb_btn_continue));
                    buttonNext.setVisibility(View.GONE);
                    linearLayoutAccount.setLayoutParams(defaultLinearLayout);
                    checkBoxToS.setVisibility(View.VISIBLE);
                    linearLayoutDailyMail.setVisibility(View.VISIBLE);
                    textViewAccountLink.setVisibility(View.VISIBLE);
                    textViewAccountLink.setText(spannableCreate, TextView.BufferType.SPANNABLE);
                    buttonCreateNext.setVisibility(View.VISIBLE);
                    buttonExplore.setVisibility(View.GONE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    // The reduced 240 dp spacer applies only outside dialog mode. Otherwise the
                    // default params set before the switch remain.
                    if (!isDialogMode()) {
                        viewSpacer.setLayoutParams(reducedSpacerLayoutParams);
                    }
                    // Re-dispatching email and password makes their observers run under
                    // MODE_CREATE_ACCOUNT_INFO. For the password, that starts strength scoring and
                    // the confirm recheck.
                    viewModel.email.setValue(viewModel.email.getValue());
                    viewModel.password.setValue(viewModel.password.getValue());
                    String possibleUsername = viewModel.email.getValue();

                    if (possibleUsername != null && !possibleUsername.contains("@")) {
                        edittextUsername.setText(possibleUsername);
                        edittextEmail.setText("");
                    }

                    break;
                // Personal-information step: first name, last name and country, with the bottom
                // block pulled up directly under the fields.
                case OnboardingLoginViewModel.MODE_CREATE_PERSONAL_INFO: // Personal information (details)
                    buttonBack.setVisibility(View.VISIBLE);
                    textviewHeader.setVisibility(View.VISIBLE);
                    textviewHeader.setText(getString(R.string.onb_almost_done));
                    textviewHeader.setGravity(Gravity.START);
                    linearLayoutSubtitle.setVisibility(View.VISIBLE);
                    textviewSubtitle.setText(getString(R.string.onb_personal_information));
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    textviewHeaderUser.setVisibility(View.GONE);
                    edittextEmail.setVisibility(View.GONE);
                    edittextPassword.setVisibility(View.GONE);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextFirstName.setVisibility(View.VISIBLE);
                    edittextFirstName.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    edittextLastName.setVisibility(View.VISIBLE);
                    edittextLastName.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    edittextCountryOfResidence.setVisibility(View.VISIBLE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setText(getString(R.string.onb_btn_continue));
                    buttonNext.setVisibility(View.GONE);
                    linearLayoutAccount.setLayoutParams(defaultLinearLayout);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.GONE);
                    buttonCreateNext.setVisibility(View.VISIBLE);
                    buttonExplore.setVisibility(View.GONE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.GONE);
                    if (!isDialogMode()) {
                        viewSpacer.setLayoutParams(reducedSpacerLayoutParams);
                    }
                    // Drops the top margin and the bottom-to-bottom constraint. The reset before
                    // the switch skips modes 6 and 8, and it puts these values back on the next
                    // other mode.
                    paramsRelativeBottom = (ConstraintLayout.LayoutParams) relativeLayoutBottom.getLayoutParams();
                    paramsRelativeBottom.topMargin = ViewUtil.dpToPx(0);
                    paramsRelativeBottom.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    relativeLayoutBottom.setLayoutParams(paramsRelativeBottom);

                    break;
                // Code entry step: everything except the verification panel is hidden, and the
                // text and resend controls depend on the user's second factor.
                case OnboardingLoginViewModel.MODE_OTP: // enter verification code

                    buttonBack.setVisibility(View.VISIBLE);
                    textviewHeader.setVisibility(View.GONE);
                    linearLayoutCheckEmail.setVisibility(View.GONE);
                    textviewHeaderUser.setVisibility(View.GONE);
                    linearLayoutSubtitle.setVisibility(View.GONE);
                    edittextEmail.setVisibility(View.GONE);
                    edittextPassword.setVisibility(View.GONE);
                    edittextPasswordConfirm.setVisibility(View.GONE);
                    edittextFirstName.setVisibility(View.GONE);
                    edittextLastName.setVisibility(View.GONE);
                    edittextCountryOfResidence.setVisibility(View.GONE);
                    strengthView.setVisibility(View.GONE);
                    edittextUsername.setVisibility(View.GONE);
                    buttonNext.setVisibility(View.GONE);
                    checkBoxToS.setVisibility(View.GONE);
                    linearLayoutDailyMail.setVisibility(View.GONE);
                    textViewRegisterCanadaDisclaimer.setVisibility(View.GONE);
                    textViewAccountLink.setVisibility(View.GONE);
                    buttonCreateNext.setVisibility(View.GONE);
                    buttonExplore.setVisibility(View.GONE);
                    linearLayoutForgotPassword.setVisibility(View.GONE);
                    linearLayoutOtpVerification.setVisibility(View.VISIBLE);

                    // Without a user there is nothing to describe. The panel stays visible, but
                    // its description, resend link and timer are left as they were.
                    JwtUser jwtUser = viewModel.userManager.getUser();
                    if (jwtUser == null)
                        break;

                    // Authenticator codes have no resend, so the link and its indicator are hidden
                    // and any running countdown is cancelled and dropped.
                    if (jwtUser.isSoftwareTokenMFA()) {
                        textViewOtpResendCode.setVisibility(View.GONE);
                        progressIndicatorResendCode.setVisibility(View.GONE);
                        textViewOtpDescription.setText(R.string.otp_code_from_authenticator);
                        if (resendCodeTimer != null) {
                            resendCodeTimer.cancel();
                            resendCodeTimer = null;
                        }
                    } else {
                        textViewOtpResendCode.setVisibility(View.VISIBLE);
                        progressIndicatorResendCode.setVisibility(View.VISIBLE);

                        if (jwtUser.isEmailTokenMFA()) {
                            String email = viewModel.email.getValue();
                            // The typed email is shown only when it is a valid address. Otherwise,
                            // for instance when a username was entered, the masked address from
                            // the user token is shown.
                            boolean emailValid = (email != null && TextFieldValidationUtils.isValidEmailAddress(email));
                            textViewOtpDescription.setText(getString(R.string.otp_code_sent_to_email,
                                    emailValid ? email : jwtUser.emailMask));
                        } else {
                            textViewOtpDescription.setText(getString(R.string.otp_code_sent_to_phone,
                                    jwtUser.phoneMask));
                        }
                        // Every entry into this step installs the resend click handler and starts
                        // a fresh 30-second countdown.
                        setupResendCodeTimer();
                    }
                    break;
                case OnboardingLoginViewModel.MODE_NEXT:
                    onNavigateNext();
                    break;
            }
            // Applies the bottom container params in every mode, carrying either the reset values
            // or the changes a case made.
            relativeLayoutBottom.setLayoutParams(paramsRelativeBottom);
            onModeChange(mode);
        });

        // Null is ignored. A non-empty error hides the spinner, shows the message, unlocks and
        // marks the code input, and restarts the resend lockout. An empty string hides the error.
        viewModel.codeError.observe(this, codeError -> {
            if (codeError == null)
                return;

            if (!codeError.isEmpty()) {
                progressIndicatorOtp.setVisibility(View.GONE);
                textViewOtpError.setVisibility(View.VISIBLE);
                textViewOtpError.setText(codeError);
                otpView.setEnabled(true);
                otpView.setHasError(true);

                // A rejected code restarts the 30-second lockout even if the previous countdown
                // had already finished.
                startResendCodeCountdown();
            } else {
                textViewOtpError.setVisibility(View.GONE);
                otpView.setHasError(false);
            }
        });

        // Email errors show only while the field is unfocused after having been left; see
        // shouldValidateEmail.
        viewModel.emailError.observe(this, errorText -> {
            if (!shouldValidateEmail)
                return;
            edittextEmail.setErrorText(errorText);
        });

        viewModel.usernameError.observe(this, errorText -> {
            edittextUsername.setErrorText(errorText);
        });

        viewModel.passwordError.observe(this, errorText -> {
            // In account creation the strength meter stands in for password errors. The "Invalid
            // Password Score" marker is swallowed, other non-blank errors go under the confirm
            // field with the meter reset to 0, and null or blank values change nothing.
            if (viewModel.getMode() == OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO) {
                if (errorText != null && !errorText.trim().isEmpty()) {
                    if (errorText.equals("Invalid Password Score")) return;
                    edittextPasswordConfirm.setErrorText(errorText);
                    strengthView.setScore(0);
                }
                return;
            }
            // In every other mode the error, or null to clear it, goes directly under the password
            // field.
            edittextPassword.setErrorText(errorText);
        });

        viewModel.passwordConfirmError.observe(this, errorText -> {
            edittextPasswordConfirm.setErrorText(errorText);
        });

        viewModel.countryOfResidenceError.observe(this, errorText -> {
            if (!shouldValidateCountryOfResidence)
                return;
            edittextCountryOfResidence.setErrorText(errorText);
        });

        // Both submit buttons share one enabled state, whichever of them the current mode shows.
        viewModel.buttonEnabled.observe(this, enable -> {
            buttonNext.setEnabled(enable);
            buttonCreateNext.setEnabled(enable);
        });

        // While a request runs, every input and checkbox is disabled. The buttons follow
        // buttonEnabled instead.
        viewModel.isWaitingAPI.observe(this, isWaiting -> {
            edittextEmail.setEnabled(!isWaiting);
            edittextUsername.setEnabled(!isWaiting);
            edittextPassword.setEnabled(!isWaiting);
            edittextPasswordConfirm.setEnabled(!isWaiting);
            edittextFirstName.setEnabled(!isWaiting);
            edittextLastName.setEnabled(!isWaiting);
            edittextCountryOfResidence.setEnabled(!isWaiting);
            checkBoxToS.setEnabled(!isWaiting);
            checkBoxDailyMail.setEnabled(!isWaiting);
        });

        viewModel.password.observe(this, pass -> {
            if (viewModel.getMode() == OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO) {
                // Posting the confirm value again makes its observers check the match against the
                // new password.
                viewModel.passwordConfirm.postValue(viewModel.passwordConfirm.getValue());

                // Scoring reports through a callback, so the mode is checked again inside it
                // before the meter is touched.
                viewModel.passwordStrength.scorePassword(pass, score -> {

                    if (viewModel.getMode() != OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO)
                        return;

                    strengthView.setScore(score);

                    // A score of 3 or more clears passwordError. A score of 2 sets the marker
                    // string, which the passwordError observer ignores, so only the meter shows
                    // the weakness.
                    if (score >= 3) {
                        viewModel.passwordError.setValue(null);
                        return;
                    }
                    // invalid
                    viewModel.passwordError.setValue("Invalid Password Score");
                });
                return;
            }

            // Outside account creation, only emptiness is checked: "   " gives "Password
            // Required", and "abc" clears the error.
            boolean isEmpty = pass.trim().isEmpty();
            viewModel.passwordError.setValue(isEmpty ? "Password Required" : null);

        });

        viewModel.countryOfResidence.observe(this, countryOfResidence -> {
            if(countryOfResidence == null)
                return;

            // The match ignores case but needs the exact word: "CANADA" shows the disclaimer,
            // while "Canada " with a trailing space hides it.
            int visibility = "canada".equalsIgnoreCase(countryOfResidence) ? View.VISIBLE : View.GONE;
            textViewRegisterCanadaDisclaimer.setVisibility(visibility);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up again every time the view is created. The observers from onCreate
        // reach them only through these fields.
        View view = inflater.inflate(R.layout.fragment_onboarding_login, container, false);

        scrollView = view.findViewById(R.id.scrollView);
        // At the top of the scroll, the back button returns only in modes that have an earlier
        // step. Scrolling away from the top hides it in every mode. Modes not listed, such as
        // MODE_RESET_PASSWORD, keep their current visibility at the top.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                switch (viewModel.getMode()) {
                    case OnboardingLoginViewModel.MODE_EMAIL:
                        buttonBack.setVisibility(View.GONE);
                        break;
                    case OnboardingLoginViewModel.MODE_PASSWORD:
                    case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD:
                    case OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO:
                    case OnboardingLoginViewModel.MODE_CREATE_PERSONAL_INFO:
                    case OnboardingLoginViewModel.MODE_OTP:
                        if (!isDialogMode()) {
                            buttonBack.setVisibility(View.VISIBLE);
                        }
                        break;
                    case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD_DONE:
                        buttonBack.setVisibility(View.GONE);
                        break;
                }
            } else {
                buttonBack.setVisibility(View.GONE);
            }
        });
        ConstraintLayout constraintLayoutMain = view.findViewById(R.id.constraintLayoutMain);
        // Animates size changes, so the container resizes smoothly when a step hides or shows
        // fields.
        constraintLayoutMain.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        viewSpacer = view.findViewById(R.id.heightSpacer);
        // This copies the spacer's params, which modes 5 and 6 later apply to shrink the
        // spacer to 240 dp.
        defaultSpacerLayoutParams = viewSpacer.getLayoutParams();
        // A new params object, so changing its height leaves the inflated params held in
        // defaultSpacerLayoutParams unchanged.
        reducedSpacerLayoutParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) viewSpacer.getLayoutParams());
        reducedSpacerLayoutParams.height = ViewUtil.dpToPx(240);

        buttonBack = view.findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model decides which step is the previous one, just as it does for the
                // system back callback added in onAttach.
                viewModel.onBack();
            }
        });

        textviewHeader = view.findViewById(R.id.textviewHeader);
        textviewHeaderUser = view.findViewById(R.id.textviewHeaderUser);

        textviewSubtitle = view.findViewById(R.id.textViewSubtitle);
        linearLayoutSubtitle = view.findViewById(R.id.layoutSubtitle);

        edittextEmail = view.findViewById(R.id.edittextEmail);

        // Each keystroke goes into viewModel.email. Done submits only on the first step.
        edittextEmail.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.email.setValue(text);
            }

            @Override
            public void onDone() {
                if (viewModel.getMode() == OnboardingLoginViewModel.MODE_EMAIL)
                    buttonNext.performClick();
            }
        });

        // Leaving the field turns error display on and re-posts its text, so the email observers
        // run again. Returning focus turns errors off again.
        edittextEmail.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            shouldValidateEmail = !hasFocus;
            viewModel.email.postValue(edittextEmail.getText().toString());
        });

        // Request focus
        edittextEmail.postDelayed(() -> {
            if (viewModel.getMode() != OnboardingLoginViewModel.MODE_EMAIL)
                return;

            edittextEmail.getEditText().requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edittextEmail.getEditText(), InputMethodManager.SHOW_IMPLICIT);

        }, 150);


        edittextUsername = view.findViewById(R.id.edittextUsername);
        edittextUsername.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.username.setValue(text);
            }

            @Override
            public void onDone() {
                // Done on the username field presses the next button.
                buttonNext.performClick();
            }
        });
        strengthView = view.findViewById(R.id.strengthView);

        edittextPassword = view.findViewById(R.id.edittextPassword);
        // Next moves on from the password field, and togglePasswordMode(true) puts both password
        // fields into password entry.
        edittextPassword.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edittextPassword.togglePasswordMode(true);

        edittextPassword.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.password.setValue(text);
            }

            @Override
            public void onDone() {
                // Done submits only in the login password step. While creating an account, Done
                // here does nothing.
                if (viewModel.getMode() == OnboardingLoginViewModel.MODE_PASSWORD)
                    buttonNext.performClick();
            }
        });
        edittextPasswordConfirm = view.findViewById(R.id.edittextPasswordConfirm);
        edittextPasswordConfirm.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittextPasswordConfirm.togglePasswordMode(true);

        edittextPasswordConfirm.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.passwordConfirm.setValue(text);
            }

            @Override
            public void onDone() {
                // Done on the confirm field only drops focus, leaving submission to the visible
                // button.
                edittextPasswordConfirm.getEditText().clearFocus();
            }
        });

        edittextFirstName = view.findViewById(R.id.edittextFirstName);
        edittextFirstName.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.firstName.setValue(text);
            }

            @Override
            public void onDone() {
                // Done moves focus from first name to last name, and the last-name field moves it
                // on to country, chaining the personal-information form.
                edittextLastName.getEditText().requestFocus();
            }
        });


        edittextLastName = view.findViewById(R.id.edittextLastName);
        edittextLastName.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.lastName.setValue(text);
            }

            @Override
            public void onDone() {
                edittextCountryOfResidence.getEditText().requestFocus();
            }
        });

        edittextCountryOfResidence = view.findViewById(R.id.edittextCountryOfResidence);
        edittextCountryOfResidence.getAutoCompleteTextView().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Applies the same focus rule as the email field, using shouldValidateCountryOfResidence.
        edittextCountryOfResidence.getAutoCompleteTextView().setOnFocusChangeListener((v, hasFocus) -> {
            shouldValidateCountryOfResidence = !hasFocus;
            viewModel.countryOfResidence.postValue(edittextCountryOfResidence.getText().toString());
        });

        // Country suggestions come from the view model's list, shown through the custom dropdown
        // row layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.custom_dropdown_item, viewModel.getCountries());
        edittextCountryOfResidence.setAdapter(adapter);

        edittextCountryOfResidence.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                // Typed text, focus changes and picked suggestions all use postValue, so the value
                // reaches observers on a later main-thread pass rather than at once.
                viewModel.countryOfResidence.postValue(text);
            }

            @Override
            public void onDone() {
                edittextCountryOfResidence.getAutoCompleteTextView().clearFocus();
                // Submits only when buttonEnabled is true. A null value counts as disabled.
                if (viewModel.buttonEnabled.getValue() != null && viewModel.buttonEnabled.getValue())
                    buttonCreateNext.performClick();
            }
        });
        edittextCountryOfResidence.setAutocompleteListener(item -> {
            viewModel.countryOfResidence.postValue(item);
        });

        linearLayoutAccount = view.findViewById(R.id.linearLayoutAccount);
        // The -6 dp left margin shifts the left-aligned link slightly left. Both params keep an 18
        // dp bottom margin.
        defaultLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        defaultLinearLayout.gravity = Gravity.NO_GRAVITY;
        defaultLinearLayout.leftMargin = ViewUtil.dpToPx(-6);
        defaultLinearLayout.bottomMargin = ViewUtil.dpToPx(18);

        centerLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        centerLinearLayout.gravity = Gravity.CENTER_HORIZONTAL;
        centerLinearLayout.bottomMargin = ViewUtil.dpToPx(18);

        checkBoxToS = view.findViewById(R.id.checkBoxToS);
        // Checkbox states flow into acceptToS and acceptDailyMail, including the unchecks made by
        // clearOtherInputFields.
        checkBoxToS.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.acceptToS.setValue(isChecked));

        linearLayoutDailyMail = view.findViewById(R.id.linearLayoutDailyMail);
        checkBoxDailyMail = view.findViewById(R.id.checkBoxDailyMail);
        checkBoxDailyMail.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.acceptDailyMail.setValue(isChecked));
        linearLayoutCheckEmail = view.findViewById(R.id.linearLayoutCheckEmail);

        buttonNext = view.findViewById(R.id.buttonNext);
        // Both submit buttons call the same onNext, and the view model decides what the current
        // step submits.
        buttonNext.setOnClickListener(v -> viewModel.onNext());

        textViewAccountLink = view.findViewById(R.id.textViewAccountLink);
        // LinkMovementMethod is what makes the spans inside the text respond to taps.
        textViewAccountLink.setMovementMethod(LinkMovementMethod.getInstance());
        relativeLayoutBottom = view.findViewById(R.id.relativeLayoutBottom);
        // Read before any mode change, so the inflated constraint can be restored later.
        defaultBottomToBottom = ((ConstraintLayout.LayoutParams) relativeLayoutBottom.getLayoutParams()).bottomToBottom;
        buttonCreateNext = view.findViewById(R.id.buttonCreateNext);
        buttonCreateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onNext();
            }
        });

        buttonExplore = view.findViewById(R.id.buttonExplore);
        buttonExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips sign-in: onboarding is marked complete and the bottom navigation switches
                // to the home tab.
                viewModel.onboardingManager.markComplete(true);
                navbarProvider.getBottomNavBar().selectHome();
            }
        });

        // The anchor only marks which words become the link. A tap runs onLinkClicked, which acts
        // on the current mode rather than on the href.
        spannableEmail = textViewAccountLink.makeSpannableString("New here? <a href='any'>Create an account</a>", new LinkTextView.ClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onLinkClicked();
            }
        });

        spannablePassword = textViewAccountLink.makeSpannableString("<a href='any'>Forgot your password?</a>", new LinkTextView.ClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onLinkClicked();
            }
        });

        // The only link that also supplies a drawable resource. In account creation its tap opens
        // the terms page.
        spannableCreate = textViewAccountLink.makeSpannableString("I agree to Northwind's <a href='any'>Terms of Use</a>", new LinkTextView.ClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onLinkClicked();
            }

            @Override
            public int getDrawableResId() {
                return R.drawable.link_out_blue;
            }
        });

        linearLayoutForgotPassword = view.findViewById(R.id.linearLayoutForgotPassword);
        textViewForgotPassword = view.findViewById(R.id.textViewForgotPassword);
        // Built around the support-address string, and the tap handler reads the same string to
        // open the contact dialog.
        String spannableForgotPasswordText = "Having trouble? Email us at <br> <a href='any'>" + getString(R.string.onb_email_bat) + "</a> with any questions";
        textViewForgotPassword.setSpanText(spannableForgotPasswordText, new LinkTextView.ClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String emailLink = getString(R.string.onb_email_bat);
                ContactBaTDialog dialog = new ContactBaTDialog(getContext(), emailLink);
                dialog.show();
            }
        });
        textViewForgotPassword.setMovementMethod(LinkMovementMethod.getInstance());

        linearLayoutOtpVerification = view.findViewById(R.id.linearLayoutOtpVerification);
        textViewOtpDescription = view.findViewById(R.id.textViewOtpDescription);
        textViewOtpResendCode = view.findViewById(R.id.textViewResendOtpCode);
        progressIndicatorResendCode = view.findViewById(R.id.progressIndicatorResendCode);
        textViewOtpError = view.findViewById(R.id.textViewOtpError);

        // OTP view width is the screen width minus 72dp of horizontal padding
        int horizontalPadding = ViewUtil.dpToPx(72);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        otpView = view.findViewById(R.id.otpView);
        otpView.fitToWidth(screenWidth - horizontalPadding);

        // Runs whenever a character changes. fullAndValid is true once the code is complete.
        otpView.setOnCharacterUpdatedListener(fullAndValid -> {
            String otpCode = otpView.getStringFromFields();

            if (!otpCode.isEmpty()) {
                // Typing again after a failed attempt clears codeError, which hides the error
                // text.
                if (textViewOtpError.getVisibility() == View.VISIBLE) {
                    viewModel.codeError.setValue("");
                }
            }

            // A complete code is stored, the input locked, the spinner shown and the resend
            // countdown stopped before onNext submits. A rejection comes back through codeError,
            // which unlocks the input.
            if (fullAndValid) {
                viewModel.code.setValue(otpCode);
                otpView.setEnabled(false);
                progressIndicatorOtp.setVisibility(View.VISIBLE);
                if (resendCodeTimer != null) resendCodeTimer.cancel();
                viewModel.onNext();
            } else {
                otpView.setEnabled(true);
                progressIndicatorOtp.setVisibility(View.GONE);
            }

            // The listener's type expects a return value, so null is returned.
            return null;
        });

        // Assigned after the OTP listener is set. The listener reads it only when a character
        // changes, which happens after this method has returned.
        progressIndicatorOtp = view.findViewById(R.id.progressIndicatorOtp);
        textViewRegisterCanadaDisclaimer = view.findViewById(R.id.textViewRegisterCanadaDisclaimer);
        textViewRegisterCanadaDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        // A recreated view starts from the XML defaults, so the current mode is set again and the
        // mode observer lays out the new views once the fragment starts.
        Integer currentMode = viewModel.mode.getValue();
        if (currentMode != null && currentMode != 8)
            viewModel.mode.setValue(currentMode);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (isDialogMode())
            return;

        // Bound to the fragment's lifecycle, so it routes system back presses to viewModel.onBack
        // only while the fragment is started. Dialog mode adds no callback.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.onBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recorded on every start, under the class's simple name.
        analytics.trackScreen(getClass().getSimpleName());

        keyboardWatcher.addListener(KEYBOARD_WATCHER_ID, new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

                // Only the code step is adjusted, after a 150 ms delay, and only if the scroll
                // view exists.
                if (viewModel.getMode() == OnboardingLoginViewModel.MODE_OTP && scrollView != null) {
                    scrollView.postDelayed(() -> {
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        int[] location = new int[2];
                        otpView.getLocationInWindow(location);
                        int otpViewY = location[1];

                        // Keep OTP view in top 2/3 of visible screen space
                        int visibleHeight = screenHeight - keyboardHeight;
                        // Example: a screen 2400 px high with a 900 px keyboard leaves 1500 px,
                        // giving a target of 1000. An OTP view at y 1300 scrolls to 300, and one
                        // at y 800 scrolls to max(0, -200) = 0.
                        int targetPosition = visibleHeight * 2 / 3;
                        int scrollTo = Math.max(0, otpViewY - targetPosition);
                        scrollView.smoothScrollTo(0, scrollTo);
                    }, 150);
                }
            }

            @Override
            public void onKeyboardClosed() {
                // Dropping focus fires the focus listeners, which turn error display on and
                // re-post the email and country values.
                edittextEmail.getEditText().clearFocus();
                edittextCountryOfResidence.getAutoCompleteTextView().clearFocus();
            }
        });

        // In dialog mode the bottom bar is left as it is.
        if (isDialogMode()) return;
        navbarProvider.hideNavBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick reaches the views after destruction, then removes the
        // keyboard listener added in onStart.
        if (resendCodeTimer != null) {
            resendCodeTimer.cancel();
            resendCodeTimer = null;
        }
        keyboardWatcher.removeListener(KEYBOARD_WATCHER_ID);
    }

    private void setupResendCodeTimer() {
        // Each tap restarts the lockout before asking the view model for a new code, so the link
        // is disabled again at once.
        textViewOtpResendCode.setOnClickListener(v -> {
            startResendCodeCountdown();
            viewModel.resendCode();
        });
        startResendCodeCountdown();
    }

    /**
     * Cancels any running countdown, greys out and disables the link, and fills the indicator one
     * step per second over 30 seconds. When the countdown finishes, the link is enabled again with
     * button styling and the indicator is hidden.
     */
    private void startResendCodeCountdown() {
        if (resendCodeTimer != null) {
            resendCodeTimer.cancel();
        }

        // Disable button and show unavailable state
        textViewOtpResendCode.setEnabled(false);
        // Applying a text appearance can replace the text color, so the color is set after the
        // style.
        textViewOtpResendCode.setTextAppearance(R.style.Label);
        textViewOtpResendCode.setText(getString(R.string.onb_otp_resend_code_unavailable));
        textViewOtpResendCode.setTextColor(ViewUtil.getColor(R.color.text_tertiary));

        progressIndicatorResendCode.setMax(RESEND_COUNTDOWN_SECONDS);
        progressIndicatorResendCode.setProgress(0);
        progressIndicatorResendCode.setVisibility(View.VISIBLE);

        resendCodeTimer = new CountDownTimer(RESEND_COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 29,500 ms left, integer division gives 29 seconds, so elapsed is
                // 30 - 29 = 1.
                int elapsed = RESEND_COUNTDOWN_SECONDS - (int) (millisUntilFinished / 1000);
                progressIndicatorResendCode.setProgress(elapsed);
            }

            @Override
            public void onFinish() {
                textViewOtpResendCode.setEnabled(true);
                textViewOtpResendCode.setTextAppearance(R.style.Button1);
                textViewOtpResendCode.setText(getString(R.string.onb_otp_resend_code));
                textViewOtpResendCode.setTextColor(ViewUtil.getColor(R.color.text_error));

                progressIndicatorResendCode.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Called only on returning to the first step, so a new attempt does not carry over
     * account-creation input.
     */
    private void clearOtherInputFields() {
        edittextUsername.setText("");
        edittextPassword.setText("");
        edittextPasswordConfirm.setText("");
        checkBoxToS.setChecked(false);
        checkBoxDailyMail.setChecked(false);
    }

    /**
     * Ignored while a request is in flight. The link view carries a different text in each mode,
     * so its action follows the mode: the first step opens account creation, the password step
     * opens recovery, and account creation opens the terms URL in a browser and logs it. Any other
     * mode does nothing.
     */
    private void onLinkClicked() {
        if (viewModel.isWaitingAPI())
            return;

        int mode = viewModel.getMode();
        if (mode == OnboardingLoginViewModel.MODE_EMAIL) {
            viewModel.mode.setValue(OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO);
        } else if (mode == OnboardingLoginViewModel.MODE_PASSWORD) {
            viewModel.mode.setValue(OnboardingLoginViewModel.MODE_FORGOT_PASSWORD);
        } else if (mode == OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_tos_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
            analytics.trackOutBoundLink(intent.getDataString());
        }
    }

}
