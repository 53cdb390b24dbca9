/*
 * Shows the user's bids in a RecyclerView, split into a live section and a past section, each with
 * a header row. setBids sorts bids into two lists by listing.isLive(). getItemCount and
 * getItemViewType derive the row layout from the sizes of those lists, and onBindViewHolder maps a
 * position back into one list. One AuctionTimer runs while the adapter is attached and is handed
 * to every card, together with the listener and the location-ready flag.
 */
package com.sysatra.android.ui.more.bids;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.utilities.AuctionTimer;

import java.util.ArrayList;
import java.util.List;

public class MyBidsAdapter extends RecyclerView.Adapter {

    public static final int VIEWTYPE_AUCTION = 0;
    public static final int VIEWTYPE_HEADER = 1;
    public static final int VIEWTYPE_HEADER2 = 2;

    AuctionCardView.Listener auctionCardListener;
    /**
     * One timer is shared by all cards. It is started in onAttachedToRecyclerView and stopped in
     * onDetachedFromRecyclerView.
     */
    AuctionTimer timer = new AuctionTimer("my_bids_adapter");

    List<Bid> liveBids = new ArrayList<>();
    List<Bid> pastBids = new ArrayList<>();

    private boolean isLocationReady = false;
    public void setLocationReady(boolean isReady){
        isLocationReady = isReady;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEWTYPE_AUCTION:
                View auctionCardView = inflater.inflate(R.layout.view_auction_card_small, parent, false);
                return new AuctionCardView.Small(auctionCardView);
            case VIEWTYPE_HEADER:
                View headerView = inflater.inflate(R.layout.view_my_bids_header, parent, false);
                return new MyBidsAdapter.HeaderViewHolder(headerView);
            case VIEWTYPE_HEADER2:
                View header2View = inflater.inflate(R.layout.view_my_bids_header2, parent, false);
                return new MyBidsAdapter.HeaderViewHolder(header2View);
            default:
                // Unknown view types give null, but getItemViewType only returns the three
                // constants above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case VIEWTYPE_AUCTION:
                AuctionCardView.Config config = new AuctionCardView.Config();
                Bid bid;
                // Position 0 is the first header, so positions 1 to liveBids.size() are live
                // cards. With 3 live bids, positions 1–3 map to liveBids indices 0–2. When
                // liveBids is empty the test becomes position < 1, so every card position takes
                // the past branch.
                if(position < liveBids.size()+1){
                    bid = liveBids.get(position-1);
                    config.setModeBidding(bid.usersBids);
                }else{
                    // With live bids, past cards come after the first header, the live cards and
                    // the second header. With 3 live bids the second header sits at 4 and the
                    // first past card at 5, which is index 5-5=0. With no live bids only the
                    // single header at 0 comes before them, hence offset 1.
                    int offset = liveBids.size()+2;
                    // if we dont have live bids we are offset by 1
                    if(liveBids.size() == 0)
                        offset = 1;
                    bid = pastBids.get(position-offset);
                    config.setModeResult(bid.usersBids);
                }
                ((AuctionCardView.Small)holder).bind(position, bid.listing, auctionCardListener, timer, config, isLocationReady);
                break;
            case VIEWTYPE_HEADER:
                // When one list is empty, position 0 is the only header, so its text follows
                // whichever list has entries.
                String headerTxt = liveBids.size() == 0 ? "Past Bids" : "Live Bids";
                ((HeaderViewHolder)holder).bind(headerTxt);
                break;
            case VIEWTYPE_HEADER2:
                ((HeaderViewHolder)holder).bind("Past Bids");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header. A second header exists only when both lists are
        // non-empty, at liveBids.size()+1, right after the last live card.
        if(position == 0)
            return VIEWTYPE_HEADER;
        else if(liveBids.size() == 0 || pastBids.size() == 0)
            return VIEWTYPE_AUCTION;
        else{
            if(position == liveBids.size()+1)
                return VIEWTYPE_HEADER2;
            else
                return VIEWTYPE_AUCTION;
        }
    }

    public void setListener(AuctionCardView.Listener auctionCardListener) {
        this.auctionCardListener = auctionCardListener;
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its cards plus one header. For example, 3 live and 2 past give
        // 4 + 3 = 7 rows, and two empty lists give 0.
        int count = 0;
        if(liveBids.size() != 0)
            count+=liveBids.size()+1; // +1 for header1
        if(pastBids.size() != 0)
            count+=pastBids.size()+1; // +1 for header2
        return count;
    }

    /**
     * Both lists are rebuilt from scratch on each call. Bids with a null listing are dropped and
     * appear in neither section.
     */
    public void setBids(List<Bid> bids) {
        liveBids.clear();
        pastBids.clear();
        for(Bid bid: bids){
            if(bid.listing != null){
                if(bid.listing.isLive())
                    liveBids.add(bid);
                else
                    pastBids.add(bid);
            }
        }
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderTextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.headerTextView);
        }
        public void bind(String title){
            headerTextView.setText(title);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        timer.start();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        timer.stop();
    }
}
