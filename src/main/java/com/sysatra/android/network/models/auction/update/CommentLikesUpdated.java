/*
 * Live update for one comment, keyed by comment_id, carrying a numeric count, dislikes and a
 * formatted string.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class CommentLikesUpdated {
    @SerializedName("comment_id")
    public int id;
    public int numeric;
    public int dislikes;
    public String formatted;
}
