/*
 * Shows a user's past auction listings in a paged vertical list. It uses the ProfileViewModel
 * scoped to the profile navigation graph, so it shares state with the other profile screens.
 * onCreate subscribes to past listings, watch availability and location readiness, and pushes each
 * one into the adapter. onCreateView builds the adapter, wires card callbacks to watching and
 * navigation, and requests the next page once the list is scrolled past 90%. onStart sets up the
 * bars, logs the screen and refreshes the listings, and onResume asks the view model to check
 * auctions.
 */
package com.sysatra.android.ui.profile.listings;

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
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.network.models.profile.UserProfile;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.profile.ProfileViewAllAdapter;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.utilities.Analytics;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ProfileListingsFragment extends Hilt_ProfileListingsFragment<ProfileViewModel> {

    @Override
    protected void onViewModelCreate() {
        // The store comes from the nav_profile destination rather than from this fragment, so
        // every screen that asks that owner for ProfileViewModel gets the same instance, and
        // profile data loaded elsewhere is reused here.
        ViewModelStoreOwner parent = ((MainActivity)Application.getInstance().getActivity()).getCurrentController().getViewModelStoreOwner(R.id.nav_profile);
        viewModel = new ViewModelProvider(parent, getDefaultViewModelProviderFactory()).get(ProfileViewModel.class);
    }

    RecyclerView recyclerView;
    ProfileViewAllAdapter adapter;

    @Inject
    Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel is read right after super.onCreate, so it must already be set by then. These
        // observers are tied to the fragment lifecycle and only fire once it has started, which
        // comes after onCreateView has created the adapter they write to.
        viewModel.pastListings.observe(this, listing -> {
            // A null or empty result is ignored, so the list keeps whatever it last showed.
            if (listing != null && listing.listings != null && !listing.listings.isEmpty()) {
                // The adapter takes bids, so each auction is wrapped in a Bid with only its
                // listing set; three auctions give three bids in the same order.
                ArrayList<Bid> list = new ArrayList<>();
                for (Auction a : listing.listings) {
                    Bid bid = new Bid();
                    bid.listing = a;
                    list.add(bid);
                }
                adapter.setBids(list);
            }
        });

        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                adapter.setWatchingEnabled(aBoolean);
            }
        });

        viewModel.locationManager.getLocationReadyObservable().observe(this, b->adapter.setLocationReady(b));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view_all, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ProfileViewAllAdapter(ProfileViewAllAdapter.MODE_LISTINGS);

        // Seeds the new adapter with the current location and watching state; the observers from
        // onCreate keep it updated afterwards.
        adapter.setLocationReady(viewModel.locationManager.isLocationReady());
        adapter.setListener(new AuctionCardView.Listener() {
            @Override
            public void onWatchRequested(int id, boolean watching, Observer<WatchingRepo.STATE> observer) {
                // Observing with the view lifecycle drops the card's observer when this view is
                // destroyed, even though the fragment itself lives on.
                viewModel.watchingRepo.watchListing(id, watching).observe(getViewLifecycleOwner(), observer);
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int id) {
                adapter.onBindViewHolder(holder, id);
            }

            @Override
            public void onCardClick(Auction listing) {
                Bundle bundle = new Bundle();
                // The listing id is passed as a string under the id-or-slug key that the listing
                // screen reads.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(listing.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
            }
        });
        adapter.setWatchingEnabled(viewModel.watchingRepo.isWatchingEnabled().getValue());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int scrollH = recyclerView.computeVerticalScrollExtent();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                // Fraction of the scrollable distance covered: offset 950 with range 2000 and
                // extent 1000 gives 950 / 1000 = 0.95. When everything fits, the divisor is zero
                // and 0/0 is NaN, so the check below is false.
                float perc = ((float)scrollY / (float)(scrollRange-scrollH));

                // load the next page once scrolled past 90%
                if (perc > 0.9f) {
                    // Runs on every scroll event while the list is past the threshold, not only
                    // once per crossing.
                    viewModel.loadMorePastListings();
                }
            }
        });
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        topNavBar.expand(false);
        bottomNavBar.expand(false);
        TopNavBar.Config config = new TopNavBar.Config()
                .setTitle("All Past Listings")
                .setCollapsible(0)
                .enableBack(view -> Navigation.findNavController(requireView()).popBackStack());
        // Username and screen tracking are only added when the shared profile has already loaded;
        // otherwise the bar shows just the title and no screen is logged.
        UserProfile userProfile = viewModel.userProfile.getValue();
        if (userProfile != null) {
            config.setUsername(userProfile.username);
            analytics.trackScreen("User Listings " + userProfile.username, getClass().getSimpleName());
        }
        topNavBar.setConfig(config);
        // Refreshed on every start, including when coming back from a listing.
        viewModel.refreshAllListings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, after onStart has already requested
        // a refresh.
        viewModel.checkAuctions();
    }
}
