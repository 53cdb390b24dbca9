/*
 * Drives the create-account form end to end under Robolectric. It opens the form from the sign-in
 * screen's account link, checks that a weak password shows Weak and leaves Continue disabled while
 * a stronger one shows Strong and enables it, then fills the personal step and waits for the
 * signed-in user. The two helpers set a field and drain the main looper, so each change is handled
 * before the next assertion.
 */
package com.sysatra.android.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Creating an account on the sign-in screen: the password's strength, scored by zxcvbn in the app's
 * page (the host's script engine runs it), gates Continue; the account is then made on the stand-in
 * server and signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class CreateAccountTest {

    /**
     * Started once for the class; each test resets the server's data itself rather than restarting
     * it.
     */
    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void aWeakPasswordKeepsContinueOffAStrongOneCreatesTheAccount() {
        // Clears server state left by earlier tests before the app is launched against it.
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        // Lets the launch's posted work run, so the sign-in screen's view exists before it is
        // looked up.
        idle();
        View screen = app.activity.getCurrentFragment().requireView();
        TextView link = screen.findViewById(R.id.textViewAccountLink);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        idle();

        type(screen, R.id.edittextUsername, "erin_w");
        type(screen, R.id.edittextEmail, "erin@example.org");
        // With the terms box ticked and the other fields filled, the state of Continue below turns
        // on the passwords alone.
        screen.findViewById(R.id.checkBoxToS).performClick();
        type(screen, R.id.edittextPassword, "password1");
        type(screen, R.id.edittextPasswordConfirm, "password1");
        View next = screen.findViewById(R.id.buttonCreateNext);
        // The strength label sits inside the strengthView component, so it is found in two steps.
        TextView strength = screen.findViewById(R.id.strengthView).findViewById(R.id.textView);
        assertEquals("Weak", strength.getText().toString());
        assertFalse(next.isEnabled());

        // Both fields are retyped; until the second line runs, the confirm field still holds the
        // weak password.
        type(screen, R.id.edittextPassword, "violet-Harbor-73-quilt");
        type(screen, R.id.edittextPasswordConfirm, "violet-Harbor-73-quilt");
        assertEquals("Strong", strength.getText().toString());
        assertTrue(next.isEnabled());
        // The subtitle changes only after the click's work completes, so it is polled rather than
        // checked once.
        next.performClick();
        TextView subtitle = screen.findViewById(R.id.textViewSubtitle);
        RunningApp.await("personal information", () -> subtitle.getText().toString().equals("Personal information"));

        type(screen, R.id.edittextFirstName, "Erin");
        type(screen, R.id.edittextLastName, "Walsh");
        type(screen, R.id.edittextCountryOfResidence, "France");
        // A second tap on the same Continue button submits the personal details.
        next.performClick();
        RunningApp.await("signed in", () -> app.user().isLoggedIn());
        assertEquals("erin_w", app.user().getUsername());
    }

    /**
     * Idling after setText lets each value's listeners and posted updates run before the next
     * field or assertion.
     */
    private static void type(View screen, int field, String text) {
        ((TextField) screen.findViewById(field)).setText(text);
        idle();
    }

    /**
     * Runs every task queued on the paused main looper so far; Robolectric does not run posted
     * work until asked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
