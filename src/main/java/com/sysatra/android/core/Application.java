package com.sysatra.android.core;

import android.app.Activity;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.AuctionTimerThread;
import com.sysatra.android.utilities.Preferences;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The app's Application: builds the Hilt component, records installs and opens for the review
 * prompt, and holds the activity that is in front so that views, adapters and receivers can reach
 * it through getInstance().
 */
@HiltAndroidApp
public class Application extends Hilt_Application {
    /**
     * Static so views and receivers without a context can reach the application. It stays null
     * until onCreate runs.
     */
    private static Application instance;

    @Inject
    Preferences prefs;

    // Injected so the timer thread that every AuctionTimer's handler uses is running from the start.
    @Inject
    AuctionTimerThread auctionTimerThread;

    @Inject
    RestClient client;

    @Inject
    Analytics analytics;

    // MainActivity sets itself here in onStart and clears it in onStop.
    private Activity activity;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before injection, as the singletons built there may already reach the application.
        instance = this;
        super.onCreate();

        // Both calls run after super.onCreate, because prefs is only injected inside it. The
        // install is recorded before the open.
        prefs.trackAppInstall();
        prefs.trackAppOpen();
    }

    /**
     * May return null: nothing sets it until setActivity is called, so callers must check.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
