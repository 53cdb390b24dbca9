/*
 * Shows auction cards in a horizontally scrolling, snapping carousel. The card size comes from the
 * viewType XML attribute: large cards sit in a single row, small cards in a four-row grid. The
 * inner adapter binds each Auction into one of two holder classes. Both holders share the
 * carousel's AuctionTimer for live countdowns, navigate on tap using the adapter's navRes and
 * popLast, and pass watch toggles to the optional Listener. When watching is disabled, a watch tap
 * opens a login onboarding prompt instead. setLocationReady controls whether large cards show a
 * country chip, and the timer runs only while the view is attached to a window.
 */
package com.sysatra.android.ui.auction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.CountryUtils;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AuctionCarousel extends RecyclerView {

    /**
     * Created in init and returned by getAdapter, so setLocationReady and outside callers all work
     * on this one instance.
     */
    AuctionCarouselAdapter adapter;
    /**
     * One countdown source shared by every holder: holders register live auctions on it by id, and
     * only window attachment starts or stops it.
     */
    AuctionTimer timer = new AuctionTimer("auction_carousel");
    /**
     * Optional. While it is null, card taps still navigate but watch taps on watch-enabled cards
     * do nothing.
     */
    Listener listener;
    /**
     * Read by large holders at bind time. While it is false, their country chip stays hidden.
     */
    private boolean isLocationReady = false;

    public AuctionCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public AuctionCarousel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public AuctionCarousel(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    /**
     * Rebinds every row so large cards show or hide the country chip at once. Small cards never
     * read this flag.
     */
    public void setLocationReady(boolean locationReady) {
        isLocationReady = locationReady;
        adapter.notifyDataSetChanged();
    }

    // Using '@type = AuctionCarouselAdapter.VIEWTYPE_*`
    private void init(Context context, AttributeSet attrs) {
        // The adapter must exist before the attribute is read, because setItemViewType stores the
        // type on it and every row then uses that single type.
        adapter = new AuctionCarouselAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration());

        // Snaps the card nearest the carousel's centre into alignment when scrolling stops.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // The one-argument constructor passes a null AttributeSet, so the default VIEWTYPE_LARGE
        // applies. Recycling in finally releases the TypedArray even when reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuctionCarousel);
        try {
            int viewType = a.getInt(R.styleable.AuctionCarousel_viewType, AuctionCarouselAdapter.VIEWTYPE_LARGE);
            adapter.setItemViewType(viewType);

            switch (viewType) {
                case AuctionCarouselAdapter.VIEWTYPE_LARGE:
                    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    break;
                case AuctionCarouselAdapter.VIEWTYPE_SMALL:
                    // With horizontal orientation the span count of 4 means four rows, so small
                    // cards fill a column of four before the grid scrolls sideways.
                    setLayoutManager(new GridLayoutManager(getContext(), 4, HORIZONTAL, false));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();

        }

        // placeholder items until real data is set
        List<Auction> auctions = new ArrayList<>();
        // Twelve default Auction objects give the adapter rows before real data arrives. Because
        // setAuctions ignores an empty list, these stay until a non-empty list is set.
        for (int i = 0; i < 12; i++) {
            auctions.add(new Auction());
        }
        adapter.setAuctions(auctions);
    }

    /**
     * Narrowing the return type lets callers reach setAuctions, enableWatch and the navigation
     * setters without a cast.
     */
    @Override
    public AuctionCarouselAdapter getAdapter() {
        return adapter;
    }

    /**
     * Starting here and stopping in onDetachedFromWindow ties countdown callbacks to the carousel
     * being in a window. Holders only add and remove timers; they never start or stop it.
     */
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

    /**
     * Shared by every row of both card types, so tapping watch while a prompt is still visible
     * does not open a second one.
     */
    OnboardingPromptDialog onboardingPromptDialog;

    /**
     * Adds 4 dp on every side of each card, so neighbouring cards end up 8 dp apart and the outer
     * edges get 4 dp.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Converted once per decoration instead of on every layout pass.
         */
        private final int dp4 = ViewUtil.dpToPx(4);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.top = dp4;
            outRect.bottom = dp4;

            outRect.left = dp4;
            outRect.right = dp4;
        }
    }

    /**
     * navRes and popLast are read inside the click handlers, so changing them takes effect without
     * a rebind. watchEnabled is read when a holder binds, which is why enableWatch notifies.
     */
    public class AuctionCarouselAdapter extends RecyclerView.Adapter {

        /**
         * These values match the viewType attribute read in init and the type returned by
         * getItemViewType.
         */
        public static final int VIEWTYPE_LARGE = 0;
        public static final int VIEWTYPE_SMALL = 1;

        List<Auction> auctions = new ArrayList<>();
        boolean watchEnabled = false;
        int navRes = 0;
        int viewType;
        boolean popLast;

        protected AuctionCarouselAdapter() {
        }

        /**
         * Sets each card's width from the screen width rather than the parent, so the number of
         * visible cards is the same on any carousel width.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int screenWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;
            View v;

            switch (viewType) {
                // Large cards take 49.3% of the screen. For example, a 1080 px screen gives (int)
                // 532.44 = 532 px, so about two cards fit side by side.
                case VIEWTYPE_LARGE:
                    v = inflater.inflate(R.layout.view_auction_carousel_large, parent, false);
                    // set fixed width;
                    v.getLayoutParams().width = (int) (screenWidth * 0.493f);
                    return new AuctionCarouselLargeViewHolder(v);
                // Small cards take 76% of the screen. On a 1080 px screen that is (int) 820.8 =
                // 820 px, leaving part of the next column visible.
                case VIEWTYPE_SMALL:
                    v = inflater.inflate(R.layout.view_auction_carousel_small, parent, false);
                    // set fixed width
                    v.getLayoutParams().width = (int) (screenWidth * 0.76f);
                    return new AuctionCarouselSmallViewHolder(v);
            }

            return null;
        }

        /**
         * An empty list is ignored, so the current rows (at first the twelve placeholders) remain.
         * A non-empty list replaces the reference and redraws every row.
         */
        public void setAuctions(List<Auction> auctions) {
            if (auctions.size() > 0) {
                this.auctions = auctions;
                notifyDataSetChanged();
            }
        }

        /**
         * Linear search that returns the first auction with a matching id, or null when none
         * matches.
         */
        public Auction getAuction(int auctionId) {
            if (auctions == null) return null;

            for (int i = 0; i < auctions.size(); i++) {
                Auction auction = auctions.get(i);
                if (auction.id == auctionId) {
                    return auction;
                }
            }
            return null;
        }

        /**
         * A rebind is needed because each holder chooses its watch click behaviour while binding.
         */
        public void enableWatch(boolean isEnabled) {
            this.watchEnabled = isEnabled;
            notifyDataSetChanged();
        }

        public void setItemViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * This overload also clears popLast, so a tap navigates without popping the back stack
         * first.
         */
        public void setNavigationResource(int navigationResource) {
            this.navRes = navigationResource;
            this.popLast = false;
        }

        public void setNavigationResource(int res, boolean popLast) {
            this.navRes = res;
            this.popLast = popLast;
        }

        /**
         * Changes only the first matching item and redraws just that row. An unknown id changes
         * nothing.
         */
        public void updateItemWatchStatus(int auctionId, boolean status) {
            if (auctions == null) return;

            for (int i = 0; i < auctions.size(); i++) {
                Auction item = auctions.get(i);
                if (item.id == auctionId) {
                    item.isWatched = status;
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        /**
         * Both holder classes extend the core ViewHolder, so the raw cast works for either card
         * size, and bind receives the Auction at this position.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Auction u = auctions.get(position);

            com.sysatra.android.ui.core.ViewHolder v = (com.sysatra.android.ui.core.ViewHolder) holder;
            v.bind(u);
        }

        /**
         * Returns the same type for every position, so one carousel never mixes card sizes.
         */
        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            return auctions.size();
        }

        /**
         * Compact card with an image and info view only: it has no description, tags or country
         * chip.
         */
        public class AuctionCarouselSmallViewHolder extends com.sysatra.android.ui.core.ViewHolder<Auction> {

            /**
             * Id of the auction this holder currently shows. Timer callbacks compare against it
             * because a recycled holder may now show a different auction.
             */
            int id = 0;

            ImageView imageView;
            AuctionInfoView info;

            public AuctionCarouselSmallViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                info = v.findViewById(R.id.info);
            }

            @Override
            public void bind(Auction item) {
                // A zero id skips all binding, so the view, its listeners and this.id keep
                // whatever the previous bind set.
                if (item.id != 0) {
                    int id = item.id;
                    this.id = id;

                    if (item.featuredImage != null) {
                        imageView.load(item.featuredImage);
                    }

                    info.set(item);

                    if (item.isLive()) {
                        // The callback first checks that the holder still shows this auction. For
                        // example, after a holder bound to auction 7 is rebound to 9, a tick for 7
                        // finds id 9 and removes timer 7 instead of updating the view.
                        timer.addTimer(item.id, item.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                            @Override
                            public void onTick(int auctionId) {
                                if (AuctionCarouselSmallViewHolder.this.id != auctionId) {
                                    timer.removeTimer(auctionId);
                                    return;
                                }

                                tick(item);
                            }

                            @Override
                            public void onFinished(int auctionId) {
                                if (AuctionCarouselSmallViewHolder.this.id != auctionId) {
                                    timer.removeTimer(auctionId);
                                    return;
                                }

                                // Running bind again with the same item refreshes the card for the
                                // auction's state once its countdown ends.
                                bind(item);
                            }
                        });
                        // run for the first time
                        tick(item);
                    }

                    // A navRes of 0 disables navigation. With popLast, the current back-stack
                    // entry is popped first so the listing replaces it. The listener is notified
                    // before navigating, and the id travels as a string under LISTING_ID_OR_SLUG.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (navRes == 0) return;

                            if (AuctionCarouselAdapter.this.popLast) {
                                // pop unwanted navigation path.
                                NavController navController = Navigation.findNavController(v);
                                navController.popBackStack();
                            }

                            if (listener != null)
                                listener.onItemClicked(item);

                            Bundle bundle = new Bundle();
                            bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(item.id));
                            Navigation.findNavController(v).navigate(navRes, bundle);
                        }
                    });

                    // Watch status
                    info.setWatched(item.isWatched);
                    // watch status click.
                    View.OnClickListener clickListener = null;
                    if (AuctionCarouselAdapter.this.watchEnabled) {
                        clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener == null) return;

                                // Requests the opposite of the current state. LOADING shows a
                                // spinner, ERROR puts the icon back as it was, and any other state
                                // is treated as not watched unless it is TRUE.
                                listener.onWatchRequested(item.id, !item.isWatched, state -> {
                                    if (state == WatchingRepo.STATE.ERROR) {
                                        info.setWatched(item.isWatched, true);
                                        return;
                                    }

                                    if (state == WatchingRepo.STATE.LOADING) {
                                        info.setLoadingWatched(true);
                                        return;
                                    }

                                    // item.isWatched changes only here, so while a request is
                                    // still LOADING a second tap asks for the same opposite value
                                    // again.
                                    boolean status = state == WatchingRepo.STATE.TRUE;
                                    info.setWatched(status, true);
                                    item.isWatched = status;
                                });

                            }
                        };
                    } else {
                        // watching disabled: show the onboarding prompt instead
                        clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // set it back to "not watchable mode"
                                info.setWatched(false);

                                //set dialog
                                if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
                                    // A new prompt is created only when none exists yet or the
                                    // last one is no longer visible.
                                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                                    onboardingPromptDialog.show();
                                }

                            }
                        };
                    }
                    // Setting the listener on every bind replaces the one left by the auction this
                    // recycled view showed before.
                    info.setOnWatchClickListener(clickListener);

                }
            }

            /**
             * Returns before touching the info view when the holder has since been bound to a
             * different auction than the one ticking.
             */
            public void tick(Auction item) {
                if (id != item.id) {
                    // cancel timer
                    timer.removeTimer(id);
                    return;
                }

                info.tick(item);

            }

        }

        /**
         * Full card with description, premium, no-reserve and alumni tags and a country chip.
         * Unlike the small card it binds items with id 0, but it stops early when the item or its
         * meta is null.
         */
        public class AuctionCarouselLargeViewHolder extends com.sysatra.android.ui.core.ViewHolder<Auction> {

            int id = 0;

            ImageView imageView;
            TextView textViewDescription;
            ChipTextView chipCountry, tagPremium, tagNoReserve, tagAlumni;
            AuctionInfoView info;

            public AuctionCarouselLargeViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                textViewDescription = v.findViewById(R.id.textViewDescription);
                chipCountry = v.findViewById(R.id.chipCountry);
                tagPremium = v.findViewById(R.id.tagPremium);
                tagNoReserve = v.findViewById(R.id.tagNoReserve);
                tagAlumni = v.findViewById(R.id.tagAlumni);
                info = v.findViewById(R.id.info);
            }

            @Override
            public void bind(Auction item) {
                // Both early exits hide only the country chip. The rest of the card keeps whatever
                // the previous bind left there.
                if (item == null) {
                    chipCountry.setVisibility(GONE);
                    return;
                }

                if (item.meta == null) {
                    chipCountry.setVisibility(GONE);
                    return;
                }

                int id = item.id;
                this.id = id;

                info.set(item);

                // setup timer
                if (item.isLive()) {
                    // Uses the same holder-id guard as the small card: callbacks for an auction
                    // this holder no longer shows remove that auction's timer and stop.
                    timer.addTimer(item.id, item.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                        @Override
                        public void onTick(int auctionId) {
                            if (AuctionCarouselLargeViewHolder.this.id != auctionId) {
                                timer.removeTimer(auctionId);
                                return;
                            }

                            tick(item);
                        }

                        @Override
                        public void onFinished(int auctionId) {
                            if (AuctionCarouselLargeViewHolder.this.id != auctionId) {
                                timer.removeTimer(auctionId);
                                return;
                            }

                            bind(item);
                        }
                    });
                    // run for the first time
                    tick(item);
                }

                // The no-reserve tag is shown when hasReserve is false, the inverse of how the
                // other two tags are decided.
                tagNoReserve.setVisibility(item.hasReserve ? GONE : VISIBLE);
                tagPremium.setVisibility(item.isPremium ? VISIBLE : GONE);
                tagAlumni.setVisibility(item.isAlumni ? VISIBLE : GONE);

                if (isLocationReady) {
                    boolean isIntlTag = false;
                    String countryCode3 = item.countryCodeAlpha3;
                    // Calling equalsIgnoreCase on the literal tolerates a null code, which the
                    // next check then treats like "international".
                    boolean isInternational = "international".equalsIgnoreCase(countryCode3);
                    // isIntlTag is true only when all three tags are visible (premium, no reserve,
                    // alumni). The chip then shortens: "Intl" instead of "International", or the
                    // flag alone with empty text and no drawable padding.
                    isIntlTag = item.isPremium && !item.hasReserve && item.isAlumni;

                    if (countryCode3 == null || countryCode3.isEmpty() || isInternational) {
                        chipCountry.setFixedRadius(true);
                        chipCountry.setText(isIntlTag ? "Intl" : "International");
                        chipCountry.setCompoundDrawables(null, null, null, null);
                    } else {
                        // get flag
                        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), World.getFlagOf(countryCode3));
                        // setCompoundDrawables draws a drawable at its own bounds, so the flag is
                        // given 16 × 12 dp first. Without bounds it would draw with no size.
                        if (drawable != null) {
                            drawable.setBounds(0, 0, ViewUtil.dpToPx(16), ViewUtil.dpToPx(12));
                            chipCountry.setCompoundDrawables(drawable, null, null, null);
                        }

                        chipCountry.setFixedRadius(false);
                        // Outside the shortened case, the chip shows the code returned by
                        // CountryUtils next to the flag.
                        chipCountry.setText(isIntlTag ? "" : CountryUtils.get3LetterCountryCode(countryCode3));
                    }
                    // set chip padding
                    chipCountry.setCompoundDrawablePadding(isIntlTag ? 0 : ViewUtil.dpToPx(4));
                    chipCountry.setVisibility(VISIBLE);
                } else {
                    // Hide country info until location is ready.
                    chipCountry.setVisibility(GONE);
                }

                textViewDescription.setText(item.getCleanPostTitle());

                if (!item.featuredImage.isEmpty()) {
                    imageView.load(item.featuredImage);
                }

                // Same navigation rules as the small card: nothing happens for navRes 0, the back
                // stack is optionally popped, and the listener is called before navigating with
                // the id as a string.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (navRes == 0) return;

                        if (AuctionCarouselAdapter.this.popLast) {
                            // pop unwanted navigation path.
                            NavController navController = Navigation.findNavController(v);
                            navController.popBackStack();
                        }

                        if (listener != null)
                            listener.onItemClicked(item);

                        Bundle bundle = new Bundle();
                        bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(item.id));
                        Navigation.findNavController(v).navigate(navRes, bundle);
                    }
                });

                // watch status
                info.setWatched(item.isWatched);

                // watch status click.
                View.OnClickListener clickListener = null;
                // As in the small card, ERROR restores the icon from the unchanged item.isWatched,
                // LOADING shows the spinner, and only TRUE ends as watched.
                if (AuctionCarouselAdapter.this.watchEnabled) {
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener == null) return;

                            listener.onWatchRequested(item.id, !item.isWatched, state -> {
                                if (state == WatchingRepo.STATE.ERROR) {
                                    info.setWatched(item.isWatched, true);
                                    return;
                                }

                                if (state == WatchingRepo.STATE.LOADING) {
                                    info.setLoadingWatched(true);
                                    return;
                                }

                                boolean status = state == WatchingRepo.STATE.TRUE;
                                info.setWatched(status, true);
                                item.isWatched = status;
                            });

                        }
                    };
                } else {
                    // watching disabled: show the onboarding prompt instead
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // set it back to "not watchable mode"
                            info.setWatched(false);

                            //set dialog
                            if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
                                // The dialog field is shared with small cards, so one visible
                                // prompt blocks new ones from either card type.
                                onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                                onboardingPromptDialog.show();
                            }

                        }
                    };
                }
                info.setOnWatchClickListener(clickListener);

            }

            /**
             * Besides the id guard, a closed auction returns early so its info view is not ticked.
             */
            public void tick(Auction item) {
                if (id != item.id) {
                    // cancel timer
                    timer.removeTimer(id);
                    // the view must've binded with a different object (auction). Do not proceed.
                    return;
                }

                if (item.isClosed()) return;

                info.tick(item);
            }
        }

    }

    /**
     * Implemented by the host. onWatchRequested receives the wanted state and an Observer, which
     * the holder uses to show LOADING, revert on ERROR or apply the final state.
     */
    public interface Listener {
        void onItemClicked(Auction item);

        void onWatchRequested(int auctionId, boolean enable, Observer<WatchingRepo.STATE> requested);
    }

    /**
     * May be set or replaced at any time, because both click handlers read the field when the tap
     * happens.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
