/*
 * Shows recommended auctions as a horizontal, snapping carousel of cards, each about half the
 * screen wide. The carousel starts with ten null placeholders. createView builds an AuctionView,
 * and bindView hands each item to its bind, which fills the image, tags and info, wires navigation
 * to the listing screen and registers live auctions with the shared AuctionTimer. The timer runs
 * only while the carousel is attached to a window, and each card removes its previous auction's
 * timer before binding a new one.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.RecommendedListener;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class RecommendedCarousel extends BaseCarousel<RecommendedCarousel.AuctionView, Auction> {

    /**
     * Screen width in pixels, read once in init and used to size every card.
     */
    int width;
    /**
     * Shared by all cards; each live auction registers under its id, and the timer is started and
     * stopped with window attachment.
     */
    AuctionTimer timer = new AuctionTimer("recommended_carousel");
    /**
     * Optional and null until setListener is called, so click handlers check it before use.
     */
    RecommendedListener recommendedListener;

    public RecommendedCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public RecommendedCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecommendedCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        width = context.getResources().getDisplayMetrics().widthPixels;

        // Snaps scrolling so a card settles in place after a fling.
        new LinearSnapHelper().attachToRecyclerView(this);
        setItemDecoration(4, 0, 4, 0);
        setRecyclerDecoration(8, 8);

        // Ten null entries give the carousel slots before real auctions arrive; bind returns at
        // once for them, leaving the inflated empty layout.
        List<Auction> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(null);
        }

        setItems(items);
    }

    @Override
    public AuctionView createView(ViewGroup parent) {
        AuctionView auctionView = new AuctionView(getContext());
        // Cards take 52% of the screen width, truncated to an int: on a 1080-pixel screen, 1080 *
        // 0.52 = 561.6, so 561 pixels.
        auctionView.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.52F), ViewGroup.LayoutParams.WRAP_CONTENT));

        return auctionView;
    }

    @Override
    public void bindView(AuctionView view, Auction auction) {
        view.bind(auction);
    }

    /**
     * Auctions with no time left show a zeroed clock. Otherwise the end timestamp, in seconds, is
     * turned into milliseconds for DateTime, with 1000L keeping the product in long arithmetic,
     * and formatted against the current UTC time.
     */
    public String getTimeRemainingText(Auction auction) {
        if (!auction.hasTimeLeft()) {
            return "00:00:00";
        }
        DateTime endsAt = new DateTime(auction.meta.auctionEndsTimestamp * 1000L);
        return ViewUtil.formatTime(DateTime.now(DateTimeZone.UTC), endsAt);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here and stopping on detach keeps ticks from running for a carousel that is not
        // in a window.
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.stop();
    }

    public void setListener(RecommendedListener listener) {
        this.recommendedListener = listener;
    }

    public class AuctionView extends RoundedRelativeLayout {

        ImageView imageView;
        TagView tagNoReserve;
        TagView tagPremium;
        TagView tagAlumni;
        AuctionInfoView info;
        /**
         * Id of the auction currently bound to this recycled view; 0 until the first real bind,
         * and used to drop the old timer on rebind.
         */
        int id;

        public AuctionView(Context context) {
            super(context);

            View view = LayoutInflater.from(context).inflate(R.layout.view_discover_recommended_auction, this, true);
            imageView = findViewById(R.id.imageView);
            tagNoReserve = findViewById(R.id.tagNoReserve);
            tagPremium = findViewById(R.id.tagPremium);
            tagAlumni = findViewById(R.id.tagAlumni);

            info = view.findViewById(R.id.info);
        }

        public void bind(Auction auction) {
            // Skips placeholders and auctions without an id, leaving the previous content and
            // timer in place.
            if (auction == null || auction.id == 0) {
                return;
            }

            // A recycled view may still own a timer for its previous auction; removing it first
            // stops stale ticks from updating this card.
            timer.removeTimer(id);
            id = auction.id;

            imageView.load(auction.featuredImage);

            tagPremium.setVisibility(auction.isPremium ? VISIBLE : GONE);
            tagNoReserve.setVisibility(!auction.hasReserve ? VISIBLE : GONE);
            tagAlumni.setVisibility(auction.isAlumni ? VISIBLE : GONE);

            info.set(auction);

            // Notifies the listener before navigating, and passes the numeric id as a string under
            // the listing's id-or-slug key.
            setOnClickListener(view -> {
                if (recommendedListener != null) {
                    recommendedListener.onItemClick(auction);
                }

                Bundle args = new Bundle();
                args.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                NavController controller = Navigation.findNavController(view);
                controller.navigate(R.id.listing, args);
            });

            if (auction.isLive()) {
                timer.addTimer(
                        auction.id,
                        auction.meta.auctionEndsTimestamp,
                        new AuctionTimer.Listener() {
                            @Override
                            public void onTick(int auctionId) {
                                // A tick for an id other than this auction's removes that timer;
                                // otherwise the countdown in info is refreshed.
                                if (auction.id != auctionId) {
                                    timer.removeTimer(auctionId);
                                } else {
                                    tick(auction);
                                }
                            }

                            @Override
                            public void onFinished(int auctionId) {
                                // Compares with the view's current id, so a card that has since
                                // been rebound drops the finished timer; a card still showing this
                                // auction is rebound to refresh its state.
                                if (id != auctionId) {
                                    timer.removeTimer(auctionId);
                                } else {
                                    bind(auction);
                                }
                            }
                        }
                );

                // Draws the countdown at once rather than waiting for the first timer tick.
                tick(auction);
            }
        }

        public void tick(Auction auction) {
            info.tick(auction);
        }

    }
}
