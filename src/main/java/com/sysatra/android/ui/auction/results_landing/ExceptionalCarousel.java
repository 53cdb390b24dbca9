/*
 * A horizontally growing RecyclerView of sold auctions, laid out by a flexbox manager in columns
 * with a configurable number of rows. init reads the row count from XML attributes, then installs
 * the layout manager, the adapter and a spacing decoration. Callers reach the typed adapter
 * through getAdapter, feed it auctions with setAuctions and give it a navigation destination with
 * setNavigationResource. Each bound card shows title, sold price and image and, once a destination
 * is set, opens the listing on click.
 */
package com.sysatra.android.ui.auction.results_landing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ExceptionalCarousel extends RecyclerView {

    /**
     * Fallback used when the attribute is absent, unreadable or below 1, so the modulo in
     * onBindViewHolder never divides by zero.
     */
    public static final int DEFAULT_ROW_COUNT = 1;

    public ExceptionalCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public ExceptionalCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExceptionalCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors; attrs may be null when the view is built in code, in which
     * case the default row count applies.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExceptionalCarousel);
        int rowCount = DEFAULT_ROW_COUNT;
        try {
            // Index 0 is the first attribute of the ExceptionalCarousel styleable.
            rowCount = typedArray.getInt(0, DEFAULT_ROW_COUNT);
            if (rowCount < 1) {
                rowCount = DEFAULT_ROW_COUNT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray must be recycled whether or not reading succeeded, which is why the
            // call sits in finally.
            typedArray.recycle();
        }

        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Column direction with wrapping fills each column top to bottom and then starts a new
        // column to the right, so rowCount items stack per column and the list grows sideways.
        layoutManager.setFlexDirection(FlexDirection.COLUMN);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        setLayoutManager(layoutManager);

        adapter = new ExceptionalAdapter(rowCount);
        setAdapter(adapter);

        // Each item gets 4dp on its left and right and nothing above or below, so neighbouring
        // cards sit 8dp apart.
        addItemDecoration(new ItemDecoration());
    }

    @Override
    public ExceptionalAdapter getAdapter() {
        return adapter;
    }

    /**
     * Assigned in init, which every constructor calls, so getAdapter returns this typed adapter
     * once construction finishes.
     */
    ExceptionalAdapter adapter;


    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4;

        public ItemDecoration() {
            dp4 = ViewUtil.dpToPx(4);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = dp4;
            outRect.right = dp4;
        }
    }

    public class ExceptionalAdapter extends RecyclerView.Adapter {

        final private int rowCount;
        List<Auction> list = new ArrayList<>();
        int navRes = 0;

        public ExceptionalAdapter(final int rowCount) {
            this.rowCount = rowCount;
        }

        public void setNavigationResource(@IdRes final int navRes) {
            this.navRes = navRes;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final int width = parent.getContext().getResources().getDisplayMetrics().widthPixels;

            final View view = inflater.inflate(R.layout.view_exceptional_result, parent, false);
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Each card is 52% of the screen width; on a 1080px-wide display that is 561.6,
            // truncated to 561px.
            layoutParams.width = (int) (width * 0.52f);
            return new ExceptionalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final ExceptionalViewHolder holder = (ExceptionalViewHolder) viewHolder;
            final View itemView = holder.getItemView();
            final FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) itemView.getLayoutParams();
            // A new column starts at each multiple of rowCount except the first item: with
            // rowCount 2, positions 0 and 1 share column one and position 2 starts column two;
            // with the default 1, every item after the first gets its own column, giving a single
            // row.
            final boolean wrapBefore = (i != 0) && (i % rowCount == 0);
            layoutParams.setWrapBefore(wrapBefore);
            itemView.setLayoutParams(layoutParams);

            holder.bind(list.get(i));
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Stores the given list reference rather than a copy and redraws everything; the list must
         * not be null because getItemCount calls size on it.
         */
        public void setAuctions(final List<Auction> auctions) {
            list = auctions;
            notifyDataSetChanged();
        }

        public class ExceptionalViewHolder extends com.sysatra.android.ui.core.ViewHolder<Auction> {

            ImageView imageView;
            TextView textViewDescription;
            TextView textViewAmount;
            private final View itemView;

            public ExceptionalViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                textViewDescription = itemView.findViewById(R.id.textViewDescription);
                textViewAmount = itemView.findViewById(R.id.textViewAmount);
                this.itemView = itemView;
            }

            public View getItemView() {
                return itemView;
            }

            @Override
            public void bind(Auction auction) {
                // An auction without meta clears the holder, including any click listener from
                // an earlier bind.
                if (auction == null || auction.meta == null) {
                    textViewDescription.setText(null);
                    textViewAmount.setText(null);
                    Picasso.get().cancelRequest(imageView);
                    imageView.setImageDrawable(null);
                    itemView.setOnClickListener(null);
                    return;
                }

                textViewDescription.setText(auction.getCleanPostTitle());
                textViewAmount.setText(String.format("Sold for %s", auction.getCurrentBidText()));

                // When there is no featured image, no load is started and any pending load and
                // previous image are cleared from the recycled view.
                if (!auction.featuredImage.isEmpty()) {
                    Picasso.get()
                            .load(auction.featuredImage)
                            .fit()
                            .centerCrop()
                            .transform(new RoundedTransformation(8, 8, 8, 8))
                            .into(imageView);
                } else {
                    Picasso.get().cancelRequest(imageView);
                    imageView.setImageDrawable(null);
                }

                itemView.setOnClickListener(v -> {
                    // navRes 0 is the unset value, so clicks do nothing until
                    // setNavigationResource is called; navRes is read at click time, so a later
                    // call still applies to cards already bound.
                    if (navRes == 0) return;
                    final Bundle bundle = new Bundle();
                    // The auction id travels as a string under the listing fragment's id-or-slug
                    // key.
                    bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                    Navigation.findNavController(v).navigate(navRes, bundle);
                });
            }
        }
    }
}
