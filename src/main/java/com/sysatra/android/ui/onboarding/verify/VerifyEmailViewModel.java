/*
 * Backs the verification screen. It exposes UserManager and OnboardingManager to the fragment,
 * requests account info in load(), and sends confirmation emails. resendEmailVerification
 * remembers in currentEmail, which starts empty, the last email it sent for. Automatic calls
 * therefore send once per distinct email, while user-initiated calls always send and raise
 * showEmailResendHint on success.
 */
package com.sysatra.android.ui.onboarding.verify;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import javax.inject.Inject;

public class VerifyEmailViewModel extends BaseViewModel {

    OnboardingManager onboardingManager;
    UserManager userManager;

    private String currentEmail = "";
    MutableLiveData<Boolean> showEmailResendHint;

    @Inject
    public VerifyEmailViewModel(SavedStateModule module, RestClient restClient,  UserManager userManager, OnboardingManager onboardingManager) {
        super(module, restClient);
        this.userManager = userManager;
        this.onboardingManager = onboardingManager;
    }

    @Override
    public void onInitState(SavedStateHandle handler) {
        showEmailResendHint = handler.getLiveData("showEmailResendHint",false);
    }

    public void load(){
        userManager.getAccountInfo(new UserManager.Listener<String>() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onMFARequired() {

            }
            @Override
            public void onFailure(String error) {

            }
        });
    }
    public void resendEmailVerification(boolean userActionLoad){
        if(currentEmail.equals(userManager.getUserEmail()) && !userActionLoad){
            return;
        }

        // Recorded before the request, so an automatic send that fails is not retried for the same
        // email.
        currentEmail = userManager.getUserEmail();

        userManager.resendConfirmationEmail(new UserManager.Listener<String>() {
            @Override
            public void onSuccess() {
                // Only user-initiated sends raise the hint; automatic ones succeed silently.
                if(userActionLoad) showEmailResendHint.setValue(true);
            }

            @Override
            public void onMFARequired() {

            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

}
