/*
 * One past auction entry read by Gson, with listing_id and post_name mapped to camel-case fields.
 * The two-argument constructor fills only thumbnail and info.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionHistory implements Serializable {
    public String info;
    public String thumbnail;
    public String type;
    public String title;
    public String date;

    @SerializedName("listing_id")
    public Integer listingId;

    @SerializedName("post_name")
    public String postName;

    public AuctionHistory() {}

    public AuctionHistory(String thumbnail,String info) {
        this.thumbnail = thumbnail;
        this.info = info;
    }
}
