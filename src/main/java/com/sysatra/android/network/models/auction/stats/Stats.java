/*
 * Groups statistics entries into all, sold and unsold lists with shared range options; each
 * referenced type is also Serializable.
 */
package com.sysatra.android.network.models.auction.stats;

import java.io.Serializable;
import java.util.List;

public class Stats implements Serializable {
    public List<StatsAuction> all;
    public List<StatsAuction> sold;
    public List<StatsAuction> unsold;
    public StatsOptions options;
}
