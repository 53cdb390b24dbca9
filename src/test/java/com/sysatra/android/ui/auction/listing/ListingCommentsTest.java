package com.sysatra.android.ui.auction.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.time.Duration;
import java.time.Instant;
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
 * A listing's comments on its page, signed in as alice, opened from its home card: a comment
 * posted from the bid bar's comment dialog shows among them and its Edit changes it there, and
 * still on reopening; a comment flagged twice counts one flag and its row no longer offers Flag;
 * a comment's view is its own row, or none for an id no comment has; a row the list recycles for
 * another comment or notice shows that one's own controls and words, and keeps them when its
 * earlier comment's edit time runs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the sticky header)
public class ListingCommentsTest {

    private RunningApp app;
    private View page;
    private ListingViewModel listing;

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Before
    public void openListing() {
        StubServer.reset();
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        app = RunningApp.launch();
        app.signIn("alice", "password1");
        open();
    }

    /** Opens the 911S's page from its card among the newly listed on the home screen. */
    private void open() {
        RecyclerView carousel = app.activity.getCurrentFragment().requireView().findViewById(R.id.carouselNewlyListed);
        RunningApp.await("newly listed", () -> RunningApp.item(carousel, "1967 Porsche 911S Coupe") != null);
        RunningApp.item(carousel, "1967 Porsche 911S Coupe").performClick();
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && row("Yes, records back to 1974 are in the gallery.") != null);
        page = app.activity.getCurrentFragment().requireView();
        listing = new ViewModelProvider(app.activity.getCurrentFragment()).get(ListingViewModel.class);
    }

    @Test
    public void postedCommentShowsAndEditsInTheListing() {
        page.findViewById(R.id.buttonRight).performClick();
        write("Is the engine the original unit?");
        RunningApp.await("posted comment", () -> row("Is the engine the original unit?") != null);

        row("Is the engine the original unit?").findViewById(R.id.textViewFlagOrEdit).performClick();
        write("Is the engine and gearbox the original pair?");
        RunningApp.await("edited comment", () -> row("Is the engine and gearbox the original pair?") != null);
        assertEquals(null, row("Is the engine the original unit?"));

        // Reopened, the page shows the edit as the server keeps it.
        app.activity.getCurrentController().popBackStack();
        RunningApp.await("home", () -> !(app.activity.getCurrentFragment() instanceof ListingFragment));
        open();
        assertEquals(null, row("Is the engine the original unit?"));
        assertTrue(row("Is the engine and gearbox the original pair?") != null);
    }

    @Test
    public void aRefusedCommentCanBePostedAgain() {
        page.findViewById(R.id.buttonRight).performClick();
        write("Is the engine the original unit?");
        RunningApp.await("posted comment", () -> row("Is the engine the original unit?") != null);

        // The same words again are refused as a duplicate; Post stays on for another try.
        page.findViewById(R.id.buttonRight).performClick();
        RunningApp.await("comment dialog", () -> dialogView() != null && dialogView().findViewById(R.id.editText) != null);
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Is the engine the original unit?");
        RunningApp.await("post on", () -> dialog.findViewById(R.id.buttonPost).isEnabled());
        dialog.findViewById(R.id.buttonPost).performClick();
        RunningApp.await("refused", () -> RunningApp.texts(dialog).contains("Duplicate comment detected, feel free to add a different one."));
        assertTrue(dialog.findViewById(R.id.buttonPost).isEnabled());
    }

    @Test
    public void flagIsCountedOncePerUser() {
        String reply = "Yes, records back to 1974 are in the gallery.";
        TextView flag = row(reply).findViewById(R.id.textViewFlagOrEdit);
        assertEquals("Flag", flag.getText().toString());
        for (int tap = 0; tap < 2; tap++) {
            List<AuctionComment> before = listing.comments.getValue();
            // The first time by the row's Flag; the row then offers none, so again as its tap does.
            if (tap == 0) flag.performClick();
            else listing.flagComment(5003);
            RunningApp.await("flag answered", () -> listing.comments.getValue() != before);
        }
        assertEquals(1, comment(5003).dislikes); // as the server answered
        List<String> shown = RunningApp.texts(row(reply));
        assertFalse(shown.toString(), shown.contains("Flag"));
        assertTrue(shown.toString(), shown.contains("Flagged – Thanks!"));
    }

    @Test
    public void commentViewIsThatCommentsRowOrNone() {
        // The page's first comment request is answered, so none lands after the test.
        RunningApp.await("comments page", () -> Boolean.FALSE.equals(listing.loadingMoreComments.getValue()));
        CommentRecyclerView list = section().recyclerView;
        assertEquals(row("Yes, records back to 1974 are in the gallery."), list.getCommentView(5003));
        assertEquals(null, list.getCommentView(9999));
    }

    @Test
    public void aRecycledCommentRowShowsItsOwnControls() {
        List<AuctionComment> before = listing.comments.getValue();
        row("Yes, records back to 1974 are in the gallery.").findViewById(R.id.textViewFlagOrEdit).performClick();
        RunningApp.await("flag answered", () -> listing.comments.getValue() != before);

        // One comment row as the list recycles it: carol's question, bob's flagged reply, the question again.
        CommentRecyclerView list = section().recyclerView;
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list, CommentRecyclerView.VIEWTYPE_COMMENT);
        View like = holder.itemView.findViewById(R.id.layoutLike);
        TextView flag = holder.itemView.findViewById(R.id.textViewFlagOrEdit);
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(5002));
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(5003));
        flag.performClick(); // its "Flagged – Thanks!" flags nothing
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(5002));
        assertEquals("Flag", flag.getText().toString());
        assertEquals(View.VISIBLE, like.getVisibility());

        // Liking the question hides its Flag; the reply bound next shows its label again.
        like.performClick();
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(5003));
        assertEquals(View.VISIBLE, flag.getVisibility());
    }

    @Test
    public void aRecycledNoticeShowsNoOfferDescription() {
        announce(6001, "bat-rnm-accepted", "Offer from bob accepted");
        announce(6002, "bat-bid-canceled", "Bid of $52,500 withdrawn by bob");
        CommentRecyclerView list = section().recyclerView;
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list, CommentRecyclerView.VIEWTYPE_NOTICE);
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(6001));
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(6002));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.textViewDescription).getVisibility());
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(6002)); // bound again, as a refresh does
        assertEquals("Bid of $52,500 USD withdrawn by bob",
                ((TextView) holder.itemView.findViewById(R.id.textViewContent)).getText().toString());
    }

    @Test
    public void aRowRecycledFromAnEditableCommentKeepsItsFlag() {
        page.findViewById(R.id.buttonRight).performClick();
        write("Is the engine the original unit?");
        RunningApp.await("posted comment", () -> row("Is the engine the original unit?") != null);

        // The row showed alice's comment while it could be edited, then carol's question; the edit time runs out.
        CommentRecyclerView list = section().recyclerView;
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list, CommentRecyclerView.VIEWTYPE_COMMENT);
        list.adapter.bindViewHolder(holder, list.getChildAdapterPosition(row("Is the engine the original unit?")));
        list.adapter.bindViewHolder(holder, list.adapter.getCommentPosition(5002));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals("Flag", ((TextView) holder.itemView.findViewById(R.id.textViewFlagOrEdit)).getText().toString());
    }

    /** Sends a notice to the listing's live channel, as the site does, and waits for its row. */
    private void announce(int id, String type, String content) {
        StubServer.publish("cache-post;single;1001", "comment-added", "{\"post_id\": 1001, \"comment\": {\"authorId\": 102,"
                + " \"authorName\": \"bob\", \"id\": " + id + ", \"type\": \"" + type + "\", \"content\": \"" + content + "\","
                + " \"approved\": \"1\", \"timestamp\": " + Instant.now().getEpochSecond() + "}}");
        RunningApp.await(content, () -> section().recyclerView.adapter.getCommentPosition(id) != -1);
    }

    /** Types the words into the comment dialog that is showing and posts them. */
    private void write(String text) {
        RunningApp.await("comment dialog", () -> dialogView() != null && dialogView().findViewById(R.id.editText) != null);
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.buttonPost).performClick();
        RunningApp.await("dialog closed", () -> dialogView() == null);
    }

    private View dialogView() {
        DialogFragment dialog = (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dark_dialog_CommentDialog");
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null
                : dialog.getDialog().getWindow().getDecorView();
    }

    private AuctionComment comment(int id) {
        for (AuctionComment c : listing.comments.getValue()) if (c.id == id) return c;
        return null;
    }

    /** The comment row on the page that shows these words. */
    private View row(String content) {
        return RunningApp.item(section().recyclerView, content);
    }

    private ListingSectionComments section() {
        return app.activity.getCurrentFragment().requireView().findViewById(R.id.sectionComments);
    }
}
