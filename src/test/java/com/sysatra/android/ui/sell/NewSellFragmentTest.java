package com.sysatra.android.ui.sell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My listings as the More screen opens it: signed out, it asks the user to sign in and shows no
 * lists, and its sell button opens the submission form on the website.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSellFragmentTest {

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void signedOutAsksToSignInAndSellOpensTheForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchToHost(R.navigation.nav_more);
        idle();
        NavController controller = activity.getCurrentController();
        controller.navigate(R.id.action_more_to_my_sell);
        idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NewSellFragment sell = (NewSellFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.VISIBLE, sell.binding.signInCTA.getVisibility());
        assertEquals(View.GONE, sell.binding.watchedAuctionsListLive.getVisibility());
        assertEquals(View.GONE, sell.binding.watchedAuctionsListClosed.getVisibility());

        sell.binding.buttonSellWithBaT.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.bat_submit_url), opened.getDataString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
