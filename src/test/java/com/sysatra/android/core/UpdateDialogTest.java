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
 * SplashScreen stays with its update dialog when the stand-in server asks for a newer app.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    // Before the application is made: its RestClient reads the server's address when it is built.
    static {
        // Runs once when the class loads, before any test builds SplashScreen.
        StubServer.start();
    }

    @Test
    public void splashStaysWithUpdateDialogWhenServerNeedsANewerApp() throws InterruptedException {
        // The stand-in server asks for 1.3.0: an app at 1.2.9 is older.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.2.9";
        // The version is set before the activity is built, so SplashScreen compares the server's
        // minimum against 1.2.9.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        AlertDialog dialog = null;
        // Polls for up to 10 s: the dialog appears only after the server's answer has been handled
        // on the main looper.
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Stays null until some AlertDialog is shown.
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Please Update", shadowOf(dialog).getTitle().toString());
        // With no started activity and no finish, SplashScreen is still the screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
