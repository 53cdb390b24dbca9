/*
 * Holds plot filter state: query text, range, sort metric and direction, and amount and time
 * pairs. It starts with an empty query, no range, sorting by auction end descending, and both
 * pairs at (0, 0).
 */
package com.sysatra.android.ui.auction.plot;

import android.util.Pair;

import com.sysatra.android.data.filter.Filter;

public class LocalFilter {
    String query;
    Filter.Range range;
    Filter.SortMetric metric;
    Filter.SortDirection direction;
    Pair<Long, Long> amount;
    Pair<Long, Long> time;

    public LocalFilter() {
        query = new String();
        range = null;
        metric = Filter.SortMetric.AUCTION_END;
        direction = Filter.SortDirection.DESCENDING;
        amount = new Pair<>((long)0, (long)0);
        time = new Pair<>((long)0, (long)0);
    }
}
