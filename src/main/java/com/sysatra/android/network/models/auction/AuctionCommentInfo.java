/*
 * Holds the reduced view of a comment used as a parent reference, filled either from JSON or by
 * AuctionComment.toInfo.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionCommentInfo implements Serializable {
    public int id;
    public String content;
    @SerializedName("was_edited")
    public boolean wasEdited;
    @SerializedName("comment_dislikes")
    public int dislikes;
    public String username;
    @SerializedName("user_id")
    public int userId;
}
