/*
 * Launches the app with onboarding marked done and the stub server reset. It opens the fifth
 * bottom-bar tab and checks which top-bar views are shown after the switch. isShown() is false if
 * the view or any ancestor is hidden, so the checks cover both cases.
 */
package com.sysatra.android.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The top bar shows what each tab's screen asks of it, and hides the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class TopNavBarTest {

    @BeforeClass
    public static void server() {
        // The server starts once for the class, before any activity is launched.
        RunningApp.startServer();
    }

    @Test
    public void moreTabShowsItsTitleWithoutTheFeedActionsOrTheSearchField() {
        // The server's data is reset before each test so earlier tests leave nothing behind.
        StubServer.reset();
        // The preference is stored before launch, so the activity reads it as it starts.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        MainActivity activity = RunningApp.launch().activity;
        shadowOf(Looper.getMainLooper()).idle();
        TopNavBar top = activity.findViewById(R.id.topNavBar);
        // Home asks for the search field.
        assertTrue(top.findViewById(R.id.editTextSearch).isShown());

        BottomNavBar bottom = activity.findViewById(R.id.bottomNavBar);
        // The fifth child is the tab whose title the checks below expect to read "More".
        bottom.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = top.findViewById(R.id.textViewTitle);
        assertTrue(title.isShown());
        assertEquals("More", title.getText().toString());
        assertFalse(top.findViewById(R.id.textClearAll).isShown());
        assertFalse(top.findViewById(R.id.textMarkAsRead).isShown());
        assertFalse(top.findViewById(R.id.editTextSearch).isShown());
    }
}
