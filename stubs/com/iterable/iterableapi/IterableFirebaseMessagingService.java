// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service that is not served
// here: its push hooks. No push comes from Iterable here, so no message is Iterable's and a new token is
// registered nowhere.
package com.iterable.iterableapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {

    /** True when the message was Iterable's and has been handled; Iterable sends none here. */
    public static boolean handleMessageReceived(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleTokenRefresh() {
    }
}
