package com.sysatra.android.ui.stripe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
 * The Stripe screen as the debug tools open it: signed out, the server gives no publishable key,
 * so the screen says so and no card can be set up.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeFragmentTest {

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        // This starts the server directly, where other suites go through RunningApp.startServer().
        StubServer.start();
    }

    @Test
    public void signedOutItGetsNoKeyAndSetsUpNoCard() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchToHost(R.navigation.nav_debug);
        idle();
        activity.findViewById(R.id.buttonStripe).performClick();
        idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        StripeFragment stripe = (StripeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The key request replies off the main thread: poll up to 200 times 20 ms, 4 s in all,
        // idling to deliver its result.
        for (int i = 0; i < 200 && !stripe.binding.editText.getText().toString().contains("No publishable key"); i++) {
            Thread.sleep(20);
            idle();
        }

        // Signed out, the key request comes back with status 401, and the screen shows that
        // status.
        assertTrue(stripe.binding.editText.getText().toString(), stripe.binding.editText.getText().toString().contains("No publishable key: 401"));
        // With no key, neither the setup nor the card button can be used.
        assertFalse(stripe.binding.buttonSetupSuccess.isEnabled());
        assertFalse(stripe.binding.button.isEnabled());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
