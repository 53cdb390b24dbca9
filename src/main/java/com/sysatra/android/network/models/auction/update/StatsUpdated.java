/*
 * Live update of a post's watcher and view counts, read from their numeric JSON keys.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class StatsUpdated {
    @SerializedName("post_id")
    public int id;

    @SerializedName("watchers_numeric")
    public int watchers;

    @SerializedName("views_numeric")
    public int views;
}
