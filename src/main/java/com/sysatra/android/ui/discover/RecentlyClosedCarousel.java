/*
 * Shows recently closed auctions in a two-row horizontal grid of cards. Each card has an image, a
 * status line and tags for premium, no reserve and alumni. Until real items are set, ten null
 * placeholders keep the grid filled; bindView skips them, so they show the inflated layout as it
 * is. Tapping a real card tells the optional listener and then opens the listing with the auction
 * packed by Bundler.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.utilities.Bundler;

import java.util.ArrayList;
import java.util.List;

public class RecentlyClosedCarousel extends BaseCarousel<RecentlyClosedCarousel.ClosedView, Auction>{

    public interface RecentlyClosedCarouselListener{
        void onItemClicked();
    }

    private RecentlyClosedCarouselListener listener;

    public void setListener(RecentlyClosedCarouselListener listener){
        this.listener = listener;
    }

    public RecentlyClosedCarousel(Context context) {
        super(context);
        init(context);
    }

    public RecentlyClosedCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentlyClosedCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Asks the base carousel to lay items out in two rows.
        setRowCount(2);
        setItemDecoration(4, 16, 4,0);
        setRecyclerDecoration(8,8);

        // Placeholder entries shown until real items arrive
        List<Auction> dummies = new ArrayList<>();
        // Ten nulls make five columns of blank placeholder cards in the two-row grid.
        for(int i = 0; i < 10; ++i){
            dummies.add(null);
        }

        setItems(dummies);
    }

    @Override
    public ClosedView createView(ViewGroup parent) {
        // Each card is 52% of the screen width, for example (int) 561.6 = 561 on a 1080px-wide
        // screen.
        int width = (int) (parent.getContext().getResources().getDisplayMetrics().widthPixels * .520f);

        ClosedView vs = new ClosedView(getContext());
        vs.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));

        return vs;
    }

    @Override
    public void bindView(ClosedView view, Auction item) {
        // Placeholders, whether null or with id 0, stay as inflated and get no click handler.
        if(item == null || item.id == 0) return;

        view.imageView.load(item.featuredImage);

        view.textView.setFillColor(android.R.color.transparent);
        // The checks run in order, so an auction that is both withdrawn and sold shows
        // "Withdrawn"; sold shows its final bid, and unsold shows the highest bid reached.
        if(item.isWithdrawn()){
            view.textView.setText("Withdrawn");
        }else if(item.isSold()){
            view.textView.setText("Sold for " + item.getCurrentBidText());
        }else if(item.isUnsold()){
            view.textView.setText("Bid to " + item.getCurrentBidText());
        }else if(item.isClosed()){
            view.textView.setText("Auction Closed");
        }else{
            view.textView.setText("??? " + item.getCurrentBidText());
        }

        view.tagPremium.setVisibility(item.isPremium ? VISIBLE : GONE);
        // The no-reserve tag is the inverse of hasReserve, so it is shown only when the auction
        // has no reserve.
        view.tagNoReserve.setVisibility(item.hasReserve ? GONE : VISIBLE);
        view.tagAlumni.setVisibility(item.isAlumni ? VISIBLE : GONE);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked();
                }

                // Unlike the other carousels, the whole auction is packed into the navigation
                // arguments by Bundler, not just its id.
                Bundle data = Bundler.bundle(item);
                Navigation.findNavController(v).navigate(R.id.listing, data);
            }
        });
    }

    class ClosedView extends RoundedRelativeLayout {
        ImageView imageView;
        TagView tagNoReserve;
        TagView tagPremium;
        TagView tagAlumni;
        RoundedTextView textView;

        public ClosedView(Context context) {
            super(context);

            // Reuses the view_discover_trending layout for each closed-auction card.
            LayoutInflater.from(context).inflate(R.layout.view_discover_trending, this, true);

            imageView = findViewById(R.id.imageView);

            tagNoReserve = findViewById(R.id.tagNoReserve);
            tagPremium = findViewById(R.id.tagPremium);
            tagAlumni = findViewById(R.id.tagAlumni);

            textView = findViewById(R.id.textView);
        }
    }
}
