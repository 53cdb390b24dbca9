/*
 * Paged list of Auction entries under the listings key, inheriting the paging fields and
 * canLoadMore.
 */
package com.sysatra.android.network.models.profile;

import com.sysatra.android.network.models.auction.Auction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileListing extends UserProfileBaseList {

    @SerializedName("listings")
    public List<Auction> listings;

}
