/*
 * Comments section of a listing page that wraps a CommentRecyclerView with a stats panel of view,
 * watcher and bid counts, a comment-count header and a leave-comment button. Callers feed it in
 * steps. update(Auction) or update(Post) sets the header and either the seller and currency or the
 * panel visibility, update(UserManager) tells the list who is logged in, and update(List) or
 * updateData pushes comments into the list's adapter. The single-counter methods then refresh one
 * number at a time, and scroll and click listeners are passed through to the inner views.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

import java.util.List;

public class ListingSectionComments extends LinearLayoutCompat {

    public CommentRecyclerView recyclerView;
    RoundedLinearLayout layoutStatsPanel;
    TextView textViewViews;
    TextView textViewWatchers;
    TextView textViewBids;
    ContentLoadingProgressBar progressBarComment;
    HeaderTextView commentHeader;
    Button buttonLeaveComment;
    /**
     * Kept here as well as handed to the list; this class never calls it itself.
     */
    CommentRecyclerView.Listener listener;

    public ListingSectionComments(Context context) {
        super(context);
        init(context, null);
    }

    public ListingSectionComments(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListingSectionComments(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_comments, this);

        commentHeader = v.findViewById(R.id.commentHeader);
        textViewViews = v.findViewById(R.id.textViewViews);
        textViewWatchers = v.findViewById(R.id.textViewWatchers);
        textViewBids = v.findViewById(R.id.textViewBids);

        recyclerView = v.findViewById(R.id.recyclerView);
        progressBarComment = v.findViewById(R.id.progressBarComment);

        layoutStatsPanel = v.findViewById(R.id.layoutStatsPanel);

        buttonLeaveComment = v.findViewById(R.id.buttonLeaveComment);
    }

    public void setListener(CommentRecyclerView.Listener listener) {
        this.listener = listener;
        recyclerView.setListener(listener);
    }

    /**
     * Each call adds another RecyclerView listener instead of replacing one, so calling it twice
     * delivers every event twice.
     */
    public void setOnScrollListener(CommentRecyclerView.ScrollListener scrollListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the change to idle is forwarded; dragging and settling states are dropped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast requires the list to use a LinearLayoutManager or a subclass of it; any
                // other layout manager makes this line throw ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                scrollListener.onScrolled(dx, dy, layoutManager);
            }
        });
    }

    public void setOnPressLeaveCommentClickListener(OnClickListener onClickListener) {
        buttonLeaveComment.setOnClickListener(onClickListener);
    }

    /**
     * Gives the list the seller username and currency code, then writes each count as a labelled
     * string; for example, a commentCount of 12 gives "Comments (12)".
     */
    public void update(Auction auction) {
        recyclerView.setSeller(auction.postAuthorUsername);
        recyclerView.setCurrency(auction.getSafeCurrencyCode());

        textViewViews.setText("Views: " + auction.viewCount);
        textViewWatchers.setText("Watchers: " + auction.watcherCount);
        textViewBids.setText("Bids: " + auction.bidCount);
        commentHeader.setText("Comments (" + auction.commentCount + ")");
    }

    /**
     * Hides the stats panel and shows the leave-comment button; update(Auction) does not make the
     * panel visible again.
     */
    public void update(Post post) {
        layoutStatsPanel.setVisibility(GONE);
        buttonLeaveComment.setVisibility(VISIBLE);
        commentHeader.setText("Comments (" + post.commentCount + ")");

    }

    public void updateViewCount(int viewCount) {
        textViewViews.setText("Views: " + viewCount);
    }

    public void updateWatchersCount(int watchers) {
        textViewWatchers.setText("Watchers: " + watchers);
    }

    public void updateCommentCount(int commentCount) {
        commentHeader.setText("Comments (" + commentCount + ")");
    }

    /**
     * Both values are read from the user manager at call time, and nothing here listens for later
     * login changes, so the method must be called again after one.
     */
    public void update(UserManager user) {
        recyclerView.setLoggedIn(user.isLoggedIn());
        recyclerView.setLoggedInUserId(user.getUserId());
    }

    /**
     * A null list is ignored and the adapter keeps its current comments; an empty list is still
     * passed on.
     */
    public void update(List<AuctionComment> auctionComments) {
        if (auctionComments == null) {
            return;
        }

        updateData(auctionComments);
    }

    /**
     * Has no null check of its own, so a null list goes straight to the adapter; update(List) is
     * the guarded entry point.
     */
    public void updateData(List<AuctionComment> auctionComments) {
        recyclerView.getAdapter().setComments(auctionComments);
    }
}
