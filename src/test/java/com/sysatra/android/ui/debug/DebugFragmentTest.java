/*
 * Starts the full main activity, switches it to the debug navigation graph and checks the debug
 * screen. The shown connection text must match the view model's connection state. The Stripe
 * button must navigate to the stripe destination. The helper shown() walks from the activity's nav
 * host to the fragment on screen.
 */
package com.sysatra.android.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
 * The debug tools as the app opens them, by switching to the debug graph: the screen shows the
 * live connection's state, and its buttons open the tools.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest {

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        // Starts before any activity is built in this class.
        StubServer.start();
    }

    @Test
    public void showsTheConnectionStateAndOpensTheTools() {
        // setup() drives the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchToHost(R.navigation.nav_debug);
        // The graph switch commits fragments that only run on an idle looper.
        idle();

        NavController controller = activity.getCurrentController();
        assertEquals(R.id.debug, controller.getCurrentDestination().getId());
        DebugFragment debug = (DebugFragment) shown(activity);
        TextView connection = debug.requireView().findViewById(R.id.connectionView);
        // The state is checked for null first, so the equality below cannot pass on two missing
        // values.
        assertNotNull(debug.viewModel.connectionState.getValue());
        assertEquals(debug.viewModel.connectionState.getValue(), connection.getText().toString());

        debug.requireView().findViewById(R.id.buttonStripe).performClick();
        idle();
        assertEquals(R.id.stripe, controller.getCurrentDestination().getId());
    }

    /**
     * The activity's primary navigation fragment is the NavHostFragment. The primary fragment of
     * its child manager is the destination on screen, which is cast to DebugFragment.
     */
    static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
