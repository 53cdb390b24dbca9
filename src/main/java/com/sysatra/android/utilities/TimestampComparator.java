package com.sysatra.android.utilities;

import com.sysatra.android.network.models.auction.Auction;

import java.util.Comparator;

/**
 * Orders auctions by end time, latest first, as the newly listed requests ask the server to
 * (auction end, descending). An auction without meta counts as ending at 0, so it sorts last.
 */
public class TimestampComparator implements Comparator<Auction> {
    @Override
    public int compare(Auction first, Auction second) {
        // The arguments are swapped for descending order; Long.compare avoids overflow from
        // subtracting timestamps.
        return Long.compare(endOf(second), endOf(first));
    }

    private static long endOf(Auction auction) {
        return auction.meta == null ? 0 : auction.meta.auctionEndsTimestamp;
    }
}
