/*
 * Live moderation notice for a post, keyed by post_id, with a message.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class CommentModerationUpdated {
    @SerializedName("post_id")
    public int id;
    public String message;
}
