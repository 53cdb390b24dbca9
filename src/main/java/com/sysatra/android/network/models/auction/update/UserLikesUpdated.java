/*
 * Live update of a user's like count, as a number and formatted text.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class UserLikesUpdated {
    @SerializedName("user_id")
    public int id;
    public int numeric;
    public String formatted;
}
