package com.sysatra.android.ui.watchlist;

import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.discover.DiscoverFragment;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What alice watches, signed in against the stand-in server: a listing she watches on its own
 * page is marked watched in the home tab's latest bids when she comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class WatchlistTest {

    private RunningApp app;
    private WatchlistViewModel watchlist;

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Before
    public void signIn() {
        StubServer.reset();
        // Past onboarding (OnboardingManager's flag): the home tab opens on Discover.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        app = RunningApp.launch();
        app.signIn("alice", "password1");
        watchlist = app.viewModel(WatchlistViewModel.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the listing's sticky header)
    public void listingWatchedOnItsPageIsWatchedInTheLatestBids() {
        // The latest bid on 1002, which alice doesn't watch.
        RunningApp.await("home", () -> app.activity.getCurrentFragment() instanceof DiscoverFragment);
        RecyclerView bids = app.activity.getCurrentFragment().requireView().findViewById(R.id.latestBids);
        RunningApp.await("latest bids", () -> bid() != null && bids.getChildCount() > 1);
        RecentBid bid = bid();
        assertFalse(bid.isWatched);
        bids.findViewHolderForAdapterPosition(watchlist.historyRepo.getRecentBids().getValue().indexOf(bid)).itemView.performClick();
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && app.activity.getCurrentFragment().getView() != null
                && RunningApp.texts(app.activity.getCurrentFragment().getView()).contains("Watch"));
        app.activity.getCurrentFragment().requireView().findViewById(R.id.buttonWatch).performClick();
        RunningApp.await("watched", () -> watchlist.watchingRepo.isWatchingListing(1002) == WatchingRepo.STATE.TRUE);

        // Back home, the bids shown are marked from what alice watches.
        app.activity.getCurrentController().popBackStack();
        RunningApp.await("home again", () -> app.activity.getCurrentFragment() instanceof DiscoverFragment);
        RunningApp.await("bid on 1002 watched", () -> bid.isWatched);
    }

    /** The latest bid on 1002 among the bids the home tab holds, or null. */
    private RecentBid bid() {
        List<RecentBid> bids = watchlist.historyRepo.getRecentBids().getValue();
        if (bids == null) return null;
        for (RecentBid bid : bids) {
            if ("1002".equals(bid.listing)) return bid;
        }
        return null;
    }
}
