// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service: one message of the
// in-app inbox, as the activity feed reads it.
package com.iterable.iterableapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Date;

/**
 * Keeps only an id, a creation date, a custom payload, inbox metadata and a read flag; the SDK's
 * message also carries content, trigger and expiry data, which this stub lacks.
 */
public class IterableInAppMessage {

    private final String messageId;
    private final Date createdAt;
    private final JSONObject customPayload;
    private final InboxMetadata inboxMetadata;
    private boolean read;

    public IterableInAppMessage(@NonNull String messageId, @NonNull Date createdAt, @NonNull JSONObject customPayload,
                                @Nullable InboxMetadata inboxMetadata) {
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.customPayload = customPayload;
        this.inboxMetadata = inboxMetadata;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    @NonNull
    public JSONObject getCustomPayload() {
        return customPayload;
    }

    @Nullable
    public InboxMetadata getInboxMetadata() {
        return inboxMetadata;
    }

    public boolean isRead() {
        return read;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    public static class InboxMetadata {
        @Nullable public final String title;
        @Nullable public final String subtitle;
        @Nullable public final String icon;

        public InboxMetadata(@Nullable String title, @Nullable String subtitle, @Nullable String icon) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }
    }
}
