/*
 * Shows a user's past auction bids in a scrolling list, using a ProfileViewModel shared through
 * the profile navigation graph. onCreate subscribes to the view model's bid list and
 * location-ready LiveData, onCreateView builds the adapter those observers feed, and onStart sets
 * up the top bar and asks the view model to refresh. Scrolling near the end asks the view model
 * for the next page, and the results come back through the same allBids observer. Tapping a card
 * opens the listing screen for that auction.
 */
package com.sysatra.android.ui.profile.bids;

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

@AndroidEntryPoint
public class ProfileBidsFragment extends Hilt_ProfileBidsFragment<ProfileViewModel>{

    @Inject Analytics analytics;

    RecyclerView recyclerView;
    ProfileViewAllAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These observers use the fragment as lifecycle owner, so LiveData only delivers once the
        // fragment is started, which is after onCreateView has created adapter.
        viewModel.allBids.observe(this, bid -> {
            // A null or empty result is ignored, so the adapter keeps whatever bids it already
            // shows.
            if(bid == null || bid.auctionBids == null || bid.auctionBids.isEmpty()) return;
            adapter.setBids(bid.auctionBids);
        });
        viewModel.locationManager.getLocationReadyObservable().observe(this, ready -> {
            adapter.setLocationReady(ready);
        });
    }


    @Override
    protected void onViewModelCreate() {
        // Shares the view model scoped to the profile navigation graph
        ViewModelStoreOwner viewModelStoreOwner = ((MainActivity) Application.getInstance().getActivity()).getCurrentController().getViewModelStoreOwner(R.id.nav_profile);
        viewModel = new ViewModelProvider(viewModelStoreOwner, this.getDefaultViewModelProviderFactory()).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view_all, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ProfileViewAllAdapter(ProfileViewAllAdapter.MODE_BIDS);
        // Seeds the adapter with the current location state before the observer delivers.
        adapter.setLocationReady(viewModel.locationManager.isLocationReady());
        adapter.setListener(new AuctionCardView.Listener() {
            @Override
            public void onTimerFinished(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rebinding the same holder at its position redraws the card once its countdown
                // ends.
                adapter.onBindViewHolder(holder, position);
            }

            @Override
            public void onWatchRequested(int position, boolean isWatching, Observer<WatchingRepo.STATE> observer) {

            }

            @Override
            public void onCardClick(Auction auction) {
                Bundle args = new Bundle();
                // The listing screen takes the auction id as a string under its id-or-slug key.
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

            // This is the fraction of the scrollable distance already covered. With offset 950,
            // range 2000 and extent 1000 it is 950 / 1000 = 0.95, which passes the 0.9 test, while
            // offset 900 gives exactly 0.9 and does not.
            float scrolledPercentage = (float) verticalScrollOffset / (float) (verticalScrollRange - verticalScrollExtent);
            if (scrolledPercentage > 0.9f) {
                // New bids reach the list through the allBids observer set up in onCreate.
                viewModel.loadMoreAllBids();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        topNavBar.expand(false);
        bottomNavBar.expand(false);

        TopNavBar.Config navConfig = new TopNavBar.Config()
                .setTitle("All Past Bids")
                .setCollapsible(0)
                .enableBack((v) -> Navigation.findNavController(requireView()).popBackStack());

        // The profile may not be loaded yet, and then the bar shows no username and this named
        // screen event is not sent.
        UserProfile profile = viewModel.userProfile.getValue();
        if(profile != null) {
            navConfig.setUsername(profile.username);
            analytics.trackScreen("User Past Bids " + profile.username, this.getClass().getSimpleName());
        }
        topNavBar.setConfig(navConfig);

        // Refreshes the bids on each start, including when the user comes back from a listing.
        viewModel.refreshAllBids();
    }
}
