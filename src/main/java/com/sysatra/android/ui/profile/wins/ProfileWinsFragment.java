/*
 * Shows a user's winning bids in a scrolling list that loads further pages as the user nears its
 * end. The view model comes from the profile navigation graph's store rather than this fragment's
 * own. Bids and location readiness flow from its LiveData into ProfileViewAllAdapter, and
 * scrolling past 90% asks it for more bids. Each start refreshes the bids and sets up the
 * navigation bars. Tapping a card opens the listing screen.
 */
package com.sysatra.android.ui.profile.wins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.profile.UserProfile;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.profile.ProfileViewAllAdapter;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * All of a user's auction wins, the "view all" of the profile's wins carousel. It shares the
 * profile graph's ProfileViewModel, whose winning bids the profile has already loaded.
 */
@AndroidEntryPoint
public class ProfileWinsFragment extends Hilt_ProfileWinsFragment<ProfileViewModel>{

    /**
     * Set by ProfileWinsFragment_MembersInjector during attach, so it is ready by onStart.
     */
    @Inject Analytics analytics;

    RecyclerView recyclerView;
    ProfileViewAllAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreateView. LiveData delivers only to a started lifecycle, and
        // that comes after the view exists.
        viewModel.winningBids.observe(this, bid -> {
            // A null or empty result leaves the list showing the bids it already has, instead of
            // clearing it.
            if(bid == null || bid.auctionBids == null || bid.auctionBids.isEmpty()) return;
            adapter.setBids(bid.auctionBids);
        });
        // Readiness can change while the screen is up, and this keeps the adapter in step with it.
        viewModel.locationManager.getLocationReadyObservable().observe(this, ready -> {
            adapter.setLocationReady(ready);
        });
    }


    @Override
    protected void onViewModelCreate() {
        // Uses the store of the nav_profile destination, so every fragment that asks this store
        // gets the same ProfileViewModel instance. The cast fails with a ClassCastException if the
        // app's current activity is not a MainActivity.
        ViewModelStoreOwner viewModelStoreOwner = ((MainActivity) Application.getInstance().getActivity()).getCurrentController().getViewModelStoreOwner(R.id.nav_profile);
        // This fragment's default factory is passed so that Hilt can still build the view model,
        // even though the store belongs to the graph.
        viewModel = new ViewModelProvider(viewModelStoreOwner, this.getDefaultViewModelProviderFactory()).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view_all, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ProfileViewAllAdapter(ProfileViewAllAdapter.MODE_WINS);
        // Seeds the adapter with the readiness known now, before any observer delivers a value.
        adapter.setLocationReady(viewModel.locationManager.isLocationReady());
        adapter.setListener(new AuctionCardView.Listener() {
            @Override
            public void onTimerFinished(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rebinding the holder in place redraws the card in its finished state.
                adapter.onBindViewHolder(holder, position);
            }

            @Override
            public void onWatchRequested(int position, boolean isWatching, Observer<WatchingRepo.STATE> observer) {

            }

            @Override
            public void onCardClick(Auction auction) {
                Bundle args = new Bundle();
                // The listing screen reads the auction id, as a string, under this key.
                args.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, args);
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);

        // Load the next page once the list is scrolled past 90%
        recyclerView.setOnScrollChangeListener((view1, i, i1, i2, i3) -> {
            int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            int verticalScrollExtent = recyclerView.computeVerticalScrollExtent();
            int verticalScrollRange = recyclerView.computeVerticalScrollRange();

            // This is the fraction of the scrollable distance already covered. With range 2000,
            // extent 500 and offset 1400, it is 1400 / 1500 ≈ 0.93, so the next page is requested.
            // When the content fits the view, range minus extent is 0 and the offset is 0, so the
            // float result is NaN, which fails the test.
            float scrolledPercentage = (float) verticalScrollOffset / (float) (verticalScrollRange - verticalScrollExtent);
            if (scrolledPercentage > 0.9f) {
                // This runs on every scroll change beyond the threshold, not once per page.
                viewModel.loadMoreWinningBids();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        topNavBar.expand(false);
        bottomNavBar.expand(false);

        // Back pops this fragment from the navigation back stack.
        TopNavBar.Config navConfig = new TopNavBar.Config()
                .setTitle("All Auction Wins")
                .setCollapsible(0)
                .enableBack((v) -> Navigation.findNavController(requireView()).popBackStack());

        // The profile may not be loaded yet. In that case this start shows no username and tracks
        // no screen view.
        UserProfile profile = viewModel.userProfile.getValue();
        if(profile != null) {
            navConfig.setUsername(profile.username);
            analytics.trackScreen("User Wins " + profile.username, this.getClass().getSimpleName());
        }
        topNavBar.setConfig(navConfig);

        // Asks for fresh winning bids on every start, including each return to this screen.
        viewModel.refreshWinningBid();
    }
}
