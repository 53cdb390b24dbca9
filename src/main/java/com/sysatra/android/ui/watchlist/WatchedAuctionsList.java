/*
 * Vertical list of auction cards drawn in one of two appearances: the watchlist style, or the "my
 * listings" style with a footer row. The adapter keeps its own copy-on-write list of auctions and
 * picks the card layout and card config from the appearance. In MY_LISTING it appends one footer
 * row that shows either a "view more" button, which calls the Listener, or a loading spinner. One
 * AuctionTimer is shared by every card; it runs while the adapter is attached to the list.
 * Settings made through the outer setters (user id, card listener, location flag, client) are read
 * when cards are created or bound, so they reach only cards created or bound afterwards.
 */
package com.sysatra.android.ui.watchlist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WatchedAuctionsList extends RecyclerView
{
    /*
     * Responsible for clicks on the view more button
     */
    public interface Listener
    {
        void onTapViewMore();
    }

    /**
     * Picks the card layout and config. MY_LISTING also adds the footer row and hides the favorite
     * button.
     */
    public enum AuctionListAppearance
    {
        MY_LISTING,
        WATCHLIST
    }

    AuctionCardView.Listener auctionCardListener;
    int userID;
    /**
     * Shared by every bound card so they all tick from one timer.
     */
    AuctionTimer timer = new AuctionTimer("watchlist_watched_auctions");
    Listener viewMoreListener;
    private boolean isLocationReady = false;

    /**
     * Rebinds every row so each card receives the new location flag.
     */
    public void setLocationReady(boolean ready){
        isLocationReady = ready;
        adapter.notifyDataSetChanged();
    }

    public class WatchedAuctionsAdapter extends RecyclerView.Adapter
    {
        public static final int VIEWTYPE_AUCTION = 0;
        public static final int VIEWTYPE_FOOTER = 1;

        RestClient client;
        AuctionListAppearance appearance = AuctionListAppearance.WATCHLIST;

        public void setClient(RestClient client) {
            this.client = client;
        }

        public void setAppearance(AuctionListAppearance appearance) {
            this.appearance = appearance;
            notifyDataSetChanged();
        }

        /**
         * The footer always sits at position auctions.size(), e.g. row 5 after 5 auctions, so only
         * that row is redrawn.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyItemChanged(auctions.size());
        }

        public void setHideFooter(boolean hideFooter) {
            this.hideFooter = hideFooter;
            notifyDataSetChanged();
        }

        private boolean loading = false;
        private boolean hideFooter = false;
        /**
         * Replaced by a fresh copy in setAuctions, so a caller changing its own list afterwards
         * has no effect here.
         */
        List<Auction> auctions = new CopyOnWriteArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View v = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case VIEWTYPE_AUCTION: {
                    // The layout is fixed when the holder is inflated, so the appearance should be
                    // set before rows are created.
                    if(appearance == AuctionListAppearance.WATCHLIST) {
                        v = inflater.inflate(R.layout.view_watched_auction_card, parent, false);
                    }else if(appearance == AuctionListAppearance.MY_LISTING){
                        v = inflater.inflate(R.layout.view_my_listings_auction_card, parent, false);
                    }
                    AuctionCardView.Small small = new AuctionCardView.Small(v);
                    // The client is handed over only at creation time. Holders created before
                    // setClient do not get it.
                    if(client != null){
                        small.setClient(client);
                    }
                    holder = small;
                }break;
                case VIEWTYPE_FOOTER: {
                    v = inflater.inflate(R.layout.view_my_listings_footer, parent, false);
                    holder = new FooterViewHolder(v);
                }
            }
            return holder;

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case VIEWTYPE_AUCTION: {
                    // A new config is built on every bind. Watchlist cards are marked as watched,
                    // and any other appearance hides the favorite button.
                    AuctionCardView.Config config = new AuctionCardView.Config()
                                                            .setModeWatchedAuction(userID);
                    if(appearance == AuctionListAppearance.WATCHLIST) {
                        config.setWatching(true);
                    }else{
                        config.setHideFavoriteButton(true);
                    }
                    // Skips binding when the position falls outside the current list.
                    if(auctions != null && position < auctions.size()){
                        AuctionCardView.Small card = (AuctionCardView.Small) holder;
                        card.bind(position, auctions.get(position), auctionCardListener, timer, config, isLocationReady);
                    }
                }break;
                case VIEWTYPE_FOOTER: {
                    try {
                        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                        footerViewHolder.bind(loading, hideFooter);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows, so the MY_LISTING footer disappears too. Example: 3
            // auctions in MY_LISTING give 4 rows, with the footer at index 3.
            if(auctions == null || auctions.size() == 0 ){
                return 0;
            }
            if(appearance == AuctionListAppearance.MY_LISTING){
                return auctions.size() + 1;
            }
            return auctions.size();
        }

        /**
         * The argument must not be null, because addAll needs a collection to copy.
         */
        public void setAuctions(List<Auction> auctions){
            this.auctions = new CopyOnWriteArrayList<>();
            this.auctions.addAll(auctions);
            notifyDataSetChanged();
        }


        /**
         * The one position equal to the list size is the footer. Every other position is an
         * auction card, and in WATCHLIST that position never exists.
         */
        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            if(position == auctions.size()) {
                viewType = VIEWTYPE_FOOTER;
            }
            return viewType;
        }

        /*
         * Start timer to update the remaining time of auctions
         * Stop it when the auction list is detached
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Ties the countdown to the adapter being on screen, so the timer runs only while the
            // list holds the adapter.
            timer.start();
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            timer.stop();
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayoutCompat layoutViewMore;
        ProgressBar progressBarLoading;

        public FooterViewHolder(@NonNull View v) {
            super(v);
            layoutViewMore = v.findViewById(R.id.layoutViewMore);
            progressBarLoading = v.findViewById(R.id.progressBarLoading);

            // The listener field is read when the tap happens, so setOnTapViewMoreListener can be
            // called after the footer exists.
            layoutViewMore.setOnClickListener(v1 -> {
                if(viewMoreListener != null){
                    viewMoreListener.onTapViewMore();
                }
            });
        }

        public void bind(boolean loading, boolean hideFooter) {
            // hideFooter overrides loading. Otherwise exactly one of the button and the spinner is
            // shown, with the spinner winning while loading.
            if(hideFooter) {
                layoutViewMore.setVisibility(GONE);
                progressBarLoading.setVisibility(GONE);
            } else{
                layoutViewMore.setVisibility(loading ? GONE : VISIBLE);
                progressBarLoading.setVisibility(loading ? VISIBLE : GONE);
            }
        }
    }

    WatchedAuctionsAdapter adapter;

    public WatchedAuctionsList(Context context) {
        super(context);
        init(context);
    }

    public WatchedAuctionsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WatchedAuctionsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        adapter = new WatchedAuctionsAdapter();
        addItemDecoration(new ItemDecoration() {
            private final int dp4 = ViewUtil.dpToPx(4);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context){
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
        // The list takes no part in nested scrolling, so an enclosing scrolling parent does the
        // scrolling.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setAppearance(AuctionListAppearance appearance){
        adapter.setAppearance(appearance);
    }

    public void setClient(RestClient client) {
        adapter.setClient(client);
    }

    /**
     * Read on each bind, so it applies to cards bound after this call.
     */
    public void setListener(AuctionCardView.Listener listener){
        this.auctionCardListener = listener;
    }

    public void setOnTapViewMoreListener(Listener listener) {
        this.viewMoreListener = listener;
    }

    /**
     * Passed to each card's watched-auction mode on bind.
     */
    public void setUserId(int id) {
        this.userID = id;
    }

    @Override
    public WatchedAuctionsAdapter getAdapter() {
        return adapter;
    }
}
