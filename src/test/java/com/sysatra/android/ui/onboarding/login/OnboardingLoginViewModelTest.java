package com.sysatra.android.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysatra.android.core.RunningApp;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in as the onboarding screen drives it: email, then password, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class OnboardingLoginViewModelTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Test
    public void seededUserSignsInAfterAWrongPasswordIsRefused() {
        StubServer.reset();
        RunningApp app = RunningApp.launch();
        OnboardingLoginViewModel login = app.viewModel(OnboardingLoginViewModel.class);

        login.email.setValue("alice@example.com");
        login.onNext();
        RunningApp.await("password step", () -> login.getMode() == OnboardingLoginViewModel.MODE_PASSWORD);
        assertEquals("alice", login.verifiedUsername);

        login.password.setValue("password2");
        login.onNext();
        RunningApp.await("refusal", () -> login.passwordError.getValue() != null);
        assertEquals("Incorrect password", login.passwordError.getValue());
        assertFalse(app.user().isLoggedIn());

        login.password.setValue("password1");
        login.onNext();
        RunningApp.await("signed in", () -> login.getMode() == OnboardingLoginViewModel.MODE_NEXT);
        assertTrue(app.user().isLoggedIn());
        assertEquals("alice", app.user().getUsername());
    }
}
