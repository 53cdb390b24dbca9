/*
 * Receives Firebase Cloud Messaging callbacks and hands them to Iterable's Firebase handler: a new
 * token triggers Iterable's token refresh, and each incoming message goes through the base class
 * handling, a debug log, and then Iterable's message handling.
 */
package com.sysatra.android.utilities;

import android.content.Intent;
import android.util.Log;

import com.sysatra.android.core.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.iterable.iterableapi.IterableFirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {
    final private static String tag = "MessagingService";

    @Override
    public void onNewToken(String msgToken) {
        Log.d(tag, "onNewToken = " + msgToken);
        // handleTokenRefresh takes no argument, so the token string reaches only the log line
        // above.
        IterableFirebaseMessagingService.handleTokenRefresh();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(tag, "onMessageReceived");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage);
    }
}
