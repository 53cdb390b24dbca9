package com.sysatra.android.ui.auction.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.auction.listing.bidding.BiddingAmountFragment;
import com.sysatra.android.ui.auction.listing.bidding.BiddingConfirmFragment;
import com.sysatra.android.ui.auction.listing.bidding.BiddingDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
 * listing's page, whose watch star flips the watch on the server. What bob does on the site
 * meanwhile reaches the page live: his comment is listed, his higher bid outbids alice's bid sheet,
 * and her higher amount after Outbid is confirmed anew.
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
        // No page is opened for this view model: loadTheRest fills its comments directly.
        listing = app.viewModel(ListingViewModel.class);
    }

    @Test
    public void postedCommentComesBackInTheListingsComments() {
        String text = "Does it come with the original tool roll?";
        CommentDialogViewModel dialog = app.viewModel(CommentDialogViewModel.class);
        post(dialog, text);
        // An empty error means the post was accepted. post() clears it first, so a leftover
        // message can't decide this.
        assertEquals("", dialog.errorMessage.getValue());

        // This is the same listing, 1002, that post() writes to.
        listing.loadTheRest(1002);
        RunningApp.await("comments", () -> has(text));

        // The same words again are refused, in the app's own words.
        post(dialog, text);
        assertEquals("Duplicate comment detected, feel free to add a different one.", dialog.errorMessage.getValue());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the sticky header)
    public void tappedCardOpensTheListingWhoseStarFlipsTheWatch() throws Exception {
        // The newly listed card of 1001, which has bids and alice watches.
        View page = open(R.id.carouselNewlyListed, "1967 Porsche 911S Coupe", "Lovely original interior. Any service records with it?");
        // This is the page's own view model, scoped to the fragment, not the one set up in
        // signIn().
        ListingViewModel shown = new ViewModelProvider(app.activity.getCurrentFragment()).get(ListingViewModel.class);
        assertEquals("1967 Porsche 911S Coupe", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        List<String> texts = RunningApp.texts(page);
        // The bid bar's current bid, and the bid rows among the comments.
        assertTrue(texts.toString(), texts.contains("$52,500"));
        assertTrue(texts.toString(), texts.containsAll(List.of("$52,500 USD", "$50,000 USD")));

        // The star unwatches, then watches again, on the server.
        for (boolean watched : new boolean[]{false, true}) {
            page.findViewById(R.id.buttonWatch).performClick();
            // Boolean.valueOf(...).equals stays false while the value is still null, before the
            // watch state has loaded.
            RunningApp.await("watch " + watched, () -> Boolean.valueOf(watched).equals(shown.watching.getValue()));
            // The server is asked directly and synchronously, so the check does not rest on the
            // app's own state.
            assertEquals(watched, shown.watchingRepo.getClient().getService().isWatchingListing("1001").execute().body().isWatching);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pastSaleRowOpensThatSalesListing() {
        // 1001's history holds its 2019 sale, listed as 1967-porsche-911s-2019.
        View page = open(R.id.carouselNewlyListed, "1967 Porsche 911S Coupe", "2019-05-02");
        List<String> opened = new ArrayList<>();
        // The listener must be added before the tap. Navigation also calls it at once for the
        // current destination, so the list holds this page's own argument first.
        Navigation.findNavController(page).addOnDestinationChangedListener((controller, destination, arguments) ->
                opened.add(arguments == null ? null : arguments.getString(ListingFragment.LISTING_ID_OR_SLUG)));
        ((ViewGroup) page.findViewById(R.id.layoutHistory)).getChildAt(0).performClick();
        // The check uses contains, not equals, because of the entry added when the listener was
        // registered.
        assertTrue(opened.toString(), opened.contains("1967-porsche-911s-2019"));
    }

    @Test
    public void descriptionWithAPhotoSizedInPercentShowsThePhoto() {
        // The Auction is built by hand, with no server involved. The image's size is given in
        // percent and "auto" rather than pixels, and it must still yield its URL.
        Auction auction = new Auction();
        auction.postContent = "<p>Freshly detailed.</p><img src=\"https://sysatra.com/1001-1.png\" width=\"100%\" height=\"auto\">";
        auction.essentials = new ArrayList<>();
        ListingSectionDetailsRecycler details = new ListingSectionDetailsRecycler(app.activity);
        details.update(auction);
        assertEquals("https://sysatra.com/1001-1.png", details.descriptions.get(0).url);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bobsCommentArrivesLiveOnThePage() throws Exception {
        // A null title takes the first card. Ending soon holds only 1002, the listing bob() posts
        // to.
        View page = open(R.id.carouselEndingSoon, null, "Is the original tool roll included?");
        // Bob posts over HTTP, outside the app, and the page must show it without being reopened.
        bob("comment", "{\"comment\": \"Drove one like it in 1975.\"}");
        RunningApp.await("live comment", () -> RunningApp.texts(page).contains("Drove one like it in 1975."));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bobsHigherBidShowsTheBidSheetsOutbidPanel() throws Exception {
        // Alice confirmed her billing address on an earlier bid: the sheet opens on the amount.
        app.user().setHasConfirmedBillingAddress(true);
        View page = open(R.id.carouselEndingSoon, null, "Is the original tool roll included?");
        page.findViewById(R.id.bidBar).findViewById(R.id.buttonLeft).performClick();
        RunningApp.await("bid sheet", () -> page(BiddingAmountFragment.class) != null);
        BiddingAmountFragment amount = page(BiddingAmountFragment.class);
        TextView field = amount.requireView().findViewById(R.id.edittext);
        View next = amount.requireView().findViewById(R.id.buttonContinue);
        RunningApp.await("listing in the sheet", field::isShown);
        // Bob's 14,000 below is above this amount, so his bid outbids it.
        field.setText("13750");
        RunningApp.await("amount taken", next::isEnabled);
        next.performClick();
        RunningApp.await("confirm page", () -> page(BiddingConfirmFragment.class) != null);
        BiddingConfirmFragment confirm = page(BiddingConfirmFragment.class);
        View outbid = confirm.requireView().findViewById(R.id.layoutOutbid);
        View placeBid = confirm.requireView().findViewById(R.id.buttonPlaceBid);
        // Place bid must be seen shown first, so its hiding below shows the Outbid panel replaced
        // it.
        RunningApp.await("confirm shown", placeBid::isShown);

        bob("bid", "{\"amount\": 14000, \"terms_of_service_accepted\": true}");
        RunningApp.await("outbid panel", outbid::isShown);
        assertFalse(placeBid.isShown());
        assertTrue(((TextView) outbid.findViewById(R.id.textViewOutbid)).getText().toString().contains("$14,000"));

        // Outbid goes back to the amount; a higher one brings a confirm page of its own, with Place bid.
        outbid.findViewById(R.id.buttonOutbid).performClick();
        // Outbid returns to the same amount page, so field and next still point at its views.
        RunningApp.await("amount page", field::isShown);
        field.setText("15000");
        RunningApp.await("new amount taken", next::isEnabled);
        next.performClick();
        // The new confirm page must show 15,000 and Place bid, not the Outbid panel.
        RunningApp.await("new confirm page", () -> page(BiddingConfirmFragment.class) != null
                && RunningApp.texts(page(BiddingConfirmFragment.class).requireView()).contains("$15,000")
                && page(BiddingConfirmFragment.class).requireView().findViewById(R.id.buttonPlaceBid).isShown());
    }

    /**
     * Taps the card showing the title (null: the first card; ending soon's one card is 1002's) in
     * a carousel of the home tab, and waits for the listing's page to show the text.
     */
    private View open(int carouselId, String title, String shown) {
        View home = app.activity.getCurrentFragment().requireView();
        RecyclerView carousel = home.findViewById(carouselId);
        RunningApp.await("card", () -> RunningApp.item(carousel, title) != null);
        RunningApp.item(carousel, title).performClick();
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && RunningApp.texts(app.activity.getCurrentFragment().getView()).contains(shown));
        return app.activity.getCurrentFragment().requireView();
    }

    /** A page of the bid sheet, once it is shown. */
    private <T extends Fragment> T page(Class<T> type) {
        // The bid sheet is a BiddingDialog among the activity's fragments, and its pages are its
        // child fragments. A page counts only once it has a view.
        for (Fragment dialog : app.activity.getSupportFragmentManager().getFragments()) {
            if (!(dialog instanceof BiddingDialog)) continue;
            for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) return type.cast(page);
            }
        }
        return null;
    }

    /** Bob, on the site, posts to listing 1002 ("comment" or "bid") with a nonce of its own. */
    private static void bob(String what, String json) throws IOException {
        String login = send("account/login", null, "username=bob&password=password2");
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // A nonce is fetched for each action, from "comment-nonce" or "bid-nonce".
        String nonce = JsonParser.parseString(send("listing/1002/" + what + "-nonce", token, null)).getAsJsonObject().get("nonce").getAsString();
        // The nonce is spliced in by dropping json's leading "{". For example, {"amount": 14000}
        // becomes {"nonce": "n", "amount": 14000}, so json must start with "{".
        send("listing/1002/" + what, token, "{\"nonce\": \"" + nonce + "\", " + json.substring(1));
    }

    /** A GET (no body) or a POST (form or JSON) to the server's API. */
    private static String send(String path, String token, String body) throws IOException {
        // The path is appended without a separator, so this relies on baseUrl() ending in a slash.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.baseUrl() + "wp-json/m/v1/" + path).openConnection();
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        // With a body this is a POST; without one it stays a GET.
        if (body != null) {
            http.setDoOutput(true);
            // JSON bodies start with "{", while the login's form body does not.
            http.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails the test, naming the path, before the body is read.
        assertEquals(path, 200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** What the comment dialog does for a new comment on listing 1002: open, type, post. */
    private static void post(CommentDialogViewModel dialog, String text) {
        // Cleared first, so the wait and the caller's asserts see only this post's outcome.
        dialog.errorMessage.setValue("");
        dialog.initialize(1002, 0, 0, 0, null, null);
        dialog.comment.getValue().content = text;
        dialog.post();
        // The wait ends either way: the content is cleared on acceptance, or an error is set on
        // refusal.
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
