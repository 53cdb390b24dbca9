/*
 * Drives the seller tools dialog through the real screens: each test calls bobOnHisListing to
 * reset the server, sign in as the seller and open his listing from the home tab, then taps the
 * bid bar's left button, which opens the tools dialog for this account. The page helper waits
 * until each dialog page has a view before its buttons are touched, so every tap lands on a page
 * that exists. The first test checks the lowered reserve twice, as shown text and as the listing
 * the server returns. The second test checks only how the amount field keeps its digits under
 * another locale.
 */
package com.sysatra.android.ui.auction.listing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.auction.listing.sellertools.LowerReserveConfirmFragment;
import com.sysatra.android.ui.auction.listing.sellertools.LowerReserveFragment;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsDialog;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsFragment;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The seller's tools on a live listing, signed in as bob, against the stand-in server: the reserve
 * lowered in them is the listing's reserve on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class SellerToolsTest {

    @BeforeClass
    public static void server() {
        // The server is started once for the whole class, and bobOnHisListing resets its data at
        // the start of each test, so a reserve lowered by one test does not carry into the next.
        RunningApp.startServer();
    }

    /** bob signed in, on his 911S (live, its $90,000 reserve not met), opened from the home tab's newly listed carousel. */
    private static RunningApp bobOnHisListing() {
        StubServer.reset();
        // The flag is set before launch, so the first screen is the home tab whose carousel is
        // looked up below.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("bob", "password2");
        RecyclerView carousel = app.activity.getCurrentFragment().requireView().findViewById(R.id.carouselNewlyListed);
        // The carousel fills from the server after launch, and item returns null until a card with
        // that title is bound, so the card is awaited before it is clicked.
        RunningApp.await("newly listed", () -> RunningApp.item(carousel, "1967 Porsche 911S Coupe") != null);
        RunningApp.item(carousel, "1967 Porsche 911S Coupe").performClick();
        // The wait lasts until the ListingViewModel's auction is non-null, not just until
        // ListingFragment is current, so the bid bar's buttons act on a loaded listing.
        RunningApp.await("listing page", () -> app.activity.getCurrentFragment() instanceof ListingFragment
                && new ViewModelProvider(app.activity.getCurrentFragment()).get(ListingViewModel.class).auction.getValue() != null);
        return app;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the sticky header)
    public void sellerLowersTheReserveOfHisLiveListing() throws Exception {
        RunningApp app = bobOnHisListing();
        Fragment listing = app.activity.getCurrentFragment();

        // Tools, Lower Reserve, $80,000, Save, Confirm.
        listing.requireView().findViewById(R.id.bidBar).findViewById(R.id.buttonLeft).performClick();
        // Each page call blocks until that page has a view, so these taps follow the dialog's own
        // steps from tools to lower reserve to its confirm page.
        page(listing, SellerToolsFragment.class).findViewById(R.id.buttonLowerReserve).performClick();
        View lower = page(listing, LowerReserveFragment.class);
        ((EditText) lower.findViewById(R.id.edittext)).setText("80000");
        lower.findViewById(R.id.buttonSave).performClick();
        page(listing, LowerReserveConfirmFragment.class).findViewById(R.id.buttonConfirm).performClick();

        TextView shown = page(listing, SellerToolsFragment.class).findViewById(R.id.textViewSecretReserve);
        RunningApp.await("new reserve shown", () -> shown.getText().toString().contains("80,000"));
        // The reserve is read back through the app's own API client, so this compares against the
        // server's stored listing rather than the screen, and 80000 is the amount typed above.
        assertEquals(80000, app.viewModel(ListingViewModel.class).watchingRepo.getClient().getService()
                .getListing(1001).execute().body().reserve);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReserveTypedUnderAFrenchLocaleKeepsItsDigits() {
        RunningApp app = bobOnHisListing();
        Fragment listing = app.activity.getCurrentFragment();
        listing.requireView().findViewById(R.id.bidBar).findViewById(R.id.buttonLeft).performClick();
        page(listing, SellerToolsFragment.class).findViewById(R.id.buttonLowerReserve).performClick();
        EditText amount = page(listing, LowerReserveFragment.class).findViewById(R.id.edittext);

        // French groups digits with a no-break space: 8000 shows as "8 000", then a 0 is typed.
        Locale locale = Locale.getDefault();
        // The locale changes only around the typing, so the field formats with French grouping,
        // and the finally restores the previous default so later tests in the same process are not
        // affected.
        Locale.setDefault(Locale.FRANCE);
        try {
            amount.setText("8000");
            amount.append("0");
            // Removing every non-digit drops whatever separator the field inserted, so the check
            // is only that the appended 0 followed 8000 to give 80000, not that it landed beside
            // the separator.
            assertEquals("80000", amount.getText().toString().replaceAll("\\D", ""));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The seller tools dialog's page, once it has its view. */
    private static View page(Fragment listing, Class<? extends Fragment> type) {
        // The lambda below stores the found view in this one-element array, because a lambda can
        // only capture effectively final locals.
        View[] view = new View[1];
        RunningApp.await(type.getSimpleName(), () -> {
            // The tools dialog is a child of the listing fragment, not of the activity, so it is
            // looked for in the listing's child manager, and its pages are in the dialog's own
            // child manager.
            for (Fragment dialog : listing.getChildFragmentManager().getFragments()) {
                if (!(dialog instanceof SellerToolsDialog)) continue;
                for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
                    // A page is taken only once getView is non-null, and a later match overwrites
                    // an earlier one, so the last attached page of that type wins.
                    if (type.isInstance(page) && page.getView() != null) view[0] = page.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }
}
