/*
 * Lower and upper bounds for time and amount plus tick marks, mapped from snake_case JSON keys;
 * every bound is a long.
 */
package com.sysatra.android.network.models.auction.stats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatsOptions implements Serializable {
    public StatsTicks ticks;
    @SerializedName("maximum_time")
    public long maxTime;
    @SerializedName("minimum_time")
    public long minTime;
    @SerializedName("maximum_amount")
    public long maxAmount;
    @SerializedName("minimum_amount")
    public long minAmount;
}
