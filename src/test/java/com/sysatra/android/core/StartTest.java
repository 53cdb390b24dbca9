package com.sysatra.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: SplashScreen asks the stand-in server for the minimum Android version, then
 * hands on to MainActivity, or stays with its update dialog when the app is older than that.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Before the application is made: its RestClient reads the server's address when it is built.
    static {
        StubServer.start();
    }

    @Before
    public void resetServer() {
        // Clears what an earlier test left on the server, so each test starts from the same
        // answers.
        StubServer.reset();
    }

    @Test
    public void splashHandsOnToMainActivityWithItsBottomNavigation() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = null;
        // Polls for up to 10 s of wall-clock time: idle() runs the main looper's pending tasks,
        // and the sleep gives the server's answer time to arrive.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("SplashScreen did not move on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // SplashScreen finishes itself when it hands on, so Back can't return to it.
        assertTrue(splash.isFinishing());

        // Built from the started intent, so MainActivity gets whatever SplashScreen put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks posted during setup before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavBar bottomNavBar = main.findViewById(R.id.bottomNavBar);
        assertEquals(View.VISIBLE, bottomNavBar.getVisibility());
        assertNotNull(main.getCurrentController());
        // The application must already track this activity as its current one.
        assertEquals(main, Application.getInstance().getActivity());
    }
}
