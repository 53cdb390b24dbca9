/*
 * Live update naming a deleted comment by its comment_id.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class CommentDeleted {
    @SerializedName("comment_id")
    public int id;
}
