/*
 * Live update sent when a listing ends, carrying the post id, current amount, the high bidder's
 * username and id, and the post status string.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class ListingEnded {
    @SerializedName("post_id")
    public int id;
    @SerializedName("current_numeric")
    public int currentNumeric;
    @SerializedName("high_bidder_username")
    public String highBidderUsername;
    @SerializedName("high_bidder_id")
    public int highBidderId;
    @SerializedName("post_status")
    public String postStatus;
}
