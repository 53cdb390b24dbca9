/*
 * Sorts a mixed page of auctions with TimestampComparator and checks the resulting order of ids.
 */
package com.sysatra.android.utilities;

import static org.junit.Assert.assertEquals;

import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TimestampComparatorTest {

    /**
     * A null end time leaves meta itself null rather than giving it an empty AuctionMeta, which is
     * the case the comparator must put last.
     */
    private static Auction auction(int id, Long endsTimestamp) {
        Auction auction = new Auction();
        auction.id = id;
        if (endsTimestamp != null) {
            auction.meta = new AuctionMeta();
            auction.meta.auctionEndsTimestamp = endsTimestamp;
        }
        return auction;
    }

    @Test
    public void aPageIsOrderedByEndTimeLatestFirstWithAuctionsWithoutMetaLast() {
        List<Auction> page = new ArrayList<>(Arrays.asList(
                auction(1, 1_700_000_000L), auction(2, null), auction(3, 1_700_090_000L), auction(4, 1_700_050_000L)));
        Collections.sort(page, new TimestampComparator());
        List<Integer> ids = new ArrayList<>();
        for (Auction auction : page) ids.add(auction.id);
        // The end times 1_700_090_000, 1_700_050_000 and 1_700_000_000 give ids 3, 4 and 1, latest
        // first. Auction 2, which has no meta, follows them all.
        assertEquals(Arrays.asList(3, 4, 1, 2), ids);
    }
}
