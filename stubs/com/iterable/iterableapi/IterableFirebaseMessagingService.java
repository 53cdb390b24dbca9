// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service that is not served
// here: its push hooks. A push is Iterable's when its data carries the key "iterable" (PAYLOAD_KEY), whose
// value is a JSON object:
//   {"title": "...", "body": "...", "link": "https://...",
//    "inApp": {"messageId": "...", "createdAt": <epoch ms>, "customPayload": {...}}}
// Such a push posts a notification with the title and body that opens the link as a VIEW intent within the
// app's package (the activity whose filter takes it), or the app's launcher activity when there is no link.
// "inApp" (optional) puts a message into the in-app inbox, titled with the push's title and body, created at
// createdAt (now when absent), with the custom payload that the activity feed reads.
// A new token is registered nowhere.
package com.iterable.iterableapi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {

    static final String PAYLOAD_KEY = "iterable";
    private static final String CHANNEL_ID = "iterable";
    private static final AtomicInteger notificationIds = new AtomicInteger();

    /** True when the message was Iterable's (its data carries PAYLOAD_KEY) and has been handled. */
    public static boolean handleMessageReceived(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        String json = remoteMessage.getData().get(PAYLOAD_KEY);
        if (json == null) return false;

        String title, body, link;
        IterableInAppMessage inApp = null;
        try {
            JSONObject payload = new JSONObject(json);
            title = payload.optString("title");
            body = payload.optString("body");
            link = payload.optString("link", null);
            JSONObject message = payload.optJSONObject("inApp");
            if (message != null) {
                JSONObject customPayload = message.optJSONObject("customPayload");
                inApp = new IterableInAppMessage(message.getString("messageId"),
                        new Date(message.optLong("createdAt", System.currentTimeMillis())),
                        customPayload != null ? customPayload : new JSONObject(),
                        new IterableInAppMessage.InboxMetadata(title, body, null));
            }
        } catch (JSONException e) {
            return false;
        }

        postNotification(context, title, body, link);
        if (inApp != null) IterableApi.getInstance().getInAppManager().addMessage(inApp);
        return true;
    }

    private static void postNotification(Context context, String title, String body, @Nullable String link) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = link == null ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = notificationIds.incrementAndGet();
        PendingIntent pending = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }

    public static void handleTokenRefresh() {
    }
}
