/*
 * Holds the state of the two-step MFA setup screen as LiveData that the fragment observes.
 * onInitState creates the LiveData and chains them: the country text is validated into an error
 * message, and that error decides whether Continue is enabled. The constructor dereferences step
 * and hideSkipButton, which are created only in onInitState, so that method must run first. The
 * constructor derives the starting step and skip visibility from the profile and recomputes both
 * when the profile changes. onNext on step one sends the country's ISO code through UserManager
 * and moves to step two on success.
 */
package com.sysatra.android.ui.onboarding.mfa;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtCountryOfResidence;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@HiltViewModel
public class MultiFactorSetupViewModel extends BaseViewModel {

    /**
     * The only two step values that the fragment's onStepChanged handles.
     */
    public static final int FIRST_STEP = 0;
    public static final int SECOND_STEP = 1;

    OnboardingManager onboardingManager;
    UserManager userManager;
    MutableLiveData<String> countryOfResidence;
    MediatorLiveData<String> countryOfResidenceError;
    /**
     * True while the country update is in flight. It keeps the error observer from re-enabling
     * Continue during the request.
     */
    private boolean isWaiting = false;
    MediatorLiveData<Integer> step;
    MediatorLiveData<Boolean> buttonEnabled;
    MediatorLiveData<Boolean> hideSkipButton;

    @Inject
    public MultiFactorSetupViewModel(SavedStateModule stateModule, RestClient restClient,
                                     OnboardingManager onboardingManager, UserManager userManager) {
        super(stateModule, restClient);
        this.onboardingManager = onboardingManager;
        this.userManager = userManager;

        final LiveData<JwtProfile> profileObservable = userManager.getProfileObservable();

        // The step is set at once so that it has a value before any observer attaches. The profile
        // source updates it only while step has an active observer, because a MediatorLiveData
        // listens to its sources only then.
        step.setValue(getInitialStepForProfile());
        step.addSource(profileObservable, value -> {
            step.postValue(getInitialStepForProfile());
        });

        // Skip is hidden exactly when the profile forces MFA, and the value is recomputed on each
        // profile change.
        hideSkipButton.setValue(isForceMFA());
        hideSkipButton.addSource(profileObservable, profile -> hideSkipButton.postValue(isForceMFA()));
    }


    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        // Because the default is an empty string, the first validation run reports the
        // required-field error.
        countryOfResidence = stateHandle.getLiveData("countryOfResidence", "");
        step = new MediatorLiveData<>();
        buttonEnabled = new MediatorLiveData<>();
        countryOfResidenceError = new MediatorLiveData<>();
        hideSkipButton = new MediatorLiveData<>();

        countryOfResidenceError.addSource(countryOfResidence, selectCountry -> {
            // Blank or whitespace-only text is reported as missing. Other text must match an
            // English country name, ignoring case: "france" is valid, while "Frnace" is invalid.
            if (selectCountry.trim().isEmpty()) {
                countryOfResidenceError.postValue("Country of Residence is required");
            } else {
                final String countryCode = getCountryCodeByName(selectCountry);
                final boolean isValidCountryCode = countryCode != null;
                if (!isValidCountryCode) {
                    countryOfResidenceError.postValue("Invalid country of residence");
                } else {
                    countryOfResidenceError.postValue(null);
                }
            }
        });

        buttonEnabled.addSource(countryOfResidenceError, error -> {
            // While a request is pending the error is ignored, so the disabled state set by
            // updateProfile holds until the request finishes.
            if (isWaiting) return;
            // Both null and an empty string count as no error, and a valid country keeps the
            // button enabled so a failed request can be retried.
            final boolean isEnabled = error == null || error.isEmpty()
                    || getCountryCodeByName(countryOfResidence.getValue()) != null;
            // For example, "Frnace" has both an error and no code, so Continue is disabled. The
            // failure message posted after a request keeps Continue enabled as long as the country
            // itself is valid.
            buttonEnabled.postValue(isEnabled);
        });
    }


    /**
     * Before any value is set, the step reads as FIRST_STEP.
     */
    public int getStep() {
        final Integer value = step.getValue();
        if (value == null) return FIRST_STEP;
        return value;
    }

    /**
     * On step two this does nothing; step one's submission is the only action.
     */
    public void onNext() {
        if (getStep() == FIRST_STEP) {
            updateProfile();
        }
    }

    /**
     * Only moves back from step two and uses setValue, so it must be called on the main thread.
     */
    public void onBack() {
        if (getStep() == SECOND_STEP) {
            step.setValue(FIRST_STEP);
        }
    }

    /**
     * Builds a new list on each call, containing the English names of all ISO two-letter country
     * codes, skipping codes with an empty name and sorting alphabetically.
     */
    public List<String> getCountries() {
        final List<String> countries = new ArrayList<>();
        for (String countryCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", countryCode);
            String countryName = locale.getDisplayCountry(Locale.ENGLISH);
            if (!countryName.isEmpty()) {
                countries.add(countryName);
            }
        }
        Collections.sort(countries);
        return countries;
    }

    /**
     * Returns null for a null code; otherwise returns whatever English display name the platform
     * gives that code.
     */
    public String getCountryNameFromCode(String countryCode){
        if(countryCode == null) return null;
        Locale locale = new Locale("", countryCode);
        return locale.getDisplayCountry(Locale.ENGLISH);
    }

    private void updateProfile() {
        // Continue is disabled before the request is sent. On success it is left disabled while
        // the step moves to two.
        isWaiting = true;
        buttonEnabled.postValue(false);
        final JwtCountryOfResidence.Request request = new JwtCountryOfResidence.Request(
                getCountryCodeByName(countryOfResidence.getValue())
        );
        userManager.updateCountryOfResidence(request, new UserManager.Listener<JwtCountryOfResidence.Response>() {
            @Override
            public void onSuccess() {
                isWaiting = false;
                step.postValue(SECOND_STEP);
            }

            @Override
            public void onFailure(JwtCountryOfResidence.Response response) {
                // Clearing isWaiting before posting the error lets the error observer evaluate
                // Continue again.
                isWaiting = false;
                buttonEnabled.postValue(true);
                countryOfResidenceError.postValue("Something went wrong. Please try again later.");
            }

            @Override
            public void onMFARequired() {

            }
        });
    }

    /**
     * A profile that is missing or whose forceMFA is null counts as not forced.
     */
    private boolean isForceMFA() {
        final JwtProfile profile = userManager.getProfile();
        if (profile == null) return false;
        return profile.forceMFA != null && profile.forceMFA;
    }

    /**
     * Examples: a profile with no country starts on FIRST_STEP, a profile with a country and no
     * cleanup starts on SECOND_STEP, and a null profile also gives SECOND_STEP.
     */
    public int getInitialStepForProfile() {
        return shouldDisplayCleanUp() ? FIRST_STEP : SECOND_STEP;
    }

    public boolean isCleanupRequired(){
        final JwtProfile profile = userManager.getProfile();
        if (profile == null) return false;
        return profile.isDataCleanupRequired();
    }

    private boolean shouldDisplayCleanUp(){
        final JwtProfile profile = userManager.getProfile();
        if (profile == null) return false;
        final boolean dataCleanUpRequired = isCleanupRequired();
        // A null or empty country code both count as missing.
        final boolean missingCountryOfResidence = !(profile.countryOfResidence != null && !profile.countryOfResidence.isEmpty());
        return dataCleanUpRequired || missingCountryOfResidence;
    }

    // Convert country name back to its ISO country code
    private String getCountryCodeByName(String countryName) {
        // The lookup compares the text untrimmed. Blank text is caught earlier, but "  France"
        // with leading spaces finds no match and is reported as invalid.
        if (countryName == null || countryName.isEmpty()) return null;
        // The match ignores case and compares against the ISO country codes, returning the first
        // code whose English country name matches.
        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", isoCode);
            String name = locale.getDisplayCountry(Locale.ENGLISH);
            if (name.equalsIgnoreCase(countryName)) {
                return locale.getCountry(); // This is the ISO country code (e.g., "US")
            }
        }
        return null;
    }
}
