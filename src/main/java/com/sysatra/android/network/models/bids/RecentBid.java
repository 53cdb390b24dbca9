/*
 * Summary of one recent bid: amount, listing and bid ids as strings, title, currency, end time as
 * a string, author id, image and watch flag.
 */
package com.sysatra.android.network.models.bids;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentBid implements Serializable {
    public long amount;
    public String listing;
    public String title;
    public String currency;
    public String id;
    public String ends;
    public int authorId;

    @SerializedName("featured_image")
    public String featuredImage;

    @SerializedName("is_watched")
    public boolean isWatched;
}
