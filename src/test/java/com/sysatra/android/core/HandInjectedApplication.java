package com.sysatra.android.core;

import com.sysatra.android.utilities.Preferences;

/**
 * The app's Application for tests of screens that don't need the Hilt component: what onCreate
 * reads is set by hand in place of the component's injection.
 */
public class HandInjectedApplication extends Application {

    @Override
    protected void hiltInternalInject() {
        prefs = new Preferences(this);
    }
}
