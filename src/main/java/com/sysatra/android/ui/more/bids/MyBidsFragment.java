/*
 * Screen that lists the current user's bids. onCreateView inflates the layout and wires the two
 * buttons, a MyBidsAdapter, and a scroll listener that asks the view model for the next page.
 * onCreate observes the view model's bids and location-ready LiveData, and either feeds them into
 * the adapter or shows the empty state. onStart sets up the top and bottom bars and re-emits held
 * data, and onResume then forces a fetch from the server.
 */
package com.sysatra.android.ui.more.bids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Bundler;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MyBidsFragment extends Hilt_MyBidsFragment<MyBidsViewModel> {

    MyBidsAdapter adapter;
    LinearLayoutManager layoutManager;

    /* VIEWS */
    LinearLayout linearLayoutEmpty;
    Button buttonViewLiveAuctions;
    Button buttonBiddingFAQ;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These observers are registered before onCreateView creates the views and the adapter
        // they use. LiveData only delivers values to a started lifecycle owner, and that happens
        // after onCreateView has set those fields.
        viewModel.bids.observe(this, bids -> {

            // if view model is not loaded yet we do nothing
            if(!viewModel.isDataLoaded)
                return;

            // A null result, a null list and an empty list all show the empty layout. In that case
            // the adapter keeps its previous rows, hidden.
            if(bids != null && bids.bids != null && !bids.bids.isEmpty()) {
                linearLayoutEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setBids(bids.bids);
            }else{
                linearLayoutEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
        // Each readiness change is forwarded to the adapter, which refreshes every row.
        viewModel.locationManager.getLocationReadyObservable().observe(this,isReady->{
            adapter.setLocationReady(isReady);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bids, container, false);

        /* VIEWS */
        linearLayoutEmpty = view.findViewById(R.id.linearLayoutEmpty);
        buttonViewLiveAuctions = view.findViewById(R.id.buttonViewLiveAuctions);
        buttonBiddingFAQ = view.findViewById(R.id.buttonBiddingFAQ);
        recyclerView = view.findViewById(R.id.recyclerView);

        buttonViewLiveAuctions.setOnClickListener(v -> {
            Filter filter = new Filter();
            filter.setStatus(Filter.Status.ACTIVE);
            Bundle bndl = Bundler.bundle(filter);
            bndl.putString("title", "Live Auctions");
            bndl.putString("plp", "live");
            Navigation.findNavController(requireView()).navigate(R.id.plp, bndl);
        });
        buttonBiddingFAQ.setOnClickListener(v->{
            Navigation.findNavController(requireView()).navigate(R.id.action_my_bids_to_bidder_faq);
        });

        adapter = new MyBidsAdapter();
        // Seeds the current readiness, so the first bind uses it even before the observer fires.
        adapter.setLocationReady(viewModel.locationManager.isLocationReady());
        adapter.setListener(new AuctionCardView.Listener() {

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {
                // When a card's countdown ends, binding the same position again lets the card
                // redraw itself for its new state.
                adapter.onBindViewHolder(holder, position);
            }

            @Override
            public void onWatchRequested(int position, boolean isWatching, Observer<WatchingRepo.STATE> callback) {

            }

            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                // The listing is opened by its numeric id, passed as a string.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
            }
        });

        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            /* LOAD MORE */
            int scrolledY = recyclerView.computeVerticalScrollOffset();
            int offset = recyclerView.computeVerticalScrollExtent();
            int total = recyclerView.computeVerticalScrollRange();
            // Compares the scroll offset to the scrollable distance. With range 10000, extent 2000
            // and offset 7300, the ratio is 7300/8000 = 0.9125, so the next page is requested;
            // this repeats on every scroll event past that point. When the content fits on screen,
            // range equals extent, the float division gives NaN, and NaN never exceeds 0.90.
            if((float)scrolledY / (float)(total - offset) > 0.90f) {
                viewModel.loadMoreBids();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // TopNavBar
        topNavBar.expand(false);
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("My Bids")
                .setCollapsible(0)
                .enableNotification()
                .enableBack(v->Navigation.findNavController(requireView())
                        .popBackStack()));
        // BottomNavBar
        bottomNavBar.expand(false);

        // onResume always follows onStart and calls load(true), so each start first re-emits the
        // held list and then fetches page 1 again.
        viewModel.load(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.load(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter stops its timer; the next view starts a new adapter with its own.
        recyclerView.setAdapter(null);
    }
}
