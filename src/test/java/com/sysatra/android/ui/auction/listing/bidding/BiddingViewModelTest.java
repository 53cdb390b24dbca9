/*
 * Drives BiddingViewModel directly, without the dialog, in an app signed in as alice, in the order
 * the bidding dialog uses: resetData, then loadAuction, then placeBid. One test bids one unit
 * below the minimum and then exactly the minimum, and checks the two answers on next and the price
 * after a reload. The other loads a listing the server does not know and checks, through an
 * observer that records every value, that loading went true and then ended false.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysatra.android.core.RunningApp;
import com.sysatra.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A bid as the bidding dialog places it, for a signed-in bidder, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class BiddingViewModelTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void bidBelowTheMinimumIsRefusedAndAGoodOneRaisesThePrice() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");
        // Gets the same view model instance the app would hand the dialog.
        BiddingViewModel bidding = app.viewModel(BiddingViewModel.class);

        // What the dialog does as it opens for a listing.
        bidding.resetData();
        bidding.loadAuction(1003);
        RunningApp.await("listing", () -> bidding.auction.getValue() != null);
        long price = bidding.auction.getValue().currentBid;
        long minimum = bidding.getMinimumBid();
        assertTrue(minimum > price);

        bidding.userAgrees.setValue(true);
        bidding.bidAmount.setValue(minimum - 1);
        bidding.placeBid();
        // next stays null until the server answers the bid.
        RunningApp.await("refusal", () -> bidding.next.getValue() != null);
        assertEquals(BiddingViewModel.MODE_FAILED_TOOLOW, (int) bidding.next.getValue());

        // Clears the refusal, so the wait below sees the answer to the second bid and not the old
        // value.
        bidding.next.setValue(null);
        bidding.bidAmount.setValue(minimum);
        bidding.placeBid();
        RunningApp.await("bid", () -> bidding.next.getValue() != null);
        assertEquals(BiddingViewModel.MODE_SUCCESSFUL, (int) bidding.next.getValue());

        bidding.updateListing();
        // Waits on the change in price, because updateListing answers after the server does.
        RunningApp.await("new price", () -> bidding.auction.getValue().currentBid != price);
        assertEquals(minimum, bidding.auction.getValue().currentBid);
        // Once the minimum becomes the current price, the next minimum bid is higher than it.
        assertTrue(bidding.getMinimumBid() > minimum);
        // A bidder watches the listing.
        assertTrue(bidding.auction.getValue().isWatched);
    }

    @Test
    public void aListingTheServerRefusesEndsTheLoading() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");
        BiddingViewModel bidding = app.viewModel(BiddingViewModel.class);
        List<Boolean> loading = new ArrayList<>();
        // observeForever records every value, including the short-lived true, which a single read
        // of the value afterwards could miss.
        bidding.loading.observeForever(loading::add);

        // The server answers 404 for a listing it doesn't know.
        bidding.resetData();
        bidding.loadAuction(999999);
        // The true must be seen first, so a false from before the request started does not end the
        // wait.
        RunningApp.await("loading ends", () -> loading.contains(true) && !loading.get(loading.size() - 1));
        assertNull(bidding.auction.getValue());
    }
}
