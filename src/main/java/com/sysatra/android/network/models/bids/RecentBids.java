/*
 * A page of recent bids with a url string and an active listing count read from
 * active_listings_count.
 */
package com.sysatra.android.network.models.bids;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecentBids implements Serializable {
    public String url;

    @SerializedName("active_listings_count")
    public int activeListingCount;

    public List<RecentBid> bids;
}
