/*
 * Shows live auctions as a horizontal strip of cards, each with its image, auction info, bid count
 * and comment count, and each opening the listing when tapped. All cards share one AuctionTimer,
 * which runs only while the carousel is attached to a window. Each card registers its live auction
 * with that timer and redraws its counts on every tick. When an auction finishes, the card removes
 * it from the carousel's items and the whole carousel is refreshed. A "My Listings" footer leads
 * to the sell screen and is shown only while the list has items.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

public class LiveListingsCarousel extends BaseCarousel<LiveListingsCarousel.LiveListingView, Auction> {

    ActivityFooterView footerView;

    /**
     * One timer for every card, so a card must drop its old entry before registering a new one.
     */
    AuctionTimer timer = new AuctionTimer("livelistings_carousel");

    /**
     * Minimum card width in pixels, set in init and read by each LiveListingView constructor.
     */
    int width;
    public LiveListingsCarousel(Context context) {
        super(context);
        init(context,null);
    }

    public LiveListingsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveListingsCarousel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public LiveListingView createView(ViewGroup parent) {
        return new LiveListingView(parent.getContext());
    }

    @Override
    public void bindView(LiveListingView view, Auction item) {
        view.bind(item);
    }

    private void init(Context context, AttributeSet attr){
        // Cards take 73.6% of the screen width, so a 1080px-wide screen gives (int) 794.88 = 794.
        width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * .736f);
        setRecyclerDecoration(8, 8);
        setItemDecoration(4,8,4,24);

        footerView = new ActivityFooterView(getContext());
        footerView.setVisibility(GONE);
        footerView.setText("My Listings");
        footerView.setIcon(R.drawable.my_listings, R.color.primary2);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the sell destination inside the nav_sell graph with no arguments.
                Shortcut.navigate(R.navigation.nav_sell, R.id.sell, new Bundle());
            }
        });
        addFooter(footerView);

        // Layout params are set after addFooter, giving the footer a fixed width of 172dp and the
        // full height of the strip.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewUtil.dpToPx(172), LinearLayout.LayoutParams.MATCH_PARENT);
        footerView.setLayoutParams(lp);
    }

    @Override
    public void setItems(List<Auction> items) {
        super.setItems(items);

        // items must not be null because isEmpty is called on it, and an empty list hides the
        // footer.
        footerView.setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks run only while the carousel is on screen, matching the stop in
        // onDetachedFromWindow.
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.stop();
    }

    public class LiveListingView extends RoundedLinearLayout{
        ImageView imageView;
        Button button;

        TextView textViewBidCount;
        TextView textViewCommentCount;

        AuctionInfoView info;

        /**
         * Auction id this card last registered with the shared timer; it starts at 0 before the
         * first bind.
         */
        int id;

        public LiveListingView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.view_discover_live_listing, this, true);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The inflated root gets the carousel's computed width as its minimum, so cards never
            // shrink below it.
            view.setMinimumWidth(LiveListingsCarousel.this.width);

            imageView = view.findViewById(R.id.imageView);
            button = view.findViewById(R.id.button);
            info = view.findViewById(R.id.info);
            info.setWatchVisibility(GONE);
            info.setCountdownVisibility(INVISIBLE);
            info.setCountdownVisibility(VISIBLE);

            textViewBidCount = view.findViewById(R.id.textViewBidCount);
            textViewCommentCount = view.findViewById(R.id.textViewCommentCount);

            setRadius(16);
            setElevation(ViewUtil.dpToPx(2));
        }

        public void bind(Auction auction){
            if(auction == null) return;

            // A card can be bound again to another auction, so the timer entry for the previous id
            // is removed before the id changes.
            timer.removeTimer(id);
            id = auction.id;
            imageView.load(auction.featuredImage);
            // The button and the whole card open the same listing, passing the auction id as a
            // string argument.
            button.setOnClickListener((v)->{
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(v).navigate(R.id.listing, bundle);
            });
            setOnClickListener((v)->{
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(v).navigate(R.id.listing, bundle);
            });


            info.set(auction);
            if(auction.isLive()){
                // Only live auctions get a countdown, keyed by auction id and ending at
                // auctionEndsTimestamp.
                timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                    @Override
                    public void onTick(int id) {
                        // A tick for an id other than this auction's clears that timer entry
                        // instead of redrawing.
                        if(auction.id != id){
                            timer.removeTimer(id);
                            return;
                        }
                        tick(auction);
                    }

                    @Override
                    public void onFinished(int id) {
                        if(LiveListingView.this.id != id){
                            timer.removeTimer(id);
                            return;
                        }
                        // Removes the finished auction from the carousel's own items and redraws
                        // every card, not just this one.
                        getItems().remove(auction);
                        LiveListingsCarousel.this.notifyDataSetChanged();
                    }
                });
            }
            // Runs once at bind time, so counts and info appear right away, including for auctions
            // that are not live.
            tick(auction);
        }

        public void tick(Auction auction){
            info.tick(auction);
            // Counts are shown as plain text, for example a bidCount of 12 becomes "12 Bids".
            textViewBidCount.setText(auction.bidCount + " Bids");
            textViewCommentCount.setText(auction.commentCount + " Comments");
        }
    }
}
