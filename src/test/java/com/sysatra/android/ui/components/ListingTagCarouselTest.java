/*
 * Opens listing 1001 straight through the navigation controller while signed in as alice, and
 * reads its "Porsche 911" tag. The tag starts with no left drawable. After alice watches the model
 * through the profile view model's WatchingRepo and the listing reloads, the drawable is there.
 * The test compares object identity to wait for the reload, because the new auction object
 * replaces the old one.
 */
package com.sysatra.android.ui.components;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.auction.listing.ListingViewModel;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tags of a listing's page, signed in as alice, on the 911S.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class ListingTagCarouselTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void aModelWatchedMeanwhileShowsOnTheReloadedListing() {
        StubServer.reset();
        // Stored before launch, as the app keeps it once onboarding is done.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");
        Bundle args = new Bundle();
        args.putString(ListingFragment.LISTING_ID_OR_SLUG, "1001");
        // Navigates by the listing's id, not by its slug.
        app.activity.getCurrentController().navigate(R.id.listing, args);
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && RunningApp.item(app.activity.getCurrentFragment().requireView().findViewById(R.id.tagCarousel), "Porsche 911") != null);
        ListingViewModel listing = new ViewModelProvider(app.activity.getCurrentFragment()).get(ListingViewModel.class);
        RecyclerView tags = app.activity.getCurrentFragment().requireView().findViewById(R.id.tagCarousel);
        // getCompoundDrawables returns the left, top, right and bottom drawables, so index 0 is
        // the left one, which the watched tag later shows.
        assertNull(((TextView) RunningApp.item(tags, "Porsche 911")).getCompoundDrawables()[0]);

        // alice watches the Porsche 911 (as from its page); the listing then reloads, as on resuming.
        WatchingRepo.STATE[] watched = new WatchingRepo.STATE[1];
        app.viewModel(ProfileViewModel.class).watchingRepo.watchKeyword("models", "porsche-911", "2101", true)
                .observeForever(state -> watched[0] = state);
        RunningApp.await("watched", () -> watched[0] == WatchingRepo.STATE.TRUE);
        // Keeps the current auction object, so the wait below ends only when the reload puts a new
        // one in its place.
        Object before = listing.getAuction();
        listing.reloadListing();
        RunningApp.await("reloaded", () -> listing.getAuction() != before);
        // Finds the tag row again after the reload, rather than keeping the earlier view.
        assertNotNull(((TextView) RunningApp.item(tags, "Porsche 911")).getCompoundDrawables()[0]);
    }
}
