/*
 * Checks the My listings screen both ways. Signed out, it is reached by switching the activity to
 * the More graph and navigating by action id, then read through the fragment's binding, and its
 * sell button is checked for the intent it starts. Signed in, it is reached by taps from the
 * bottom bar, and the order of its texts is checked.
 */
package com.sysatra.android.ui.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.more.MoreFragment;
import com.sysatra.android.utilities.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My listings as the More screen opens it: signed out, it asks the user to sign in and shows no
 * lists, and its sell button opens the submission form on the website; signed in, Live comes before
 * Closed and the footer after both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class NewSellFragmentTest {

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        RunningApp.startServer();
    }

    @Test
    public void signedOutAsksToSignInAndSellOpensTheForm() {
        // setup() takes the activity through create, start and resume, so its views and nav hosts
        // exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchToHost(R.navigation.nav_more);
        // Idled after each navigation step, so the fragment transactions have run.
        idle();
        NavController controller = activity.getCurrentController();
        controller.navigate(R.id.action_more_to_my_sell);
        idle();

        // The visible screen is the primary navigation fragment of the primary NavHostFragment, so
        // it is found in two hops.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NewSellFragment sell = (NewSellFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.VISIBLE, sell.binding.signInCTA.getVisibility());
        assertEquals(View.GONE, sell.binding.watchedAuctionsListLive.getVisibility());
        assertEquals(View.GONE, sell.binding.watchedAuctionsListClosed.getVisibility());

        // The sell button starts an activity instead of navigating, and Robolectric records it for
        // getNextStartedActivity.
        sell.binding.buttonSellWithBaT.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.bat_submit_url), opened.getDataString());
    }

    @Test
    public void signedInListsLiveThenClosedThenTheFooter() {
        // Set before the launch, so the app opens on the tabs rather than onboarding.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("bob", "password2");
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(4).performClick();
        RunningApp.await("More", () -> app.activity.getCurrentFragment() instanceof MoreFragment
                && app.activity.getCurrentFragment().getView() != null);
        app.activity.getCurrentFragment().requireView().findViewById(R.id.buttonRegisteredMyListings).performClick();
        // Waits until the closed listing's title appears, the last of the expected texts to load.
        RunningApp.await("both lists", () -> app.activity.getCurrentFragment() instanceof NewSellFragment
                && RunningApp.texts(app.activity.getCurrentFragment().requireView()).contains("1979 Mercedes-Benz 450SL"));

        List<String> texts = RunningApp.texts(app.activity.getCurrentFragment().requireView());
        // Holds each expected text's index in the screen's texts, in the expected order; indexOf
        // gives -1 for a text that is missing.
        List<Integer> at = new ArrayList<>();
        for (String text : List.of("Live Auctions (2)", "1967 Porsche 911S Coupe", "Closed Auctions (1)", "1979 Mercedes-Benz 450SL",
                app.activity.getString(R.string.my_listing_footer))) {
            at.add(texts.indexOf(text));
        }
        // The order holds when no index is -1 and the list is already sorted. For example, [2, 3,
        // 5, 6, 9] passes and [5, 6, 2, 3, 9] fails. On failure the message is the full list of
        // texts.
        List<Integer> sorted = new ArrayList<>(at);
        Collections.sort(sorted);
        assertTrue(texts.toString(), !at.contains(-1) && at.equals(sorted));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
