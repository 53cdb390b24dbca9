/*
 * Robolectric tests that hand site and app links to the already running MainActivity, as Android
 * does, and check which screen each one opens. The server starts once for the class, and each test
 * resets it and launches a fresh app through RunningApp before sending its link. A story link
 * should show its post, and two listing links sent in a row should show the second listing. A
 * member link should show the member's profile, and a link the app leaves to the browser should
 * start the browser exactly once. The multi-factor setup link should replace the refresh_token
 * cookie only while the setup dialog is open.
 */
package com.sysatra.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.MultiFactorSetupPage;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.profile.ProfileFragment;
import com.sysatra.stubserver.StubServer;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The site's links, as Android hands them to the app, open what they name. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class DeepLinkTest {

    /**
     * Runs once before any test in the class, and each test resets the server before launching, so
     * data one test changes does not carry into the next.
     */
    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void aStoryLinkOnTheSiteOpensTheStory() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sysatra.com/2026/11/20/driving-the-911s/"));

        // Android picks the activity whose intent filter takes the link.
        assertEquals(MainActivity.class.getName(),
                app.activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Delivers the link to onNewIntent of the activity that is already running, instead of
        // starting a second activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link);

        // Checking the title, and not only the fragment type, makes the wait last until the post's
        // data has loaded into the view.
        RunningApp.await("story", () -> app.activity.getCurrentFragment() instanceof PostFragment
                && app.activity.getCurrentFragment().getView() != null
                && ((TextView) app.activity.getCurrentFragment().getView().findViewById(R.id.textViewTitle))
                        .getText().toString().equals("Driving the 911S"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the sticky header)
    public void aListingLinkWhileAListingIsOpenOpensTheSecondListing() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        // Each listing's page, known by a comment of its own.
        for (String[] listing : new String[][]{{"1967-porsche-911s-coupe", "Lovely original interior. Any service records with it?"},
                {"1972-datsun-240z", "Is the original tool roll included?"}}) {
            // On the second pass the first listing's page is still open, so this passes only if
            // the new link replaces it with the second listing.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://sysatra.com/listing/" + listing[0] + "/")));
            RunningApp.await(listing[1], () -> app.activity.getCurrentFragment() instanceof ListingFragment
                    && RunningApp.texts(app.activity.getCurrentFragment().getView()).contains(listing[1]));
        }
    }

    @Test
    public void theMfaSetupLinkSetsTheSessionOnlyWhileTheAppAwaitsTheSetup() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        app.signIn("alice", "password1");
        // The session cookie, as the site's sign-in sets it.
        HttpUrl site = HttpUrl.get("https://sysatra.com/");
        // Stores the cookie as a sign-in response would, giving a known value, "alices", that the
        // first link must leave in place.
        app.activity.jwtClient.getCookieJar().saveFromResponse(site, List.of(Cookie.parse(site, "refresh_token=alices; Path=/")));

        // No MFA setup is open: the link's token is not taken.
        open(app, "batmobile://multifactor_setup_completed?refresh_token=other");
        assertEquals("alices", refreshToken(app, site));

        // The MFA setup the app opened (as Account info's security button does) takes it.
        OnboardingPromptDialog setup = new OnboardingPromptDialog(MultiFactorSetupPage.ORDER);
        // The wait below must come first; otherwise the link could arrive before the dialog is
        // showing, and the app would still ignore the token.
        setup.show();
        RunningApp.await("MFA setup", () -> setup.getDialog() != null && setup.getDialog().isShowing());
        open(app, "batmobile://multifactor_setup_completed?refresh_token=renewed");
        assertEquals("renewed", refreshToken(app, site));
    }

    @Test
    public void aMemberLinkOpensTheMembersProfile() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        open(app, "https://sysatra.com/member/bob/");
        RunningApp.await("bob's profile", () -> app.activity.getCurrentFragment() instanceof ProfileFragment
                && RunningApp.texts(app.activity.getCurrentFragment().requireView()).contains("bob"));
    }

    @Test
    public void aLinkThatOpensInTheBrowserOpensItOnce() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        // The shadow keeps a queue of the activities the app starts, so the test can read them.
        ShadowActivity activity = shadowOf(app.activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sysatra.com/review/")));

        // getNextStartedActivity removes the head of the queue, so this reads the browser intent
        // and checks it carries the same address.
        assertEquals("https://sysatra.com/review/", activity.getNextStartedActivity().getDataString());
        // An empty queue after that one read shows the link opened the browser only once.
        assertNull(activity.getNextStartedActivity());
    }

    /**
     * Unlike the bare calls in the tests above, this also runs the work the intent queued on the
     * main looper, so the assertions that follow see its effect.
     */
    private static void open(RunningApp app, String link) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the value of the first refresh_token cookie the jar would send to the site, or null
     * if there is none.
     */
    private static String refreshToken(RunningApp app, HttpUrl site) {
        for (Cookie cookie : app.activity.jwtClient.getCookieJar().loadForRequest(site)) {
            if (cookie.name().equals("refresh_token")) return cookie.value();
        }
        return null;
    }
}
