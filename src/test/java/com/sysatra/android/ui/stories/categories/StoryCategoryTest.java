/*
 * Checks that the follow star on a story category screen opened from a web link follows the
 * category, and that a later opening shows it followed. The server data is reset and onboarding
 * skipped before launch and sign-in. open delivers the link to the running activity, waits for a
 * fresh category screen that shows its seeded story, and returns that screen's star.
 */
package com.sysatra.android.ui.stories.categories;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A story category opened by the site's link, which names it by slug, signed in as alice: its
 * star follows that category, and the category opened again shows it followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class StoryCategoryTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void theStarOfACategoryOpenedByItsLinkFollowsIt() {
        StubServer.reset();
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");

        IconButton star = open(app, null);
        // 0 is the unfollowed state; the seeded user follows no story category.
        assertEquals(0, star.getState());
        star.performClick();
        RunningApp.await("followed", () -> star.getState() == 1);

        // Passing the current screen makes open wait for a newly built one, so this star's state
        // comes from the followed data, not from the click.
        IconButton again = open(app, app.activity.getCurrentFragment());
        RunningApp.await("shown followed", () -> again.getState() == 1);
    }

    /** Opens https://sysatra.com/editorial/features/ over the screen shown and waits for its featured story. */
    private static IconButton open(RunningApp app, Fragment shown) {
        // Goes to the existing activity's onNewIntent rather than starting another activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sysatra.com/editorial/features/")));
        RunningApp.await("Features", () -> app.activity.getCurrentFragment() instanceof StoryCategoryFragment
                && app.activity.getCurrentFragment() != shown
                && app.activity.getCurrentFragment().getView() != null
                && RunningApp.texts(app.activity.getCurrentFragment().getView()).contains("Driving the 911S"));
        return app.activity.getCurrentFragment().requireView().findViewById(R.id.iconViewFollow);
    }
}
