package com.sysatra.android.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sign-in as a new install shows it over the home tab: the username, Next, then the password,
 * against the stand-in server, and on to the favourites step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the favourites' sticky header)
public class OnboardingLoginViewModelTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void seededUserSignsInAfterAWrongPasswordIsRefused() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        RunningApp.await("sign-in screen", () -> app.activity.getCurrentFragment() instanceof OnboardingLoginFragment);
        View screen = app.activity.getCurrentFragment().requireView();
        TextField password = screen.findViewById(R.id.edittextPassword);

        ((TextField) screen.findViewById(R.id.edittextEmail)).getEditText().setText("alice");
        screen.findViewById(R.id.buttonNext).performClick();
        RunningApp.await("password step", () -> password.getVisibility() == View.VISIBLE);

        password.getEditText().setText("password2");
        screen.findViewById(R.id.buttonNext).performClick();
        TextView error = password.findViewById(R.id.textViewHelper);
        RunningApp.await("refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect password", error.getText().toString());
        assertFalse(app.user().isLoggedIn());

        password.getEditText().setText("password1");
        screen.findViewById(R.id.buttonNext).performClick();
        RunningApp.await("favourites step", () -> app.activity.getCurrentFragment() instanceof FavoriteFragment
                && app.activity.getCurrentFragment().getView() != null);
        assertTrue(app.user().isLoggedIn());
        assertEquals("alice", app.user().getUsername());
    }
}
