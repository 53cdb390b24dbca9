/*
 * Holds a feed row's data: a date, a single IterableInAppMessage or a list with its group key, and
 * a random UUID id made in the constructor.
 */
package com.sysatra.android.ui.activityfeed;

import com.iterable.iterableapi.IterableInAppMessage;

import java.util.List;
import java.util.UUID;

public class ActivityFeedListItem {
    public String id;
    public Long date;
    public IterableInAppMessage message;

    public List<IterableInAppMessage> messages;
    public String groupKey;

    public ActivityFeedListItem() {
        id = UUID.randomUUID().toString();
    }
}
