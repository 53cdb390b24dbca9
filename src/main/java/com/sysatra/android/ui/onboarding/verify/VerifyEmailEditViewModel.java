/*
 * Holds the edit-email form state and submits the change. email, isWaitingAPI and
 * triggerPopBackstack come from the saved-state handle, while emailError is a MediatorLiveData fed
 * both by the blank check on email and by server messages from submitEmailChange. onInitState must
 * run before any field is read, since every LiveData is created there. A submit sets isWaitingAPI
 * and calls UserManager.updateAccountProfile. On success it clears the flag before raising
 * triggerPopBackstack, so the fragment's pop check sees no pending request.
 */
package com.sysatra.android.ui.onboarding.verify;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtProfileResponse;
import com.sysatra.android.network.models.jwt.UpdateProfileRequest;

import javax.inject.Inject;

public class VerifyEmailEditViewModel extends BaseViewModel {

    UserManager userManager;

    MutableLiveData<Boolean> isWaitingAPI;
    MutableLiveData<Boolean> triggerPopBackstack;

    MutableLiveData<String> email;
    MediatorLiveData<String> emailError;

    @Inject
    public VerifyEmailEditViewModel(SavedStateModule module, RestClient restClient, UserManager userManager) {
        super(module, restClient);
        this.userManager = userManager;
    }

    @Override
    public void onInitState(SavedStateHandle handler) {
        email = handler.getLiveData("email", "");
        isWaitingAPI = handler.getLiveData("isWaitingAPI",false);
        triggerPopBackstack = handler.getLiveData("triggerPopBackstack",false);

        emailError = new MediatorLiveData<>();
        emailError.addSource(email, new Observer<String>() {
            @Override
            public void onChanged(String emailString) {
                // Any non-blank text clears the error to null, while whitespace-only text such as
                // "  " trims to empty and gives "Email Required".
                String trimmed = emailString.trim();
                boolean isEmpty = trimmed.isEmpty();
                emailError.postValue(isEmpty ? "Email Required" : null);
            }
        });

    }

    public String getEmail(){
        // Falls back to an empty string when email has no value yet, so the request never gets
        // null from here.
        String nameResult = email.getValue();
        return nameResult == null ? "" : nameResult;
    }

    public void submitEmailChange(){
        UpdateProfileRequest params = new UpdateProfileRequest();
        params.email = getEmail();

        isWaitingAPI.setValue(true);

        userManager.updateAccountProfile(params,new UserManager.Listener<JwtProfileResponse>() {
            @Override
            public void onSuccess() {
                // Order matters: the waiting flag must read false before the trigger fires, or the
                // fragment's observer skips the pop.
                isWaitingAPI.setValue(false);
                triggerPopBackstack.setValue(true);
            }

            @Override
            public void onMFARequired() {
                isWaitingAPI.postValue(false);
            }

            @Override
            public void onFailure(JwtProfileResponse error) {
                isWaitingAPI.postValue(false);
                // error
                if(error == null || error.data == null || error.data.params == null || error.data.params.email == null){
                    emailError.postValue("Invalid connection error.");

                } else if(error != null && error.data != null && error.data.params != null && error.data.params.email != null){

                    // Maps the server's generic "Invalid parameter." to "Invalid email." and shows
                    // any other field message as sent.
                    if(error.data.params.email.equals("Invalid parameter.")){
                        emailError.postValue("Invalid email.");
                    }else {
                        emailError.postValue(error.data.params.email);
                    }
                    return;

                }

            }
        });


    }
}
