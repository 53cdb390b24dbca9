/*
 * Paged list of Bid entries read from the auction_bids key, with the paging fields inherited from
 * the base list.
 */
package com.sysatra.android.network.models.profile;

import com.sysatra.android.network.models.bids.Bid;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileBid extends UserProfileBaseList {

    @SerializedName("auction_bids")
    public List<Bid> auctionBids;

}
