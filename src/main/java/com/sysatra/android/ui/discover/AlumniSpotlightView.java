/*
 * Displays one featured auction with a header, image, auction info and a view button, and keeps
 * its countdown running while attached to a window. setAuction fills the view and hides it when
 * the auction is closed. Otherwise it registers a countdown under the auction id. It then wires
 * the watch, button and card clicks. The Listener supplies watch toggling and click reporting; the
 * button and card handlers call it without a null check, so set it before they can be tapped.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.AuctionTimer;

public class AlumniSpotlightView extends LinearLayout {
    Listener listener;

    TextView textViewHeader;
    ImageView imageView;
    AuctionInfoView info;
    Button buttonViewAuction;

    AuctionTimer timer = new AuctionTimer("alumni_spotlight_carousel");
    /**
     * Auction id currently shown, starting at 0 before the first setAuction; timer callbacks
     * carrying any other id remove their timer.
     */
    int id = 0;

    public AlumniSpotlightView(Context context) {
        super(context);
        init(context);
    }

    public AlumniSpotlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlumniSpotlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_alumni_spotlight, this, true);

        this.textViewHeader = (TextView) root.findViewById(R.id.textViewHeader);
        this.imageView = (ImageView) root.findViewById(R.id.imageView);
        this.info = (AuctionInfoView) root.findViewById(R.id.info);
        this.buttonViewAuction = (Button) root.findViewById(R.id.buttonViewAuction);
    }

    public void setAuction(final Auction auction) {
        // When meta is missing, the whole call is skipped and the previously shown auction stays
        // in place.
        if (auction == null || auction.meta == null)
            return;

        // Set before the timer is registered so the callbacks below compare against this auction.
        this.id = auction.id;
        this.info.set(auction);

        if (auction.isClosed()) {
            // A closed auction hides the whole view and gets no countdown, but the header, image
            // and click handlers below are still updated.
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            this.timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                @Override
                public void onTick(int id) {
                    if (AlumniSpotlightView.this.id != id)
                        AlumniSpotlightView.this.timer.removeTimer(id);
                    else
                        AlumniSpotlightView.this.tick(auction);
                }

                @Override
                public void onFinished(int id) {
                    if (AlumniSpotlightView.this.id != id)
                        AlumniSpotlightView.this.timer.removeTimer(id);
                    else
                        AlumniSpotlightView.this.setAuction(auction);
                }
            });

            this.tick(auction);
        }

        this.textViewHeader.setText(auction.getCleanPostTitle());

        // An empty image path leaves whatever image was loaded before.
        if (!auction.featuredImage.isEmpty())
            this.imageView.load(auction.featuredImage);

        this.info.setOnWatchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // Requests the opposite of the cached watched flag; the observer updates the icon
                // and the cache only on TRUE or FALSE, so ERROR leaves both unchanged.
                listener.onWatchRequested(auction.id, !auction.isWatched, state -> {
                    if (state == WatchingRepo.STATE.ERROR)
                        return;

                    boolean isWatched = state == WatchingRepo.STATE.TRUE;

                    info.setWatched(isWatched);
                    auction.isWatched = isWatched;
                });
            }
        });

        // The button and the card behave the same: they report the click, then open the listing
        // with the id as a string, for example 123 becomes "123".
        this.buttonViewAuction.setOnClickListener((view) -> {
            listener.onItemClick(auction);
            Bundle bundle = new Bundle();
            bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
            Navigation.findNavController(view).navigate(R.id.listing, bundle);
        });

        this.setOnClickListener((view) -> {
            listener.onItemClick(auction);
            Bundle bundle = new Bundle();
            bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
            Navigation.findNavController(view).navigate(R.id.listing, bundle);
        });
    }

    public void tick(Auction auction) {
        this.info.tick(auction);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Countdowns run only while attached and stop again on detach.
        this.timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.timer.stop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onWatchRequested receives the desired new watched state and reports the outcome through the
     * observer.
     */
    public interface Listener {
        void onItemClick(Auction auction);

        void onWatchRequested(int auctionId, boolean isWatched, Observer<WatchingRepo.STATE> observer);
    }
}
