/*
 * Comments on one listing, with the JSON key comment_count mapped to commentCount alongside the
 * comment list.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuctionListingComments implements Serializable {
    @SerializedName("comment_count")
    public int commentCount;
    public List<AuctionComment> comments;
}
