/*
 * Drives a multi-step sign-in and sign-up screen as a state machine over integer modes. onNext
 * dispatches on the current mode to a request through userManager, and each request's listener
 * posts either the next mode or an error text. Field values live in LiveData, and MediatorLiveData
 * observers turn each field into an error string, where null means valid; those errors feed
 * checkButton, which decides whether the main button is enabled. isWaitingAPI is set before every
 * request, which disables the button and makes onBack ignore presses. A completed login ends in
 * MODE_NEXT.
 */
package com.sysatra.android.ui.onboarding.login;

import android.util.Patterns;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtAuth;
import com.sysatra.android.network.models.jwt.JwtRegister;
import com.sysatra.android.network.models.jwt.JwtRequestPassword;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.PasswordStrength;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class OnboardingLoginViewModel extends BaseViewModel {

    /**
     * Each mode is one step of the screen; onNext, onBack and checkButton switch on it, and a mode
     * missing from one of those switches does nothing there.
     */
    final static public int MODE_EMAIL = 0;
    final static public int MODE_PASSWORD = 1;
    final static public int MODE_FORGOT_PASSWORD = 2;
    final static public int MODE_FORGOT_PASSWORD_DONE = 3;
    final static public int MODE_RESET_PASSWORD = 4;
    final static public int MODE_CREATE_ACCOUNT_INFO = 5;
    final static public int MODE_CREATE_PERSONAL_INFO = 6;
    final static public int MODE_OTP = 7;
    final static public int MODE_NEXT = 8;

    final static public String INVALID_PASSWORD_SCORE = "Invalid Password Score";

    MutableLiveData<String> email;
    MutableLiveData<String> username;
    MutableLiveData<String> password;
    MutableLiveData<String> code;
    MutableLiveData<String> passwordConfirm;
    MutableLiveData<String> firstName;
    MutableLiveData<String> lastName;
    MutableLiveData<String> countryOfResidence;
    MutableLiveData<Boolean> acceptToS;
    MutableLiveData<Boolean> acceptDailyMail;
    MutableLiveData<String> codeError;
    MutableLiveData<Boolean> isWaitingAPI;
    MutableLiveData<String> errorDialogMessage;

    /**
     * Derived values, rebuilt on each onInitState and not read from state; checkButton treats an
     * error that is null or blank as no error.
     */
    MediatorLiveData<Integer> mode;
    MediatorLiveData<String> emailError, usernameError, passwordError, passwordConfirmError, countryOfResidenceError;
    MediatorLiveData<Boolean> buttonEnabled;

    OnboardingManager onboardingManager;
    UserManager userManager;
    StripeManager stripeManager;

    PasswordStrength passwordStrength;
    Analytics analytics;

    /**
     * Username returned when accountExists finds the email; it stays empty until then.
     */
    String verifiedUsername = "";

    @Inject
    public OnboardingLoginViewModel(
            SavedStateModule savedStateModule,
            RestClient restClient,
            OnboardingManager onboardingManager,
            UserManager userManager,
            StripeManager stripeManager,
            PasswordStrength passwordStrength,
            Analytics analytics) {
        super(savedStateModule, restClient);

        this.onboardingManager = onboardingManager;
        this.userManager = userManager;
        this.stripeManager = stripeManager;
        this.passwordStrength = passwordStrength;
        this.analytics = analytics;
    }

    /**
     * Creates every LiveData field and its wiring; any method that reads one of these fields needs
     * this to have run first, or the field is null.
     */
    @Override
    public void onInitState(SavedStateHandle state) {
        email = state.getLiveData("email", "");
        username = state.getLiveData("username", "");
        password = state.getLiveData("password", "");
        code = state.getLiveData("code", "");
        passwordConfirm = state.getLiveData("passwordConfirm", "");
        firstName = state.getLiveData("firstName", "");
        lastName = state.getLiveData("lastName", "");
        countryOfResidence = state.getLiveData("countryOfResidence", "");
        acceptToS = state.getLiveData("acceptToS", false);
        acceptDailyMail = state.getLiveData("acceptDailyMail", false);

        isWaitingAPI = state.getLiveData("isWaitingAPI", false);
        codeError = state.getLiveData("codeError","");

        errorDialogMessage = state.getLiveData("errorDialogMessage", "");

        // The mediators are new objects on each init, so their values are recomputed from the
        // restored inputs once they are observed.
        mode = new MediatorLiveData<>();
        emailError = new MediatorLiveData<>();
        usernameError = new MediatorLiveData<>();
        passwordError = new MediatorLiveData<>();
        passwordConfirmError = new MediatorLiveData<>();
        countryOfResidenceError = new MediatorLiveData<>();
        buttonEnabled = new MediatorLiveData<>();

        // Blank input is invalid in any mode; only while creating an account must it also match
        // the platform email pattern, so "bob" passes on the first step but gives "Invalid Email"
        // in MODE_CREATE_ACCOUNT_INFO. The value is trimmed without a null check, so a null value
        // would throw.
        emailError.addSource(email, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                boolean isValid = !value.trim().isEmpty();
                if (getMode() == MODE_CREATE_ACCOUNT_INFO) {
                    isValid = isValid && Patterns.EMAIL_ADDRESS.matcher(value).matches();
                }
                // postValue applies the value later on the main thread, so a getValue call right
                // after may still return the old error.
                emailError.postValue(isValid ? null : "Invalid Email");
            }
        });

        usernameError.addSource(username, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // not checking if username is available, just checking if the value exists, so beware
                if (value.trim().isEmpty()) {
                    usernameError.postValue("Username Required");
                }
                else if (value.contains(" ")) {
                    usernameError.postValue("Username can only include letters, numbers, and a single underscore or hyphen");
                }
                else {
                    // Each character must be a letter, digit, '-', '_' or '.'; the first other
                    // character posts the error and returns, so "a_b.c" passes and "a!b" fails at
                    // '!'.
                    for (int i = 0; i < value.length(); i++) {
                        final char character = value.charAt(i);
                        if (!Character.isLetterOrDigit(character) && (character != '-') && (character != '_') && (character != '.')) {
                            usernameError.postValue("Username can only include letters, numbers, and a single underscore or hyphen");
                            return;
                        }
                    }
                    usernameError.postValue(null);
                }
            }
        });

        // A blank confirmation gets the "required" message before any match test; otherwise it is
        // compared with the current value of password.
        passwordConfirmError.addSource(passwordConfirm, new Observer<String>() {
            @Override
            public void onChanged(String passwordConfirm) {
                if (!passwordConfirm.trim().isEmpty()) {
                    if (passwordConfirm.equals(password.getValue())) {
                        passwordConfirmError.postValue(null);
                    }
                    else {
                        passwordConfirmError.postValue("Password and confirmation must match");
                    }
                }
                else {
                    passwordConfirmError.postValue("Confirm Password Required");
                }
            }
        });

        // Valid only when the name maps to a country code, so "france" passes, because case is
        // ignored, while a name with no match gets "Invalid country of residence".
        countryOfResidenceError.addSource(countryOfResidence, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (value.trim().isEmpty()) {
                    countryOfResidenceError.postValue("Country of Residence is required");
                }
                else if (getCountryCodeByName(value) == null) {
                    countryOfResidenceError.postValue("Invalid country of residence");
                }
                else {
                    countryOfResidenceError.postValue(null);
                }
            }
        });

        // The five errors, acceptToS and isWaitingAPI each feed checkButton, so any change to one
        // of them recomputes buttonEnabled from all current values.
        buttonEnabled.addSource(emailError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButton();
            }
        });

        buttonEnabled.addSource(usernameError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButton();
            }
        });

        buttonEnabled.addSource(passwordError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButton();
            }
        });

        buttonEnabled.addSource(passwordConfirmError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButton();
            }
        });

        buttonEnabled.addSource(countryOfResidenceError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButton();
            }
        });

        buttonEnabled.addSource(acceptToS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                checkButton();
            }
        });

        buttonEnabled.addSource(isWaitingAPI, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                checkButton();
            }
        });

        mode.addSource(mode, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                checkButton();
            }
        });

        // setValue, unlike postValue, sets MODE_EMAIL at once, so getMode sees it as soon as init
        // returns.
        mode.setValue(MODE_EMAIL);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Runs the main button's action for the current mode; MODE_RESET_PASSWORD and MODE_NEXT reach
     * the default and do nothing here.
     */
    public void onNext() {
        switch (getMode()) {
            case MODE_EMAIL:
                accountExists();
                break;

            case MODE_PASSWORD:
                accountLogin();
                break;

            case MODE_FORGOT_PASSWORD:
                resetPassword();
                break;

            // The confirmation step returns to the start and keeps the entered email.
            case MODE_FORGOT_PASSWORD_DONE:
                mode.postValue(MODE_EMAIL);
                break;

            // Before personal info is asked for, the account-info step is checked with the server
            // only for email reuse.
            case MODE_CREATE_ACCOUNT_INFO:
                checkFields();
                break;

            case MODE_CREATE_PERSONAL_INFO:
                accountCreate();
                break;

            case MODE_OTP:
                accountLoginWithMFA();
                break;

            default:
                return;
        }
    }

    /**
     * Presses are ignored while a request is pending, so the mode cannot change before the
     * request's callback posts its own mode. Modes not listed, such as MODE_EMAIL, stay as they
     * are.
     */
    public void onBack() {
        if (isWaitingAPI()) {
            return;
        }

        switch (getMode()) {
            case MODE_PASSWORD:
            case MODE_CREATE_ACCOUNT_INFO:
                mode.postValue(MODE_EMAIL);
                break;

            case MODE_CREATE_PERSONAL_INFO:
                mode.postValue(MODE_CREATE_ACCOUNT_INFO);
                break;

            case MODE_FORGOT_PASSWORD:
                mode.postValue(MODE_PASSWORD);
                break;

                case MODE_OTP:
                    mode.postValue(MODE_PASSWORD);
                    break;
        }
    }

    /**
     * Works only in MODE_OTP; it repeats accountLogin, whose onMFARequired posts MODE_OTP again.
     */
    public void resendCode() {
        if (getMode() != MODE_OTP) {
            return;
        }

        accountLogin();
    }

    /**
     * A pending request always disables the button. Otherwise each field counts as ok when its
     * error is null or blank, and each mode tests only the fields on its own step.
     */
    private void checkButton() {
        if (isWaitingAPI()) {
            buttonEnabled.postValue(false);
            return;
        }

        boolean emailOk = (emailError.getValue() == null || emailError.getValue().trim().isEmpty());
        boolean usernameOk = (usernameError.getValue() == null || usernameError.getValue().trim().isEmpty());
        boolean passwordOk = (passwordError.getValue() == null || passwordError.getValue().trim().isEmpty());
        boolean priceConfirmOk = (passwordConfirmError.getValue() == null || passwordConfirmError.getValue().trim().isEmpty());
        boolean countryOfResidenceOk = (countryOfResidenceError.getValue() == null || countryOfResidenceError.getValue().trim().isEmpty());
        // A null acceptToS counts as not accepted.
        boolean acceptedToS = (acceptToS.getValue() != null) ? acceptToS.getValue() : false;

        // MODE_OTP and MODE_NEXT have no case, so in those modes buttonEnabled keeps its last
        // value.
        switch (getMode()) {
            case MODE_EMAIL:
            case MODE_FORGOT_PASSWORD:
                buttonEnabled.postValue(emailOk);
                break;

            case MODE_PASSWORD:
                buttonEnabled.postValue((emailOk && passwordOk));
                break;

            case MODE_FORGOT_PASSWORD_DONE:
                buttonEnabled.postValue(true);
                break;

            case MODE_CREATE_ACCOUNT_INFO:
                // Example: a valid email, password, confirmation and username with acceptToS false
                // gives a disabled button.
                buttonEnabled.postValue((emailOk && passwordOk && priceConfirmOk && usernameOk && acceptedToS));
                break;

            case MODE_CREATE_PERSONAL_INFO:
                buttonEnabled.postValue(countryOfResidenceOk);
                break;
        }
    }

    /**
     * Uses the account lookup to reject an email that is already registered. A non-blank username
     * in the reply means the email is taken, so an error is shown and the mode stays; otherwise
     * the screen moves to personal info.
     */
    private void checkFields() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);

        userManager.accountExists(email.getValue(), new UserManager.UsernameListener() {
            @Override
            public void onSuccess(String username) {
                isWaitingAPI.postValue(false);
                if ((username != null) && (!username.trim().isEmpty())) {
                    emailError.postValue("Email already in use");
                }
                else {
                    mode.postValue(MODE_CREATE_PERSONAL_INFO);
                }
            }

            @Override
            public void onFailure() {
                // setValue must run on the main thread, so this listener has to be called on it.
                errorDialogMessage.setValue("Unexpected server error, please try again later.");
                isWaitingAPI.postValue(false);
            }
        });
    }

    /**
     * Signs in with the entered email and password; accountCreate and resendCode also reach this
     * method.
     */
    private void accountLogin() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);

        userManager.signIn(email.getValue(), password.getValue(), new UserManager.Listener<JwtAuth.Error>() {
            @Override
            public void onSuccess() {
                // On success isWaitingAPI is left true, which keeps the button disabled until
                // stripeManager's callback posts MODE_NEXT.
                stripeManager.initPaymentConfiguration(() -> {
                    mode.postValue(MODE_NEXT); // login is complete, make the continue button go to the next Activity
                });
            }

            @Override
            public void onMFARequired() {
                mode.postValue(MODE_OTP);
                isWaitingAPI.postValue(false);
            }

            @Override
            public void onFailure(JwtAuth.Error error) {
                // Known error codes map to fixed texts, the third code shows the server's own
                // message, and any other code gets a generic text. All of them go to
                // passwordError, which has no source, so the text stays until it is set again.
                if (error.code.equals("incorrect_password")) {
                    passwordError.setValue("Incorrect password");
                }
                else if (error.code.equals("login_limit_exceeded")) {
                    passwordError.setValue("You have attempted to log in too many times. Please wait five minutes and try again");
                }
                else if (error.code.equals("cognito_authentication_failed")) {
                    passwordError.setValue(error.message);
                }
                else {
                    passwordError.setValue("Unable to login.");
                }
                isWaitingAPI.postValue(false);
            }
        });
    }

    /**
     * The same sign-in with the one-time code added; a failure shows the server message in
     * codeError instead of passwordError.
     */
    private void accountLoginWithMFA() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);

        userManager.signIn(email.getValue(), password.getValue(), code.getValue(), new UserManager.Listener<JwtAuth.Error>() {
            @Override
            public void onSuccess() {
                stripeManager.initPaymentConfiguration(() -> {
                    mode.postValue(MODE_NEXT); // login is complete, make the continue button go to the next Activity
                });
            }

            @Override
            public void onMFARequired() {

            }

            @Override
            public void onFailure(JwtAuth.Error error) {
                codeError.postValue(error.message);
                isWaitingAPI.postValue(false);
            }
        });
    }

    /**
     * First step: a non-blank username in the reply means the email has an account, so the screen
     * goes to password entry. A null or blank username starts account creation and records a
     * screen view.
     */
    private void accountExists() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);
        userManager.accountExists(email.getValue(), new UserManager.UsernameListener() {
            @Override
            public void onSuccess(String username) {
                if ((username != null) && (!username.trim().isEmpty())) {
                    verifiedUsername = username;
                    mode.postValue(MODE_PASSWORD);
                    isWaitingAPI.postValue(false);
                }
                else {
                    mode.postValue(MODE_CREATE_ACCOUNT_INFO);
                    isWaitingAPI.postValue(false);
                    analytics.trackScreen("CreateAccountPage");
                }
            }

            @Override
            public void onFailure() {
                errorDialogMessage.setValue("Unexpected server error, please try again later.");
                isWaitingAPI.postValue(false);
            }
        });
    }

    /**
     * Registers with every collected field; the country name is first turned into its ISO code,
     * e.g. "France" becomes "FR".
     */
    private void accountCreate() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);

        String countryCodeByName = getCountryCodeByName(countryOfResidence.getValue());
        userManager.register(email.getValue(),
                username.getValue(),
                password.getValue(),
                passwordConfirm.getValue(),
                firstName.getValue(),
                lastName.getValue(),
                countryCodeByName,
                acceptToS.getValue(),
                acceptDailyMail.getValue(),
                new UserManager.Listener<JwtRegister.Response>() {

                    @Override
                    public void onSuccess() {
                        // After registering, the flag is set and the same email and password are
                        // used to sign in, so a new account goes through the normal login path,
                        // including MFA.
                        userManager.setIsNewUserRegisteredInApp(true);
                        accountLogin();
                    }

                    @Override
                    public void onFailure(JwtRegister.Response response) {
                        // Records whether any field-level error was shown; if none was, a generic
                        // dialog is shown instead. Several fields can receive errors from one
                        // response.
                        boolean errorHandled = false;

                        if (response != null && response.data != null) {
                            if (response.data.params != null) {
                                JwtRegister.Params params = response.data.params;

                                if (params.email != null) {
                                    errorHandled = true;
                                    // The server's generic text is replaced with a shorter
                                    // message; any other email message is shown as received.
                                    if (params.email.equals("Invalid parameter.")) {
                                        emailError.setValue("Invalid email.");
                                    }
                                    else {
                                        emailError.setValue(params.email);
                                    }
                                }

                                if (params.username != null) {
                                    errorHandled = true;
                                    // Removes everything from the first '<' to the last '>',
                                    // because the pattern is greedy, and then every dot, e.g.
                                    // "Name <b>x</b>." becomes "Name ".
                                    usernameError.setValue(params.username.replaceAll("<.*>", "").replaceAll("\\.", ""));
                                }


                                if (params.password != null) {
                                    errorHandled = true;
                                    passwordError.setValue(params.password);
                                }
                            }

                            // The nested password message is read in one chain; a null link or an
                            // empty list throws, which is caught and logged, and errorHandled
                            // keeps its earlier value because it is set only after the read
                            // succeeds.
                            if (response.data.errors != null) {
                                try {
                                    passwordError.setValue(response.data.errors.password.errors.invalidPassword.get(0));
                                    errorHandled = true;
                                }
                                catch (Exception e) {
                                    SentryLogcatAdapter.e("OnboardingLoginViewModel", "unable to parse password error");
                                }
                            }
                        }

                        if (errorHandled == false) {
                            errorDialogMessage.setValue("Unexpected server error, please try again later.");
                        }

                        // Cleared last, so the button is enabled again only after the error texts
                        // have been set.
                        isWaitingAPI.postValue(false);
                    }

                    @Override
                    public void onMFARequired() {

                    }
                });
    }

    /**
     * Submits a reset request for the entered email; success moves to MODE_FORGOT_PASSWORD_DONE,
     * whose button is always enabled and leads back to MODE_EMAIL.
     */
    private void resetPassword() {
        isWaitingAPI.postValue(true);
        buttonEnabled.postValue(false);

        userManager.submitPasswordReset(email.getValue(), new UserManager.Listener<JwtRequestPassword>() {
            @Override
            public void onSuccess() {
                isWaitingAPI.postValue(false);
                mode.postValue(MODE_FORGOT_PASSWORD_DONE);
            }

            @Override
            public void onMFARequired() {

            }

            @Override
            public void onFailure(JwtRequestPassword passwordReset) {
                errorDialogMessage.setValue("Unable to submit request for resetting password.");
                isWaitingAPI.postValue(false);
            }
        });
    }

    /**
     * Falls back to MODE_EMAIL when mode holds no value, so the switches still have a step to act
     * on.
     */
    public int getMode() {
        Integer value = mode.getValue();
        if (value == null) {
            return MODE_EMAIL;
        }
        else {
            return value;
        }
    }

    /**
     * A missing value counts as not waiting.
     */
    public boolean isWaitingAPI() {
        Boolean value = isWaitingAPI.getValue();
        if (value == null) {
            return false;
        }
        else {
            return value;
        }
    }

    /**
     * Lists the English names of the ISO country codes, skips codes that have no name, and sorts
     * the result in String's natural order, which is case-sensitive.
     */
    public List<String> getCountries() {
        List<String> allCountries = new ArrayList<>();
        String[] countryCodes = Locale.getISOCountries();
        for (String countryCode : countryCodes) {
            // A Locale built from only a country code lets getDisplayCountry return the country
            // name alone.
            Locale locale = new Locale("", countryCode);
            String country = locale.getDisplayCountry(Locale.ENGLISH);
            if (!country.isEmpty()) {
                allCountries.add(country);
            }
        }

        Collections.sort(allCountries);
        return allCountries;
    }

    /**
     * Matches the name without regard to case against the English names of the ISO country codes,
     * the same list getCountries offers.
     */
    private String getCountryCodeByName(String countryName) {

        // A null or empty name has no code. Text is not trimmed, so "  " matches nothing and also
        // returns null.
        if ((countryName == null) || countryName.isEmpty()) {
            return null;
        }

        String[] countryCodes = Locale.getISOCountries();

        for (String countryCode : countryCodes) {
            Locale locale = new Locale("", countryCode);
            // Codes without a name give an empty name, which never matches because empty
            // input already returned null.
            String name = locale.getDisplayCountry(Locale.ENGLISH);
            if (name.equalsIgnoreCase(countryName)) {
                // The first match wins, and the code is returned as the Locale holds it, e.g.
                // "FR".
                return locale.getCountry();
            }
        }

        return null;
    }
}
