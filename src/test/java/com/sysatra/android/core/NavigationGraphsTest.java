/*
 * Inflates each navigation graph on a bare NavController and drives it with the same ids the app's
 * screens use, without an activity or any fragment being created. open registers two recording
 * navigators, under the "fragment" and "dialog" names, before setGraph, because inflation needs a
 * navigator for every destination tag and moves straight to the start destination. walk then takes
 * pairs of (id to navigate with, expected destination), moving on from wherever the previous pair
 * landed, and compares resource entry names so a failure reads as names rather than integers. The
 * tests check start screens, action chains, screens reached by bare destination id, deep-link
 * targets present in a tab's graph, and the arguments a back-stack entry ends up holding.
 */
package com.sysatra.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.sysatra.android.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks the app's navigation graphs the way the code moves through them: each step is an action
 * or destination id that the code navigates with, from the screen that calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationGraphsTest {

    /** Keeps the back stack of the graph's destinations without creating their fragments. */
    abstract static class RecordingNavigator extends Navigator<FragmentNavigator.Destination> {
        /**
         * Nodes are created as FragmentNavigator.Destination, so the class name a graph gives a
         * fragment or dialog node is kept, and className can read it back with a cast whichever
         * navigator made the node.
         */
        @NonNull
        @Override
        public FragmentNavigator.Destination createDestination() {
            return new FragmentNavigator.Destination(this);
        }

        /**
         * Pushing each entry onto the navigator state is all a navigation does here: the
         * controller's current destination and current back-stack entry become the last entry
         * pushed. No fragment transaction runs, so the graphs can be walked with no activity or
         * FragmentManager.
         */
        @Override
        public void navigate(@NonNull List<NavBackStackEntry> entries, @Nullable NavOptions navOptions,
                             @Nullable Extras navigatorExtras) {
            for (NavBackStackEntry entry : entries) {
                getState().push(entry);
            }
        }

        @Override
        public void popBackStack(@NonNull NavBackStackEntry popUpTo, boolean savedState) {
            // Handing the pop to the state lets the controller carry out an action's popUpTo and
            // popBackStack calls. Without it, entries below a popped screen would stay and later
            // current-destination checks could land on the wrong screen.
            getState().pop(popUpTo, savedState);
        }
    }

    /**
     * The name must match the graph XML's fragment tag, or inflation finds no navigator for those
     * nodes and setGraph fails.
     */
    @Navigator.Name("fragment")
    static class Fragments extends RecordingNavigator {
    }

    /**
     * Same as Fragments, for the graphs' dialog nodes.
     */
    @Navigator.Name("dialog")
    static class Dialogs extends RecordingNavigator {
    }

    /**
     * Every call builds a fresh controller with an empty back stack, so each walk starts from the
     * graph's start destination and no test inherits another's screens.
     */
    private static NavController open(int graphId) {
        NavController controller = new NavController(RuntimeEnvironment.getApplication());
        controller.getNavigatorProvider().addNavigator(new Fragments());
        controller.getNavigatorProvider().addNavigator(new Dialogs());
        // Inflates the graph and navigates to its start destination, which is why the navigators
        // are added first.
        controller.setGraph(graphId);
        return controller;
    }

    /**
     * 0 has no resource entry and getResourceEntryName would throw, so it is shown as "none". Used
     * only to build readable assertion text and values.
     */
    private static String name(int id) {
        return id == 0 ? "none" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** From the graph's start, navigates with each step's id and expects the step's destination. */
    private static NavController walk(int graphId, int... steps) {
        NavController controller = open(graphId);
        for (int i = 0; i < steps.length; i += 2) {
            // Either an action id or a destination id works. An id the current destination cannot
            // reach throws IllegalArgumentException, which is the failure these tests look for.
            controller.navigate(steps[i]);
            assertEquals(name(graphId) + " via " + name(steps[i]), name(steps[i + 1]),
                    name(controller.getCurrentDestination().getId()));
        }
        return controller;
    }

    /**
     * The cast holds for fragment and dialog nodes alike, since both recording navigators create
     * this type.
     */
    private static String className(NavController controller) {
        return ((FragmentNavigator.Destination) controller.getCurrentDestination()).getClassName();
    }

    @Test
    public void eachGraphStartsAtItsScreen() {
        // open has already navigated to the start, so the current destination is the graph's start
        // screen and its class name can be compared directly.
        assertEquals("com.sysatra.android.ui.discover.DiscoverFragment", className(open(R.navigation.nav_discover)));
        assertEquals("com.sysatra.android.ui.watchlist.WatchlistFragment", className(open(R.navigation.nav_watchlist)));
        assertEquals("com.sysatra.android.ui.auction.landing.AuctionFragment", className(open(R.navigation.nav_auction)));
        assertEquals("com.sysatra.android.ui.stories.FeaturedStoriesFragment", className(open(R.navigation.nav_stories)));
        assertEquals("com.sysatra.android.ui.more.MoreFragment", className(open(R.navigation.nav_more)));
        assertEquals("com.sysatra.android.ui.sell.NewSellFragment", className(open(R.navigation.nav_sell)));
        assertEquals("com.sysatra.android.ui.debug.DebugFragment", className(open(R.navigation.nav_debug)));
        assertEquals("com.sysatra.android.ui.profile.ProfileFragment", className(open(R.navigation.nav_profile)));
        assertEquals("com.sysatra.android.ui.activityfeed.ActivityFeedFragment", className(open(R.navigation.nav_activity_feed)));
        // nav_all is checked by destination id rather than by class name.
        assertEquals(R.id.discover, open(R.navigation.nav_all).getCurrentDestination().getId());

        // LinkTextView opens the start screens of the auctions and watchlist tabs by id.
        assertEquals(R.id.auctions, open(R.navigation.nav_auction).getGraph().getStartDestinationId());
        assertEquals(R.id.watchlist, open(R.navigation.nav_watchlist).getGraph().getStartDestinationId());
    }

    @Test
    public void everyActionTheCodeCallsResolvesFromItsCaller() {
        // MainActivity and OnboardingManager: the sign-in steps on the discover tab.
        walk(R.navigation.nav_discover,
                R.id.action_global_login, R.id.login,
                R.id.action_global_register, R.id.register,
                R.id.action_global_multifactor_authentication, R.id.multifactor_authentication,
                R.id.action_global_favorite, R.id.favorite,
                R.id.action_global_notified, R.id.notified,
                R.id.action_global_verify_email, R.id.verify_email,
                R.id.action_global_verify_email_edit, R.id.verify_email_edit,
                R.id.action_global_whatsnext, R.id.whatsnext);
        // Each step resolves from the screen the previous step reached: action_search_to_results
        // must belong to search, and the profile actions must belong to the profile reached
        // through the global action.
        walk(R.navigation.nav_discover,
                R.id.action_discover_to_search, R.id.search,
                R.id.action_search_to_results, R.id.search_results,
                R.id.action_global_to_nav_profile, R.id.profile,
                R.id.action_profile_to_profile_comments, R.id.profile_comments);
        walk(R.navigation.nav_discover, R.id.action_discover_to_faq, R.id.faq,
                R.id.action_faq_to_how_bat_works, R.id.how_bat_works,
                R.id.action_how_bat_works_to_faq, R.id.faq);
        // A destination id appears as both step and expectation when the code navigates to that
        // screen directly rather than through an action.
        walk(R.navigation.nav_discover, R.id.sell, R.id.sell,
                R.id.action_sell_to_sellerInformationFragment, R.id.informationFragment);
        walk(R.navigation.nav_discover, R.id.listing, R.id.listing,
                R.id.action_listing_to_account_info, R.id.account_info);
        walk(R.navigation.nav_discover, R.id.listing, R.id.listing, R.id.action_listing_to_post, R.id.post);

        // MoreFragment and the screens it opens.
        int[][] more = {
                {R.id.action_more_to_account_info, R.id.account_info},
                {R.id.action_more_to_bidder_faq, R.id.faq},
                {R.id.action_more_to_seller_faq, R.id.faq},
                {R.id.action_more_to_faq, R.id.faq},
                {R.id.action_more_to_how_bat_works, R.id.how_bat_works},
                {R.id.action_more_to_legal, R.id.legal},
                {R.id.action_more_to_my_bids, R.id.my_bids},
                {R.id.action_more_to_my_comments, R.id.my_comments},
                {R.id.action_more_to_my_sell, R.id.sell},
                {R.id.action_more_to_my_wins, R.id.my_wins},
                {R.id.action_more_to_notification_settings, R.id.notification_settings},
        };
        // Each row gets its own controller, so every action is resolved from the more screen
        // itself and never from the previous row's destination.
        for (int[] step : more) {
            walk(R.navigation.nav_more, step);
        }
        // The my_wins actions resolve only after action_more_to_my_wins, so they are checked as a
        // two-step chain.
        walk(R.navigation.nav_more, R.id.action_more_to_my_wins, R.id.my_wins,
                R.id.action_my_wins_to_sellerInfomrationFragment2, R.id.sellerInfomrationFragment2);
        walk(R.navigation.nav_more, R.id.action_more_to_my_wins, R.id.my_wins,
                R.id.action_my_wins_to_bidder_faq, R.id.faq);
        walk(R.navigation.nav_more, R.id.action_more_to_my_bids, R.id.my_bids,
                R.id.action_my_bids_to_bidder_faq, R.id.faq);
        walk(R.navigation.nav_more, R.id.action_more_to_notification_settings, R.id.notification_settings,
                R.id.action_notification_settings_to_notification_settings_category, R.id.notification_settings_category,
                R.id.action_notification_settings_category_to_sign_up_sms, R.id.sign_up_sms);
        walk(R.navigation.nav_more, R.id.action_more_to_notification_settings, R.id.notification_settings,
                R.id.action_notification_settings_to_notification_settings_category, R.id.notification_settings_category,
                R.id.action_notification_settings_category_to_followed, R.id.followed);

        // ProfileFragment's sections, inside the profile graph that any tab opens.
        int[] sections = {R.id.action_profile_to_profile_listings, R.id.profile_listings,
                R.id.action_profile_to_profile_wins, R.id.profile_wins,
                R.id.action_profile_to_profile_bids, R.id.profile_bids,
                R.id.action_profile_to_profile_stories, R.id.profile_stories,
                R.id.action_profile_to_profile_comments, R.id.profile_comments};
        // Pairs again. Each section is opened from profile in a fresh walk, so one section's
        // screen never serves as the starting point for the next.
        for (int i = 0; i < sections.length; i += 2) {
            walk(R.navigation.nav_more, R.id.action_global_to_nav_profile, R.id.profile, sections[i], sections[i + 1]);
        }

        walk(R.navigation.nav_watchlist, R.id.action_watchlist_to_live_auctions, R.id.live_auctions);
        walk(R.navigation.nav_watchlist, R.id.action_watchlist_to_closed_auctions, R.id.closed_auctions);
        walk(R.navigation.nav_auction, R.id.action_auction_to_search, R.id.search);
        // category is reached by its destination id from categories, and the search action must
        // then resolve from category.
        walk(R.navigation.nav_stories, R.id.action_featured_stories_to_categories, R.id.categories,
                R.id.category, R.id.category,
                R.id.action_story_category_to_search, R.id.search);
        walk(R.navigation.nav_stories, R.id.action_featured_stories_to_search, R.id.search);
        walk(R.navigation.nav_debug, R.id.action_debug_to_calendar, R.id.calendar,
                R.id.action_calendar_to_event, R.id.calendarEvent);
    }

    @Test
    public void screensTheCodeOpensByIdAreInTheGraphOfTheirTab() {
        // Screens opened one after another by bare id. Each must be reachable from wherever the
        // previous step left the controller.
        walk(R.navigation.nav_discover, R.id.endingsoon, R.id.endingsoon, R.id.plp, R.id.plp, R.id.listing, R.id.listing,
                R.id.overview, R.id.overview, R.id.plot, R.id.plot);
        walk(R.navigation.nav_discover, R.id.my_bids, R.id.my_bids, R.id.listing, R.id.listing, R.id.listing_error, R.id.listing_error);
        walk(R.navigation.nav_discover, R.id.my_wins, R.id.my_wins, R.id.action_global_to_nav_profile, R.id.profile,
                R.id.post, R.id.post, R.id.category, R.id.category);
        walk(R.navigation.nav_watchlist, R.id.categories, R.id.categories, R.id.category, R.id.category,
                R.id.browse, R.id.browse, R.id.overview, R.id.overview, R.id.story_search_result, R.id.story_search_result);
        walk(R.navigation.nav_auction, R.id.results_landing, R.id.results_landing, R.id.plot, R.id.plot);
        walk(R.navigation.nav_auction, R.id.search_results, R.id.search_results, R.id.search_browse, R.id.search_browse,
                R.id.search, R.id.search);
        walk(R.navigation.nav_stories, R.id.post, R.id.post, R.id.listing, R.id.listing);
        // ActivityFeedAdapter opens a message group in the feed itself, and listings from it.
        walk(R.navigation.nav_stories, R.id.action_global_to_nav_activity_feed, R.id.activity_feed,
                R.id.activity_feed, R.id.activity_feed, R.id.listing, R.id.listing);
        // MyCommentsFragment selects the home tab before opening the discover screen.
        walk(R.navigation.nav_discover, R.id.listing, R.id.listing, R.id.discover, R.id.discover);

        // MainActivity's deep links open these only when the tab's own graph holds them.
        int[][] deepLinks = {
                {R.navigation.nav_more, R.id.more, R.id.faq, R.id.how_bat_works, R.id.notification_settings, R.id.sell},
                {R.navigation.nav_discover, R.id.discover, R.id.listing},
                {R.navigation.nav_auction, R.id.overview, R.id.plp, R.id.browse, R.id.listing},
                {R.navigation.nav_stories, R.id.post, R.id.category, R.id.listing},
        };
        // The first element of each row is the tab's graph and the rest are ids it must hold.
        // These are looked up with findNode without navigating, so only their presence is checked.
        for (int[] tab : deepLinks) {
            NavController controller = open(tab[0]);
            for (int i = 1; i < tab.length; i++) {
                assertNotNull(name(tab[0]) + " holds " + name(tab[i]), controller.getGraph().findNode(tab[i]));
            }
        }
    }

    @Test
    public void argumentsKeepTheTypesTheCodePutsAndTheFallbacksItReads() {
        // One controller serves the whole test, so each navigate below pushes onto the back stack
        // left by the one before.
        NavController controller = walk(R.navigation.nav_more, R.id.action_more_to_seller_faq, R.id.faq);
        // No bundle is passed with this action, so "seller" has to come from the action's or
        // destination's own argument values in the graph.
        assertEquals("seller", controller.getCurrentBackStackEntry().getArguments().getString("startAt"));

        // WatchlistFragment opens a listing with a slug and no comment: ListingFragment reads -1.
        Bundle listing = new Bundle();
        listing.putString("listingIdOrSlug", "1990-porsche");
        controller.navigate(R.id.listing, listing);
        Bundle read = controller.getCurrentBackStackEntry().getArguments();
        // getInt's fallback here is 0, so reading -1 shows that the graph itself filled in
        // commentId when the bundle omitted it.
        assertEquals(-1, read.getInt("commentId", 0));
        assertEquals("1990-porsche", read.getString("listingIdOrSlug"));

        // MyCommentsFragment hands a post its id as an int, ProfileFragment as a string.
        Bundle post = new Bundle();
        post.putInt("postIdOrSlug", 42);
        post.putInt("commentId", 7);
        controller.navigate(R.id.post, post);
        assertEquals(7, controller.getCurrentBackStackEntry().getArguments().getInt("commentId"));
        // The same bundle is reused: putString replaces the int under postIdOrSlug while commentId
        // stays 7. The step passes as long as navigate accepts the string form without throwing.
        post.putString("postIdOrSlug", "42");
        controller.navigate(R.id.post, post);

        // OverviewFragment applies only the keys it is given.
        Bundle overview = new Bundle();
        overview.putString("type", "models");
        overview.putString("slug", "911");
        controller.navigate(R.id.overview, overview);
        // Only type and slug are given, and modelId must still be absent afterwards, so the graph
        // must not supply a value for it.
        assertFalse(controller.getCurrentBackStackEntry().getArguments().containsKey("modelId"));
    }
}
