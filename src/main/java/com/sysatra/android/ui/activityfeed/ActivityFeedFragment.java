/*
 * Shows in-app messages in a RecyclerView, either the whole feed or one group when the arguments
 * carry a group key and an id list. onCreate reads the arguments and picks the title, onCreateView
 * builds a fresh adapter, hands it the feed manager to get messages and wires swipes, and onStart
 * sets up the top bar, adding remove-all and mark-all-read actions only when the adapter already
 * has rows. Left swipes remove a row and right swipes toggle its read state, while a view-model
 * flag drives a nudge animation on the first row.
 */
package com.sysatra.android.ui.activityfeed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ShrinkFadeItemAnimator;
import com.sysatra.android.ui.components.SwipeToDeleteCallback;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ActivityFeedFragment extends Hilt_ActivityFeedFragment<ActivityFeedViewModel> {
    ActivityFeedAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LinearLayout linearLayoutEmpty;
    LinearLayout layoutLoading;
    Button buttonEmpty;
    String navTitle;

    /**
     * Both are set only from the arguments, and onCreateView uses group mode only when both are
     * non-null.
     */
    String groupKey;
    List<String> groupMessageIds;

    public ActivityFeedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default title, replaced by a count of listings when arguments are present.
        navTitle = ViewUtil.getString(R.string.activity_feed_navigation_title);

        Bundle args = getArguments();
        if (args != null) {
            // The group key comes out through Bundler.unbundle and the ids from the
            // "groupMessageIds" list.
            groupKey = Bundler.unbundle(args, String.class);
            groupMessageIds = args.getStringArrayList("groupMessageIds");
            // The title counts the group's ids, so three ids give "3 Listings".
            navTitle = String.format("%s Listings", groupMessageIds.size());
        }

        // play the educational swipe animation while it is still enabled
        viewModel.shouldShowEducationalAnimation.observe(this, (shouldAnimate) -> {
            // Observing with the fragment as owner delivers values only once it is started, which
            // is after onCreateView has made the adapter and recyclerView used here.
            if (shouldAnimate) {
                animateFirstRowEducational();
                // if we have messages in the feed, we won't show the educational animation again
                if (adapter.getItemCount() > 0) {
                    // This also posts false, so the observer runs again and this time skips the
                    // animation.
                    viewModel.setShouldShowEducationalAnimation(false);
                }
            }
        });
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_feed, container, false);
        linearLayoutEmpty = view.findViewById(R.id.linearLayoutEmpty);
        layoutLoading = view.findViewById(R.id.layoutLoading);
        buttonEmpty = view.findViewById(R.id.buttonEmpty);
        buttonEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavBar.selectAuctions();
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        // A new adapter is made each time the view is built, so returning to this screen gets the
        // messages again.
        adapter = new ActivityFeedAdapter();

        ActivityFeedManager activityFeedManager = viewModel.activityFeedManager;
        String groupKey = this.groupKey;
        // Group mode needs both values, and only the full feed is given the empty-state layout.
        if (groupKey != null && groupMessageIds != null) {

            adapter.getGroupMessages(activityFeedManager, groupKey, groupMessageIds);
        } else {
            adapter.getMessages(activityFeedManager, linearLayoutEmpty);
        }
        layoutManager = new LinearLayoutManager(requireContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new ShrinkFadeItemAnimator());

        // Both horizontal directions are registered for swiping, and onSwiped branches on which
        // one fired.
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row's index in this adapter; any direction other than LEFT or RIGHT changes
                // nothing.
                int position = viewHolder.getBindingAdapterPosition();

                switch (direction) {
                    case ItemTouchHelper.LEFT:
                        adapter.removeMessage(position);
                        break;
                    case ItemTouchHelper.RIGHT:
                        ActivityFeedAdapter.ReadableViewHolder vh = (ActivityFeedAdapter.ReadableViewHolder) viewHolder;
                        // The holder's isRead flag picks the opposite state, so each right swipe
                        // toggles read and unread.
                        if (vh.isRead) {
                            adapter.markUnreadMessage(position);
                        } else {
                            adapter.markReadMessage(position);
                        }
                        break;
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        String userEmail = viewModel.userManager.getUserEmail();

        TopNavBar.Config config = new TopNavBar.Config()
                .setTitle(navTitle)
                .setCollapsible(4)
                .enableSettings()
                .enableBack((view) -> Navigation.findNavController(requireView()).popBackStack());

        // The bulk actions are added only if rows exist at the moment the fragment starts;
        // otherwise they are left off the bar.
        if (adapter.getItemCount() > 0)
            config.enableActivityFeedArea(
                    (view) -> {
                        adapter.removeAllMessages(userEmail, layoutLoading, linearLayoutEmpty);
                    },
                    (view) -> {
                        adapter.markReadAllMessages();
                    }
            );
        topNavBar.setConfig(config);
        bottomNavBar.expand(false);
    }

    private void animateFirstRowEducational() {
        // Posting waits for pending layout so row 0 may have a holder; if it is still null nothing
        // animates.
        recyclerView.post(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                // translationX runs through 0, 50, 0, -50, 0 pixels, so right, back, left, back,
                // over 1500 ms after a 600 ms delay.
                ObjectAnimator animator = ObjectAnimator
                        .ofFloat(
                                viewHolder.itemView,
                                "translationX",
                                0, 50, 0, -50, 0);
                animator.setDuration(1500);
                animator.setStartDelay(600);
                animator.start();
                recyclerView.invalidate();
            }
        });
    }
}
