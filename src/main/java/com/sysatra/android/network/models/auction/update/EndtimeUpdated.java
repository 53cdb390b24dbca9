/*
 * Live update of a post's end time; the timestamp is held as an int.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class EndtimeUpdated {
    @SerializedName("post_id")
    public int id;
    @SerializedName("end_timestamp")
    public int timestamp;
}
