/*
 * Shows keyword cards as a horizontally scrolling grid of columns, each column holding up to four
 * cards, and reports taps back through the Listener. The Flexbox manager runs in column direction
 * with wrapping, and the adapter forces a new column every spanCount items. Card width comes from
 * the screen width, and horizontal scrolling and snapping only matter when there are more cards
 * than fit in one column. Callers fill it through getAdapter().setKeywords() and refresh single
 * cards with updateItem().
 */
package com.sysatra.android.ui.watchlist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrowseItemCarousel extends RecyclerView
{
    /**
     * Number of cards per column, and also the item count above which the carousel scrolls and
     * cards shrink to leave room for the next column.
     */
    int spanCount = 4;
    BrowseItemAdapter adapter;
    /**
     * Read once in init from the display metrics, and used to size every card.
     */
    int screenWidth;
    int dp8 = ViewUtil.dpToPx(8);

    public interface Listener
    {
        /**
         * The return value decides whether the watch button is redrawn: on true the button
         * re-reads keyword.isWatched, so the listener must update that flag before returning true.
         */
        boolean onWatch(Keyword keyword);
        void onClick(Keyword keyword);
    }

    Listener listener;

    public BrowseItemCarousel(Context context){
        super(context);
        init(context, null);
    }

    public BrowseItemCarousel(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public BrowseItemCarousel(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        adapter = new BrowseItemAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration() {
            private final int dp4 = ViewUtil.dpToPx(4);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            }
        });
        // Snaps a fling so a card settles in place instead of stopping partway.
        new LinearSnapHelper().attachToRecyclerView(this);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext()){
            // Blocks horizontal scrolling while all cards fit in one column, e.g. with 3 keywords
            // and spanCount 4 the carousel stays still.
            @Override
            public boolean canScrollHorizontally() {
                if(adapter.getItemCount() > spanCount){
                    return super.canScrollHorizontally();
                }
                return false;
            }
        };
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setFlexDirection(FlexDirection.COLUMN);
        manager.setFlexWrap(FlexWrap.WRAP);
        setLayoutManager(manager);
        setPadding(dp8, 0, dp8, 0);
        // Lets cards draw into the 8dp side padding while scrolling instead of being cut off at
        // it.
        setClipToPadding(false);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public BrowseItemAdapter getAdapter() {
        return adapter;
    }

    public class BrowseItemAdapter extends RecyclerView.Adapter
    {
        List<Keyword> keywordList = new ArrayList<>();

        protected BrowseItemAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_browse_item, parent, false);
            return new BrowseItemViewHolder(view);
        }

        /**
         * Keeps the caller's list reference, not a copy, and redraws everything; a null list is
         * allowed and shows no cards.
         */
        public void setKeywords(List<Keyword> keywordList) {
            this.keywordList = keywordList;
            notifyDataSetChanged();
        }

        /**
         * Looks up the card by indexOf and redraws only that row; a keyword not in the list does
         * nothing.
         */
        public void updateItem(Keyword keyword) {
            if(keywordList != null) {
                int idx = keywordList.indexOf(keyword);
                if (idx != -1) {
                    notifyItemChanged(idx);
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Keyword keyword = keywordList.get(position);
            BrowseItemViewHolder viewHolder = (BrowseItemViewHolder) holder;

            /*
             * Set the layout params
             */

            View view = holder.itemView;
            FlexboxLayoutManager.LayoutParams params = (FlexboxLayoutManager.LayoutParams) view.getLayoutParams();
            // Starts a new column at every multiple of spanCount: with spanCount 4, positions 0 to
            // 3 form the first column and position 4 wraps into the second.
            params.setWrapBefore(position != 0 && position % spanCount == 0);
            // With more cards than one column holds, each card takes 85% of the screen so the next
            // column peeks in, e.g. 1080px gives 918px. Otherwise the card fills the screen minus
            // three 8dp gaps.
            if(getItemCount() > spanCount){
                params.width = (int) (screenWidth * 0.85f);
            }else{
                params.width = screenWidth - (dp8 * 3);
            }
            view.setLayoutParams(params);
            viewHolder.bind(keyword);
        }

        @Override
        public int getItemCount() {
            if(keywordList == null){
                return 0;
            }
            return keywordList.size();
        }


        public class BrowseItemViewHolder extends RecyclerView.ViewHolder
        {

            View itemView;
            RoundedRelativeLayout container;
            TextView textViewTitle;
            IconButton buttonWatch;

            public BrowseItemViewHolder(@NonNull View v) {
                super(v);
                this.itemView = v;
                container = v.findViewById(R.id.container);
                textViewTitle = v.findViewById(R.id.textViewTitle);
                buttonWatch = v.findViewById(R.id.buttonWatch);
            }

            /**
             * Rebinding replaces both click listeners, so a recycled holder always acts on the
             * keyword it now shows.
             */
            public void bind(Keyword keyword) {
                int count = keyword.activeCount;
                textViewTitle.setText(String.format(Locale.US, "%s", keyword.name));
                buttonWatch.setState(keyword.isWatched ? 1 : 0);
                buttonWatch.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before setListener is called is ignored.
                        if(listener != null){
                            if(listener.onWatch(keyword)){
                                buttonWatch.setState(keyword.isWatched ? 1 : 0);
                            }
                        }
                    }
                });
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener == null){
                            return;
                        }
                        listener.onClick(keyword);
                    }
                });
            }
        }
    }
}
