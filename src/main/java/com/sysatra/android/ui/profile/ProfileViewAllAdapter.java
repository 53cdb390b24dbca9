/*
 * A list of a profile's bids drawn as small auction cards, where the mode given at construction
 * decides how each card's Config is set up. Callers supply data with setBids and a click listener
 * with setListener. setBids and setLocationReady rebind every row. setWatchingEnabled only affects
 * rows bound after the call.
 */
package com.sysatra.android.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.components.AuctionCardView;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewAllAdapter extends RecyclerView.Adapter {

    public static final int MODE_LISTINGS = 1;
    public static final int MODE_BIDS = 2;
    public static final int MODE_WINS = 3;


    /**
     * Expected to be one of the MODE_ constants. Any other value, such as the default 0, skips
     * every case in the switch and binds cards with an untouched Config.
     */
    int mode = 0;
    AuctionCardView.Listener auctionCardListener;
    List<Bid> bids = new ArrayList<>();
    /**
     * Passed to each card's bind, and flipping it redraws every row so the cards can show
     * location-dependent content once it is available.
     */
    private boolean isLocationReady = false;
    boolean watchingEnabled = false;

    public ProfileViewAllAdapter(int mode) {
        this.mode = mode;

    }

    public void setLocationReady(boolean locationReady) {
        isLocationReady = locationReady;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_auction_card_small, parent, false);
        return new AuctionCardView.Small(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Bid bid = bids.get(position);
        AuctionCardView.Config config = new AuctionCardView.Config();
        // Only listings mode uses the watching flag. Bids and wins modes hand the card the bid's
        // own usersBids list instead.
        switch (mode) {
            case MODE_LISTINGS:
                config.setModePastListing().setWatching(watchingEnabled);
                break;
            case MODE_BIDS:
                config.setModePastBids(bid.usersBids);
                break;
            case MODE_WINS:
                config.setModePastWins(bid.usersBids);
                break;
        }

        AuctionCardView auctionCard = (AuctionCardView) holder;
        // The listener stays null until setListener is called. The fourth argument is always null
        // here.
        auctionCard.bind(position,bid.listing, auctionCardListener, null, config, isLocationReady);
    }

    @Override
    public int getItemCount() {
        // setBids accepts null without checking, so the count treats null as empty, and
        // onBindViewHolder is then never reached.
        return bids==null ? 0 : bids.size();
    }

    public void setListener(AuctionCardView.Listener listener) {
        auctionCardListener = listener;
    }

    public void setBids(List<Bid> bids) {
        this.bids = bids;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old watching state until
     * they are rebound.
     */
    public void setWatchingEnabled(boolean watching) {
        this.watchingEnabled = watching;
    }
}
