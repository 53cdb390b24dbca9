/*
 * Receives the callback from a share chooser and turns its extras into a "share" analytics event
 * sent through the current MainActivity. The url and content_type extras are always copied, while
 * make, model and the chosen app's package are copied only when present.
 */
package com.sysatra.android.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;

public class BroadcastReceiver extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle trackingBundle = new Bundle();
        // String.valueOf stores the text "null" when the extra is absent, so the key is still set.
        trackingBundle.putString("url", String.valueOf(intent.getExtras().get("url")));
        trackingBundle.putString("content_type", String.valueOf(intent.getExtras().get("content_type")));
        if (intent.hasExtra("make")) {
            trackingBundle.putString("make", String.valueOf(intent.getExtras().get("make")));
        }
        if (intent.hasExtra("model")) {
            trackingBundle.putString("model", String.valueOf(intent.getExtras().get("model")));
        }

        // The chosen component extra names the app picked in the chooser, and its package goes
        // into both platform and method.
        ComponentName componentName = intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
        if (componentName != null) {
            String selectedAppPackage = componentName.getPackageName();

            trackingBundle.putString("platform", selectedAppPackage);
            trackingBundle.putString("method", selectedAppPackage);
        }

        // Casts the current activity to MainActivity to reach its Analytics; nothing is sent when
        // that returns null.
        Analytics analytics = ((MainActivity) Application.getInstance().getActivity()).getAnalytics();
        if (analytics != null) {
            analytics.trackEvent("share", trackingBundle);
        }
    }
}
