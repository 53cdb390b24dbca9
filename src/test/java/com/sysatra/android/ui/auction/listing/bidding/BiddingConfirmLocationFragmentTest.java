/*
 * Walks a first bid, on a listing opened from the home tab, through the bidding dialog's
 * billing-address page. An address with no country keeps the page open and shows an error, and the
 * full address moves the dialog on to the amount page. The test then re-reads the account profile
 * to check that the address was split into street, city, state, postal code and country. The page
 * helper finds the dialog by its fragment tag and returns only a resumed page, and tap waits for a
 * button to be enabled, so each step waits for the one before it.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A signed-in bidder's first bid, against the stand-in server: the bidding dialog opens on the
 * billing-address page, whose address the host's geocoder (TextGeocoder) reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class BiddingConfirmLocationFragmentTest {

    /**
     * This is matched against the whole text shown on the page, so any change to the wording of
     * this error fails the test.
     */
    private static final String NO_COUNTRY = "Please enter a complete address, including country. You can also enter your address on the More -> Account Info page.";

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the listing page draws on a device (its sticky header's shadow)
    public void firstBidKeepsTheBillingAddressThenAsksForTheAmount() {
        StubServer.reset();
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");

        // The home tab's newly listed card of 1003 (bob's, no bids yet), then its bid bar's Bid.
        RecyclerView carousel = app.activity.getCurrentFragment().requireView().findViewById(R.id.carouselNewlyListed);
        RunningApp.await("newly listed", () -> RunningApp.item(carousel, "1985 Land Rover Defender 110") != null);
        RunningApp.item(carousel, "1985 Land Rover Defender 110").performClick();
        // The wait is for the text Bid in the bid bar, not only for ListingFragment, so the
        // listing has loaded and the left button is the bid action before it is tapped.
        RunningApp.await("Bid", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && RunningApp.texts(app.activity.getCurrentFragment().requireView().findViewById(R.id.bidBar)).contains("Bid"));
        tap(app.activity.getCurrentFragment().requireView().findViewById(R.id.bidBar).findViewById(R.id.buttonLeft));

        RunningApp.await("billing address page", () -> page(app, BiddingConfirmLocationFragment.class) != null);
        View page = page(app, BiddingConfirmLocationFragment.class).requireView();
        // The same address field is used for both attempts, and the zip code typed next stays
        // filled across them and comes back as the kept postal code.
        TextField address = page.findViewById(R.id.textFieldBillingAddress);
        ((TextField) page.findViewById(R.id.textFieldZipCode)).setText("97201");

        // No country: the page says so and stays.
        address.setText("8 Harbour Road, Portland, Oregon");
        tap(page.findViewById(R.id.buttonContinue));
        // The wait is only for the error text on this page view, and the retry below reuses that
        // same view.
        RunningApp.await("error", () -> RunningApp.texts(page).contains(NO_COUNTRY));

        address.setText("8 Harbour Road, Portland, Oregon, USA");
        tap(page.findViewById(R.id.buttonContinue));
        RunningApp.await("amount page", () -> page(app, BiddingAmountFragment.class) != null);

        boolean[] read = new boolean[1];
        // getAccountProfile takes a callback, which sets the flag; awaiting it means getProfile
        // below reads the profile as it stands after that call, not the one from sign-in.
        app.user().getAccountProfile(() -> read[0] = true);
        RunningApp.await("profile", () -> read[0]);
        JwtProfile kept = app.user().getProfile();
        // The kept parts differ from what was typed: Oregon comes back as OR and USA as United
        // States, so the check covers the geocoder's reading of the line, not a plain copy of it.
        assertEquals(List.of("8 Harbour Road", "Portland", "OR", "97201", "United States"),
                List.of(kept.address, kept.city, kept.state, kept.postal, kept.country));
    }

    /** The bidding dialog's page of that type, when it is the one shown. */
    private static Fragment page(RunningApp app, Class<? extends Fragment> type) {
        // The dialog is found in the activity's manager by this tag. Before it is shown the lookup
        // gives null, which page returns so that await keeps polling.
        Fragment dialog = app.activity.getSupportFragmentManager().findFragmentByTag("dark_dialog_BiddingDialog");
        if (dialog == null) return null;
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            // The page must be resumed, not just have a view, so a page that is attached but not
            // resumed is skipped.
            if (type.isInstance(page) && page.isResumed()) return page;
        }
        return null;
    }

    private static void tap(View view) {
        // The click is made only once the button is enabled, so it does not race the page's own
        // enabling of the button.
        RunningApp.await("enabled", view::isEnabled);
        view.performClick();
    }
}
