/*
 * Renders one auction as a RecyclerView row in either a large or a small layout, and drives its
 * countdown, its watch toggle and, on the small card, its mode-specific bid and checkout views.
 * The adapter calls bind with a Config that picks the mode and a shared AuctionTimer. Large binds
 * the basic views, starts the timer and wires clicks. Small does the same, first resets the
 * bid-state views and then branches on Config.mode. Clicks, finished timers and watch requests go
 * out through Listener, and watch results come back as WatchingRepo.STATE values that update the
 * icon and auction.isWatched.
 */
package com.sysatra.android.ui.components;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionPartiesContactInfo;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.ui.auction.listing.bidding.BiddingDialog;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.CountryUtils;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Base holder for both card layouts; subclasses must call super.bind before any other helper,
 * because the helpers read the fields that bind stores.
 */
public abstract class AuctionCardView extends RecyclerView.ViewHolder {

    //Template Bindings
    ImageView imageViewPreview;
    TextView textViewTitle;
    ChipTextView chipCountry, chipPremium, chipNoReserve, chipAlumni;
    AuctionInfoView info;

    Listener listener;
    Auction auction;
    Config config;
    /**
     * Country chip is shown only when this is true; otherwise it is hidden whatever the auction's
     * country.
     */
    boolean isLocationReady = false;
    /**
     * Id of the auction currently bound to this holder; timer callbacks compare against it to
     * detect that the holder has been recycled for another auction.
     */
    int auctionID = 0;
    /**
     * Adapter position passed back to Listener.onTimerFinished so the adapter can refresh the
     * right row.
     */
    int position;

    /**
     * Shared across cards and keyed by auction id, so one holder can receive callbacks for an
     * auction it no longer shows.
     */
    AuctionTimer timer;

    /**
     * Kept so repeated taps reuse a visible login prompt instead of stacking new ones.
     */
    OnboardingPromptDialog onboardingPromptDialog;

    /**
     * Callbacks to the screen hosting the list; every card event leaves the holder through here.
     */
    public interface Listener {
        void onCardClick(Auction auction);

        /**
         * Fired once the bound auction's countdown ends, with this holder and its bound position.
         */
        void onTimerFinished(RecyclerView.ViewHolder card, int position);

        /**
         * Asks for a watch change; the observer gets LOADING, then TRUE, FALSE or ERROR, and the
         * card reacts to each state.
         */
        void onWatchRequested(int auctionId, boolean actionIsWatched, Observer<WatchingRepo.STATE> listener);
    }

    /**
     * Builder-style options; each setter returns this so calls chain, and the last mode setter
     * called wins.
     */
    public static class Config {
        /**
         * Distinct ints only used to pick a branch in Small.bind; their values carry no order.
         */
        public static final int MODE_DEFAULT = 10;
        public static final int MODE_BIDDING = 20;
        public static final int MODE_RESULT = 30;
        public static final int MODE_PAST_LISTINGS = 40;
        public static final int MODE_PAST_BIDS = 50;
        /**
         * Comment type strings compared with equals against AuctionComment.type to count bids and
         * detect withdrawn ones.
         */
        public static final String BAT_BID_COMMENT_TYPE = "bat-bid";
        public static final String BAT_BID_CANCELLED_COMMENT_TYPE = "bat-bid-canceled";
        public static final int MODE_PAST_WINS = 60;
        public static final int MODE_WATCHED_AUCTION = 100;

        boolean watching = false;
        boolean hideFavoriteButton = false;
        /**
         * User compared against currentWinner and comment authors; stays 0 unless a mode setter
         * supplies it.
         */
        int userID = 0;

        int mode = MODE_DEFAULT;
        /**
         * The user's bid comments; getBidText treats element 0 as the latest bid, so list order
         * matters.
         */
        List<AuctionComment> usersBids = null;

        public Config setHideFavoriteButton(boolean hideFavoriteButton) {
            this.hideFavoriteButton = hideFavoriteButton;
            return this;
        }

        public Config setWatching(boolean watching) {
            this.watching = watching;
            return this;
        }

        /**
         * Also derives userID from the first bid, so a null or empty list leaves userID unchanged.
         */
        public Config setModeBidding(List<AuctionComment> usersBids) {
            mode = MODE_BIDDING;
            this.usersBids = usersBids;
            findUserID();
            return this;
        }

        public Config setModeResult(List<AuctionComment> usersBids) {
            mode = MODE_RESULT;
            this.usersBids = usersBids;
            findUserID();
            return this;
        }

        public Config setModePastListing() {
            mode = MODE_PAST_LISTINGS;
            return this;
        }

        public Config setModePastBids(List<AuctionComment> usersBids) {
            mode = MODE_PAST_BIDS;
            this.usersBids = usersBids;
            findUserID();
            return this;
        }

        public Config setModePastWins(List<AuctionComment> usersBids) {
            mode = MODE_PAST_WINS;
            this.usersBids = usersBids;
            findUserID();
            return this;
        }

        /**
         * Unlike the bid modes, takes the user id directly because no bid list is given.
         */
        public Config setModeWatchedAuction(int userID) {
            this.mode = MODE_WATCHED_AUCTION;
            this.userID = userID;
            return this;
        }

        /**
         * Uses the first comment's author as the viewer; for a list whose first entry has userId
         * 42, userID becomes 42.
         */
        private void findUserID() {
            if (this.usersBids != null && this.usersBids.size() != 0) {
                this.userID = this.usersBids.get(0).userId;
            }
        }
    }

    /**
     * Looks up the views shared by both layouts once; per-auction values are set later in bind.
     */
    public AuctionCardView(@NonNull View itemView) {
        super(itemView);

        imageViewPreview = itemView.findViewById(R.id.imageViewPreview);
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        chipCountry = itemView.findViewById(R.id.chipCountry);
        chipPremium = itemView.findViewById(R.id.chipPremium);
        chipNoReserve = itemView.findViewById(R.id.chipNoReserve);
        chipAlumni = itemView.findViewById(R.id.chipAlumni);
        info = itemView.findViewById(R.id.info);
    }

    /**
     * Stores everything the helpers need; it draws nothing itself, which is left to subclass
     * overrides.
     */
    public void bind(int position, Auction auction, Listener listener, AuctionTimer timer, Config config, boolean isLocationReady) {
        // A null auction or meta returns before any field changes, so the previously bound values
        // stay in place.
        if (auction == null || auction.meta == null)
            return;

        // Updated before any timer starts so the stale check in the timer callbacks sees the new
        // id.
        auctionID = auction.id;
        this.position = position;
        this.auction = auction;
        this.listener = listener;
        this.timer = timer;
        this.config = config;
        this.isLocationReady = isLocationReady;
    }

    /**
     * Forwards a timer tick to the info view, which refreshes the countdown from the auction.
     */
    public void tick(Auction auction) {
        info.tick(auction);
    }

    /**
     * Sets title, info, chips and preview image from the bound auction; it reads the fields that
     * bind stored.
     */
    protected void bindBasicViews() {
        textViewTitle.setText(auction.getCleanPostTitle());
        info.set(auction);

        chipPremium.setVisibility(auction.isPremium ? VISIBLE : GONE);
        // The chip is inverted: it shows when the auction has no reserve.
        chipNoReserve.setVisibility(auction.hasReserve ? GONE : VISIBLE);
        chipAlumni.setVisibility(auction.isAlumni ? VISIBLE : GONE);

        // Visibility is set explicitly on both branches so a recycled holder never keeps a stale
        // chip.
        if (isLocationReady) {
            String countryCode = auction.countryCodeAlpha3;
            // The literal "international" code, matched ignoring case, takes the text chip path
            // even though it is non-empty.
            boolean isInternational = "international".equalsIgnoreCase(countryCode);
            // All three badges showing shortens the country chip; for premium, no reserve and
            // alumni, a coded country shows only its flag and an international one shows "Intl".
            boolean shouldHideCountryName = auction.isPremium && !auction.hasReserve && auction.isAlumni;

            if (countryCode != null && !countryCode.isEmpty() && !isInternational) {
                Drawable flag = ContextCompat.getDrawable(itemView.getContext(), World.getFlagOf(countryCode));
                if (flag != null) {
                    // Drawables set through setCompoundDrawables need explicit bounds; here 16 by
                    // 12 dp converted to pixels.
                    flag.setBounds(0, 0, ViewUtil.dpToPx(16), ViewUtil.dpToPx(12));
                    chipCountry.setCompoundDrawables(flag, null, null, null);
                }
                chipCountry.setFixedRadius(false);
                chipCountry.setText(shouldHideCountryName ? "" : CountryUtils.get3LetterCountryCode(countryCode));
            } else {
                chipCountry.setFixedRadius(true);
                // No usable country code (null, empty or international) falls here, drawing text
                // only with the flag cleared.
                chipCountry.setText(shouldHideCountryName ? "Intl" : "International");
                chipCountry.setCompoundDrawables(null, null, null, null);
            }

            // Drops the flag-to-text gap when the text is shortened, so a flag-only chip has no
            // trailing space.
            chipCountry.setCompoundDrawablePadding(shouldHideCountryName ? 0 : ViewUtil.dpToPx(4));
            chipCountry.setVisibility(VISIBLE);
        } else {
            chipCountry.setVisibility(GONE);
        }


        // An empty image URL starts no load; a null one would throw here.
        if (!auction.featuredImage.isEmpty()) {
            Picasso.get().load(auction.featuredImage).fit().centerCrop().transform(new RoundedTransformation(8, 8, 8, 8)).into(imageViewPreview);
        }
    }

    /**
     * Starts the countdown only for live auctions and only when a timer was supplied.
     */
    protected void setupDefault() {
        if (auction.isLive() && timer != null) {
            _startTimer();
        }
    }

    /**
     * Registers this auction with the shared timer and ticks once straight away, so the countdown
     * is shown before the first timer callback.
     */
    protected void _startTimer() {
        timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
            @Override
            public void onTick(int auctionID) {
                // The holder may have been rebound to another auction; the callback then drops the
                // stale timer instead of drawing the old auction.
                if (AuctionCardView.this.auctionID != auctionID) {
                    timer.removeTimer(auctionID);
                    return;
                }

                tick(auction);
            }

            @Override
            public void onFinished(int auctionID) {
                if (AuctionCardView.this.auctionID != auctionID) {
                    timer.removeTimer(auctionID);
                    return;
                }

                if (listener != null) {
                    listener.onTimerFinished(AuctionCardView.this, position);
                }
            }
        });

        // Immediate tick so the info view shows the current remaining time without waiting for the
        // first interval.
        tick(auction);
    }

    /**
     * Whole-card taps open the auction; the watch icon behaves differently depending on whether
     * watching is enabled in Config.
     */
    protected void bindClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCardClick(auction);
            }
        });

        // Add favorite
        if (config.watching) {
            info.setOnWatchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null)
                        return;

                    // Asks for the opposite of the current watched flag. The card and
                    // auction.isWatched only change when a TRUE or FALSE state comes back; ERROR
                    // puts the icon back to auction.isWatched.
                    listener.onWatchRequested(auction.id, !auction.isWatched, STATE -> {
                        if (STATE == WatchingRepo.STATE.ERROR) {
                            info.setWatched(auction.isWatched, true);
                        } else if (STATE == WatchingRepo.STATE.LOADING) {
                            info.setLoadingWatched(true);
                        } else {
                            boolean value = STATE == WatchingRepo.STATE.TRUE;
                            info.setWatched(value, true);
                            auction.isWatched = value;
                        }
                    });
                }
            });
        } else {
            // With watching disabled, a tap resets the icon to unwatched and asks the user to log
            // in rather than watching anything.
            info.setOnWatchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setWatched(false);
                    // A new dialog is created only if none exists or the previous one is no longer
                    // visible.
                    if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Full-size card: basic views, default countdown and click handling, with no mode handling.
     */
    public static class Large extends AuctionCardView {

        public Large(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Auction auction, Listener listener, AuctionTimer timer, Config config, boolean isLocationReady) {
            super.bind(position, auction, listener, timer, config, isLocationReady);

            bindBasicViews();
            setupDefault();
            bindClickListener();
        }
    }

    /**
     * Compact card that reads Config.mode to show bid state, results, or a watched-auction view
     * with checkout and buyer details.
     */
    public static class Small extends AuctionCardView {

        /**
         * Must be set through setClient before binding for the network loads to run; with null,
         * both loaders return without requesting anything.
         */
        RestClient client;

        LinearLayout linearLayoutTags;
        RoundedFrameLayout roundedFrameLayoutBidState;
        TextView textViewBidState;
        TextView textViewBidResult;
        Button buttonBidAgain;
        private String winningBidTemplate;
        public void setClient(RestClient client) {
            this.client = client;
        }
        TextView textViewVIN;

        TextView textViewBidCount;
        TextView textViewCommentCount;

        // Caramel Bindings
        TextView textViewCaramelTitle;
        TextView textViewCaramelDescription, textViewCaramelThirdBullet;
        IconButton iconButtonFavorite;

        CaramelValidationError caramelValidationError;
        RelativeLayout layoutMainContent;
        LinearLayoutCompat layoutCaramel;
        Button buttonCheckout;
        LinearLayoutCompat buttonLearnMoreVerifiedCheckout;
        RoundedLinearLayout buttonBuyerInformation;

        /**
         * Some of these views exist only in certain layouts; findViewById then returns null, which
         * is why later code checks textViewVIN, buttonBuyerInformation and layoutCaramel.
         */
        public Small(@NonNull View itemView) {
            super(itemView);

            linearLayoutTags = itemView.findViewById(R.id.linearLayoutTags);
            roundedFrameLayoutBidState = itemView.findViewById(R.id.roundedFrameLayoutBidState);
            textViewBidState = itemView.findViewById(R.id.textViewBidState);
            textViewBidResult = itemView.findViewById(R.id.textViewBidResult);
            buttonBidAgain = itemView.findViewById(R.id.buttonBidAgain);
            winningBidTemplate = itemView.getContext().getString(R.string.my_wins_winning_bid);
            textViewVIN = itemView.findViewById(R.id.textViewVIN);
            textViewBidCount = itemView.findViewById(R.id.textViewBidCount);
            textViewCommentCount = itemView.findViewById(R.id.textViewCommentCount);

            // Caramel Bindings
            textViewCaramelTitle = itemView.findViewById(R.id.textViewCaramelTitle);
            textViewCaramelDescription = itemView.findViewById(R.id.textViewCaramelDescription);
            textViewCaramelThirdBullet = itemView.findViewById(R.id.textViewCaramelThirdBullet);
            iconButtonFavorite = itemView.findViewById(R.id.iconButtonFavorite);

            caramelValidationError = itemView.findViewById(R.id.caramelValidationError);
            layoutMainContent = itemView.findViewById(R.id.layoutMainContent);
            layoutCaramel = itemView.findViewById(R.id.layoutCaramel);
            buttonCheckout = itemView.findViewById(R.id.buttonCheckout);
            buttonLearnMoreVerifiedCheckout = itemView.findViewById(R.id.buttonLearnMoreVerifiedCheckout);
            buttonBuyerInformation = itemView.findViewById(R.id.buttonBuyerInformation);
        }

        /**
         * Binds the shared views first, then resets the bid views so a recycled holder starts
         * clean before the mode branch changes them.
         */
        @Override
        public void bind(int position, Auction auction, Listener listener, AuctionTimer timer, Config config, boolean isLocationReady) {
            super.bind(position, auction, listener, timer, config, isLocationReady);

            bindBasicViews();
            bindClickListener();

            // Reset to the default state before applying the mode
            linearLayoutTags.setVisibility(VISIBLE);
            roundedFrameLayoutBidState.setVisibility(GONE);
            textViewBidResult.setVisibility(GONE);
            info.setVisibility(VISIBLE);
            buttonBidAgain.setVisibility(GONE);

            // A mode with no matching case leaves the reset state; MODE_DEFAULT is the only branch
            // that goes through setupDefault's live check.
            switch (config.mode) {
                case Config.MODE_DEFAULT:
                    setupDefault();
                    break;

                case Config.MODE_BIDDING:
                    // Starts the countdown whenever a timer exists, without checking whether the
                    // auction is live.
                    if (timer != null)
                        _startTimer();

                    roundedFrameLayoutBidState.setVisibility(VISIBLE);

                    // Stays true only when no comment in usersBids is a bid-type comment with a
                    // non-zero amount, and that case is labelled withdrawn below; usersBids must
                    // be non-null here.
                    boolean hasCurrentBids = true;

                    for (AuctionComment comment : config.usersBids) {
                        if (comment.bidAmount != 0 && comment.type.equals(Config.BAT_BID_COMMENT_TYPE)) {
                            hasCurrentBids = false;
                            break;
                        }
                    }

                    // Winning takes priority over the bid scan; currentWinner must be non-null in
                    // this mode.
                    if (auction.currentWinner.id == config.userID) {
                        buttonBidAgain.setVisibility(GONE);
                        roundedFrameLayoutBidState.setFillColor(R.color.pale_seafoam);
                        textViewBidState.setText("Highest Bidder");
                    } else if (hasCurrentBids) {
                        buttonBidAgain.setVisibility(GONE);
                        roundedFrameLayoutBidState.setFillColor(R.color.pale_red);
                        textViewBidState.setText("Bid Withdrawn");
                    } else {
                        buttonBidAgain.setVisibility(VISIBLE);
                        roundedFrameLayoutBidState.setFillColor(R.color.pale_red);
                        textViewBidState.setText("Outbid");
                        buttonBidAgain.setOnClickListener(view -> {
                            Bundle bundle = BiddingDialog.getBundle(auction.id);
                            new BiddingDialog().show(bundle);
                        });
                    }
                    break;

                // Ended auctions: the info view is replaced by a bid summary, and the state badge
                // appears only for the winner.
                case Config.MODE_RESULT:
                    textViewBidResult.setVisibility(VISIBLE);
                    info.setVisibility(GONE);
                    if (auction.currentWinner.id == config.userID) {
                        roundedFrameLayoutBidState.setVisibility(VISIBLE);
                        buttonBidAgain.setVisibility(GONE);
                        roundedFrameLayoutBidState.setFillColor(R.color.pale_seafoam);
                        textViewBidState.setText("Winning Bid");
                    } else {
                        roundedFrameLayoutBidState.setVisibility(GONE);
                        buttonBidAgain.setVisibility(GONE);
                    }

                    textViewBidResult.setText(getBidText());
                    break;

                case Config.MODE_PAST_LISTINGS:
                    roundedFrameLayoutBidState.setVisibility(GONE);
                    textViewBidResult.setVisibility(GONE);
                    break;

                // Shows only the summary line; tags, badge and info are hidden.
                case Config.MODE_PAST_BIDS:
                    linearLayoutTags.setVisibility(GONE);
                    roundedFrameLayoutBidState.setVisibility(GONE);
                    textViewBidResult.setVisibility(VISIBLE);
                    info.setVisibility(GONE);

                    textViewBidResult.setText(getBidText());
                    break;

                // The badge always reads "Auction Winner" here without comparing user ids.
                case Config.MODE_PAST_WINS:
                    linearLayoutTags.setVisibility(GONE);
                    roundedFrameLayoutBidState.setVisibility(VISIBLE);
                    textViewBidResult.setVisibility(VISIBLE);
                    info.setVisibility(GONE);

                    textViewBidState.setText("Auction Winner");
                    textViewBidResult.setText(getBidText());

                    break;

                case Config.MODE_WATCHED_AUCTION:
                    // Only counts above 1 take the plural: 3 gives "3 Comments", while both 1 and
                    // 0 give the singular word.
                    String commentText = auction.commentCount + (auction.commentCount > 1 ? " Comments" : " Comment");
                    textViewCommentCount.setText(commentText);

                    String bidText = auction.bidCount + (auction.bidCount > 1 ? " Bids" : " Bid");
                    textViewBidCount.setText(bidText);

                    // Did they actually make a bid?
                    boolean isBidder = false;
                    // Marks the viewer as a bidder if any bid comment in the auction is theirs.
                    if (auction.comments != null) {
                        for (AuctionComment comment : auction.comments) {
                            if (comment.isBid() && comment.userId == config.userID) {
                                isBidder = true;
                            }
                        }
                    }

                    // See if you are actually the winner and or you have ever been
                    if (auction.currentWinner != null && auction.currentWinner.id == config.userID) {
                        isBidder = true;
                    }

                    // Live auctions get a countdown and, for bidders, a state badge; ended ones
                    // get a result line and buyer and checkout options.
                    if (auction.isLive()) {
                        _startTimer();

                        if (isBidder) {
                            roundedFrameLayoutBidState.setVisibility(VISIBLE);

                            // Did they withdraw their bid?
                            boolean cancelledBid = true;
                            // Any non-zero bid-type comment from this user means at least one bid
                            // still stands; finding none labels the state withdrawn.
                            if (auction.comments != null) {
                                for (AuctionComment comment : auction.comments) {

                                    // Find any non 0 bid of type Config.BAT_BID_COMMENT_TYPE
                                    if (comment.bidAmount != 0 && comment.userId == config.userID && comment.type.equals(Config.BAT_BID_COMMENT_TYPE)) {
                                        cancelledBid = false;
                                        break;
                                    }
                                }
                            }

                            // Same precedence as MODE_BIDDING: highest bidder, then withdrawn,
                            // then outbid with a bid-again button.
                            if (auction.currentWinner != null && auction.currentWinner.id == config.userID) {
                                buttonBidAgain.setVisibility(GONE);
                                roundedFrameLayoutBidState.setFillColor(R.color.pale_seafoam);
                                textViewBidState.setText("Highest Bidder");
                            } else if (cancelledBid) {
                                buttonBidAgain.setVisibility(GONE);
                                roundedFrameLayoutBidState.setFillColor(R.color.pale_red);
                                textViewBidState.setText("Bid Withdrawn");
                            } else {
                                buttonBidAgain.setVisibility(VISIBLE);
                                roundedFrameLayoutBidState.setFillColor(R.color.pale_red);
                                textViewBidState.setText("Outbid");
                                buttonBidAgain.setOnClickListener(view -> {
                                    Bundle bundle = BiddingDialog.getBundle(auction.id);
                                    new BiddingDialog().show(bundle);
                                });
                            }
                        }
                        // Buyer details only matter after the auction ends, so they are hidden
                        // while live.
                        if (buttonBuyerInformation != null) {
                            buttonBuyerInformation.setVisibility(GONE);
                        }

                    } else {
                        // Fetches buyer contact info in the background; the result lands in
                        // auction.buyerContactInfo without redrawing the card.
                        loadAuctionParties(auction);
                        textViewBidResult.setVisibility(VISIBLE);
                        if (buttonBuyerInformation != null) {
                            // Shown for postStatus "sold" or "paid" only while checkout is not
                            // complete; postStatus must be non-null here.
                            buttonBuyerInformation.setVisibility((auction.postStatus.equals("sold") || auction.postStatus.equals("paid")) && !auction.isCaramelCheckoutComplete ? VISIBLE : GONE);
                            buttonBuyerInformation.setOnClickListener(view -> {
                                // A tap before loadAuctionParties has stored the buyer info does
                                // nothing.
                                if (auction.buyerContactInfo == null) {
                                    return;
                                }
                                Bundle sellerContactInfoBundle = Bundler.bundle(auction.buyerContactInfo);
                                sellerContactInfoBundle.putBoolean("is_seller", false);
                                Navigation.findNavController(view).navigate(R.id.action_sell_to_sellerInformationFragment, sellerContactInfoBundle);
                            });
                        }
                        info.setVisibility(GONE);
                        String bidResult;
                        // Checks run in this order, so an auction matching several states gets the
                        // first label; otherwise the listing's own sold text is used.
                        if (auction.isWithdrawn()) {
                            bidResult = "Withdrawn";
                        } else if (auction.isSold()) {
                            bidResult = "Sold for " + auction.getCurrentBidText();
                        } else if (auction.isUnsold()) {
                            bidResult = "Bid to " + auction.getCurrentBidText();
                        } else if (auction.isClosed()) {
                            bidResult = "Auction Closed";
                        } else {
                            bidResult = auction.listingSoldText;
                        }
                        textViewBidResult.setText(bidResult);
                    }

                    // The VIN line exists only in some layouts and is hidden when the VIN is null
                    // or empty.
                    if (textViewVIN != null) {
                        if (auction.vin != null && !auction.vin.isEmpty()) {
                            textViewVIN.setText(itemView.getContext().getString(R.string.vin, auction.vin));
                            textViewVIN.setVisibility(VISIBLE);
                        } else {
                            textViewVIN.setVisibility(GONE);
                        }
                    }

                    // The checkout panel is offered only for ended auctions in layouts that
                    // include it.
                    if (layoutCaramel != null && !auction.isLive()) {
                        // Card clicks move from the whole row to the main content area, so taps on
                        // the checkout panel do not open the auction.
                        itemView.setOnClickListener(null);
                        layoutMainContent.setOnClickListener(v -> listener.onCardClick(auction));
                        if (auction.isCaramelCheckoutAvailable) {
                            layoutCaramel.setVisibility(View.VISIBLE);
                            Context context = itemView.getContext();
                            textViewCaramelThirdBullet.setText(ViewUtil.formatCurrency(context.getString(R.string.seller_whats_next_third_bullet_point), auction.getSafeCurrencyCode(),false));
                            // Checkout is enabled once the data is complete or checkout is already
                            // done; otherwise the validation error is shown and the button
                            // disabled.
                            if (auction.isCaramelDataComplete || auction.isCaramelCheckoutComplete) {
                                caramelValidationError.setVisibility(View.GONE);
                                buttonCheckout.setEnabled(true);
                            } else {
                                caramelValidationError.setVisibility(View.VISIBLE);
                                buttonCheckout.setEnabled(false);
                            }

                            // A finished checkout changes the button to a dashboard link and shows
                            // the title; this handler still calls loadCheckoutURL.
                            if (auction.isCaramelCheckoutComplete) {
                                buttonCheckout.setText(context.getString(R.string.go_to_dashboard));
                                textViewCaramelTitle.setVisibility(View.VISIBLE);
                                textViewCaramelDescription.setText(context.getString(R.string.verified_checkout_complete_summary));
                            } else {
                                textViewCaramelTitle.setVisibility(View.GONE);
                                buttonCheckout.setText(context.getString(R.string.checkout));
                                textViewCaramelDescription.setText(context.getString(R.string.complete_documents_caramel));
                            }

                            buttonLearnMoreVerifiedCheckout.setOnClickListener(v -> IntentBrowserUtil.openInBrowserTab(itemView.getContext(), Uri.parse("https://auctions.example/verified-checkout")));
                            // Loads the checkout URL on demand rather than at bind time.
                            buttonCheckout.setOnClickListener(v -> loadCheckoutURL(auction));
                        } else {
                            layoutCaramel.setVisibility(View.GONE);
                        }
                    } else if (layoutCaramel != null) {
                        // Live auctions in this layout still route card clicks through the main
                        // content area, with the panel hidden.
                        layoutMainContent.setOnClickListener(v -> listener.onCardClick(auction));
                        layoutCaramel.setVisibility(View.GONE);
                    }

                    // The favorite icon is wired for this mode only; other modes leave it as the
                    // layout defines.
                    iconButtonFavorite.setVisibility(config.hideFavoriteButton ? View.GONE : View.VISIBLE);
                    // Icon states used here: 1 watched, 0 not watched, and 2 while a request is
                    // loading.
                    iconButtonFavorite.setState(auction.isWatched ? 1 : 0);
                    iconButtonFavorite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener == null)
                                return;

                            // Same toggle as the info view: ERROR puts the icon back, while TRUE or
                            // FALSE updates both the view and auction.isWatched.
                            listener.onWatchRequested(auction.id, !auction.isWatched, STATE -> {
                                if (STATE == WatchingRepo.STATE.ERROR) {
                                    iconButtonFavorite.setState(auction.isWatched ? 1 : 0);
                                } else if (STATE == WatchingRepo.STATE.LOADING) {
                                    // State 2 is shown while the watch request is in flight.
                                    iconButtonFavorite.setState(2);
                                } else {
                                    boolean value = STATE == WatchingRepo.STATE.TRUE;
                                    // Keeps the info view's watch icon in step with this button
                                    // before storing the new flag.
                                    info.setWatched(value, true);
                                    iconButtonFavorite.setState(value ? 1 : 0);
                                    auction.isWatched = value;
                                }
                            });
                        }
                    });


                    break;
            }
        }

        /**
         * Does nothing without checkout availability or a client; otherwise shows loading, fetches
         * the URL off the main thread and opens it in a browser tab.
         */
        private void loadCheckoutURL(Auction auction) {
            if (auction == null || !auction.isCaramelCheckoutAvailable || client == null) {
                return;
            }

            // Turned off in the finally block below, which runs on every path including the early
            // return for a bad response.
            buttonCheckout.setLoading(true);

            // Retrofit's execute blocks, so the request runs on its own executor thread rather
            // than the UI thread.
            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    Response<CheckoutURL> response = client.getService().getCheckoutURL(auction.id + "").execute();
                    // A failed status, a missing body or an empty URL all show the same popup; a
                    // null checkoutUrl would throw here.
                    if (!response.isSuccessful() || response.body() == null || response.body().checkoutUrl.isEmpty()) {
                        Application.getInstance().getActivity().runOnUiThread(() -> {
                            PopupDialog popupDialog = new PopupDialog("Checkout is temporarily unavailable", "", "Dismiss");
                            // Retry starts a fresh load and closes the popup, and can repeat as
                            // often as the user taps it.
                            popupDialog.addSecondaryButton("Try again", v -> {
                                loadCheckoutURL(auction);
                                popupDialog.dismiss();
                            });
                            popupDialog.show();
                        });
                        return;
                    }
                    String checkoutURL = response.body().checkoutUrl;
                    // Only reached with a non-empty URL from a successful response.
                    IntentBrowserUtil.openInBrowserTab(itemView.getContext(), Uri.parse(checkoutURL));
                } catch (IOException e) {
                    // Network failures are only logged; no popup appears for an IOException.
                    SentryLogcatAdapter.e("AppSettingsLoader", e + "");
                } finally {
                    // Posted to the UI thread because this block runs on the executor thread.
                    Application.getInstance().getActivity().runOnUiThread(() -> buttonCheckout.setLoading(false));
                }
            });
        }

        /**
         * Loads the listing's contact details in the background and stores only the buyer part on
         * the auction object.
         */
        public void loadAuctionParties(Auction auction) {
            if (auction == null || client == null) {
                return;
            }

            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    Response<AuctionPartiesContactInfo> response = client.getService().getListingContactInfo(auction.id + "").execute();
                    // Failures leave buyerContactInfo as it was, so the buyer button keeps
                    // ignoring taps.
                    if (!response.isSuccessful() || response.body() == null) return;
                    auction.buyerContactInfo = response.body().buyer;
                } catch (IOException e) {
                    SentryLogcatAdapter.e("AppSettingsLoader", e + "");
                }
            });
        }

        /**
         * Builds a summary from usersBids; it needs a non-null, non-empty list because element 0
         * is read unguarded.
         */
        private String getBidText() {
            int bidCount = 0;
            String bid;

            for (AuctionComment comment : config.usersBids) {
                if (comment.type.equals(Config.BAT_BID_COMMENT_TYPE))
                    ++bidCount;
            }

            // Counts only bid-type comments: one gives "1 Bid to ", while three give "3 Bids to ",
            // and zero gives "0 Bids to ".
            bid = (bidCount == 1) ? "1 Bid to " : bidCount + " Bids to ";

            // The newest entry decides the text: a bid shows its amount and date, and any other
            // type returns "Bid Withdrawn" without the count.
            AuctionComment latestBid = config.usersBids.get(0);
            if (latestBid.type.equals(Config.BAT_BID_COMMENT_TYPE)) {
                String price = "$" + ViewUtil.formatNumber(latestBid.bidAmount);
                // The comment date is in seconds and is multiplied by 1000 for the
                // millisecond-based formatter, which uses a fixed US pattern.
                String date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(latestBid.date * 1000L);
                return bid + price + " on " + date;
            } else {
                return "Bid Withdrawn";
            }
        }
    }
}
