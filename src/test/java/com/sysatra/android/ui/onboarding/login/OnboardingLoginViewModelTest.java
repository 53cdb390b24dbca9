/*
 * Exercises sign-in against the stub server in four tests. A seeded user is refused on a wrong
 * password and then let in. The same steps are run inside the prompt dialog opened from More and
 * end on the favourites page. A two-factor login uses the code read from the server's last mail,
 * and a password reset uses the mailed token opened as a deep link. Each test starts from a reset
 * server and a fresh launch on the sign-in fragment. signIn and page are shared helpers, and
 * screen is repointed at a dialog page when a test moves there.
 */
package com.sysatra.android.ui.onboarding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.more.MoreFragment;
import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment;
import com.sysatra.android.ui.onboarding.promptdialog.page.FavoritePage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WelcomePage;
import com.sysatra.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sign-in as a new install shows it over the home tab: the username, Next, then the password,
 * against the stand-in server, and on to the favourites step; a two-factor user's goes through the
 * code step with the mailed code. A forgotten password is mailed a reset link, whose dialog sets a
 * new password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the favourites' sticky header)
public class OnboardingLoginViewModelTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    /**
     * Set afresh by signInScreen before each test.
     */
    private RunningApp app;
    /**
     * The view the helpers search; signIn reads whatever it holds, so a test can point it at a
     * dialog page first.
     */
    private View screen;

    @Before
    public void signInScreen() {
        // The reset comes before the launch, so the app starts from the server's initial data
        // rather than what an earlier test changed.
        StubServer.reset();
        app = RunningApp.launch();
        // The view is taken only once the sign-in fragment is current, since requireView fails on
        // a fragment with no view yet.
        RunningApp.await("sign-in screen", () -> app.activity.getCurrentFragment() instanceof OnboardingLoginFragment);
        screen = app.activity.getCurrentFragment().requireView();
    }

    /** Types the username, Next, then the password, Next; the password field. */
    private TextField signIn(String username, String password) {
        // Looked up before the first Next so the wait below can watch its visibility; it stays
        // hidden until the username step is passed.
        TextField field = screen.findViewById(R.id.edittextPassword);
        ((TextField) screen.findViewById(R.id.edittextEmail)).getEditText().setText(username);
        screen.findViewById(R.id.buttonNext).performClick();
        // Next is tapped twice, first to reveal the password field and then to submit; the result
        // of the second tap is left for the caller to await.
        RunningApp.await("password step", () -> field.getVisibility() == View.VISIBLE);
        field.getEditText().setText(password);
        screen.findViewById(R.id.buttonNext).performClick();
        return field;
    }

    @Test
    public void seededUserSignsInAfterAWrongPasswordIsRefused() {
        TextField password = signIn("alice", "password2");
        // The error shows in the TextField's own helper view, not in a separate label.
        TextView error = password.findViewById(R.id.textViewHelper);
        RunningApp.await("refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect password", error.getText().toString());
        // A refused password must leave the app signed out.
        assertFalse(app.user().isLoggedIn());

        // The username step is already past, so only the password changes before Next is tapped
        // again.
        password.getEditText().setText("password1");
        screen.findViewById(R.id.buttonNext).performClick();
        // The view check guards against the fragment being current before its view is created.
        RunningApp.await("favourites step", () -> app.activity.getCurrentFragment() instanceof FavoriteFragment
                && app.activity.getCurrentFragment().getView() != null);
        assertTrue(app.user().isLoggedIn());
        assertEquals("alice", app.user().getUsername());
    }

    @Test
    public void signInDialogGoesOnToTheFavouritesWhereThreePicksTurnOnNext() {
        // Explore leaves the sign-in screen; the bottom bar's fifth item, at index 4, then opens
        // More, whose sign-in button shows the prompt dialog.
        screen.findViewById(R.id.buttonExplore).performClick();
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(4).performClick();
        RunningApp.await("More", () -> app.activity.getCurrentFragment() instanceof MoreFragment
                && app.activity.getCurrentFragment().getView() != null);
        ((SignInCTA) app.activity.getCurrentFragment().requireView().findViewById(R.id.signInCTA)).getButton().performClick();
        // The dialog's pages are child fragments, so the welcome page is found through page() and
        // screen is pointed at it, letting signIn work inside the dialog.
        RunningApp.await("sign-in dialog", () -> page(WelcomePage.class) != null);
        screen = page(WelcomePage.class);
        signIn("bob", "password2");

        // The list must lay out at least one child before rows are scrolled to.
        RunningApp.await("favourites listed", () -> page(FavoritePage.class) != null
                && ((ViewGroup) page(FavoritePage.class).findViewById(R.id.recyclerView)).getChildCount() > 0);
        View favourites = page(FavoritePage.class);
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        // The first three categories, scrolled to one by one.
        for (int i = 0, picked = 0; picked < 3; i++) {
            // A copy of i, since the lambda below needs an effectively final value.
            int row = i;
            list.scrollToPosition(row);
            // scrollToPosition only requests a layout, and the holder exists once that layout
            // runs, so it is awaited.
            RunningApp.await("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
            View category = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.roundedLinearLayoutCategory);
            if (category != null) {
                category.performClick();
                shadowOf(Looper.getMainLooper()).idle(); // the count is posted: one tap at a time
                picked++;
            }
        }
        // Polled, since the count that enables Next is posted.
        RunningApp.await("Next on", () -> favourites.findViewById(R.id.buttonNext).isEnabled());
    }

    /** The view of the sign-in dialog's page of that type, once it's there. */
    private View page(Class<? extends Fragment> type) {
        // The prompt dialog is shown under this tag; the result is null until it is.
        Fragment dialog = app.activity.getSupportFragmentManager().findFragmentByTag("dark_dialog_OnboardingPromptDialog");
        if (dialog == null) return null;
        // Returns the first child of the type whose view exists; a page without a view yet is
        // skipped, which keeps the awaits above polling.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void twoFactorUserSignsInWithTheMailedCodeAfterAWrongOneIsRefused() {
        // This user's correct password leads to the code step rather than straight in.
        signIn("erin", "password5");

        // The code step, which names the masked address the code went to.
        RunningApp.await("code step", () -> screen.findViewById(R.id.linearLayoutOtpVerification).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) screen.findViewById(R.id.textViewOtpDescription)).getText().toString().contains("e***@example.com"));
        // The code is whatever the stub server last recorded as mailed to this address.
        String code = StubServer.lastMail("erin@example.com");
        // A code pasted into the first field fills them all and goes off.
        EditText first = (EditText) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.otpView)).getChildAt(0)).getChildAt(0);
        // Always differs from the real code: it is 000000 unless that is the code, in which case
        // it is 111111.
        first.setText(code.equals("000000") ? "111111" : "000000");
        TextView error = screen.findViewById(R.id.textViewOtpError);
        RunningApp.await("refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("The verification code is not valid.", error.getText().toString());
        assertFalse(app.user().isLoggedIn());

        // The correct code, entered the same way.
        first.setText(code);
        // Signed in, onboarding goes on (erin isn't registered to bid: that step is next).
        RunningApp.await("next step", () -> app.user().isLoggedIn()
                && !(app.activity.getCurrentFragment() instanceof OnboardingLoginFragment));
        assertEquals("erin", app.user().getUsername());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedLink() {
        // The same field and button serve each step of the reset flow, which is why the waits go
        // by the button's label.
        TextField email = screen.findViewById(R.id.edittextEmail);
        Button next = screen.findViewById(R.id.buttonNext);

        email.getEditText().setText("alice");
        next.performClick();
        TextView link = screen.findViewById(R.id.textViewAccountLink);
        // One link view serves both steps, so its text tells the password step from the username
        // step.
        RunningApp.await("password step", () -> link.getText().toString().equals("Forgot your password?"));
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        RunningApp.await("forgot password", () -> next.getText().equals("Get new password"));
        email.getEditText().setText("alice@example.com");
        next.performClick();
        // The Done label marks the mail as sent; the button's enabled state is awaited separately.
        RunningApp.await("email sent", () -> next.getText().equals("Done"));
        RunningApp.await("Done enabled", next::isEnabled);

        // The mailed link, opened in the app.
        String token = StubServer.lastMail("alice@example.com");
        // Delivered as a new intent to the running activity, as a tapped link reaches an activity
        // that is already open; the query carries the login and the token.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://sysatra.com/account/login/rp/?login=alice&token=" + token)));
        RunningApp.await("reset dialog", () -> app.activity.getSupportFragmentManager().findFragmentByTag("onboardingDialog") != null);
        DialogFragment dialog = (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("onboardingDialog");
        // The dialog fragment exists before its Dialog and layout do, so both are polled.
        RunningApp.await("reset page", () -> dialog.getDialog() != null
                && dialog.getDialog().findViewById(R.id.buttonResetPassword) != null);
        // A dialog's views live in its own window, not in the activity's hierarchy.
        View sheet = dialog.getDialog().getWindow().getDecorView();
        View reset = sheet.findViewById(R.id.buttonResetPassword);
        String password = "violet-Harbor-73-quilt";
        ((TextField) sheet.findViewById(R.id.edittextPassword)).setText(password);
        ((TextField) sheet.findViewById(R.id.edittextPasswordConfirm)).setText(password);
        // Reset turns on once both fields hold the same password.
        RunningApp.await("reset enabled", reset::isEnabled);
        reset.performClick();
        // Success shows as the server no longer reporting a mail for the address and the dialog
        // closing.
        RunningApp.await("password reset", () -> StubServer.lastMail("alice@example.com") == null && dialog.getDialog() == null);

        // Signing in with the new password confirms that the server stored it.
        app.signIn("alice", password);
    }
}
