package com.sysatra.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.landing.AuctionFragment;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.android.ui.discover.DiscoverFragment;
import com.sysatra.android.ui.more.MoreFragment;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginFragment;
import com.sysatra.android.ui.stories.FeaturedStoriesFragment;
import com.sysatra.android.ui.watchlist.WatchlistFragment;
import com.squareup.picasso.PicassoProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * MainActivity with its graphs, over the stand-in server: the bottom bar's tabs switch the hosts,
 * and the More screen's buttons take their actions; How it works shows the sections of the
 * server's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class MainActivityTabsTest {

    private MainActivity activity;
    private BottomNavBar bar;

    @Before
    public void launch() throws Exception {
        RunningApp.startServer();
        // Robolectric starts no provider of the manifest: Picasso's hands Picasso.get() the context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sysatra.android.com.squareup.picasso");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This runs what setup() queued on the main looper, so the start destination is reached
        // before any check.
        idle();
        bar = activity.findViewById(R.id.bottomNavBar);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertAt(int destinationId, Class<?> fragmentClass) {
        // Entry names are compared rather than ids, so a failure reads as destination names.
        assertEquals(activity.getResources().getResourceEntryName(destinationId),
                activity.getResources().getResourceEntryName(activity.getCurrentController().getCurrentDestination().getId()));
        assertTrue(fragmentClass.getSimpleName(), fragmentClass.isInstance(activity.getCurrentFragment()));
    }

    @Test
    public void eachTabOpensItsStartScreen() {
        // Onboarding isn't complete on a fresh install: the home tab opens the sign-in on top.
        assertAt(R.id.login, OnboardingLoginFragment.class);

        // The bar's buttons in order: home, watchlist, auctions, stories, more.
        Object[][] tabs = {
                {1, R.id.watchlist, WatchlistFragment.class},
                {2, R.id.auctions, AuctionFragment.class},
                {3, R.id.featured_stories, FeaturedStoriesFragment.class},
                {4, R.id.more, MoreFragment.class},
                // Home again: the discover host still holds the sign-in, reselecting pops to its start.
                {0, R.id.login, OnboardingLoginFragment.class},
                {0, R.id.discover, DiscoverFragment.class},
        };
        for (Object[] tab : tabs) {
            // The bar's children are taken by index, from 0 for home through 4 for more.
            bar.getChildAt((Integer) tab[0]).performClick();
            // The tab switch only completes once the looper runs.
            idle();
            assertAt((Integer) tab[1], (Class<?>) tab[2]);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (How it works' sticky header)
    public void moreButtonsOpenTheirScreens() {
        // Index 4 is the More tab.
        bar.getChildAt(4).performClick();
        idle();

        // Account information needs a signed-in user's payment set-up, so it stays out here.
        int[][] buttons = {
                {R.id.buttonRegisteredMyWins, R.id.my_wins},
                {R.id.buttonRegisteredMyListings, R.id.sell},
                {R.id.buttonRegisteredMyComments, R.id.my_comments},
                {R.id.buttonNotRegisterMyComments, R.id.my_comments},
                {R.id.buttonLayoutHowItWorks, R.id.how_bat_works},
                {R.id.buttonLayoutBidderFAQ, R.id.faq},
                {R.id.buttonLayoutSellerFAQ, R.id.faq},
                {R.id.buttonLayoutAllFAQ, R.id.faq},
                {R.id.buttonNotificationSettings, R.id.notification_settings},
                {R.id.buttonLegalPrivacy, R.id.legal},
        };
        for (int[] button : buttons) {
            // More is current at the start of each pass, as the previous pass asserted.
            View more = activity.getCurrentFragment().requireView();
            more.findViewById(button[0]).performClick();
            idle();
            assertEquals(activity.getResources().getResourceEntryName(button[0]), button[1],
                    activity.getCurrentController().getCurrentDestination().getId());
            // Popping returns to More, so each button is clicked from its own screen and not from
            // the one it opened.
            activity.getCurrentController().popBackStack();
            idle();
            assertAt(R.id.more, MoreFragment.class);
        }

        // The screen is opened again after the loop popped it, this time waiting for the page's
        // content from the server.
        activity.getCurrentFragment().requireView().findViewById(R.id.buttonLayoutHowItWorks).performClick();
        // The check polls rather than idling once, because the sections come back from the server
        // on its own schedule.
        RunningApp.await("How it works' sections", () -> RunningApp.texts(activity.getCurrentFragment().requireView())
                .containsAll(List.of("Why Sysatra is different", "How to sell a car", "How live auctions work",
                        "How bidding works", "After the auction", "Our fees")));
    }
}
