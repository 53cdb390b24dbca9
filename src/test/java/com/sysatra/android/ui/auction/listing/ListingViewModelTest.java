package com.sysatra.android.ui.auction.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.util.ArrayList;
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
 * A listing's screen, signed in as alice, against the stand-in server: a comment posted from the
 * comment dialog comes back in the listing's comments; a card tapped on the home tab opens the
 * listing's page, whose watch star flips the watch on the server.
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
        // Past onboarding (OnboardingManager's flag): the home tab opens on Discover.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the sticky header)
    public void tappedCardOpensTheListingWhoseStarFlipsTheWatch() throws Exception {
        // The home tab's newly listed carousel: tap the card of 1001, which has bids and alice watches.
        View home = app.activity.getCurrentFragment().requireView();
        RecyclerView carousel = home.findViewById(R.id.carouselNewlyListed);
        RunningApp.await("newly listed", () -> card(carousel, "1967 Porsche 911S Coupe") != null);
        card(carousel, "1967 Porsche 911S Coupe").performClick();
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && texts(app.activity.getCurrentFragment().getView()).contains("Lovely original interior. Any service records with it?"));

        View page = app.activity.getCurrentFragment().requireView();
        ListingViewModel shown = new ViewModelProvider(app.activity.getCurrentFragment()).get(ListingViewModel.class);
        assertEquals("1967 Porsche 911S Coupe", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        List<String> texts = texts(page);
        // The bid bar's current bid, and the bid rows among the comments.
        assertTrue(texts.toString(), texts.contains("$52,500"));
        assertTrue(texts.toString(), texts.containsAll(List.of("$52,500 USD", "$50,000 USD")));

        // The star unwatches, then watches again, on the server.
        for (boolean watched : new boolean[]{false, true}) {
            page.findViewById(R.id.buttonWatch).performClick();
            RunningApp.await("watch " + watched, () -> Boolean.valueOf(watched).equals(shown.watching.getValue()));
            assertEquals(watched, shown.watchingRepo.getClient().getService().isWatchingListing("1001").execute().body().isWatching);
        }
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

    private static View card(RecyclerView carousel, String title) {
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (texts(carousel.getChildAt(i)).contains(title)) return carousel.getChildAt(i);
        }
        return null;
    }

    /** The texts shown in a view's tree. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private boolean has(String text) {
        for (AuctionComment comment : listing.comments.getValue()) {
            if (text.equals(comment.content)) return true;
        }
        return false;
    }
}
