/*
 * Holds plot inputs; PlotHeader.setParams reads only the amount pair as bid bounds.
 */
package com.sysatra.android.ui.auction.plot;

import android.util.Pair;

import com.sysatra.android.network.models.auction.stats.StatsAuction;

import java.util.List;

public class PlotParams {

    List<StatsAuction> auctions;

    Pair<Long, Long> amount;

    Pair<Long, Long> time;
}
