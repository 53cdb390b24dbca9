/*
 * Tracks which activity feed inbox messages have been seen and keeps the top navigation
 * notification badge in step with them. onResume registers this manager as an Iterable in-app
 * listener and recomputes at once, and onPause unregisters it. Each inbox update builds grouped
 * and single items through the adapter, sorts them newest first, and lights the badge while any
 * item lacks a stored seen ID. Seen IDs are queued in memory and written to preferences by a
 * posted runnable, which then recomputes the badge; read group keys are written to preferences
 * straight away.
 */
package com.sysatra.android.data.activityfeed;

import android.os.Handler;

import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.activityfeed.ActivityFeedAdapter;
import com.sysatra.android.ui.activityfeed.ActivityFeedListItem;
import com.sysatra.android.utilities.Preferences;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppManager;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityFeedManager implements IterableInAppManager.Listener {

    /**
     * Preference key for the stored array of seen IDs, which onInboxUpdated matches against both
     * message IDs and group keys.
     */
    private static final String ACTIVITY_FEED_SEEN_MESSAGE_IDS = "activity_feed_seen_message_ids";
    private static final String ACTIVITY_FEED_READ_GROUP_KEYS = "activity_feed_read_group_keys";

    /**
     * Seen IDs waiting for the next flush; addSeenMessageIds drains this list.
     */
    List<String> seenMessageIdsToAdd = new ArrayList<>();

    /**
     * Built without a looper argument, so it posts to the thread that created the manager.
     */
    Handler updateHandler = new Handler();
    Runnable updateRunnable = this::addSeenMessageIds;

    Preferences preferences;

    ActivityFeedAdapter adapter;

    @Inject
    public ActivityFeedManager(Preferences preferences) {
        this.preferences = preferences;

        adapter = new ActivityFeedAdapter();
    }

    public void onResume() {
        IterableApi.getInstance().getInAppManager().addListener(this);

        onInboxUpdated();
    }

    public void onPause() {
        IterableApi.getInstance().getInAppManager().removeListener(this);
    }

    @Override
    public void onInboxUpdated() {
        List<String> seenMessageIds = getSeenMessageIds();

        List<IterableInAppMessage> messages = IterableApi.getInstance().getInAppManager().getInboxMessages();

        List<ActivityFeedListItem> items = new ArrayList<>();

        List<ActivityFeedListItem> groupedMessages = adapter.getGroupedMessages(messages);
        List<ActivityFeedListItem> singleMessages = adapter.getSingleMessages(messages, groupedMessages);

        items.addAll(groupedMessages);
        items.addAll(singleMessages);

        // Comparing b before a sorts newest first.
        items.sort((a, b) -> Long.compare(b.date, a.date));

        if (messages == null) {
            updateNotificationBadge(0);
            return;
        }

        int seen = 0;

        for (ActivityFeedListItem item : items) {
            IterableInAppMessage message = item.message;

            // An item counts as seen when either its group key or its message ID is stored; e.g. 3
            // items with 2 matches gives seen 2, which is not 3, so the badge gets state 1.
            if (seenMessageIds.contains(item.groupKey) || seenMessageIds.contains(message.getMessageId())) {
                seen += 1;
            }
        }

        // Show the badge while any item is still unseen
        if (seen != items.size()) {
            updateNotificationBadge(1);
        } else {
            updateNotificationBadge(0);
        }
    }

    private void updateNotificationBadge(int state) {
        // When there is no current activity or navbar provider, the badge update is skipped.
        MainActivity activity = (MainActivity) Application.getInstance().getActivity();

        if (activity != null && activity.getNavbarProvider() != null) {
            activity.getNavbarProvider().getTopNavBar().getNotificationsView().setState(state);
        }
    }

    public List<String> getSeenMessageIds() {
        return Arrays.asList(preferences.get(ACTIVITY_FEED_SEEN_MESSAGE_IDS, String[].class));
    }

    public void addSeenMessageId(String messageId) {
        seenMessageIdsToAdd.add(messageId);

        // Removing before posting leaves at most one flush queued, so several calls before it runs
        // end in a single preferences write.
        updateHandler.removeCallbacks(updateRunnable);
        updateHandler.post(updateRunnable);
    }

    public void removeSeenMessageId(String messageId) {
        // This only drops the ID from the pending queue; IDs already written to preferences stay
        // stored.
        seenMessageIdsToAdd.removeIf(m -> m.equals(messageId));

        updateHandler.removeCallbacks(updateRunnable);
        updateHandler.post(updateRunnable);
    }

    private void addSeenMessageIds() {
        // Take a snapshot of the pending IDs and empty the queue, so IDs queued later wait for the
        // next flush.
        List<String> seenMessageIdsToAdd = new ArrayList<>(this.seenMessageIdsToAdd);
        this.seenMessageIdsToAdd.clear();

        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before
        // appending; duplicates are not filtered.
        List<String> seenMessageIds = new ArrayList<>(Arrays.asList(preferences.get(ACTIVITY_FEED_SEEN_MESSAGE_IDS, String[].class)));

        seenMessageIds.addAll(seenMessageIdsToAdd);

        preferences.set(ACTIVITY_FEED_SEEN_MESSAGE_IDS, seenMessageIds.toArray(new String[]{}));

        // Recompute the badge now that the stored IDs have changed.
        onInboxUpdated();
    }

    public List<String> getReadGroupKeys() {
        return Arrays.asList(preferences.get(ACTIVITY_FEED_READ_GROUP_KEYS, String[].class));
    }

    public void addReadGroupKey(String groupKey) {
        // Same copy-then-append pattern as the seen IDs, but the write happens immediately with no
        // queue.
        List<String> readGroupKeys = new ArrayList<>(Arrays.asList(preferences.get(ACTIVITY_FEED_READ_GROUP_KEYS, String[].class)));
        readGroupKeys.add(groupKey);

        preferences.set(ACTIVITY_FEED_READ_GROUP_KEYS, readGroupKeys.toArray(new String[]{}));
    }
}
