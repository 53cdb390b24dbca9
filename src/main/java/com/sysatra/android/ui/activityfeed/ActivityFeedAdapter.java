/*
 * Fills a RecyclerView activity feed from the Iterable in-app inbox, folding related messages into
 * summary rows and drawing each row with its read, seen, image and tag state. getMessages pulls
 * the inbox, getGroupedMessages buckets groupable messages by type, id and creation day, and
 * getSingleMessages turns what is left into plain rows. The merged list is sorted newest first
 * before notifyDataSetChanged, while getGroupMessages instead lists the members of one group.
 * listItems, messages, seenMessageIds and readGroupKeys are shared by the loaders, the mark and
 * remove methods and FeedItemViewHolder.bind, and a loader must run first to set
 * activityFeedManager, which the others call. A timestamp saved in SharedPreferences by
 * removeAllMessages hides rows dated at or before it.
 */
package com.sysatra.android.ui.activityfeed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.data.activityfeed.CustomPayload;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.IterableHandler;
import com.sysatra.android.utilities.ViewUtil;
import com.google.gson.Gson;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppMessage;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter with a single row type; every public mutator changes listItems and then sends the
 * matching notify call, so positions from the UI must index listItems as last notified.
 */
public class ActivityFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Preference key holding System.currentTimeMillis() from the last removeAllMessages; both row
     * builders compare creation times against it.
     */
    private static final String ACTIVITY_FEED_MESSAGES_REMOVED_DATE = "activity_feed_messages_removed_date";
    /**
     * Name of the private SharedPreferences file opened in the constructor.
     */
    private static final String ACTIVITY_FEED_MESSAGES = "activity_feed_messages";


    /**
     * The only view type; getItemViewType returns it for every position.
     */
    public static final int TYPE_FEED_ITEM = 0;
    /**
     * Rows in display order; positions given to removeMessage, markReadMessage and
     * markUnreadMessage are indexes into this list.
     */
    List<ActivityFeedListItem> listItems = new ArrayList<>();
    /**
     * Raw messages behind the rows; getMessages replaces this reference with the inbox list, which
     * getSingleMessages then edits in place.
     */
    List<IterableInAppMessage> messages = new ArrayList<>();
    /**
     * Set by getMessages or getGroupMessages and null before that, yet markMessageAsRead,
     * markUnreadMessage and bind all call it.
     */
    ActivityFeedManager activityFeedManager;
    /**
     * Message ids and group keys whose unseen dot bind hides; reassigned as new lists rather than
     * edited in place.
     */
    List<String> seenMessageIds = new ArrayList<>();
    /**
     * Group keys whose summary row bind draws with the read background.
     */
    List<String> readGroupKeys = new ArrayList<>();
    SharedPreferences preferences;

    public ActivityFeedAdapter() {
        // Goes through the Application singleton, so the adapter can only be built once
        // Application.getInstance() returns the running app.
        preferences = Application.getInstance().getSharedPreferences(ACTIVITY_FEED_MESSAGES, Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any type other than TYPE_FEED_ITEM; since getItemViewType only returns
        // that type, the default branch is not reached.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case TYPE_FEED_ITEM:
                // attachToRoot is false because RecyclerView attaches the row view itself.
                view = inflater.inflate(R.layout.view_activity_feed_item, parent, false);
                viewHolder = new FeedItemViewHolder(view);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActivityFeedListItem item = listItems.get(position);

        switch (getItemViewType(position)) {
            case TYPE_FEED_ITEM:
                // The cast holds because onCreateViewHolder builds a FeedItemViewHolder for this
                // type.
                FeedItemViewHolder itemViewHolder = (FeedItemViewHolder) holder;
                itemViewHolder.bind(item);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_FEED_ITEM;
    }

    /**
     * Returns one summary row per bucket holding two or more groupable messages that share
     * groupType, groupId and creation day; the input list is left unchanged.
     */
    public List<ActivityFeedListItem> getGroupedMessages(List<IterableInAppMessage> messages) {
        List<ActivityFeedListItem> groupedMessages = new ArrayList<>();
        Map<String, ActivityFeedListItem> groupedMessagesMap = new HashMap<>();

        for (IterableInAppMessage message : messages) {
            Gson gson = new Gson();
            // The custom payload is serialized and parsed again into CustomPayload to read
            // groupable, groupType and groupId.
            CustomPayload customPayload = gson.fromJson(message.getCustomPayload().toString(), CustomPayload.class);

            if (customPayload.groupable) {
                // Days are formatted in the device's default time zone, so bucketing follows the
                // local calendar day of each message.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                String createdAt = dateFormat.format(message.getCreatedAt());
                // For groupType "bid", groupId "42" and day string D the key is "bid-42" followed
                // directly by D, with no separator between id and day.
                String uniqueKey = customPayload.groupType + "-" + customPayload.groupId + createdAt;

                ActivityFeedListItem item;
                // The first message seen for a key creates the row, so the row's date and
                // representative message come from the first message in inbox order, not
                // necessarily the newest.
                if (groupedMessagesMap.containsKey(uniqueKey)) {
                    item = groupedMessagesMap.get(uniqueKey);
                } else {
                    item = new ActivityFeedListItem();
                    item.date = message.getCreatedAt().getTime();
                    item.message = message;
                    item.messages = new ArrayList<>();
                    item.groupKey = uniqueKey;
                }

                item.messages.add(message);
                groupedMessagesMap.put(uniqueKey, item);
            }
        }

        // Buckets of one are dropped here, and their message stays in the input list, so
        // getSingleMessages shows it as a plain row.
        for (ActivityFeedListItem item : groupedMessagesMap.values()) {
            if (item.messages.size() > 1) {
                // Defaults to 0, so before any removeAllMessages every bucket with a positive
                // creation time passes; the comparison is strict, so a row dated exactly at the
                // deletion time is hidden.
                long removedDate = getLastDeletionDate();
                if (item.date > removedDate) {
                    groupedMessages.add(item);
                }
            }
        }

        return groupedMessages;
    }

    /**
     * Builds plain rows for messages not inside a returned group; the passed messages list is
     * edited in place, so callers must build groupedMessages from it before calling.
     */
    public List<ActivityFeedListItem> getSingleMessages(List<IterableInAppMessage> messages, List<ActivityFeedListItem> groupedMessages) {
        List<ActivityFeedListItem> singleMessages = new ArrayList<>();

        for (ActivityFeedListItem groupedItem : groupedMessages) {
            for (IterableInAppMessage groupMessage : groupedItem.messages) {
                // Removal relies on IterableInAppMessage equality and drops one occurrence per
                // grouped member.
                messages.remove(groupMessage);
            }
        }

        // What remains here: non-groupable messages, buckets of one, and members of buckets
        // dropped by the date filter, each judged again by its own date.
        for (IterableInAppMessage message : messages) {
            ActivityFeedListItem singleMessage = new ActivityFeedListItem();
            singleMessage.date = message.getCreatedAt().getTime();
            singleMessage.message = message;
            long removedDate = getLastDeletionDate();
            if (singleMessage.date > removedDate) {
                singleMessages.add(singleMessage);
            }
        }

        return singleMessages;
    }

    /**
     * Loads the rows for one group screen: every inbox message whose id is in groupMessageIds
     * becomes a plain row, and the group key is then recorded as read.
     */
    public void getGroupMessages(ActivityFeedManager activityFeedManager, String groupKey, List<String> groupMessageIds) {
        this.activityFeedManager = activityFeedManager;
        List<String> saveSeenMessageIds = activityFeedManager.getSeenMessageIds();
        List<String> saveReadGroupKeys = activityFeedManager.getReadGroupKeys();

        // The manager's lists replace the local ones so bind reflects the saved seen and read
        // state.
        seenMessageIds = saveSeenMessageIds;
        readGroupKeys = saveReadGroupKeys;

        listItems.clear();
        messages.clear();

        // groupMessageIds is a List, so each contains check is linear; ids not in the inbox simply
        // produce no row.
        List<IterableInAppMessage> allMessages = IterableApi.getInstance().getInAppManager().getInboxMessages();

        for (IterableInAppMessage message : allMessages) {
            if (groupMessageIds.contains(message.getMessageId())) {
                ActivityFeedListItem item = new ActivityFeedListItem();
                item.date = message.getCreatedAt().getTime();
                item.message = message;
                listItems.add(item);
                messages.add(message);
            }
        }

        // Comparing o2 against o1 sorts newest first, e.g. dates 100 and 200 come out as 200, 100.
        listItems.sort((o1, o2) -> Long.compare(o2.date, o1.date));
        notifyDataSetChanged();

        // Recorded only through the manager after readGroupKeys was loaded above, so rows bound in
        // this pass do not see the new key.
        activityFeedManager.addReadGroupKey(groupKey);
    }

    /**
     * Rebuilds the whole feed: reloads seen and read state, fetches the inbox, then merges summary
     * and single rows sorted newest first.
     */
    public void getMessages(ActivityFeedManager activityFeedManager, View emptyView) {
        this.activityFeedManager = activityFeedManager;
        // Hidden first so a reload that finds rows clears an earlier empty state.
        emptyView.setVisibility(View.GONE);
        List<String> saveSeenMessageIds = activityFeedManager.getSeenMessageIds();
        List<String> saveReadGroupKeys = activityFeedManager.getReadGroupKeys();

        seenMessageIds = saveSeenMessageIds;
        readGroupKeys = saveReadGroupKeys;

        listItems.clear();
        messages.clear();

        // Replaces the reference, so the clear on the line above only emptied the previous list
        // object.
        messages = IterableApi.getInstance().getInAppManager().getInboxMessages();
        // Grouping must run before getSingleMessages, which uses its result to strip grouped
        // members from messages.
        List<ActivityFeedListItem> groupedMessages = getGroupedMessages(messages);
        List<ActivityFeedListItem> singleMessages = getSingleMessages(messages, groupedMessages);

        listItems.addAll(groupedMessages);
        listItems.addAll(singleMessages);

        listItems.sort((o1, o2) -> Long.compare(o2.date, o1.date));
        notifyDataSetChanged();

        // The empty view is shown only after filtering, so a feed whose rows were all hidden by
        // the deletion date also counts as empty.
        if (listItems.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the row at position from the Iterable inbox; a summary row deletes each of its
     * members, a plain row only its message.
     */
    public void removeMessage(int position) {
        ActivityFeedListItem listItem = listItems.get(position);
        IterableInAppMessage message = listItem.message;

        if (listItem.messages != null) {
            for (IterableInAppMessage m : listItem.messages) {
                IterableApi.getInstance().getInAppManager().removeMessage(m);
                // remove(Object) finds the row by equality, so the position argument is only used
                // for the notify call.
                listItems.remove(listItem);
                messages.remove(m);
            }
        } else {
            IterableApi.getInstance().getInAppManager().removeMessage(message);
            listItems.remove(listItem);
            messages.remove(message);
        }

        // Only this position is notified, so the caller's position must be the index the row had
        // before removal.
        notifyItemRemoved(position);
    }

    private void saveLastDeletionDate() {
        preferences.edit()
                .putLong(ACTIVITY_FEED_MESSAGES_REMOVED_DATE, System.currentTimeMillis())
                .apply();
    }

    private long getLastDeletionDate() {
        // 0 when nothing was ever deleted, so every message created after the epoch passes the
        // filters.
        return preferences.getLong(ACTIVITY_FEED_MESSAGES_REMOVED_DATE, 0L);
    }

    /**
     * Starts server-side deletion of the user's messages, then after a fixed 2000 ms clears the
     * feed and shows the empty view whether or not deletion has finished.
     */
    public void removeAllMessages(String userId, View loadingView, View emptyView) {
        loadingView.setVisibility(View.VISIBLE);
        IterableHandler.fetchAndDeleteAllMessages(userId, null, "YOUR_ITERABLE_API_KEY");
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Saving the timestamp here makes later getMessages calls hide any message created
            // before this moment, even if the server still returns it.
            saveLastDeletionDate();
            listItems.clear();
            messages.clear();
            notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }, 2000);
    }

    /**
     * Marks a row read in the Iterable inbox and records it as seen; a summary row marks every
     * member and also records its group key as seen and read.
     */
    private void markMessageAsRead(ActivityFeedListItem listItem) {
        // New lists are built instead of adding to those obtained from the manager in the loaders.
        List<String> newSeenMessageIds = new ArrayList<>(seenMessageIds);
        List<String> newReadGroupKeys = new ArrayList<>(readGroupKeys);
        IterableInAppMessage message = listItem.message;

        if (listItem.messages != null) {
            for (IterableInAppMessage m : listItem.messages) {
                IterableApi.getInstance().getInAppManager().setRead(m, true);
                newSeenMessageIds.add(m.getMessageId());
                activityFeedManager.addSeenMessageId(m.getMessageId());
            }
            newReadGroupKeys.add(listItem.groupKey);
            // The group key joins the seen ids too, so bind hides the summary row's unseen dot.
            newSeenMessageIds.add(listItem.groupKey);
            activityFeedManager.addSeenMessageId(listItem.groupKey);
            activityFeedManager.addReadGroupKey(listItem.groupKey);
        } else {
            IterableApi.getInstance().getInAppManager().setRead(message, true);
            newSeenMessageIds.add(message.getMessageId());
            activityFeedManager.addSeenMessageId(message.getMessageId());
        }

        seenMessageIds = newSeenMessageIds;
        readGroupKeys = newReadGroupKeys;
    }

    /**
     * Reverses markMessageAsRead for the row at position and redraws it.
     */
    public void markUnreadMessage(int position) {
        ActivityFeedListItem listItem = listItems.get(position);
        List<String> newSeenMessageIds = new ArrayList<>(seenMessageIds);
        List<String> newReadGroupKeys = new ArrayList<>(readGroupKeys);
        IterableInAppMessage message = listItem.message;

        if (listItem.messages != null) {
            for (IterableInAppMessage m : listItem.messages) {
                IterableApi.getInstance().getInAppManager().setRead(m, false);
                // removeIf drops every copy of the id, so duplicates left by repeated marking are
                // all cleared.
                newSeenMessageIds.removeIf(s -> s.equals(m.getMessageId()));
                activityFeedManager.removeSeenMessageId(m.getMessageId());
            }
            // The group key leaves only the local readGroupKeys; the manager receives
            // removeSeenMessageId calls but no read-group-key removal.
            newReadGroupKeys.removeIf(s -> s.equals(listItem.groupKey));
            newSeenMessageIds.removeIf(s -> s.equals(listItem.groupKey));
            activityFeedManager.removeSeenMessageId(listItem.groupKey);
        } else {
            IterableApi.getInstance().getInAppManager().setRead(message, false);
            newSeenMessageIds.removeIf(s -> s.equals(message.getMessageId()));
            activityFeedManager.removeSeenMessageId(message.getMessageId());
        }

        seenMessageIds = newSeenMessageIds;
        readGroupKeys = newReadGroupKeys;
        notifyItemChanged(position);
    }

    public void markReadMessage(int position) {
        ActivityFeedListItem listItem = listItems.get(position);
        // The row is redrawn after marking so bind picks up the new read background.
        markMessageAsRead(listItem);
        notifyItemChanged(position);
    }

    /**
     * Marks every row, then issues one full refresh instead of a notify per row.
     */
    public void markReadAllMessages() {
        for (ActivityFeedListItem listItem : listItems) {
            markMessageAsRead(listItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Base holder exposing isRead, which bind sets from the row's read state so code holding a
     * holder can query it.
     */
    public abstract static class ReadableViewHolder extends RecyclerView.ViewHolder {
        public boolean isRead;

        public ReadableViewHolder(@NonNull View itemView) {
            super(itemView);
            isRead = false;
        }
    }

    /**
     * Inner, non-static class so bind can read seenMessageIds, readGroupKeys and
     * activityFeedManager from the adapter.
     */
    public class FeedItemViewHolder extends ReadableViewHolder {
        LinearLayout linearLayout;
        IconView iconViewUnseen;
        ImageView imageView;
        ConstraintLayout constraintLayoutImages;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        RoundedLinearLayout roundedLinearLayoutTag;
        IconView iconViewTag;
        TextView textViewTag;
        TextView textViewTitle;
        TextView textViewBody;
        TextView textViewAgo;
        /**
         * The row last bound; the click lambdas capture bind's parameter instead of this field.
         */
        ActivityFeedListItem listItem;

        public FeedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            iconViewUnseen = itemView.findViewById(R.id.iconViewUnseen);
            imageView = itemView.findViewById(R.id.imageView);
            constraintLayoutImages = itemView.findViewById(R.id.constraintLayoutImages);
            imageView1 = itemView.findViewById(R.id.imageView1);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView3 = itemView.findViewById(R.id.imageView3);
            roundedLinearLayoutTag = itemView.findViewById(R.id.roundedLinearLayoutTag);
            iconViewTag = itemView.findViewById(R.id.iconViewTag);
            textViewTag = itemView.findViewById(R.id.textViewTag);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewBody = itemView.findViewById(R.id.textViewBody);
            textViewAgo = itemView.findViewById(R.id.textViewAgo);
        }

        /**
         * Draws one row and installs its click handler; because holders are recycled, every view
         * this method touches is reset or set on each call.
         */
        public void bind(ActivityFeedListItem listItem) {
            this.listItem = listItem;
            IterableInAppMessage message = listItem.message;

            Gson gson = new Gson();
            CustomPayload customPayload = gson.fromJson(message.getCustomPayload().toString(), CustomPayload.class);
            // Only getGroupedMessages sets messages on a row, so a non-null list marks a summary
            // row.
            boolean isSummaryMessage = listItem.messages != null;

            // Set up feed item view event listener
            if (isSummaryMessage) {
                linearLayout.setOnClickListener(v -> {
                    Bundle bundle = Bundler.bundle(listItem.groupKey);
                    List<String> messageIds = new ArrayList<>();

                    for (IterableInAppMessage item : listItem.messages) {
                        messageIds.add(item.getMessageId());
                    }

                    // The cast holds because messageIds was created as an ArrayList.
                    bundle.putStringArrayList("groupMessageIds", (ArrayList<String>) messageIds);

                    // Summary clicks navigate through MainActivity's current controller, unlike
                    // the other branches, which find the controller from the clicked view.
                    MainActivity mainActivity = (MainActivity) Application.getInstance().getActivity();
                    NavController navController = mainActivity.getCurrentController();

                    navController.navigate(R.id.activity_feed, bundle);
                });
            } else {
                linearLayout.setOnClickListener(v -> {
                    if (customPayload != null && customPayload.link != null) {
                        Uri url = Uri.parse(customPayload.link);
                        // The first alternative matches a dated permalink path with four-, two-
                        // and two-digit segments followed by a slug and slash; the second matches
                        // a post query of digits.
                        String postPattern = "https?://[^/]+/(\\d{4})/(\\d{2})/(\\d{2})/([^/]+)/|https?://[^/]+/\\?p=\\d+";
                        Pattern pattern = Pattern.compile(postPattern);
                        Matcher matcher = pattern.matcher(url.toString());

                        // Listing links are checked before posts; a path "/listing/abc" splits
                        // into "", "listing", "abc", so index 2 holds the id or slug and shorter
                        // paths do nothing.
                        if (url.getPath().startsWith("/listing")) {
                            String[] pathSegments = url.getPath().split("/");
                            if (pathSegments.length > 2) {
                                String listingIdOrSlug = pathSegments[2];

                                // Mark current message as read
                                IterableApi.getInstance().getInAppManager().setRead(message, true);

                                Bundle bundle = new Bundle();
                                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, listingIdOrSlug);

                                Navigation.findNavController(v).navigate(R.id.listing, bundle);
                            }
                        } else if (matcher.find()) {
                            Bundle bundle = new Bundle();
                            String link = url.toString();

                            if (link.contains("?p=")) {
                                // 3 is the length of "?p=". The digits right after it are the
                                // post id; anything following them is ignored.
                                int jumpToPostId = Integer.parseInt(link.substring(link.indexOf("?p=") + 3).split("\\D")[0]);
                                bundle.putInt(PostFragment.POST_ID_OR_SLUG, jumpToPostId);
                            } else {
                                // "#comment-" is 9 characters, so the text after it must be only
                                // digits or parseInt throws.
                                boolean isJumpToComment = link.contains("#comment-");
                                if (isJumpToComment) {
                                    int jumpToCommentId = Integer.parseInt(link.substring(link.indexOf("#comment-") + 9));
                                    bundle.putInt(PostFragment.JUMP_TO_COMMENT_ID, jumpToCommentId);
                                }

                                // Java's split drops trailing empty strings, so for a link ending
                                // "my-post/" the last element is "my-post", and with "#comment-55"
                                // after it the slug sits one element earlier.
                                String[] pathSegments = link.split("/");
                                String postSlug = pathSegments[pathSegments.length - (isJumpToComment ? 2 : 1)];
                                bundle.putString(PostFragment.POST_ID_OR_SLUG, postSlug);
                            }

                            Navigation.findNavController(v).navigate(R.id.post, bundle);
                        } else if (url.getPath().startsWith("/mobile-daily-summary")) {
                            // The parameters are read by position: the first is the filter kind,
                            // the second the date and the third the fallback date.
                            Set<String> queryParams = url.getQueryParameterNames();
                            List<String> params = new ArrayList<>(queryParams);

                            // Any other parameter count makes the click do nothing.
                            if (params.size() == 3) {
                                String date = url.getQueryParameter(params.toArray()[1].toString());
                                String rightCurrentDate = url.getQueryParameter(params.toArray()[2].toString());
                                String paramsVal = url.getQueryParameter(params.toArray()[0].toString());

                                // An era value without "pre" gets an "s" appended, e.g. "1960"
                                // becomes "1960s".
                                if (params.get(0).equals("era") && !paramsVal.contains("pre")) {
                                    paramsVal = paramsVal + "s";
                                }

                                date = date == null || date.isEmpty()
                                        ? rightCurrentDate
                                        : date;

                                if (date == null || date.isEmpty()) {
                                    return;
                                }

                                TimeZone timeZone = TimeZone.getTimeZone("America/Los_Angeles");
                                if (!timeZone.getID().equals("America/Los_Angeles")) {
                                    return;
                                }

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeZone(timeZone);

                                long timestamp;
                                try {
                                    // The date parameter holds seconds since the epoch; it is
                                    // multiplied by 1000 below to get milliseconds.
                                    timestamp = Long.parseLong(date);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                Date dateObject = new Date(timestamp * 1000);
                                Calendar calendar1 = Calendar.getInstance();
                                calendar1.setTimeZone(timeZone);
                                calendar1.setTime(dateObject);

                                // The hour is read in the Los Angeles zone. Before 17:00 the
                                // digest belongs to the previous day.
                                int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);

                                // E.g. a timestamp at 09:00 Los Angeles time moves to the previous
                                // day, while one at 18:00 keeps its day.
                                if (hour1 < 17) {
                                    calendar.setTime(dateObject);
                                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                                    dateObject = calendar.getTime();
                                }

                                calendar.setTime(dateObject);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);

                                // calendar2 starts from the current instant, so its milliseconds
                                // keep their current value; the division by 1000 below drops them.
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.setTimeZone(timeZone);
                                calendar2.set(Calendar.YEAR, year);
                                calendar2.set(Calendar.MONTH, month);
                                calendar2.set(Calendar.DAY_OF_MONTH, day);
                                calendar2.set(Calendar.HOUR_OF_DAY, 17);
                                calendar2.set(Calendar.MINUTE, 0);
                                calendar2.set(Calendar.SECOND, 0);

                                Date firstDateOfTheDay = calendar2.getTime();
                                Calendar calendar3 = Calendar.getInstance();
                                calendar3.setTime(firstDateOfTheDay);
                                // The window runs from 17:00 on the chosen day to 17:00 the next
                                // day.
                                calendar3.add(Calendar.DAY_OF_YEAR, 1);
                                Date lastDateOfTheDay = calendar3.getTime();

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                                simpleDateFormat.setTimeZone(timeZone);
                                // One second is added so the start excludes the 17:00:00 boundary,
                                // e.g. a window from S to S+86400 seconds yields begin S+1 and end
                                // S+86400.
                                String beginDate = String.valueOf((firstDateOfTheDay.getTime() / 1000) + 1);
                                String endDate = String.valueOf(lastDateOfTheDay.getTime() / 1000);

                                Filter filter = new Filter();

                                // Kinds other than era and origin leave the filter without an era
                                // or origin restriction.
                                switch (params.get(0)) {
                                    case "era":
                                        filter.setEras(Collections.singletonList(paramsVal));
                                        break;
                                    case "origin":
                                        filter.setOrigins(Collections.singletonList(Integer.parseInt(paramsVal)));
                                        break;
                                }

                                // Mark current message as read
                                IterableApi.getInstance().getInAppManager().setRead(message, true);

                                String groupName = ViewUtil.capitalizeText(customPayload.groupName);
                                // Null when the message has no inbox metadata or subtitle, which
                                // sends plpTitle to the group name.
                                String[] subTitleSplice = listItem.message.getInboxMetadata() != null
                                        && listItem.message.getInboxMetadata().subtitle != null
                                        ? listItem.message
                                        .getInboxMetadata()
                                        .subtitle
                                        .split(" ")
                                        : null;
                                // When the subtitle has at least three space-separated words, the
                                // third names the listings; otherwise the capitalized group
                                // name is used.
                                String plpTitle = subTitleSplice != null && subTitleSplice.length > 2
                                        ? subTitleSplice[2] + " Listings"
                                        : groupName;

                                filter.setSort("ta");
                                filter.setMinDate(beginDate);
                                filter.setMaxDate(endDate);
                                filter.setType(Filter.Type.ALL);

                                Bundle bundle = Bundler.bundle(filter);
                                // The title pairs the listing name with the window's start day
                                // formatted as MM/dd/yyyy in Los Angeles time.
                                bundle.putString("title", "New " + plpTitle + " : " + simpleDateFormat.format(firstDateOfTheDay));
                                bundle.putString("plp", "daily-digest");

                                Navigation.findNavController(v).navigate(R.id.plp, bundle);
                            }
                        } else {
                            // Open in external browser
                            Intent intent = new Intent(Intent.ACTION_VIEW, url);
                            // Any link matching none of the in-app routes opens outside the app.
                            IntentBrowserUtil.openInBrowser(itemView.getContext(), intent);
                        }
                    }
                });
            }

            // Set up views
            imageView.setVisibility(View.INVISIBLE);
            // Images are hidden first so a recycled holder does not keep the previous row's
            // pictures.
            constraintLayoutImages.setVisibility(View.GONE);
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);

            // Set up icon state
            iconViewTag.addState(0, R.drawable.my_bids);
            iconViewTag.addState(1, R.drawable.my_listings);
            iconViewTag.addState(2, R.drawable.my_wins);

            // Set up unseen icon
            if (isSummaryMessage) {
                // An unseen row shows its dot and is recorded as seen in the manager only, so the
                // dot keeps showing on rebinds until a loader reloads seenMessageIds.
                if (seenMessageIds.contains(listItem.groupKey)) {
                    iconViewUnseen.setVisibility(View.INVISIBLE);
                } else {
                    iconViewUnseen.setVisibility(View.VISIBLE);
                    activityFeedManager.addSeenMessageId(listItem.groupKey);
                }
            } else {
                if (seenMessageIds.contains(message.getMessageId())) {
                    iconViewUnseen.setVisibility(View.INVISIBLE);
                } else {
                    iconViewUnseen.setVisibility(View.VISIBLE);
                    activityFeedManager.addSeenMessageId(message.getMessageId());
                }
            }

            // Set up read/unread state
            if (isSummaryMessage) {
                // Summary rows take read state from readGroupKeys, plain rows from the Iterable
                // message itself.
                isRead = readGroupKeys.contains(listItem.groupKey);
                if (readGroupKeys.contains(listItem.groupKey)) {
                    linearLayout.setBackground(ViewUtil.getDrawable(R.color.background_activity_feed_read));
                } else {
                    linearLayout.setBackground(ViewUtil.getDrawable(R.color.background_secondary));
                }
            } else {
                isRead = message.isRead();
                if (message.isRead()) {
                    linearLayout.setBackground(ViewUtil.getDrawable(R.color.background_activity_feed_read));
                } else {
                    linearLayout.setBackground(ViewUtil.getDrawable(R.color.background_secondary));
                }
            }

            String title = "";
            String subtitle = "";

            // Set up title and subtitle
            if (message.getInboxMetadata() != null) {
                title = message.getInboxMetadata().title;
                subtitle = message.getInboxMetadata().subtitle;
            }

            // Set up summary or single message
            if (isSummaryMessage) {
                // Summary rows replace the metadata text with the grouped strings, filling [COUNT]
                // with the member count and [GROUP_NAME] with the payload's group name.
                title = ViewUtil.getString(R.string.activity_feed_grouped_title);
                subtitle = ViewUtil.getString(R.string.activity_feed_grouped_subtitle)
                        .replace("[COUNT]", "" + listItem.messages.size())
                        .replace("[GROUP_NAME]", customPayload.groupName);
                constraintLayoutImages.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);

                List<ImageView> imageViews = Arrays.asList(imageView1, imageView2, imageView3);
                int count = 0;

                // Only members with a non-empty imageUrl fill a slot, so slots fill in order and
                // unused ones stay invisible.
                for (IterableInAppMessage item : listItem.messages) {
                    CustomPayload payload = gson.fromJson(item.getCustomPayload().toString(), CustomPayload.class);
                    if (payload.imageUrl != null && !payload.imageUrl.isEmpty()) {
                        imageViews.get(count).setVisibility(View.VISIBLE);
                        Picasso.get().load(payload.imageUrl).fit().centerCrop().into(imageViews.get(count));
                        count++;
                        // Stopping once count passes 2 caps the thumbnails at the three slots in
                        // imageViews.
                        if (count > 2) {
                            break;
                        }
                    }
                }
            } else if (customPayload != null && customPayload.imageUrl != null && !customPayload.imageUrl.isEmpty()) {
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(customPayload.imageUrl).fit().centerCrop().into(imageView);
            }

            // Set up tag
            if (customPayload != null && customPayload.titleStyle != null) {
                roundedLinearLayoutTag.setVisibility(View.VISIBLE);
                textViewTitle.setVisibility(View.GONE);
                switch (customPayload.titleStyle) {
                    case "my_listing":
                        roundedLinearLayoutTag.setFillColor(R.color.pale_seafoam);
                        roundedLinearLayoutTag.setStrokeColor(R.color.pale_seafoam);
                        iconViewTag.setState(1);
                        textViewTag.setText(title);
                        break;

                    case "bid":
                        roundedLinearLayoutTag.setFillColor(R.color.yellow);
                        roundedLinearLayoutTag.setStrokeColor(R.color.yellow);
                        iconViewTag.setState(0);
                        textViewTag.setText(title);
                        break;

                    case "win":
                        roundedLinearLayoutTag.setFillColor(R.color.green40);
                        roundedLinearLayoutTag.setStrokeColor(R.color.green40);
                        iconViewTag.setState(2);
                        textViewTag.setText(title);
                        break;

                    default:
                        roundedLinearLayoutTag.setVisibility(View.GONE);
                        textViewTitle.setVisibility(View.VISIBLE);
                        textViewTitle.setText(title);
                        break;
                }
            } else {
                roundedLinearLayoutTag.setVisibility(View.GONE);
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText(title);
            }

            // Set up remaining views
            textViewBody.setText(subtitle);
            // Time is shown relative to now, abbreviated, with a resolution of at least one
            // minute.
            textViewAgo.setText(DateUtils.getRelativeTimeSpanString(
                    message.getCreatedAt().getTime(),
                    new Date().getTime(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
            ));
        }
    }
}
