package com.sysatra.android.ui.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.utilities.Preferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The activity feed, opened by the top bar's bell, with nothing in the inbox: its empty state shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class ActivityFeedEmptyTest {

    /**
     * Runs once, before launch, so the server and Retrofit's main-thread answering are set before
     * the application builds its clients.
     */
    @BeforeClass
    public static void startServer() {
        RunningApp.startServer();
    }

    @Test
    public void emptyFeedShowsItsTextAndButton() {
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        RunningApp app = RunningApp.launch();
        // The watchlist tab's top bar has the bell.
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(1).performClick();
        RunningApp.await("watchlist", () -> app.activity.findViewById(R.id.iconViewNotifications).isShown());
        app.activity.findViewById(R.id.iconViewNotifications).performClick();
        // Both parts are needed because the fragment can be current before its view exists, and
        // requireView below would throw then.
        RunningApp.await("activity feed", () -> app.activity.getCurrentFragment() instanceof ActivityFeedFragment
                && app.activity.getCurrentFragment().getView() != null);

        View feed = app.activity.getCurrentFragment().requireView();
        assertEquals(0, ((RecyclerView) feed.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView text = find(feed, app.activity.getString(R.string.activity_feed_empty_text));
        assertTrue("empty text shown", text != null && text.isShown());
        assertTrue("browse button shown", feed.findViewById(R.id.buttonEmpty).isShown());
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given words,
     * whether shown or not, so the caller checks isShown itself. Returns null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
