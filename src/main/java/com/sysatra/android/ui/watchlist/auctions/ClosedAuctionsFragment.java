/*
 * Shows the user's closed watched auctions in a scrolling card list, using a WatchlistViewModel
 * scoped to the activity. Each emission from the view model's closed-auction LiveData is filtered
 * into a new list and given to the list adapter. Scrolling near the end asks the view model for
 * the next page. Card callbacks open a listing, or change the watch state and then refresh. The
 * lifecycle hooks drive loading: onStart sets up the nav bars and refreshes, onResume checks
 * auctions and reloads closed ones, and onPause passes the shown auctions to removeSubscriptions.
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
public class ClosedAuctionsFragment extends Hilt_ClosedAuctionsFragment<WatchlistViewModel> {

    /**
     * A new list is built on every non-null emission, so the scroll threshold and onPause always
     * read the current list.
     */
    List<Auction> closedAuctions = new ArrayList<>();
    WatchedAuctionsList allClosedAuctionsList;

    @Override
    protected void onViewModelCreate() {
        // The owner is the activity, not the fragment, so this fragment and the live-auctions
        // fragment in the same activity get one WatchlistViewModel instance.
        viewModel = new ViewModelProvider(requireActivity(), getDefaultViewModelProviderFactory())
                .get(WatchlistViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is registered in onCreate with the fragment as owner, before the view exists.
        // LiveData only delivers to a started owner, and onStart runs after onCreateView, so
        // allClosedAuctionsList is assigned before the first delivery.
        viewModel.getClosedWatchedAuctions().observe(this, auctions -> {
            // A null emission is ignored, so the adapter keeps the last list instead of clearing
            // it.
            if (auctions != null) {
                closedAuctions = new ArrayList<>();
                for (Auction auction : auctions) {
                    // Keeps only auctions that are still flagged as watched and are no longer
                    // live. For example, a watched live auction and an unwatched closed auction
                    // are both dropped.
                    if (auction.isWatched && !auction.isLive()) {
                        closedAuctions.add(auction);
                    }
                }
                allClosedAuctionsList.getAdapter().setAuctions(closedAuctions);
            }
        });

        // Pushes each later change in location readiness to the list; the starting value is set in
        // onCreateView.
        viewModel.locationManager.getLocationReadyObservable()
                .observe(this, ready -> {
                    allClosedAuctionsList.setLocationReady(ready);
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_watchlist_closed_auctions, container, false);

        allClosedAuctionsList = root.findViewById(R.id.allClosedAuctionsList);
        // Adds 24 dp, in pixels, at the top and bottom. With clipToPadding off, cards scroll
        // through the padding instead of being cut off at its edge.
        int verticalPadding = ViewUtil.dpToPx(24);
        allClosedAuctionsList.setNestedScrollingEnabled(true);
        allClosedAuctionsList.setPadding(0, verticalPadding, 0, verticalPadding);
        allClosedAuctionsList.setClipToPadding(false);
        allClosedAuctionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Assumes the list uses a LinearLayoutManager; the null check covers a list with
                // no manager set. With fewer than 4 loaded auctions the threshold is negative: for
                // 3 items it is -1, which even the no-position result -1 meets, so any scroll
                // starts a load when none is running.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                // when there are only last 4 items left load more auction data
                if (!viewModel.getIsLoadingClosed() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() >= closedAuctions.size() - 4) {
                    // Fires once the last fully visible row reaches size minus 4, e.g. row
                    // 16 of 20, and the loading flag keeps a fast scroll from starting a second
                    // load.
                    viewModel.loadClosedWatchedAuctions();
                }
            }
        });
        allClosedAuctionsList.setListener(new AuctionCardView.Listener() {
            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                // Sends the numeric auction id as a string under ListingFragment's id-or-slug key.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void onWatchRequested(int auctionId, boolean requestIsWatched, Observer<WatchingRepo.STATE> observer) {

                // Every state, LOADING included, is passed on to the card's observer. The
                // observation is tied to the view lifecycle, so it ends when this view is
                // destroyed.
                viewModel.watch(auctionId, requestIsWatched).observe(getViewLifecycleOwner(), state -> {
                    observer.onChanged(state);
                    if (state == WatchingRepo.STATE.LOADING) {
                        return;
                    }

                    // Any state other than LOADING triggers a refresh of the watched auctions, so
                    // the list shows the new watch state.
                    viewModel.refreshWatchedAuctions();
                });
            }
        });

        // Sets the list to the current readiness now, because the onCreate observer only updates
        // it once the fragment has started.
        allClosedAuctionsList.setLocationReady(viewModel.locationManager.isLocationReady());

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both bars stay collapsed while this screen is shown, and the back action pops this
        // screen off the navigation back stack.
        topNavBar.expand(false);
        bottomNavBar.expand(false);
        TopNavBar.Config config = new TopNavBar.Config()
                .setTitle("Closed Watched Auctions")
                .enableNotification()
                .setCollapsible(0)
                .enableBack(view -> {
                    Navigation.findNavController(requireView()).popBackStack();
                });
        topNavBar.setConfig(config);

        // Refreshes on every start, including a return from a listing, so watch changes made there
        // appear here.
        viewModel.refreshWatchedAuctions();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes the closed auctions currently shown to the view model's removeSubscriptions when
        // the screen leaves the foreground; onResume loads them again.
        viewModel.removeSubscriptions(closedAuctions);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs checkAuctions, then forces a closed-auction load with the true flag, each time the
        // screen resumes.
        viewModel.checkAuctions();
        viewModel.loadClosedWatchedAuctions(true);
    }
}
