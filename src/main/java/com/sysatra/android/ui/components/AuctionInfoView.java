/*
 * Compact auction status row that shows the current amount or the closed outcome, a time-left
 * label with a countdown bar, and a watch icon. Callers first pass an Auction, StatsAuction or
 * RecentBid to set(), which sets the watch state and picks the closed or live layout. They then
 * call tick() repeatedly to refresh the time label and the countdown. XML attributes can hide the
 * countdown or the icon and can set the checking text, and hideCountdown, set there or by
 * setCountdownVisibility, stops tick() from moving the bar.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.ui.core.AltTouchDelegate;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.ViewUtil;

import io.sentry.android.core.SentryLogcatAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Seconds;

public class AuctionInfoView extends LinearLayout {
    /**
     * Extra touch margin for the watch icon, converted to pixels once at construction.
     */
    final int dp32 = ViewUtil.dpToPx(32);

    View divider;
    CountdownBar countdown;
    IconView iconView;
    TextView textViewTime;
    TextView textViewAmount;
    boolean hideCountdown;
    boolean hideWatch;
    String checkingText;
    /**
     * Seconds in one day (86400); tick() colours the time as an error below this.
     */
    final long day = 24 * 60 * 60;

    public AuctionInfoView (Context context) {
        super(context);
        init(context, null);
    }

    public AuctionInfoView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AuctionInfoView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_auction_info, this, true);
        divider = findViewById(R.id.divider);
        textViewTime = (TextView) findViewById(R.id.textViewTime);
        textViewAmount = (TextView) findViewById(R.id.textViewAmount);
        countdown = (CountdownBar) findViewById(R.id.countdown);
        iconView = (IconView) findViewById(R.id.iconView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuctionInfoView);

        try {
            // Styleable indices read here: 0 is the checking text, 1 hides the countdown, 2 hides
            // the watch icon, 3 is the countdown's top margin.
            checkingText = a.getString(0);
            if (checkingText == null) {
                checkingText = ViewUtil.getString(getContext(), R.string.auction_info_checking);
            }
            // A zero dimension, which is the default, leaves the layout's own countdown margin
            // untouched.
            int padding = (int) a.getDimension(3, 0);
            if (padding != 0) {
                setCountdownMarginPx(padding);
            }
            hideWatch = a.getBoolean(2, false);
            if (hideWatch) {
                iconView.setVisibility(GONE);
            }
            hideCountdown = a.getBoolean(1, false);
            if (hideCountdown) {
                // This is the same -1 value that setClosed() gives the bar.
                countdown.setSecondsLeft(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally releases the TypedArray even when an attribute read throws.
            a.recycle();
        }

        // Enlarge the watch icon's touch area by 32dp on each side once laid out
        post(new Runnable() {
            @Override
            public void run() {
                if (iconView == null || AuctionInfoView.this == null) {
                    return;
                }

                // getHitRect gives the icon's bounds in this view's coordinates, which
                // AltTouchDelegate works in; a 40dp-wide icon ends up with a 104dp-wide target (40
                // + 2 × 32).
                Rect rect = new Rect();
                iconView.getHitRect(rect);
                rect.top -= dp32;
                rect.left -= dp32;
                rect.right += dp32;
                rect.bottom += dp32;
                setTouchDelegate(new AltTouchDelegate(rect, iconView));
            }
        });
    }

    public void set (Auction auction) {

        if (auction == null) {
            return;
        }

        // The watch state is applied before the branch, so it updates even when a live auction has
        // no meta and the rest of the view is left alone.
        setWatched(auction.isWatched);

        if (auction.isLive() == false) {
            setClosed(auction);
        } else if (auction.meta != null) {
            // auctionEndsTimestamp is multiplied by 1000L, turning seconds into the milliseconds
            // DateTime expects, and the arithmetic is done in long.
            setLive(DateTime.now(DateTimeZone.UTC), new DateTime(auction.meta.auctionEndsTimestamp * 1000L), auction.getSafeCurrencyCode(), auction.currentBid);
        }
    }

    public void set (StatsAuction sa) {

        if (sa == null) {
            return;
        }

        Auction auction = ModelUtil.fromStatsAuctionToAuction(sa);
        setWatched(auction.isWatched);
        // Stats entries always take the closed layout, whatever state the auction is in.
        setClosed(auction);
    }


    public void set (RecentBid recentBid) {
        if (recentBid == null) {
            return;
        }

        setWatched(recentBid.isWatched);

        // ends is a string of seconds; Long.valueOf throws NumberFormatException if it is null or
        // not numeric.
        setLive(DateTime.now(DateTimeZone.UTC), new DateTime((long) Long.valueOf(recentBid.ends) * 1000L), recentBid.currency, recentBid.amount);

    }

    private void setClosed (Auction auction) {
        textViewTime.setVisibility(GONE);
        divider.setVisibility(GONE);
        countdown.setSecondsLeft(-1);

        String currencyCode = auction.getSafeCurrencyCode();

        // Order matters: withdrawn is checked before sold and unsold, and the generic closed text
        // applies only when none of those match; anything else gets blank text and a warning log.
        if (auction.isWithdrawn()) {
            textViewAmount.setText("Withdrawn");
        } else if (auction.isSold()) {
            textViewAmount.setText("Sold for " + ViewUtil.formatCurrency(auction.currentBid, currencyCode));
        } else if (auction.isUnsold()) {
            textViewAmount.setText("Bid to " + ViewUtil.formatCurrency(auction.currentBid, currencyCode));
        } else if (auction.isClosed()) {
            textViewAmount.setText("Auction Closed");
        } else {
            textViewAmount.setText("");
            SentryLogcatAdapter.w("", "");
        }

        // Every closed outcome uses the prominent Callout style in the primary colour.
        textViewAmount.setTextAppearance(R.style.Callout);
        textViewAmount.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
    }

    private void setLive (DateTime now, DateTime ends, String currencyCode, long bid) {

        // An end time at or before now shows checkingText with no time or divider; for example, an
        // auction ending 0 s from now shows the checking text, and one ending 5 s from now with
        // bid 0 shows "Bidding Open".
        if (Seconds.secondsBetween(now, ends).getSeconds() <= 0) {
            textViewAmount.setText(checkingText);
            textViewTime.setVisibility(GONE);
            divider.setVisibility(GONE);

        } else if (bid != 0) {

            // Only the bid branch defaults a missing currency, since the other branches format no
            // money.
            if (currencyCode == null) {
                currencyCode = "USD";
            }

            textViewAmount.setText(ViewUtil.formatCurrency(bid, currencyCode));
            textViewTime.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            textViewAmount.setTextAppearance(R.style.Callout);
            textViewAmount.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
            // Returning here skips the Caption1 secondary style below, which the checking and
            // "Bidding Open" cases share.
            return;

        } else {
            textViewAmount.setText("Bidding Open");
            textViewTime.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        }

        textViewAmount.setTextAppearance(R.style.Caption1);
        textViewAmount.setTextColor(ViewUtil.getColor(getContext(), R.color.text_secondary));
    }

    public void tick (Auction auction) {

        // Like set(), a live auction with null meta leaves the view as it was.
        if (auction.isLive() == false || auction.meta == null) {
            return;
        }

        tick(DateTime.now(DateTimeZone.UTC), new DateTime(auction.meta.auctionEndsTimestamp * 1000L));
    }

    public void tick (RecentBid rb) {

        tick(DateTime.now(DateTimeZone.UTC), new DateTime((long) Long.valueOf(rb.ends) * 1000L));
    }


    private void tick (DateTime now, DateTime ends) {
        // Negative seconds for an ended auction also fall below a day, so they are coloured as an
        // error and passed to the countdown unchanged.
        long seconds = Seconds.secondsBetween(now, ends).getSeconds();
        textViewTime.setText(ViewUtil.formatTime(now, ends));
        // For example, 3600 seconds left gives error-coloured text, while 90000 seconds left uses
        // the primary colour.
        if (seconds < day) {
            textViewTime.setTextColor(ViewUtil.getColor(getContext(), R.color.text_error));
        } else {
            textViewTime.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
        }

        if (!hideCountdown) {
            countdown.setSecondsLeft(seconds);
        }
    }

    public void setOnWatchClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setWatched(boolean isWatched) {
        // Icon state 1 stands for watched and 0 for not watched.
        iconView.setState(isWatched ? 1 : 0);
    }

    public void setWatched(boolean isWatched, boolean remote) {
        iconView.setState(isWatched ? 1 : 0, remote);
    }

    public void setLoadingWatched(boolean isLoading) {
        iconView.setState(2, isLoading);
    }

    public void toggleWatched() {
        iconView.toggleState();
    }

    public void setWatchVisibility(int visibility) {
        // Any visibility other than View.VISIBLE (0), INVISIBLE included, counts as hidden.
        hideWatch = visibility != 0;
        iconView.setVisibility(visibility);
    }

    public void setCountdownVisibility(int visibility) {
        // Setting hideCountdown here also stops tick() from updating the bar while it is hidden.
        hideCountdown = visibility != 0;
        countdown.setVisibility(visibility);
    }

    public void setCountdownMargin(int dp) {
        // Edits the countdown's existing LayoutParams in place, setting only the top margin and
        // zeroing the other three; the cast throws ClassCastException unless they are
        // LinearLayout.LayoutParams.
        LayoutParams p = (LayoutParams) countdown.getLayoutParams();
        p.setMargins(0, ViewUtil.dpToPx(dp), 0, 0);
    }

    public void setCountdownMarginPx(int px) {
        LayoutParams p = (LayoutParams) countdown.getLayoutParams();
        p.setMargins(0, px, 0, 0);
    }

}
