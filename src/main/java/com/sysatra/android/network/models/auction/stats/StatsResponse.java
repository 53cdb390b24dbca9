/*
 * Top-level response wrapper whose one field holds the statistics payload.
 */
package com.sysatra.android.network.models.auction.stats;

public class StatsResponse {
    public Stats stats;
}
