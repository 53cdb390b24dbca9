/*
 * List of recent bids that supplies createView and bindView to BaseRecycler. It starts with ten
 * null placeholder rows. setItems either replaces the whole list or, when the new list is exactly
 * one longer, inserts the new first row and animates a scroll to the top. Each bound row shows the
 * bid, a watch toggle handled through WatchListener, and a countdown driven by a shared
 * AuctionTimer that is started on attach and stopped on detach. Tapping a row notifies the
 * optional listener and navigates to the listing screen.
 */
package com.sysatra.android.ui.discover;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.BaseRecycler;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class LatestBidsRecycler extends BaseRecycler<LatestBidsRecycler.BidView, RecentBid> {

    public interface WatchListener{
        /**
         * The listener gets the requested new state plus an observer; bindView's observer handles
         * LOADING, ERROR, TRUE and FALSE.
         */
        void onWatchRequested(int id, boolean isWatched, Observer<WatchingRepo.STATE> observer);
    }

    public interface LatestBidsRecyclerInterface {
        void onItemClicked();
    }

    /**
     * Shared by every row; registrations are keyed by listing id.
     */
    AuctionTimer timer = new AuctionTimer("latest_bids_recycler");
    WatchListener watchListener;
    LatestBidsRecyclerInterface latestBidsListener;

    public LatestBidsRecycler(Context context) {
        super(context);
        init(context);
    }

    public LatestBidsRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LatestBidsRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){


        setItemDecoration(12, 4, 12, 4);
        setRecyclerDecoration( 4, 4);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(ViewUtil.dpToPx(34));
        // With nested scrolling off, an enclosing scroll container does not receive this list's
        // nested scroll events.
        setNestedScrollingEnabled(false);

        // add nulls as placeholders; bindView skips them until data arrives
        List<RecentBid> items = new ArrayList<>();
        for(int i = 0; i < 10; i++){
            items.add( null );
        }
        setItems(items);

    }


    @Override
    public void setItems(List<RecentBid> array){

        // A null list is ignored, and the rows already shown stay.
        if(array == null){
            return;
        }

        // Crude diff by list size: only a list grown by one is taken as a new item at the top

        if(getItems().size() + 1 != array.size()){
            // Example: while the ten placeholders are shown, a list of 20 lands here and replaces
            // everything, while a list of 11 takes the insert branch even if it differs beyond the
            // first row.
            super.setItems(array);
        } else {
            // Animate the new item in at the top
            getBaseAdapter().setItems(array, false);
            // Only position 0 is announced as new, so existing rows shift down without being
            // rebound; this relies on the rest of the list matching what was shown.
            getAdapter().notifyItemInserted(0);
            scrollToTop();
        }
    }


    @Override
    public BidView createView(ViewGroup parent) {

        BidView view = new BidView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        return view;
    }


    /**
     * Card row built from the small carousel layout, with rounded corners and a 4dp elevation.
     */
    class BidView extends RoundedLinearLayout{

        /**
         * Listing id currently bound to this view; it stays 0 until the first real bind.
         */
        int id = 0;

        ImageView imageView;
        AuctionInfoView info;

        public BidView(Context context){
            super(context);

            View.inflate(context, R.layout.view_auction_carousel_small, this);

            imageView = findViewById(R.id.imageView);
            info = findViewById(R.id.info);

            setRadius(8);
            setElevation(ViewUtil.dpToPx(4));
        }
    }

    @Override
    public void bindView(BidView view, RecentBid item) {

        // Placeholder rows keep their empty layout, and no timer or click handler is registered
        // for them.
        if(item == null){
            return;
        }

        // listing must be a numeric string; anything else throws NumberFormatException here.
        final int listingId = Integer.parseInt(item.listing);
        view.id = listingId;

        view.imageView.load(item.featuredImage);

        view.info.set(item);

        view.info.setOnWatchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(watchListener == null){
                    return;
                }

                // Asks for the opposite of the current watched state. The observer shows loading,
                // puts the icon back on errors, and on TRUE or FALSE updates the view and the item.
                watchListener.onWatchRequested(listingId, !item.isWatched, state -> {

                    // ERROR restores the icon from item.isWatched, which still holds the state
                    // from before the request.
                    if(state == WatchingRepo.STATE.ERROR){
                        view.info.setWatched(item.isWatched);
                        return;
                    }

                    // LOADING only shows progress and leaves the item unchanged.
                    if(state == WatchingRepo.STATE.LOADING){
                        view.info.setLoadingWatched(true);
                        return;
                    }

                    // Past ERROR and LOADING, only TRUE counts as watched.
                    final boolean isWatched = (state == WatchingRepo.STATE.TRUE);

                    view.info.setWatched(isWatched);
                    // Updating the item makes the next tap request the opposite of this new state.
                    item.isWatched = isWatched;
                });
            }
        });


        // ends is a numeric string and is passed to the timer as the end time.
        long ends = Long.valueOf(item.ends);

        timer.addTimer(view.id, ends, new AuctionTimer.Listener() {
            @Override
            public void onTick(int id) {

                // A mismatch means the view was rebound to another listing, so the old
                // registration removes itself.
                if(view.id != id){
                    timer.removeTimer(id);
                    return;
                }

                LatestBidsRecycler.this.tick(view, item);
            }

            @Override
            public void onFinished(int id) {
                if(view.id != id){
                    timer.removeTimer(id);
                    return;
                }

                // Asks for a full refresh; the finished bid itself stays in the list.
                notifyDataSetChanged();
            }
        });

        // Shows the countdown immediately instead of waiting for the first timer tick.
        tick(view, item);

        view.setOnClickListener(v -> {

            if(latestBidsListener != null){
                latestBidsListener.onItemClicked();
            }

            Auction auction = new Auction();
            auction.id = view.id;
            auction.postStatus = "active";

            Bundle b = new Bundle();
            // Navigates with the listing id as a string, the same argument the ending-soon
            // carousel passes.
            b.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
            NavController nc = Navigation.findNavController(v);

            nc.navigate(R.id.listing, b);

        });
    }


    /**
     * Refreshes the countdown through the info view only while the view still shows this bid's
     * listing.
     */
    public void tick(BidView view, RecentBid bid){

        int id = Integer.parseInt(bid.listing);
        if(view.id != id){
            timer.removeTimer(view.id);
            return;
        }

        view.info.tick(bid);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.stop();
    }

    public void setListener(WatchListener listener){
        this.watchListener = listener;
    }
    public void setLatestBidsListener(LatestBidsRecyclerInterface listener){
        this.latestBidsListener = listener;
    }



    public void scrollToTop(){

        // Does nothing when row 0 has no laid-out view, for example when it is not currently
        // attached.
        View v = ((LinearLayoutManager)getLayoutManager()).findViewByPosition(0);
        if(v == null){
            return;
        }

        // The animation runs from 0 to -top, and each update scrolls by the change since the last
        // frame, so the total distance is -top.
        ValueAnimator animator = ValueAnimator.ofFloat(0, -v.getTop());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Integer distance already applied, so each frame scrolls only the difference and
            // truncation never adds up; for example, with getTop() at -120 the values run from 0
            // to 120, and frames at 30.4, 75.9 and 120 scroll by 30, 45 and 45.
            int scrolled = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) (animation.getAnimatedValue()));
                int target = (int)value;
                scrollBy(0, target - scrolled);
                scrolled = target;

            }
        });

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Runs for 500 ms, easing in and out over the whole distance.
        animator.setDuration(500);
        animator.start();
    }
}
