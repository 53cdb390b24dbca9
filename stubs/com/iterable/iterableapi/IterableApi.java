// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service that is not served
// here: it keeps the user's email and an in-app inbox in memory, and talks to no server.
package com.iterable.iterableapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IterableApi {

    private static final IterableApi sharedInstance = new IterableApi();

    private final IterableInAppManager inAppManager = new IterableInAppManager();
    private String email;

    @NonNull
    public static IterableApi getInstance() {
        return sharedInstance;
    }

    public void setEmail(@Nullable String email) {
        // Another (or no) user has an inbox of their own.
        if (email == null ? this.email != null : !email.equals(this.email)) {
            inAppManager.clear();
        }
        this.email = email;
    }

    /** No push is sent from here, so there is nothing to turn off. */
    public void disablePush() {
    }

    @NonNull
    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }

    /**
     * Hands back the link to open. With no tracking service, a link is its own destination: the handler
     * gets it unchanged.
     */
    public void getAndTrackDeepLink(@NonNull String uri, @NonNull IterableHelper.IterableActionHandler onCallback) {
        onCallback.execute(uri);
    }
}
