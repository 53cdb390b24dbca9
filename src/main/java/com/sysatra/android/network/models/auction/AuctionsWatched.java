/*
 * Ids of watched listings, read from the JSON listing_ids array into a list of integers.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuctionsWatched implements Serializable {
    @SerializedName("listing_ids")
    public List<Integer> listings;
}
