/*
 * Page of bid records with paging counters like the other list models, but kept separate, since
 * this class does not extend UserProfileBaseList and has no canLoadMore.
 */
package com.sysatra.android.network.models.profile;

import com.sysatra.android.network.models.auction.Auction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserWins implements Serializable {

    public int page;

    @SerializedName("per_page")
    public int perPage;

    public int found;

    @SerializedName("max_num_pages")
    public int maxNumPages;

    @SerializedName("bid_data")
    public List<BidData> bids;

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing UserWins;
     * bidDate and highestBid are longs read straight from JSON with no conversion.
     */
    public class BidData implements Serializable {

        @SerializedName("listing")
        public Auction auction;

        @SerializedName("bid_count")
        public int bidCount;

        @SerializedName("bid_date")
        public long bidDate;

        @SerializedName("highest_bid")
        public long highestBid;
    }

}
