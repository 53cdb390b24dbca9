/*
 * Screen listing the user's won auctions, backed by MyWinsViewModel. onCreateView builds the views
 * and a MyWinsAdapter wired to the view model's client and to navigation callbacks. onStart
 * configures both nav bars and asks the view model to load. LiveData observers registered in
 * onCreate push the loading state, end-of-list flag and bid data into the adapter, and switch
 * between the list and the empty layout.
 */
package com.sysatra.android.ui.more.wins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Bundler;

import java.util.List;

public class MyWinsFragment extends Hilt_MyWinsFragment<MyWinsViewModel> {
    RecyclerView recyclerView;
    Button buttonViewLiveAuctions, buttonBiddingFAQ;
    LinearLayoutManager layoutManager;
    LinearLayout layoutNone, linearLayoutEmpty;
    MyWinsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        observeLiveData();
    }

    /**
     * LiveData delivers only while the fragment is at least started, which comes after
     * onCreateView has built the adapter and views these observers use.
     */
    private void observeLiveData() {
        viewModel.loading.observe(this, loading-> adapter.setLoading(loading));
        viewModel.endReached.observe(this, endReached-> adapter.setHideFooter(endReached));
        viewModel.displayedBids.observe(this, bidsResponse-> {
            // Updates are ignored until the view model reports its data loaded, so layoutNone is
            // hidden only by the first loaded result.
            if(bidsResponse == null || !viewModel.isDataLoaded) return;
            layoutNone.setVisibility(View.GONE);
            List<Bid> displayedBids = bidsResponse.first;
            Integer totalWins = bidsResponse.second;
            // A null list, null total or empty list shows the empty layout instead of the list.
            if(displayedBids == null || totalWins == null || displayedBids.isEmpty()) {
                linearLayoutEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
            linearLayoutEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setBids(displayedBids, totalWins);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View mainView = inflater.inflate(R.layout.fragment_my_wins, viewGroup, false);
        layoutNone = mainView.findViewById(R.id.layoutNone);
        linearLayoutEmpty = mainView.findViewById(R.id.linearLayoutEmpty);
        buttonViewLiveAuctions = mainView.findViewById(R.id.buttonViewLiveAuctions);
        buttonBiddingFAQ = mainView.findViewById(R.id.buttonBiddingFAQ);
        recyclerView = mainView.findViewById(R.id.recyclerView);

        // Navigates to the plp destination with an ACTIVE status filter plus title and plp string
        // arguments.
        buttonViewLiveAuctions.setOnClickListener(view -> {
            Filter filter = new Filter();
            filter.setStatus(Filter.Status.ACTIVE);
            Bundle args = Bundler.bundle(filter);
            args.putString("title" , "Live Auctions");
            args.putString("plp", "live");
            Navigation.findNavController(requireView()).navigate(R.id.plp ,args);
        });

        buttonBiddingFAQ.setOnClickListener(view -> {
            Navigation.findNavController(requireView()).navigate(R.id.action_my_wins_to_bidder_faq);
        });

        adapter = new MyWinsAdapter();
        adapter.setRestClient(viewModel.client);
        // Turns adapter events into view-model calls and navigation; view-more triggers
        // loadMoreWins.
        adapter.setListener(new MyWinsAdapter.Listener() {
            @Override
            public void onDialogShown() {
                viewModel.analytics.trackScreen("ContactSellerDialog");
            }
            @Override
            public void onTapViewMore() {
                viewModel.loadMoreWins();
            }
            @Override
            public void onViewProfile(String username) {
                Bundle bundle = new Bundle();
                bundle.putString("key_username", username);
                Navigation.findNavController(requireView()).navigate(R.id.action_global_to_nav_profile, bundle);
            }
            @Override
            public void onCardClick(Auction listing) {
                Bundle bundle = new Bundle();
                // The listing id is passed as a string under ListingFragment's own key.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(listing.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);

            }
        });
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);

        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start tracks the screen, collapses both nav bars and resets the top bar config with
        // a back action that pops the stack.
        viewModel.analytics.trackScreen(getClass().getSimpleName());
        topNavBar.expand(false);
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("My Wins")
                .setCollapsible(0)
                .enableNotification()
                .enableBack(view -> Navigation.findNavController(requireView()).popBackStack())
        );
        bottomNavBar.expand(false);
        // load runs on every start, including on returns from other screens.
        viewModel.load();
    }
}
