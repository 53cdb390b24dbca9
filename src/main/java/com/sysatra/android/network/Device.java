/*
 * Keeps one device identifier for the process in static fields. initialize() loads it from
 * encrypted preferences, or creates a random UUID and stores it, so the same value survives app
 * restarts.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.EncryptedPreferences;

import java.util.UUID;

public class Device {

    private static final String TAG_DEVICE_ID = "deviceId";
    private static boolean initialized;
    private static String id;

    private Device() {
    }

    public static void initialize(EncryptedPreferences prefs) {
        if(prefs.has(TAG_DEVICE_ID)) {
            id = prefs.get(TAG_DEVICE_ID, "");
        } else {
            id = UUID.randomUUID().toString();
            prefs.set(TAG_DEVICE_ID, id);
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns null until initialize() has run; JwtClient's constructor makes that call.
     */
    public static String getId() {
        return id;
    }

}
