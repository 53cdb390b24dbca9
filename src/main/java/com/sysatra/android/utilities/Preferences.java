/*
 * Wraps one private SharedPreferences file named after the package, storing primitives natively
 * and any other object as Gson JSON, and calls in-memory listeners for a key after each set or
 * remove. It also keeps usage data: install time, an open count per calendar month, throttle
 * timestamps and review-prompt flags, which showReviewPrompt combines to decide whether to prompt.
 * Writes use apply, so later reads see them at once while the disk write happens in the
 * background.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Preferences {
    private final static String tag = "Preferences";
    private final static String APP_INSTALL_TIME = "app_install_time";
    private final static String LAST_OPEN_MONTH = "last_open_month";
    private final static String MONTHLY_OPEN_COUNT = "monthly_open_count";
    private final static String USER_REVIEW_DONE = "user_review_done";

    public final static String WATCHED_AUCTION_COUNT = "watched_auction_count";
    public final static String BID_ON_AUCTION_COUNT = "bid_on_auction_count";
    public final static String VIEWED_ENDINGSOON_PAGE_COUNT = "viewed_endingsoon_page_count";
    public final static String VIEWED_RESULTS_OVERVIEW_COUNT = "viewed_results_overview_count";
    public final static String TAPPED_INTO_AUCTIONS_COUNT = "tapped_into_auctions_count";
    public final static String SHARED_AUCTIONS_COUNT = "shared_auctions_count";
    public final static String POSTED_COMMENT_COUNT = "posted_comment_count";
    public final static String TAPPED_INTO_LISTING_FROM_ENDINGSOON_COUNT = "tapped_into_listing_from_endingsoon_count";

    private Gson gson;
    private final SharedPreferences sharedPreferences;
    /**
     * Listeners live only in memory, one list per key; clear and incrementUserEngagementCounter do
     * not call them.
     */
    Map<String, List<Listener>> listeners = new HashMap<>();

    @Inject
    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName()+".prefs", Context.MODE_PRIVATE);
        buildGson();
    }

    private void buildGson() {
        gson = new GsonBuilder()
                .create();
    }

    public boolean has(String alias) {
        return sharedPreferences.contains(alias);
    }

    /**
     * A missing key reads as an empty string, for which Gson's fromJson returns null.
     */
    public <T> T get(String alias, Type type) {
        String serializedValue = sharedPreferences.getString(alias, "");
        return gson.fromJson(serializedValue, type);
    }

    /**
     * Strings come back raw because set stores them without JSON quoting. For other types a
     * missing key falls back to "[]" for array classes and "{}" otherwise, so it yields an empty
     * array or an object with default fields, not null.
     */
    public <T> T get(String alias, Class<T> type) {
        if (type.equals(String.class)) {
            return (T) sharedPreferences.getString(alias, "");
        }
        String defaultReturnValue = type.isArray() ? "[]" : "{}";
        String serializedValue = sharedPreferences.getString(alias, defaultReturnValue);
        return gson.fromJson(serializedValue, type);
    }

    /**
     * The typed getters throw ClassCastException if the key was stored with a different type, for
     * example reading a JSON string with the int overload.
     */
    public float get(String alias, float defaultValue) {
        return sharedPreferences.getFloat(alias, defaultValue);
    }

    public long get(String alias, long defaultValue) {
        return sharedPreferences.getLong(alias, defaultValue);
    }

    public int get(String alias, int defaultValue) {
        return sharedPreferences.getInt(alias, defaultValue);
    }

    public boolean get(String alias, boolean defaultValue) {
        return sharedPreferences.getBoolean(alias, defaultValue);
    }

    public String get(String alias, String defaultValue) {
        return sharedPreferences.getString(alias, defaultValue);
    }

    /**
     * A null object is logged and dropped: nothing is stored or removed and no listener runs.
     */
    public void set(String alias, Object object) {
        if (object == null) {
            Log.w(tag, "attempted to save null object with alias '" + alias + "'");
            return;
        }

        if (object instanceof String) {
            sharedPreferences.edit().putString(alias, (String) object).apply();
            onChanged(alias);
            return;
        }

        // Any value whose static type is Object lands here, so an Integer held in an Object
        // variable is saved as the JSON string "5", and reading it later with get(alias, 0)
        // throws.
        String serializedObject = gson.toJson(object);
        sharedPreferences.edit().putString(alias, serializedObject).apply();
        onChanged(alias);
    }

    /**
     * The boxed overloads unbox their value, so a null value throws NullPointerException instead
     * of being logged like the Object overload.
     */
    public void set(String alias, Float value) {
        sharedPreferences.edit().putFloat(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, float value) {
        sharedPreferences.edit().putFloat(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, Long value) {
        sharedPreferences.edit().putLong(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, long value) {
        sharedPreferences.edit().putLong(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, Integer value) {
        sharedPreferences.edit().putInt(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, int value) {
        sharedPreferences.edit().putInt(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, Boolean value) {
        sharedPreferences.edit().putBoolean(alias, value).apply();
        onChanged(alias);
    }

    public void set(String alias, boolean value) {
        sharedPreferences.edit().putBoolean(alias, value).apply();
        onChanged(alias);
    }

    public void remove(String alias) {
        sharedPreferences.edit().remove(alias).apply();
        onChanged(alias);
    }

    public void clear() {
        Log.w(tag, "clearing shared preferences; no listeners will be called");
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Returns false and records the current epoch second the first time, or once more than seconds
     * have passed since the last record; otherwise returns true and keeps the old record. With
     * seconds 60 and a record of 1000, time 1061 gives 61 > 60, so false and 1061 is stored, while
     * time 1060 gives true.
     */
    public boolean isThrottled(String key, int seconds) {
        String throttleKey = "throttle_key_" + key;
        // The epoch seconds are cast to int so they go through the int overloads of get and set.
        int timestamp = (int)TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());
        // 0 stands for no record yet, since it is the default for a missing key.
        int existingTimestamp = get(throttleKey, 0);
        if (existingTimestamp == 0 || timestamp-existingTimestamp > seconds) {
            set(throttleKey, timestamp);
            return false;
        }
        Log.d(tag, "throttling " + key + " for " + seconds + " seconds");
        return true;
    }

    public void trackAppInstall() {
        // Only the first call stores a time, in milliseconds; later calls see a non-zero value and
        // return.
        if (get(APP_INSTALL_TIME, 0L) != 0) return;
        set(APP_INSTALL_TIME, System.currentTimeMillis());
    }

    public void trackAppOpen() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH runs from 0 to 11, so year*100 plus month gives a distinct code for each
        // month.
        int monthCode = (now.get(Calendar.YEAR)*100)+now.get(Calendar.MONTH);
        int lastOpenMonth = get(LAST_OPEN_MONTH, -1);
        // The same month code as last time adds one to the stored count, for example 3 becomes 4;
        // a new month, or no record yet (-1), starts again at 1.
        int monthlyOpenCount = lastOpenMonth == monthCode ? get(MONTHLY_OPEN_COUNT, 0)+1 : 1;
        set(MONTHLY_OPEN_COUNT, monthlyOpenCount);
        set(LAST_OPEN_MONTH, monthCode);
    }

    /**
     * A user who finished reviewing is never prompted. A prompt first shown 48 hours or more ago
     * with no interaction marks the review done and stops prompts for good. Otherwise the answer
     * is true only with more than 3 opens and 30 days since install; a missing install time reads
     * as 0, which always meets the 30-day check.
     */
    public boolean showReviewPrompt() {
        if (get(USER_REVIEW_DONE, false)) return false;
        long reviewPromptFirstShowTimestamp = get("review_prompt_first_show_time", 0L);
        boolean userInteractedWithPrompt = get("review_prompt_interacted", false);
        if (reviewPromptFirstShowTimestamp > 0 && !userInteractedWithPrompt && System.currentTimeMillis()-reviewPromptFirstShowTimestamp >= TimeUnit.MILLISECONDS.convert(48, TimeUnit.HOURS)) {
            setUserReviewDone();
            return false;
        }
        long firstInstallTimestamp = get(APP_INSTALL_TIME, 0L);
        // The count belongs to the last month trackAppOpen recorded, and > 3 means at least 4
        // opens in it.
        boolean hasOpenedMoreThan3TimesPrior = get(MONTHLY_OPEN_COUNT, 0) > 3;
        boolean installedMoreThan30DaysPrior = System.currentTimeMillis()-firstInstallTimestamp >= TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS);
        return hasOpenedMoreThan3TimesPrior && installedMoreThan30DaysPrior;
    }

    public void setUserReviewDone() {
        set(USER_REVIEW_DONE, true);
    }

    /**
     * Reads and writes the int directly, so unlike set, listeners for the key are not called; a
     * missing key starts from 0.
     */
    public void incrementUserEngagementCounter(String engagementAlias) {
        int oldValue = sharedPreferences.getInt(engagementAlias, 0);
        sharedPreferences.edit().putInt(engagementAlias, oldValue+1).apply();
    }

    /**
     * The list for a key is created on first use; adding the same listener twice means it is
     * called twice.
     */
    public void addListener(String alias, Listener listener) {
        List<Listener> aliasListeners;
        if (listeners.containsKey(alias)) aliasListeners = listeners.get(alias);
        else aliasListeners = new ArrayList<>();
        aliasListeners.add(listener);
        listeners.put(alias, aliasListeners);
    }

    /**
     * List.remove drops only the first matching entry, and an emptied list stays in the map.
     */
    public void removeListener(String alias, Listener listener) {
        if (!listeners.containsKey(alias)) return;
        List<Listener> aliasListeners = listeners.get(alias);
        aliasListeners.remove(listener);
        listeners.put(alias, aliasListeners);
    }

    /**
     * It runs after apply, which has already updated the in-memory values, so a listener that
     * reads the key sees the new value.
     */
    private void onChanged(String alias) {
        if (!listeners.containsKey(alias)) return;
        for (Listener listener : listeners.get(alias))
            listener.onChanged();
    }

    public interface Listener {
        void onChanged();
    }
}
