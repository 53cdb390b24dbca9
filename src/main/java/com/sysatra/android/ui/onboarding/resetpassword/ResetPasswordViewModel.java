/*
 * Holds the reset-password form state and decides whether the confirmed password is acceptable.
 * The typed values are LiveData taken from a SavedStateHandle so they can be restored. They are
 * created in onInitState, not the constructor, and stay null until it has run.
 * passwordConfirmError merges password and passwordConfirm and, on each change, posts a message or
 * null, which the fragment reads to enable the reset button. The fragment also writes scoreError
 * directly.
 */
package com.sysatra.android.ui.onboarding.resetpassword;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.PasswordStrength;

import javax.inject.Inject;

public class ResetPasswordViewModel extends BaseViewModel {
    MutableLiveData<String> username;
    MutableLiveData<String> password;
    MutableLiveData<String> passwordConfirm;
    MutableLiveData<String> errorDialogMessage;
    /**
     * Starts empty and is overwritten by the fragment after each scoring.
     */
    String scoreError = "";
    MutableLiveData<Boolean> isWaitingAPI;
    MutableLiveData<String> buttonEnabled;
    MutableLiveData<String> passwordError;
    MediatorLiveData<String> passwordConfirmError;
    PasswordStrength passwordStrength;
    OnboardingManager onboardingManager;
    UserManager userManager;
    StripeManager stripeManager;

    @Inject
    public ResetPasswordViewModel(SavedStateModule stateModule, RestClient client, OnboardingManager onboardingManager, UserManager userManager, PasswordStrength passwordStrength, StripeManager stripeManager) {
        super(stateModule, client);
        this.passwordStrength = passwordStrength;
        this.onboardingManager = onboardingManager;
        this.userManager = userManager;
        this.stripeManager = stripeManager;
    }

    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        this.password = stateHandle.getLiveData("password", "");
        this.passwordConfirm = stateHandle.getLiveData("passwordConfirm", "");
        this.isWaitingAPI = stateHandle.getLiveData("isWaitingAPI", false);
        this.errorDialogMessage = stateHandle.getLiveData("errorDialogMessage", "");
        this.passwordError = new MediatorLiveData<>();
        this.passwordConfirmError = new MediatorLiveData<>();
        this.buttonEnabled = new MediatorLiveData<>();

        // Each source runs checkPasswords with the other field's current value, so an edit to
        // either field re-checks the pair.
        passwordConfirmError.addSource(passwordConfirm, passwordConfirmValue -> checkPasswords(password.getValue(), passwordConfirmValue));
        passwordConfirmError.addSource(password, passwordValue -> checkPasswords(passwordValue, passwordConfirm.getValue()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    //region Properties

    public boolean isWaitingAPI() {
        Boolean value = isWaitingAPI.getValue();
        // A missing value counts as not waiting.
        return value != null && value;
    }

    //endregion

    public void initPaymentConfiguration() {
        stripeManager.initPaymentConfiguration(null);
    }

    //region Handle Password
    private void checkPasswords(String password, String passwordConfirm) {
        // Checks stop at the first failure. Example: a confirm of "  " counts as empty after
        // trimming, but "abc1 " against "abc1" fails equals, since only the emptiness check trims.
        if (passwordConfirm.trim().isEmpty()) {
            passwordConfirmError.postValue("Confirm Password Required");
            return;
        }
        if (!password.equals(passwordConfirm)) {
            passwordConfirmError.postValue("Password and confirmation must match");
            return;
        }
        // Scoring reports through a listener; postValue may be called from any thread and delivers
        // on the main thread, keeping only the last value if several arrive first.
        passwordStrength.scorePassword(password, new PasswordStrength.Listener() {
            @Override
            public void onPasswordScored(int score) {
                // 3 is the lowest passing score, the same threshold the fragment uses for the
                // border.
                if (score < 3) {
                    passwordConfirmError.postValue("Invalid Password");
                } else {
                    passwordConfirmError.postValue(null);
                }
            }
        });
    }
    //endregion
}
