/*
 * Shows the user's active bids as a carousel of cards with a "My Bids" footer. BaseCarousel calls
 * createView and bindView for each item, and bindView hands the Bid to ActiveBidView.bind. bind
 * fills the card, wires its clicks and, for live listings, registers a countdown with the shared
 * AuctionTimer. The timer runs only while the carousel is attached to a window, and the footer is
 * visible only when the item list is non-empty.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.auction.listing.bidding.BiddingDialog;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

public class ActiveBidsCarousel extends BaseCarousel<ActiveBidsCarousel.ActiveBidView, Bid> {
    /**
     * One timer serves every card, with entries keyed by listing id.
     */
    AuctionTimer timers = new AuctionTimer("activebids_carousel");
    /**
     * Card width in pixels, 73.6% of the screen width, set in init before any card is built; a
     * 1080 px screen gives (int) 794.88 = 794.
     */
    int width;
    /**
     * Compared with the current winner's id in tick; it stays 0 until setUserId is called, so set
     * it before items are bound.
     */
    int userId;

    ActivityFooterView footer;

    public class ActiveBidView extends RoundedLinearLayout {
        /**
         * Listing id this card currently shows, so a rebind can drop the old listing's timer and
         * late callbacks for other listings can be ignored.
         */
        int id;

        AuctionInfoView info;
        RoundedTextView textViewHigh, textViewLow;
        Button button;
        ImageView imageView;

        public ActiveBidView(Context context) {
            super(context);
            View root = LayoutInflater.from(context).inflate(R.layout.view_discover_active_bids, this, true);
            // Reads the outer carousel's width, so init must already have run.
            root.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

            imageView = (ImageView) root.findViewById(R.id.imageView);
            button = (Button) root.findViewById(R.id.button);
            textViewHigh = (RoundedTextView) root.findViewById(R.id.textViewHigh);
            textViewLow = (RoundedTextView) root.findViewById(R.id.textViewLow);

            info = root.findViewById(R.id.info);
            this.info.setWatchVisibility(GONE);
            this.info.setCountdownVisibility(INVISIBLE);
            this.info.setCountdownVisibility(VISIBLE);
            setRadius(16);
            setElevation(ViewUtil.dpToPx(2));
        }

        public void bind(Bid bid) {
            // A missing bid or listing leaves the card, its id and its timer exactly as they were.
            if (bid == null || bid.listing == null)
                return;

            // Cards are reused for different bids, so the previous listing's countdown is removed
            // first; on the first bind the id is still 0.
            timers.removeTimer(this.id);
            this.id = bid.listing.id;

            imageView.load(bid.listing.featuredImage);
            this.info.set(bid.listing);
            // The button opens the bidding dialog for this listing, while a tap elsewhere on the
            // card navigates to the listing screen.
            this.button.setOnClickListener(view -> {
                Bundle bundle = BiddingDialog.getBundle(bid.listing.id);
                new BiddingDialog().show(bundle);
            });
            this.setOnClickListener(view -> {
                Bundle bundle = Bundler.bundle(bid.listing);
                Navigation.findNavController(view).navigate(R.id.listing, bundle);
            });

            // Register a countdown timer for live auctions
            if (bid.listing.isLive()) {
                // Registered under the listing id with the auction end timestamp; AuctionTimer
                // reports that id back to onTick and onFinished.
                timers.addTimer(bid.listing.id, bid.listing.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                    @Override
                    public void onTick(int id) {
                        // Compares with the listing this listener was created for and drops the
                        // timer on a mismatch; otherwise it refreshes the card.
                        if (bid.listing.id != id)
                            timers.removeTimer(id);
                        else
                            tick(bid.listing);
                    }

                    @Override
                    public void onFinished(int id) {
                        // Compares with the card's current id, so a countdown that ends after the
                        // card was rebound to another listing is removed rather than overwriting
                        // the new content.
                        if (ActiveBidView.this.id != id)
                            timers.removeTimer(id);
                        else
                            info.set(bid.listing);
                    }
                });
            }
            // Runs once immediately so the winner state and info appear before the first timer
            // callback and also for listings that are not live.
            this.tick(bid.listing);
        }

        public void tick(Auction auction) {
            // For example, with userId 42 and currentWinner.id 42 the card shows the high text and
            // hides the bid button, which keeps its layout space because it is INVISIBLE rather
            // than GONE.
            if (auction.currentWinner.id == userId) {
                // You're the winner!
                textViewHigh.setVisibility(View.VISIBLE);
                textViewLow.setVisibility(View.GONE);
                button.setVisibility(INVISIBLE);
            } else {
                textViewHigh.setVisibility(View.GONE);
                textViewLow.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
            }

            this.info.tick(auction);
        }
    }

    @Override
    public ActiveBidView createView(ViewGroup parent) {
        return new ActiveBidView(parent.getContext());
    }

    @Override
    public void bindView(ActiveBidView view, Bid bid) {
        view.bind(bid);
    }

    public ActiveBidsCarousel(Context context) {
        super(context);
        this.init(context, null);
    }

    public ActiveBidsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public ActiveBidsCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.width = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * 0.736f);
        this.setRecyclerDecoration(8, 8);
        this.setItemDecoration(4, 8, 4, 24);

        // The footer starts hidden and becomes visible only through setItems or removeItem.
        this.footer = new ActivityFooterView(this.getContext());
        this.footer.setVisibility(View.GONE);
        this.footer.setText("My Bids");
        this.footer.setIcon(R.drawable.my_bids, R.color.primary2);
        this.footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Shortcut.navigate(R.id.my_bids);
            }
        });

        this.addFooter(this.footer);

        // The footer is fixed at 172 dp wide and fills the carousel's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dpToPx(172), ViewGroup.LayoutParams.MATCH_PARENT);
        this.footer.setLayoutParams(params);
    }

    @Override
    public void setItems(List<Bid> items) {
        super.setItems(items);
        this.footer.setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * The list passed in must already lack the removed entry, and position is that entry's old
     * index; notifying one removal lets the adapter update just that item instead of redrawing all
     * of them.
     */
    public void removeItem(int position, List<Bid> items) {
        this.getAdapter().setItemsNoNotify(items);
        this.getAdapter().notifyItemRemoved(position);
        this.footer.setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Countdowns tick only while attached; detaching stops them and attaching again restarts
        // them.
        this.timers.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.timers.stop();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
