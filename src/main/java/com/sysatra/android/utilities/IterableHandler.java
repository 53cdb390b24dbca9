package com.sysatra.android.utilities;

import android.util.Log;

import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Clears the signed-in user's activity feed: every message in the Iterable inbox is fetched and
 * removed through the SDK's in-app manager, which acts for the user (and key) the SDK was set up
 * with.
 */
public class IterableHandler {
    private static final String tag = "IterableHandler";

    public static void fetchAndDeleteAllMessages(String userId, String email, String apiKey) {
        // The loop runs over a copy, so removals cannot disturb it, whatever list the SDK returns.
        List<IterableInAppMessage> messages = new ArrayList<>(IterableApi.getInstance().getInAppManager().getInboxMessages());
        for (IterableInAppMessage message : messages) {
            IterableApi.getInstance().getInAppManager().removeMessage(message);
        }
        // Logs userId when there is one, and email only when userId is null.
        Log.d(tag, "removed " + messages.size() + " inbox messages for " + (userId != null ? userId : email));
    }
}
