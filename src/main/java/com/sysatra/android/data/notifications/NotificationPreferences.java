/*
 * Keeps the app's notification settings: an in-memory map of boolean toggles plus a category list,
 * mirrored to local Preferences and synced with the server through RestClient. The constructor
 * loads any saved copies, adds the two vibration defaults, and calls refresh when the last
 * download is over 12 hours old. Vibration toggles are written locally at once; other toggles
 * queue in pendingUpdates and go out in one POST 1.5 s after the last change. Download and upload
 * replies both pass through save, which keeps the local vibration values and persists the result.
 * The loading flag is shared by both paths.
 */
package com.sysatra.android.data.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.more.settings.Category;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.Shortcut;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class NotificationPreferences {

    public static final String SETTING_PLAY_BID_VIBRATION = "bat-play-bid-vibration";
    public static final String SETTING_PLAY_BID_SOUND = "bat-play-bid-sound";
    public static final String SETTING_PLAY_COMMENT_VIBRATION = "bat-play-comment-vibration";
    public static final String SETTING_PLAY_COMMENT_SOUND = "bat-play-comment-sound";

    public static final String NOTIFICATION_PREFS_ALIAS = "notification_prefs";
    public static final String NOTIFICATION_CATEGORIES_ALIAS = "notification_categories";
    public static final String NOTIFICATION_PREFS_UPDATED_ALIAS = "notification_prefs_updated";

    public static final String SETTING_PUSH_MEDIA_UPDATES = "bat_push_notification_media_updates";
    public static final String SETTING_PUSH_OUTBID = "bat_push_notification_outbid";

    Preferences prefs;
    Context context;
    RestClient client;

    /**
     * Set while a download or upload is in flight; refresh returns at once while it is true.
     */
    boolean loading = false;
    /**
     * Bound to the main looper, so the delayed upload runs on the main thread.
     */
    Handler updateHandler = new Handler(Looper.getMainLooper());

    List<Category> categories;
    /**
     * Toggle values by alias; after construction both vibration keys are always present, and save
     * re-inserts them, so their getters can unbox directly.
     */
    Map<String, Boolean> userPrefs;
    DateTime lastUpdated;

    /**
     * The stored timestamp defaults to 0, i.e. the epoch, so on a first run plusHours(12) is long
     * past and a refresh starts immediately.
     */
    @Inject
    public NotificationPreferences(Context context, RestClient client, Preferences prefs)  {
        this.context = context;
        this.client = client;
        this.prefs = prefs;

        if (prefs.has(NOTIFICATION_CATEGORIES_ALIAS)) {
            categories = (List<Category>) prefs.get(NOTIFICATION_CATEGORIES_ALIAS, new TypeToken<ArrayList<Category>>() {}.getType());
        } else {
            categories = new ArrayList<>();
        }

        if (prefs.has(NOTIFICATION_PREFS_ALIAS)) {
            userPrefs = (Map<String, Boolean>) prefs.get(NOTIFICATION_PREFS_ALIAS, new TypeToken<HashMap<String, Boolean>>() {}.getType());
        } else {
            userPrefs = new HashMap<>();
        }

        if (!userPrefs.containsKey(SETTING_PLAY_BID_VIBRATION)) {
            userPrefs.put(SETTING_PLAY_BID_VIBRATION, false);
        }

        if (!userPrefs.containsKey(SETTING_PLAY_COMMENT_VIBRATION)) {
            userPrefs.put(SETTING_PLAY_COMMENT_VIBRATION, false);
        }

        lastUpdated = new DateTime(prefs.get(NOTIFICATION_PREFS_UPDATED_ALIAS, 0L));

        if (lastUpdated.plusHours(12).isBeforeNow()) {
            refresh();
        }
    }

    /**
     * API 26 and up asks the platform NotificationManager; older versions go through the compat
     * helper.
     */
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * object, not from an activity.
     */
    public void openAppSettings() {
        Intent tmp = new Intent();
        tmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tmp.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            tmp.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Below Android O the same screen is reached with the raw action string and the
            // app_package and app_uid extras.
            tmp.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            tmp.putExtra("app_package", context.getPackageName());
            tmp.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        Application.getInstance().startActivity(tmp);
    }

    public void openMoreTabSettings() {
        Shortcut.navigate(R.navigation.nav_more, R.id.notification_settings, null);
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Map<String, Boolean> getAll() {
        return userPrefs;
    }

    /**
     * Unknown aliases read as false instead of failing on a missing key.
     */
    public boolean get(String alias) {
        if (!userPrefs.containsKey(alias)) {
            return false;
        } else {
            return userPrefs.get(alias);
        }
    }

    /**
     * Server-bound toggles waiting for the next upload; a later set of the same alias replaces the
     * earlier value.
     */
    Map<String, Boolean> pendingUpdates = new HashMap<>();

    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            upload();
        }
    };

    /**
     * A non-vibration value does not change userPrefs here, so get still returns the old value
     * until an upload or refresh reply is saved.
     */
    public void set(String alias, boolean value) {
        // Vibration settings are stored locally only; everything else is batched and uploaded after a short delay
        switch (alias) {
            case SETTING_PLAY_BID_VIBRATION:
            case SETTING_PLAY_COMMENT_VIBRATION:
                userPrefs.put(alias, value);
                prefs.set(NOTIFICATION_PREFS_ALIAS, userPrefs);
                break;
            default:
                pendingUpdates.put(alias, value);
                // Removing and reposting debounces the upload: three toggles 500 ms apart send one
                // POST 1.5 s after the last one.
                updateHandler.removeCallbacks(updateRunnable);
                updateHandler.postDelayed(updateRunnable, 1500);
                break;
        }
    }

    public boolean shouldPlayBidVibration() {
        return userPrefs.get(SETTING_PLAY_BID_VIBRATION);
    }

    /**
     * The sound keys get no default, so these read as false until a saved or downloaded map
     * holds them.
     */
    public boolean shouldPlayBidSound() {
        return get(SETTING_PLAY_BID_SOUND);
    }

    public boolean shouldPlayCommentVibration() {
        return userPrefs.get(SETTING_PLAY_COMMENT_VIBRATION);
    }

    public boolean shouldPlayCommentSound() {
        return get(SETTING_PLAY_COMMENT_SOUND);
    }

    /**
     * Downloads settings with up to three attempts; a null body or a final failure leaves the
     * current state untouched.
     */
    public void refresh() {
        if (loading) return;

        loading = true;

        Call<NotificationSettings> call = client.getService().getNotificationSettings();

        load(call, new Callback<NotificationSettings>() {
            @Override
            public void onResponse(Call<NotificationSettings> call, Response<NotificationSettings> response) {
                if (response.body() != null) {
                    NotificationSettings body = response.body();
                    save(body);
                }
                loading = false;
            }

            @Override
            public void onFailure(Call<NotificationSettings> call, Throwable t) {
                loading = false;
            }
        }, 3);

    }

    /**
     * The server reply replaces userPrefs wholesale, so the local-only vibration values are copied
     * into it first or they would be lost.
     */
    private void save(NotificationSettings body) {
        body.userPreferences.put(SETTING_PLAY_BID_VIBRATION, shouldPlayBidVibration());
        body.userPreferences.put(SETTING_PLAY_COMMENT_VIBRATION, shouldPlayCommentVibration());

        categories = body.categories;
        userPrefs = body.userPreferences;
        lastUpdated = DateTime.now();

        prefs.set(NOTIFICATION_PREFS_ALIAS, userPrefs);
        prefs.set(NOTIFICATION_PREFS_UPDATED_ALIAS, lastUpdated.getMillis());
        prefs.set(NOTIFICATION_CATEGORIES_ALIAS, categories);
    }

    /**
     * Copies and clears the queue before sending, so changes made during the request start a new
     * batch instead of joining this one.
     */
    private void upload() {
        Map<String, Boolean> tempPrefs = new HashMap<>(pendingUpdates);
        pendingUpdates.clear();
        // Setting loading here also makes refresh skip while the POST is in flight.
        loading = true;

        Call<NotificationSettings> postTest = client.getService().postNotificationSettings(tempPrefs);
        postTest.enqueue(new Callback<NotificationSettings>() {
            @Override
            public void onResponse(Call<NotificationSettings> call, Response<NotificationSettings> response) {
                // The reply is saved only when nothing new was queued meanwhile, so it cannot
                // overwrite state that is still waiting to be sent.
                if (response.body() != null && pendingUpdates.size() == 0) {
                    NotificationSettings body = response.body();
                    save(body);
                }
                loading = false;
            }

            @Override
            public void onFailure(Call<NotificationSettings> call, Throwable t) {
                // Put the unsent batch back, keeping any newer value queued meanwhile, so it goes
                // out with the next upload.
                for (Map.Entry<String, Boolean> entry : tempPrefs.entrySet()) {
                    if (!pendingUpdates.containsKey(entry.getKey())) {
                        pendingUpdates.put(entry.getKey(), entry.getValue());
                    }
                }
                loading = false;
            }
        });
    }

    /**
     * attempts is the total number of tries, including the first.
     */
    private <T> void load(Call<T> call, Callback<T> callback, int attempts) {
        loadInternal(call, callback, attempts, 0);
    }

    private <T> void loadInternal(Call<T> call, Callback<T> callback, final int attempts, final int errorCount) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // With attempts 3: failures at errorCount 0 and 1 retry (3 > 1, 3 > 2), and the
                // failure at errorCount 2 reaches the callback, giving three tries in all.
                if (attempts > errorCount + 1) {
                    // clone is needed because a Retrofit Call can be enqueued only once.
                    loadInternal(call.clone(), callback, attempts, errorCount + 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    public void incrementUserEngagementCounter(String contentID) {
        this.prefs.incrementUserEngagementCounter(contentID);
    }
}
