/*
 * Checks that leaving My Bids for a listing stops the countdown timer of the list adapter that was
 * shown first. After resetting the server data, skipping onboarding and signing in, the test opens
 * My Bids, keeps that adapter, opens the first bid's listing and goes Back, then reads the old
 * adapter's timer. cards finds the list once it holds a card, and running reads AuctionTimer's
 * private flag by reflection.
 */
package com.sysatra.android.ui.more.bids;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My Bids, opened from Discover as alice, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class MyBidsTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void aListLeftForAListingStopsItsCountdown() throws Exception {
        StubServer.reset();
        // Set before launch so the app starts past onboarding.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");
        // What Discover's My Bids card does.
        Shortcut.navigate(R.id.my_bids);
        RunningApp.await("her bids", () -> cards(app) != null);
        // Held across Back: the check at the end is on this first adapter's timer, not on the one
        // built for the new view.
        MyBidsAdapter first = ((MyBidsFragment) app.activity.getCurrentFragment()).adapter;
        assertTrue(running(first.timer));

        // Her first bid's card (below the header) opens its listing; Back shows her bids in a new view.
        cards(app).getChildAt(1).performClick();
        RunningApp.await("the listing", () -> !(app.activity.getCurrentFragment() instanceof MyBidsFragment));
        app.activity.getCurrentController().popBackStack();
        RunningApp.await("her bids again", () -> cards(app) != null);
        assertFalse(running(first.timer));
    }

    /** The list of the My Bids screen once it shows a card, else null. */
    private static RecyclerView cards(RunningApp app) {
        Fragment f = app.activity.getCurrentFragment();
        if (!(f instanceof MyBidsFragment) || f.getView() == null) return null;
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        // It needs more than one child because child 0 is the header; returning null keeps await
        // polling until a card is laid out.
        return list.getChildCount() > 1 ? list : null;
    }

    private static boolean running(AuctionTimer timer) throws Exception {
        // Renaming this field in AuctionTimer makes getDeclaredField throw NoSuchFieldException
        // and fails the test.
        java.lang.reflect.Field running = AuctionTimer.class.getDeclaredField("running");
        running.setAccessible(true);
        return ((AtomicBoolean) running.get(timer)).get();
    }
}
