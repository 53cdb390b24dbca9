/*
 * A horizontally scrolling strip of the user's past bids, shown as cards in columns of four and
 * capped at twelve bids. Every constructor calls init, which installs the adapter, a 4dp spacing
 * decoration, a LinearSnapHelper and a Flexbox layout manager that wraps items into columns.
 * Callers hand data to getAdapter().setBids and choose a navigation destination with
 * setNavigationResource. onBindViewHolder decides where each column starts. Tapping a bound card
 * navigates to that destination with the listing id.
 */
package com.sysatra.android.ui.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.CountdownBar;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class PastBidsCarousel extends RecyclerView {
    public PastBidsCarousel(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PastBidsCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PastBidsCarousel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Set once in init and returned by the getAdapter override, so callers get the typed adapter
     * rather than the base RecyclerView.Adapter.
     */
    PastBidsCarouselAdapter adapter;

    /**
     * Runs from every constructor. The snap helper settles a fling on the item nearest the centre.
     * COLUMN direction with WRAP stacks items vertically and only moves to a new column when a
     * wrap is forced or the height runs out.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        setAdapter(adapter = new PastBidsCarouselAdapter());
        addItemDecoration(new ItemDecoration());
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(this);
        FlexboxLayoutManager recyclerViewLayoutManager = new FlexboxLayoutManager(getContext());
        recyclerViewLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewLayoutManager.setFlexDirection(FlexDirection.COLUMN);
        recyclerViewLayoutManager.setFlexWrap(FlexWrap.WRAP);
        setLayoutManager(recyclerViewLayoutManager);
    }

    /**
     * Adds 4dp on all four sides of each card, so two neighbouring cards end up 8dp apart.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);
        
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.top = dp4;
            outRect.bottom = dp4;
            outRect.left = dp4;
            outRect.right = dp4;
        }
    }

    @NonNull
    @Override
    public PastBidsCarouselAdapter getAdapter() {
        return adapter;
    }

    public class PastBidsCarouselAdapter extends Adapter {

        int navRes = 0;
        List<Bid> bids = new ArrayList<>();

        protected PastBidsCarouselAdapter() {}

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Resources res = parent.getContext().getResources();
            // Each card, and so each column, is sized from the display width, not the parent's
            // width. For example, 1080px × 0.76 = 820.8, which the int cast truncates to 820px.
            float columnWidth = 0.76f;
            int parentWidth = res.getDisplayMetrics().widthPixels;

            View view = inflater.inflate(R.layout.view_profile_past_bid, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) ((float) parentWidth * columnWidth);
            return new BidViewHolder(view);
        }

        /**
         * Keeps at most the first 12 bids, which is three columns of four. For 15 bids,
         * subList(0,12) keeps indices 0–11 as a view over the caller's list.
         */
        public void setBids(List<Bid> bids) {
            if (bids.size()>12) {
                this.bids = bids.subList(0,12);
            } else {
                this.bids = bids;
            }
        }

        /**
         * A value of 0 turns off click navigation, and 0 is also the default.
         */
        public void setNavigationResource(int navRes) {
            this.navRes = navRes;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Bid bid = bids.get(position);
            BidViewHolder bvh = (BidViewHolder) holder;
            View itemView = bvh.getItemView();
            // setWrapBefore is assigned for every position, including false, because recycled
            // views keep their old params. Positions 4 and 8 start new columns, so 12 bids form
            // columns 0–3, 4–7 and 8–11.
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) itemView.getLayoutParams();
            // start a new column every 4 items
            layoutParams.setWrapBefore(position!=0 && position % 4 == 0);
            itemView.setLayoutParams(layoutParams);
            bvh.bind(bid);

        }


        @Override
        public int getItemCount() {
            return bids.size();
        }

        /**
         * Looks up the child views once per inflated card, and bind then reuses them each time the
         * card is recycled.
         */
        public class BidViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            private final View itemView;
            TextView textViewTimeLeft;
            View bar;
            TextView textViewAmount;
            IconButton favoriteView;
            CountdownBar progressBar;
            /**
             * Holds the listing id of the last successful bind. It stays 0 until then.
             */
            int id = 0;
            
            public BidViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                textViewTimeLeft = itemView.findViewById(R.id.textViewTimeLeft);
                bar = itemView.findViewById(R.id.bar);
                textViewAmount= itemView.findViewById(R.id.textViewAmount);
                favoriteView = itemView.findViewById(R.id.favoriteView);
                progressBar = itemView.findViewById(R.id.progressBar);
                this.itemView = itemView;
            }

            public View getItemView() {
                return itemView;
            }

            /**
             * Stops early when the bid has no user bids or its listing id is 0, and in that case
             * nothing on the card is changed.
             */
            public void bind(Bid bid) {
                if (bid.usersBids.isEmpty()) {
                    return;
                }
                Auction listing = bid.listing;
                if(listing.id==0) {
                    return;
                }
                id = listing.id;
                if (listing.featuredImage!=null)
                    imageView.load(listing.featuredImage);

                // In this carousel the time-left text, the bar and the countdown are always
                // hidden, so only the image and the amount line show.
                textViewTimeLeft.setVisibility(GONE);
                bar.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                int count = bid.usersBids.size();
                // The label counts the user's bids and shows the amount from the first entry. One
                // bid gives "1 Bid to $…" and three give "3 Bids to $…", followed by
                // ViewUtil.formatNumber of usersBids.get(0).bidAmount.
                String pluralAmount = (count==1? "1 Bid":(count+" Bids"))+" to ";
                pluralAmount+="$"+ViewUtil.formatNumber(bid.usersBids.get(0).bidAmount);

                textViewAmount.setText(pluralAmount);


                // navRes is read when the card is tapped, not when it is bound, so a later
                // setNavigationResource call still applies to cards already on screen. The listing
                // id is passed as a string under LISTING_ID_OR_SLUG.
                itemView.setOnClickListener(view -> {
                    if (navRes==0) {
                        return;
                    }
                    Bundle args = new Bundle();
                    args.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(listing.id));
                    NavController navController = Navigation.findNavController(view);
                    navController.navigate(navRes, args);
                });
            }
        }
    }
}
