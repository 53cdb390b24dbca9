/*
 * Pairs one account comment with the listing it was posted on, as Gson reads it from JSON; the
 * comment body itself is an AuctionComment and follows that class's fields.
 */
package com.sysatra.android.network.models.more;

import com.sysatra.android.network.models.auction.AuctionComment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountComment implements Serializable {

    @SerializedName("listing_id")
    public int listingId;
    @SerializedName("listing_title")
    public String listingTitle;
    @SerializedName("listing_image")
    public String listingImage;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("post_url")
    public String postUrl;
    public AuctionComment comment;
}
