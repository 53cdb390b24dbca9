/*
 * Holds the notification and text-message settings screens' data as LiveData taken from saved
 * state, fetching each from the server once and replaying the cached value on later loads. Switch
 * changes go through updatePreference, which updates the LiveData and local Preferences at once,
 * records the change in a pending map and restarts a 1.5 second timer, so rapid toggles are sent
 * as one POST. The two sound keys are copied into Preferences on load, while the two vibration
 * keys are kept locally and merged into every server response by addLocalPrefs. Watching calls
 * pass straight through to WatchingRepo, and load and updatePreference need onInitState to have
 * set settings and smsSettings first.
 */
package com.sysatra.android.ui.more.settings;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.network.models.more.settings.SmsSettings;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.utilities.Preferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingsViewModel extends BaseViewModel {

    MutableLiveData<NotificationSettings> settings;
    MutableLiveData<SmsSettings> smsSettings;
    WatchingRepo watchingRepo;
    Preferences prefs;
    /**
     * Each flag turns true only after a response with a non-null body, and onInitState resets
     * both, so the next load fetches again.
     */
    boolean isDataLoaded = false;
    boolean isSmsDataLoaded = false;
    /**
     * Changes not yet sent, keyed by preference name; toggling the same key twice keeps only the
     * last value, so the server gets the final state.
     */
    Map<String, Boolean> userPreferencesToUpdate = new HashMap<>();

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the view
     * model; the runnable is debounced by removing it before every repost.
     */
    Handler updateHandler = new Handler();
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updatePreferences();
        }
    };

    @Inject public NotificationSettingsViewModel(SavedStateModule stateModule,
                                                 RestClient client,
                                                 Preferences prefs,
                                                 WatchingRepo watchingRepo) {
        super("notification_settings", stateModule, client);
        this.prefs = prefs;
        this.watchingRepo = watchingRepo;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // Both use a null default, so until a fetch succeeds, observers see null.
        settings = state.getLiveData("settings", null);
        smsSettings = state.getLiveData("smsSettings", null);
        isDataLoaded = false;
        isSmsDataLoaded = false;
    }

    /**
     * Handles the two settings separately: each one either re-emits its cached value with
     * setValue, giving observers a fresh callback, or starts a fetch through BaseViewModel.load.
     */
    public void load() {
        if (isDataLoaded) {
            settings.setValue(settings.getValue());
        } else {
            this.load(client.getService().getNotificationSettings(), new Callback<NotificationSettings>() {
                @Override
                public void onResponse(Call<NotificationSettings> call, Response<NotificationSettings> response) {
                    // A null body, such as on an error status, leaves the flag false so the next
                    // load retries; network failures are ignored.
                    if (response.body() != null) {
                        isDataLoaded = true;
                        // addLocalPrefs changes the body in place, so notificationSettings below
                        // is the same object and now also holds the vibration keys.
                        settings.postValue(addLocalPrefs(response.body()));
                        NotificationSettings notificationSettings = response.body();
                        Boolean bidSoundPref = notificationSettings.userPreferences.get("bat-play-bid-sound");
                        prefs.set("bat-play-bid-sound", bidSoundPref);
                        Boolean commentSoundPref = notificationSettings.userPreferences.get("bat-play-comment-sound");
                        prefs.set("bat-play-comment-sound", commentSoundPref);

                    }
                }

                @Override
                public void onFailure(Call<NotificationSettings> call, Throwable t) {

                }
            }, 3);
        }
        if (isSmsDataLoaded) {
            smsSettings.setValue(smsSettings.getValue());
        } else {
            this.load(client.getService().getSmsSettings(), new Callback<SmsSettings>() {
                @Override
                public void onResponse(Call<SmsSettings> call, Response<SmsSettings> response) {
                    if (response.body() != null) {
                        isSmsDataLoaded = true;
                        smsSettings.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<SmsSettings> call, Throwable t) {

                }
            }, 3);
        }
    }

    public LiveData<KeywordsWatched> getWatchedKeywords() {
        return this.watchingRepo.getWatchedKeywords();
    }

    public void refreshWatchedKeywordsIfNeeded() {
        this.watchingRepo.refreshWatchedKeywordsIfNeeded();
    }

    public void watchKeyword(String keyword, String artifactType, boolean isWatched) {
        this.watchingRepo.watchKeyword(keyword, artifactType, null, isWatched);
    }

    public void watchStoryCategory(String slug, int categoryId, boolean isWatched) {
        this.watchingRepo.watchStoryCategory(slug, categoryId, isWatched);
    }

    public LiveData<UsersWatched> getWatchedUsers() {
        return this.watchingRepo.getWatchedUsers();
    }

    public void refreshWatchedUsersIfNeeded() {
        this.watchingRepo.refreshWatchedUsersIfNeeded();
    }

    public void watchUser(String username, boolean isWatched) {
        this.watchingRepo.watchUser(username, isWatched);
    }

    /**
     * Overwrites the two vibration entries in the server map with the stored values, defaulting to
     * false, and returns the same object; for example, if stored bid vibration is true and the
     * server map lacks that key, the map ends up with it set to true.
     */
    private NotificationSettings addLocalPrefs(NotificationSettings external) {
        external.userPreferences.put("bat-play-bid-vibration", prefs.get("bat-play-bid-vibration", false));
        external.userPreferences.put("bat-play-comment-vibration", prefs.get("bat-play-comment-vibration", false));
        return external;
    }

    /**
     * Only these four keys are stored on the device; any other key falls through and is only sent
     * to the server.
     */
    private void saveLocalPrefs(String key, boolean value) {
        switch (key) {
            case "bat-play-bid-sound":
            case "bat-play-comment-sound":
            case "bat-play-bid-vibration":
            case "bat-play-comment-vibration":
                prefs.set(key, value);
                break;
        }
    }

    /**
     * settings must already hold a value, and because setValue is used, this must be called on the
     * main thread.
     */
    public void updatePreference(String key, boolean value) {
        saveLocalPrefs(key, value);

        NotificationSettings preferences = settings.getValue();
        preferences.userPreferences.put(key, value);
        settings.setValue(preferences);

        userPreferencesToUpdate.put(key, value);
        // Debounce example: toggles at 0 ms and 1000 ms remove the first post, so one request
        // carrying both keys goes out at about 2500 ms.
        updateHandler.removeCallbacks(updateRunnable);

        updateHandler.postDelayed(updateRunnable, 1500);
    }

    /** Turns text messages off on the server; only the text-message switch does. */
    void updateSmsSettings() {
        SmsSettings newSettings = new SmsSettings();
        newSettings.enabled = false;

        client.getService().postSmsSettings(newSettings).enqueue(new Callback<SmsSettings>() {
            @Override
            public void onResponse(Call<SmsSettings> call, Response<SmsSettings> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<SmsSettings> call, Throwable t) {

            }
        });
    }

    /**
     * The pending map is copied and then cleared before sending, so toggles made while the request
     * is in flight build a new batch instead of being lost or sent twice.
     */
    private void updatePreferences() {
        Map<String, Boolean> copy = new HashMap<>(userPreferencesToUpdate);
        userPreferencesToUpdate.clear();
        client.getService().postNotificationSettings(copy).enqueue(new Callback<NotificationSettings>() {
            @Override
            public void onResponse(Call<NotificationSettings> call, Response<NotificationSettings> response) {
                if (response.body() != null) {
                    isDataLoaded = true;
                    // The server's answer is shown only when no newer toggles are waiting, so an
                    // older response cannot undo switches changed in the meantime; the vibration
                    // keys are merged back in first.
                    if (userPreferencesToUpdate.size() == 0) {
                        settings.postValue(addLocalPrefs(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationSettings> call, Throwable t) {
                // Put the unsent values back unless a newer toggle replaced them, then send again.
                for (Map.Entry<String, Boolean> entry : copy.entrySet()) {
                    if (!userPreferencesToUpdate.containsKey(entry.getKey())) {
                        userPreferencesToUpdate.put(entry.getKey(), entry.getValue());
                    }
                }
                // Retries after the same 1.5 second delay, and does so again after every failure.
                updateHandler.removeCallbacks(updateRunnable);
                updateHandler.postDelayed(updateRunnable, 1500);
            }
        });
    }
}
