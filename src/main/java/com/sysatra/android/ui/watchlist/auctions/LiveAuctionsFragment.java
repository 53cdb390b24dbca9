/*
 * Shows the user's live watched auctions in a scrolling card list, using the same activity-scoped
 * WatchlistViewModel as the closed-auctions screen. Each live-auction emission is filtered into a
 * new list and given to the adapter. Scrolling within four rows of the end requests the next page,
 * unless a live load is already running. Card callbacks open a listing, or change the watch state
 * and then refresh. onStart sets up the nav bars and refreshes, onResume reloads live auctions and
 * then checks auctions, and onPause passes the shown list to removeSubscriptions.
 */
package com.sysatra.android.ui.watchlist.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.watchlist.WatchedAuctionsList;
import com.sysatra.android.ui.watchlist.WatchlistViewModel;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LiveAuctionsFragment extends Hilt_LiveAuctionsFragment<WatchlistViewModel> {

    /**
     * Replaced on every non-null emission; both the scroll threshold and onPause read it.
     */
    List<Auction> liveAuctions = new ArrayList<>();
    WatchedAuctionsList allLiveAuctionsList;

    @Override
    protected void onViewModelCreate() {
        viewModel = new ViewModelProvider(requireActivity(), getDefaultViewModelProviderFactory())
                .get(WatchlistViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observed with the fragment as owner. Delivery waits until the fragment has started,
        // which comes after onCreateView has set allLiveAuctionsList.
        viewModel.getLiveWatchedAuctions().observe(this, auctions -> {
            // Null emissions leave the current adapter contents as they are.
            if (auctions != null) {

                liveAuctions = new ArrayList<>();
                for (Auction auction : auctions) {
                    // Only the watched flag is checked here; the list being filtered is the view
                    // model's live watched auctions.
                    if (auction.isWatched) {
                        liveAuctions.add(auction);
                    }
                }
                allLiveAuctionsList.getAdapter().setAuctions(liveAuctions);
            }
        });

        // Keeps the list's location state in step with later changes in readiness.
        viewModel.locationManager.getLocationReadyObservable()
                .observe(this, ready -> {
                    allLiveAuctionsList.setLocationReady(ready);
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_watchlist_live_auctions, container, false);

        allLiveAuctionsList = root.findViewById(R.id.allLiveAuctionsList);
        // Adds 24 dp of padding at the top and bottom. With clipToPadding off, cards scroll into
        // the padded area.
        int verticalPadding = ViewUtil.dpToPx(24);
        allLiveAuctionsList.setNestedScrollingEnabled(true);
        allLiveAuctionsList.setPadding(0, verticalPadding, 0, verticalPadding);
        allLiveAuctionsList.setClipToPadding(false);
        allLiveAuctionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads the next page once the index of the last fully visible row reaches the
                // list size minus 4, for example row 6 of 10. With fewer than 4 items the
                // threshold is negative, so any scroll starts a load while getIsLoadingLive is
                // false.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                // when there are only last 4 items left load more auction data
                if (!viewModel.getIsLoadingLive() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() >= liveAuctions.size() - 4) {
                    viewModel.loadLiveWatchedAuctions();
                }
            }
        });

        allLiveAuctionsList.setListener(new AuctionCardView.Listener() {
            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                // Sends the numeric id as a string under ListingFragment's id-or-slug key.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void onWatchRequested(int auctionId, boolean requestIsWatched, Observer<WatchingRepo.STATE> observer) {
                // The card's observer receives every state, LOADING included; the observation ends
                // when the view lifecycle ends.
                viewModel.watch(auctionId, requestIsWatched).observe(getViewLifecycleOwner(), state -> {
                    observer.onChanged(state);
                    if (state == WatchingRepo.STATE.LOADING) {
                        return;
                    }

                    // Refreshes the watched auctions once any state other than LOADING arrives.
                    viewModel.refreshWatchedAuctions();
                });
            }

        });

        // Sets the current location readiness now, before the onCreate observer delivers anything.
        allLiveAuctionsList.setLocationReady(viewModel.locationManager.isLocationReady());

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Collapses both nav bars; the back action pops the navigation back stack.
        topNavBar.expand(false);
        bottomNavBar.expand(false);
        TopNavBar.Config config = new TopNavBar.Config()
                .setTitle("Live Watched Auctions")
                .enableNotification()
                .setCollapsible(0)
                .enableBack(view -> {
                    Navigation.findNavController(requireView()).popBackStack();
                });
        topNavBar.setConfig(config);

        // Refreshes the watched auctions each time the screen starts.
        viewModel.refreshWatchedAuctions();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes the live auctions currently shown to removeSubscriptions as the screen leaves the
        // foreground.
        viewModel.removeSubscriptions(liveAuctions);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces a live-auction load with the true flag, then runs checkAuctions, on every resume.
        viewModel.loadLiveWatchedAuctions(true);
        viewModel.checkAuctions();
    }
}
