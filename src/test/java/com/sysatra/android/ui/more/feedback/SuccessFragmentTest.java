package com.sysatra.android.ui.more.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback dialog as the More screen opens it: once the feedback is sent the success page
 * shows, and its button closes the dialog; the keyboard's Done on the email does not pass a
 * missing topic.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessFragmentTest {

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        // This starts the server directly, where other suites go through RunningApp.startServer().
        StubServer.start();
    }

    @Test
    public void submittedFeedbackShowsTheSuccessPageWhoseButtonCloses() {
        // setup() takes the activity through create, start and resume, so the dialog has a host.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedbackPromptDialog dialog = new FeedbackPromptDialog();
        dialog.show();
        // Runs the main looper's queued work, so the dialog's pages are attached before page()
        // looks for them.
        idle();

        // What the description page's Submit sends once the feedback goes out.
        new ViewModelProvider(activity).get(FeedbackViewModel.class).next.setValue(FeedbackViewModel.MODE_SUCCESS);
        idle();

        // The dialog should have swapped its pages for the success page once the step was set.
        SuccessFragment success = page(dialog, SuccessFragment.class);
        assertTrue(success.isResumed());
        success.buttonClose.performClick();
        idle();
        // Closing removes the dialog from its fragment manager, not just its window.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void doneOnTheEmailStaysOnThePageUntilATopicIsPicked() {
        // The dialog's pages must share this activity-scoped view model, or the read below would
        // see another instance.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedbackPromptDialog dialog = new FeedbackPromptDialog();
        dialog.show();
        idle();

        // The first page holds the email field.
        TextField email = page(dialog, FeedbackFragment.class).requireView().findViewById(R.id.textFieldEmail);
        email.setText("alice@example.org");
        // Acts as the keyboard's Done key on the email field.
        email.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // Next (still off without a topic) is not taken: no step is asked for.
        assertNull(new ViewModelProvider(activity).get(FeedbackViewModel.class).next.getValue());
    }

    /**
     * Search only the dialog's own child pages. A missing page fails the test with its name rather
     * than a null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FeedbackPromptDialog dialog, Class<T> type) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Robolectric holds posted main-looper work until it is idled, so each step idles before it
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
