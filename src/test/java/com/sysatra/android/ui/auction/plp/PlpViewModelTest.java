package com.sysatra.android.ui.auction.plp;

import static org.junit.Assert.assertEquals;

import com.sysatra.android.core.RunningApp;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The auction list with a filter, as its screen loads it, against the stand-in server's listings. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class PlpViewModelTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void filterAndSearchReturnTheMatchingListings() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        PlpViewModel plp = app.viewModel(PlpViewModel.class);

        // What the screen does as it opens with a filter: live Porsches (the make's keyword id).
        Filter porsches = new Filter();
        porsches.setStatus(Filter.Status.ACTIVE);
        porsches.setKeywordPages(Arrays.asList(2001));
        plp.filter.setValue(porsches);
        plp.plp = "live";
        plp.auctions.observe(app.activity, auctions -> { });
        plp.loadMore();
        RunningApp.await("listings", () -> !plp.auctions.getValue().isEmpty());
        assertEquals(Arrays.asList(1001), ids(plp.auctions.getValue()));
        assertEquals("1 Auctions Live", plp.auctionCountText.getValue());

        // Words typed into the list's search box narrow it anew, ended listings included.
        Filter past = new Filter();
        past.setStatus(Filter.Status.PAST);
        plp.filter.setValue(past);
        plp.searchQuery.setValue("porsche 993");
        RunningApp.await("search", () -> ids(plp.auctions.getValue()).equals(Arrays.asList(1004)));
        assertEquals("1 Auctions", plp.auctionCountText.getValue());
    }

    private static List<Integer> ids(List<Auction> auctions) {
        List<Integer> ids = new ArrayList<>();
        for (Auction auction : auctions) ids.add(auction.id);
        return ids;
    }
}
