/*
 * Delivers pushes by calling the messaging service's onMessageReceived directly with Firebase
 * RemoteMessages built in the test, then checks the posted notification, the top bar's bell state
 * and the activity feed. Each test starts from a reset server, skipped onboarding and the
 * watchlist tab. The first test follows one push from its notification through the feed's unread
 * mark to the deep link it opens; the second sends two grouped pushes and looks for the single
 * summary row.
 */
package com.sysatra.android.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.activityfeed.ActivityFeedAdapter;
import com.sysatra.android.ui.activityfeed.ActivityFeedFragment;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push as Firebase delivers it: a notification that opens its link, then a row of the activity feed behind the top bar's bell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class MessagingServiceTest {

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    /**
     * Launched in openWatchlist and used by both tests.
     */
    private MainActivity activity;

    @Before
    public void openWatchlist() {
        StubServer.reset();
        // Set before the launch, so the app opens on the tabs rather than onboarding.
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        activity = RunningApp.launch().activity;
        // Drains startup work before the bottom bar is tapped.
        idle();
        ((ViewGroup) activity.findViewById(R.id.bottomNavBar)).getChildAt(1).performClick(); // watchlist
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushIsNotifiedOpensItsLinkAndIsListedUnreadInTheFeedUntilMarkedRead() throws Exception {
        // The bell's state goes from 0 to 1 after the push, and back to 0 once the feed is marked
        // read.
        IconButton bell = activity.getNavbarProvider().getTopNavBar().getNotificationsView();
        assertEquals(0, bell.getState());

        String link = "https://auctions.example/listing/1972-datsun-240z/";
        // The push is a JSON string under the iterable data key: title and body for the
        // notification, link for where it opens, and inApp with a messageId and a customPayload
        // that repeats the link.
        JSONObject payload = new JSONObject().put("title", "Outbid").put("body", "Someone bid $31,000").put("link", link)
                .put("inApp", new JSONObject().put("messageId", "m1")
                        .put("customPayload", new JSONObject().put("link", link)));
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // A message without the iterable key comes first; the single notification and single feed
        // row asserted below show it adds nothing.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("other", "x").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("iterable", payload.toString()).build());
        // Idled before the notification manager is read, so the service's posted work has run.
        idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Outbid", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Someone bid $31,000", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its saved intent is what a tap would send.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // Resolving the intent shows it targets MainActivity and carries the link as its data.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertEquals(link, open.getDataString());
        assertEquals(1, bell.getState());

        bell.performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof ActivityFeedFragment);
        RecyclerView feed = activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        // Exactly one row, from the message that has the iterable key.
        assertEquals(1, feed.getAdapter().getItemCount());
        ActivityFeedAdapter.FeedItemViewHolder row = (ActivityFeedAdapter.FeedItemViewHolder) feed.findViewHolderForAdapterPosition(0);
        assertEquals("Outbid", ((TextView) row.itemView.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Someone bid $31,000", ((TextView) row.itemView.findViewById(R.id.textViewBody)).getText().toString());
        // The holder's isRead flag and the unseen icon are both checked for the same unread state.
        assertFalse(row.isRead);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iconViewUnseen).getVisibility());

        // The mark-as-read control is in the top bar while the feed is open.
        activity.getNavbarProvider().getTopNavBar().findViewById(R.id.textMarkAsRead).performClick();
        idle();
        // The holder is fetched again, since the adapter may rebind or replace it after the
        // change.
        row = (ActivityFeedAdapter.FeedItemViewHolder) feed.findViewHolderForAdapterPosition(0);
        assertTrue(row.isRead);

        // Back on the watchlist, the bell no longer shows unread.
        activity.getNavbarProvider().getTopNavBar().findViewById(R.id.iconViewBack).performClick();
        idle();
        // isShown confirms the bell is on screen again once the feed is left.
        assertTrue(bell.isShown());
        assertEquals(0, bell.getState());

        // Tapped, the notification hands its link to the running MainActivity (singleTask), which opens the listing.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, open);
        // Awaited until the listing page shows the title of the listing the link names.
        RunningApp.await("linked listing", () -> activity.getCurrentFragment() instanceof ListingFragment
                && activity.getCurrentFragment().getView() != null
                && RunningApp.texts(activity.getCurrentFragment().getView()).contains("1972 Datsun 240Z"));
    }

    @Test
    public void pushesOfOneGroupShowAsARowNamingTheirCountAndGroup() throws Exception {
        // Both pushes share the same group fields but differ in messageId, so the feed receives
        // two messages.
        MessagingService service = Robolectric.setupService(MessagingService.class);
        for (String id : new String[] {"g1", "g2"}) {
            JSONObject group = new JSONObject().put("groupable", true).put("group_type", "make").put("group_id", "7")
                    .put("group_name", "Porsche").put("image_url", "");
            // Same shape as the first test's payload, with the group fields as the customPayload.
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("iterable", new JSONObject()
                    .put("title", "New listing").put("body", "A new Porsche").put("link", "https://auctions.example/")
                    .put("inApp", new JSONObject().put("messageId", id).put("customPayload", group)).toString()).build());
        }
        idle();

        // The bell opens the feed.
        activity.getNavbarProvider().getTopNavBar().getNotificationsView().performClick();
        idle();
        RecyclerView feed = activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        // The inbox may still hold the other test's push: the grouped row is found by its text.
        assertTrue(RunningApp.texts(feed).toString(), RunningApp.texts(feed).contains("2 updates from Porsche"));
    }
}
