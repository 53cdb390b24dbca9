/*
 * Backs the activity feed screen, holding the feed and user managers and a persisted flag that
 * decides whether the educational swipe animation plays. The flag's LiveData is created in
 * onInitState from the saved-state handle, and loadSettings, called from the constructor, needs it
 * to exist already. setShouldShowEducationalAnimation writes the preference and posts the new
 * value to observers.
 */
package com.sysatra.android.ui.activityfeed;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Preferences;

import javax.inject.Inject;

public class ActivityFeedViewModel extends BaseViewModel {
    /**
     * The same key is read in loadSettings and written in setShouldShowEducationalAnimation.
     */
    private final static String SHOW_EDUCATIONAL_ANIMATION_KEY = "SHOW_EDUCATIONAL_ANIMATION_KEY";

    UserManager userManager;
    Preferences preferences;
    ActivityFeedManager activityFeedManager;
    // when true, the feed plays the educational swipe animation
    MutableLiveData<Boolean> shouldShowEducationalAnimation;

    @Inject
    public ActivityFeedViewModel(SavedStateModule stateModule, RestClient restClient, ActivityFeedManager activityFeedManager, Preferences preferences, UserManager userManager) {
        super("acitivityfeed", stateModule, restClient);

        this.activityFeedManager = activityFeedManager;
        this.preferences = preferences;
        this.userManager = userManager;

        loadSettings();
    }

    @Override
    public void onInitState(SavedStateHandle handle) {
        // Starts as false from the handle until loadSettings posts the stored value.
        shouldShowEducationalAnimation = handle.getLiveData("shouldShowEducationalAnimation", false);
    }

    public void setShouldShowEducationalAnimation(boolean value) {
        preferences.set(SHOW_EDUCATIONAL_ANIMATION_KEY, value);
        // postValue hands the value to the main thread later, so observers see it asynchronously
        // and this may be called from any thread.
        shouldShowEducationalAnimation.postValue(value);
    }

    private void loadSettings() {
        // Defaults to true, so the animation is on until something stores false.
        shouldShowEducationalAnimation.postValue(preferences.get(SHOW_EDUCATIONAL_ANIMATION_KEY, true));
    }
}
