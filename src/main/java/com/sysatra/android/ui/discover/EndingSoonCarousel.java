/*
 * Horizontal, snapping RecyclerView that shows auctions as narrow cards, each with an image and a
 * live countdown. The adapter is created once in init and owns the auction list, which setAuctions
 * replaces. Each bound holder registers a callback for its auction on one shared AuctionTimer,
 * which is started on attach and stopped on detach. A tick refreshes the countdown text. A finish
 * removes that auction and reports onEmpty once the list is drained. Tapping a card notifies the
 * optional listener and then navigates to the listing screen with the auction id.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Shows a list of auction cards
 * Card dimensions are set in code
 */
public class EndingSoonCarousel extends RecyclerView {


    /**
     * Gives every card 18dp above and below, 12dp on the outer edge of the first and last cards,
     * and 4dp on inner edges, so neighbouring cards sit 8dp apart.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration{

        private final int dp4  = ViewUtil.dpToPx(4);
        private final int dp12 = ViewUtil.dpToPx(12);
        private final int dp18 = ViewUtil.dpToPx(18);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {

            int position = parent.getChildLayoutPosition(view);

            outRect.top    = dp18;
            outRect.bottom = dp18;

            // With a single item both outer rules apply, so that card gets 12dp on the left and on
            // the right.
            if(position == 0){
                outRect.left = dp12;
            }else{
                outRect.left = dp4;
            }

            if(position >= parent.getAdapter().getItemCount() - 1){
                outRect.right = dp12;
            }else{
                outRect.right = dp4;
            }

        }
    }

    /**
     * One timer serves every holder; each registration is keyed by auction id.
     */
    AuctionTimer timer = new AuctionTimer("endingsoon_carousel");

    EndingSoonCarouselAdapter adapter;

    public interface Listener {

        void onEmpty();
        void onItemClicked();
    }

    /**
     * Optional; each call site checks it for null before use.
     */
    Listener listener = null;


    public EndingSoonCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public EndingSoonCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EndingSoonCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs){

        adapter = new EndingSoonCarouselAdapter();
        setAdapter(adapter);

        addItemDecoration(new ItemDecoration());

        // LinearSnapHelper settles a fling so that the card nearest the centre ends up centred.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // Every position reports view type 0, so all cards share the one holder type.
        adapter.setItemViewType(0);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(lm);
    }


    public class EndingSoonCarouselAdapter extends RecyclerView.Adapter{

        List<Auction> auctions = new ArrayList<>();
        int viewType = 0;


        public class EndingSoonViewHolder extends com.sysatra.android.ui.core.ViewHolder<Auction>{

            /**
             * Holds the id of the auction currently bound, so timer callbacks left over from an
             * auction this holder showed before recycling can recognise themselves.
             */
            int id;
            ImageView imageView;
            TextView textView;

            public EndingSoonViewHolder(View view){
                super(view);

                imageView = view.findViewById(R.id.imageView);
                textView = view.findViewById(R.id.textView);
            }

            @Override
            public void bind(Auction auction) {

                // Set before the timer is registered, so any stale callback compares against the
                // new id.
                id = auction.id;

                if(auction.featuredImage != null){
                    imageView.load(auction.featuredImage);
                }

                textView.setText(auction.getTimeRemainingText());

                // Replaced on every bind, so the click always uses the auction that is currently
                // bound.
                itemView.setOnClickListener(view -> {

                    if(listener != null){
                        listener.onItemClicked();
                    }


                    Bundle b = new Bundle();
                    b.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                    NavController nc = Navigation.findNavController(itemView);
                    nc.navigate(R.id.listing, b);

                });


                // The end timestamp is in seconds, as getTimeRemainingText multiplies it by 1000
                // to get milliseconds.
                timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                    @Override
                    public void onTick(int id) {

                        // A mismatch means the holder now shows another auction; the old
                        // registration removes itself instead of overwriting the new text.
                        if(EndingSoonViewHolder.this.id != id){
                            timer.removeTimer(id);
                            return;
                        }

                        tick(auction);
                    }

                    @Override
                    public void onFinished(int id) {

                        if(EndingSoonViewHolder.this.id != id){
                            timer.removeTimer(id);
                            return;
                        }

                        // Because setAuctions keeps the caller's list by reference, this removal
                        // also changes that list. Example: with [A, B], A finishing leaves [B],
                        // and B finishing leaves an empty list, which fires onEmpty.
                        getAdapter().auctions.remove(auction);
                        notifyDataSetChanged();

                        if(getAdapter().auctions.isEmpty()){
                            if(listener != null){
                                listener.onEmpty();
                            }
                        }
                    }
                });

                // Shows the countdown at once instead of waiting for the first timer tick.
                tick(auction);
            }

            public void tick(Auction auction){
                textView.setText(getTimeRemainingText(auction));
            }
        }

        protected EndingSoonCarouselAdapter(){
            super();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            int screenWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;

            View view = inflater.inflate(R.layout.view_endingsoon_carousel, parent, false);

            // Each card is a quarter of the screen width, for example 270px on a 1080px-wide
            // display; the cast drops any fraction.
            view.getLayoutParams().width = (int)(screenWidth * 0.25f);

            return new EndingSoonViewHolder(view);
        }

        /**
         * Keeps the given list by reference and redraws every row; a null list would throw in
         * getItemCount.
         */
        public void setAuctions(List<Auction> auctions){
            this.auctions = auctions;
            notifyDataSetChanged();
        }

        public void setItemViewType(int viewType){
            this.viewType = viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, which only builds EndingSoonViewHolder,
            // so the cast matches.
            Auction auction = auctions.get(position);
            ((com.sysatra.android.ui.core.ViewHolder) holder).bind(auction);
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            return auctions.size();
        }

    }



    /**
     * Covariant override that returns the typed adapter, so holders can reach its auction list.
     */
    @Override
    public EndingSoonCarouselAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns "00:00" once no time is left; otherwise it formats the gap between the current UTC
     * time and the end time, with the seconds converted to milliseconds.
     */
    public String getTimeRemainingText(Auction auction){
        if(!auction.hasTimeLeft()){
            return "00:00";
        }

        return ViewUtil.formatTime(
            DateTime.now(DateTimeZone.UTC),
            new DateTime(auction.meta.auctionEndsTimestamp * 1000L)
        );
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starting on attach and stopping on detach ties the countdown updates to the view's time in a
     * window.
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
}
