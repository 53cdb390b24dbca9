/*
 * Two separate flags from is_watching and is_watched, both false when their keys are absent.
 */
package com.sysatra.android.network.models.watch;

import com.google.gson.annotations.SerializedName;

public class WatchResponse {

    @SerializedName("is_watching")
    public boolean isWatching;

    @SerializedName("is_watched")
    public boolean isWatched;
}
