/*
 * Live update naming an item by item_id whose reserve changed.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class ReserveUpdated {
    @SerializedName("item_id")
    public int id;
}
