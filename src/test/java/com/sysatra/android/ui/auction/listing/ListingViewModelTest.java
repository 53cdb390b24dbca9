package com.sysatra.android.ui.auction.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysatra.android.core.RunningApp;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel;
import com.sysatra.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A listing's screen, signed in as alice, against the stand-in server: a comment posted from the
 * comment dialog comes back in the listing's comments, and the watch button flips the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class ListingViewModelTest {

    private RunningApp app;
    private ListingViewModel listing;

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Before
    public void signIn() {
        StubServer.reset();
        app = RunningApp.launch();
        app.signIn("alice", "password1");
        listing = app.viewModel(ListingViewModel.class);
    }

    @Test
    public void postedCommentComesBackInTheListingsComments() {
        String text = "Does it come with the original tool roll?";
        CommentDialogViewModel dialog = app.viewModel(CommentDialogViewModel.class);
        post(dialog, text);
        assertEquals("", dialog.errorMessage.getValue());

        listing.loadTheRest(1002);
        RunningApp.await("comments", () -> has(text));

        // The same words again are refused, in the app's own words.
        post(dialog, text);
        assertEquals("Duplicate comment detected, feel free to add a different one.", dialog.errorMessage.getValue());
    }

    @Test
    public void watchToggleFlips() {
        // alice watches 1001 in the seed.
        listing.loadTheRest(1001);
        RunningApp.await("listing", () -> listing.auction.getValue().id == 1001);
        assertTrue(listing.watching.getValue());

        listing.watchListing(false, app.activity);
        RunningApp.await("unwatched", () -> !listing.watching.getValue());
        assertEquals(WatchingRepo.STATE.FALSE, listing.watchingRepo.isWatchingListing(1001));

        listing.clearCache();
        listing.loadTheRest(1001);
        RunningApp.await("reloaded", () -> !listing.isLoading());
        assertFalse(listing.auction.getValue().isWatched);

        listing.watchListing(true, app.activity);
        RunningApp.await("watched", () -> listing.watching.getValue());
        assertEquals(WatchingRepo.STATE.TRUE, listing.watchingRepo.isWatchingListing(1001));
    }

    /** What the comment dialog does for a new comment on listing 1002: open, type, post. */
    private static void post(CommentDialogViewModel dialog, String text) {
        dialog.errorMessage.setValue("");
        dialog.initialize(1002, 0, 0, 0, null, null);
        dialog.comment.getValue().content = text;
        dialog.post();
        RunningApp.await("posted", () -> dialog.comment.getValue().content.isEmpty()
                || !dialog.errorMessage.getValue().isEmpty());
    }

    private boolean has(String text) {
        for (AuctionComment comment : listing.comments.getValue()) {
            if (text.equals(comment.content)) return true;
        }
        return false;
    }
}
