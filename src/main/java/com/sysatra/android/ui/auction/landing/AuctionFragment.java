/*
 * The auction browse landing screen, with two carousels, recently viewed and newly listed, and
 * buttons that open filtered product lists or browse screens. onCreate subscribes to view model
 * LiveData for watch enablement, newly listed items, recently viewed items and location readiness,
 * and keeps the carousels in step with it. onCreateView seeds the views from the current values
 * and wires watch toggles, paging and navigation. viewModel, topNavBar and bottomNavBar are
 * inherited from Hilt_AuctionFragment. onResume refreshes recently viewed only after a pause.
 */
package com.sysatra.android.ui.auction.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;

import java.util.List;

import javax.inject.Inject;

public class AuctionFragment extends Hilt_AuctionFragment<AuctionViewModel> {

    @Inject
    Analytics analytics;
    ButtonLayout buttonLive, buttonResults, buttonCategories, buttonLocations;
    ButtonLayout buttonPremium, buttonNoReserve, buttonMakesModels, buttonOrigins, buttonEras;
    AuctionCarousel carouselRecentlyViewed, carouselNewlyListed;
    HeaderTextView headerRecentlyViewed;
    /**
     * Set in onPause and cleared in onResume, so the first resume after creation skips the
     * recently viewed refresh and every later resume performs it.
     */
    boolean paused = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.user.getLoggedInObservable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
            }
        });
        // These observers use the fragment as owner, so LiveData delivers only once it is started,
        // which is after onCreateView has assigned the carousels they touch.
        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watchingEnabled) {
                carouselRecentlyViewed.getAdapter().enableWatch(watchingEnabled);
                carouselNewlyListed.getAdapter().enableWatch(watchingEnabled);
            }
        });

        viewModel.newlyListed.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                carouselNewlyListed.getAdapter().setAuctions(auctions);
            }
        });
        // Starts a load; the result arrives through the newlyListed observer above.
        viewModel.refreshNewlyListed();

        viewModel.historyRepo.getRecentlyViewed().observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                // A null or empty list hides both header and carousel; the views are made visible
                // again only when onCreateView runs.
                if (auctions == null || auctions.size() == 0) {
                    headerRecentlyViewed.setVisibility(View.GONE);
                    carouselRecentlyViewed.setVisibility(View.GONE);
                } else {
                    // When the list did not come from the network, its watch status is checked
                    // against the watching repo before display.
                    if (!viewModel.historyRepo.isRecentlyViewedFromNetwork) {
                        viewModel.watchingRepo.checkListings(auctions);
                        viewModel.historyRepo.isRecentlyViewedFromNetwork = false;
                    }
                    carouselRecentlyViewed.getAdapter().setAuctions(auctions);
                }
            }
        });
        // Location readiness drives both carousels and shows the Locations button only while
        // ready.
        viewModel.locationManager.getLocationReadyObservable().observe(this, (ready) -> {
                carouselNewlyListed.setLocationReady(ready);
                carouselRecentlyViewed.setLocationReady(ready);
                buttonLocations.setVisibility(ready ? View.VISIBLE : View.GONE);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_auction, container, false);
        boolean watchingEnabled = viewModel.isWatchingEnabled().getValue();

        headerRecentlyViewed = (HeaderTextView) v.findViewById(R.id.headerRecentlyViewed);
        carouselRecentlyViewed = (AuctionCarousel) v.findViewById(R.id.carouselRecentlyViewed);
        // Seeded from the current readiness so the carousel is correct before the observer first
        // delivers.
        carouselRecentlyViewed.setLocationReady(viewModel.locationManager.isLocationReady());
        // Shown on each view creation; the recently viewed observer hides them again if the list
        // is empty.
        headerRecentlyViewed.setVisibility(View.VISIBLE);
        carouselRecentlyViewed.setVisibility(View.VISIBLE);
        carouselRecentlyViewed.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onItemClicked(Auction auction) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                viewModel.analytics.trackUserEvent(viewModel.user, "auctions_screen_recently_viewed_tapped", Analytics.UserEventType.TAP);
            }

            @Override
            public void onWatchRequested(int auctionId, boolean watch, Observer<WatchingRepo.STATE> watchObserver) {
                // Every state is forwarded to the carousel's own observer; once the state is no
                // longer LOADING, watch states are synced and, when watching was turned on, the
                // add is announced with the list holding that auction.
                viewModel.watch(auctionId, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        watchObserver.onChanged(state);
                        if (state != WatchingRepo.STATE.LOADING) {
                            viewModel.syncWatchStates(auctionId, watch, true);
                            // Unlike the newly listed carousel, this one passes true to
                            // syncWatchStates and updates the item's watch status directly.
                            carouselRecentlyViewed.getAdapter().updateItemWatchStatus(auctionId, watch);
                            if (watch) {
                                viewModel.notifyAddToWatchList(viewModel.historyRepo.getRecentlyViewed().getValue(), auctionId);
                            }
                        }
                    }
                });
            }
        });
        carouselRecentlyViewed.getAdapter().setNavigationResource(R.id.listing);
        carouselRecentlyViewed.getAdapter().enableWatch(watchingEnabled);
        carouselRecentlyViewed.getAdapter().setAuctions(viewModel.historyRepo.getRecentlyViewed().getValue());

        carouselNewlyListed = v.findViewById(R.id.carouselNewlyListed);
        carouselNewlyListed.setLocationReady(viewModel.locationManager.isLocationReady());
        carouselNewlyListed.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onItemClicked(Auction auction) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
            }

            @Override
            public void onWatchRequested(int auctionId, boolean watch, Observer<WatchingRepo.STATE> watchObserver) {
                // Same flow as the recently viewed carousel, but the add is announced against the
                // newly listed list.
                viewModel.watch(auctionId, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        watchObserver.onChanged(state);
                        if (state != WatchingRepo.STATE.LOADING) {
                            viewModel.syncWatchStates(auctionId, watch);
                            if (watch) {
                                viewModel.notifyAddToWatchList(viewModel.newlyListed.getValue(), auctionId);
                            }
                        }
                    }
                });
            }
        });

        // load the next page when scrolled near the end of the newly listed carousel
        carouselNewlyListed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The flags keep a new page from being requested while one is loading or after the
                // last page.
                if (viewModel.hasMoreNewlyListed && !viewModel.isLoadingNewlyListed && layoutManager != null) {
                    // Fires once the last fully visible item reaches third from the end or beyond;
                    // for 20 items, at position 17 or later.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.newlyListed.getValue().size() - 3) {
                        // The page is incremented before refreshing so the refresh fetches the
                        // next page.
                        viewModel.newlyListedPage++;
                        viewModel.refreshNewlyListed();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        carouselNewlyListed.getAdapter().setNavigationResource(R.id.listing);
        carouselNewlyListed.getAdapter().enableWatch(watchingEnabled);
        carouselNewlyListed.getAdapter().setAuctions(viewModel.newlyListed.getValue());
        buttonLive = v.findViewById(R.id.buttonLive);
        buttonLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                // Live, Premium and No Reserve each build an ACTIVE Filter, add a title and a plp
                // key, log a screen view and open the plp destination.
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);
                Bundle args = Bundler.bundle(filter);
                args.putString("title", "Live Auctions");
                args.putString("plp", "live");
                viewModel.analytics.trackScreen("Current Auctions", "/auctions/");
                Navigation.findNavController(getView()).navigate(R.id.plp, args);
            }
        });
        buttonResults = v.findViewById(R.id.buttonResults);
        buttonResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Navigation.findNavController(getView()).navigate(R.id.results_landing);
            }
        });
        buttonPremium = v.findViewById(R.id.buttonPremium);
        buttonPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);
                filter.setType(Filter.Type.PREMIUM);
                Bundle args = Bundler.bundle(filter);
                args.putString("title", "Premium Auctions");
                args.putString("plp", "premium");
                viewModel.analytics.trackScreen("Premium Auctions", "/premium/");
                Navigation.findNavController(getView()).navigate(R.id.plp, args);
            }
        });
        buttonNoReserve = v.findViewById(R.id.buttonNoReserve);
        buttonNoReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);
                filter.setType(Filter.Type.NO_RESERVE);
                Bundle args = Bundler.bundle(filter);
                args.putString("title", "No Reserve Auctions");
                args.putString("plp", "no-reserve");
                viewModel.analytics.trackScreen("No Reserve Auctions", "/no-reserve/");
                Navigation.findNavController(getView()).navigate(R.id.plp, args);
            }
        });
        buttonMakesModels = v.findViewById(R.id.buttonMakesModels);
        buttonMakesModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                // The browse buttons pass a type key and a display name to the shared browse
                // destination.
                Bundle args = new Bundle();
                args.putString("type", "makes");
                args.putString("name", "Makes");
                Navigation.findNavController(getView()).navigate(R.id.browse, args);
            }
        });
        buttonCategories = v.findViewById(R.id.buttonCategories);
        buttonCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Bundle args = new Bundle();
                args.putString("type", "auction-categories");
                args.putString("name", "Categories");
                Navigation.findNavController(getView()).navigate(R.id.browse, args);
            }
        });
        buttonEras = v.findViewById(R.id.buttonEras);
        buttonEras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Bundle args = new Bundle();
                args.putString("type", "eras");
                args.putString("name", "Eras");
                Navigation.findNavController(getView()).navigate(R.id.browse, args);
            }
        });
        buttonOrigins = v.findViewById(R.id.buttonOrigins);
        buttonOrigins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.analytics.trackEvent("auction_browse", new Bundle());
                Bundle args = new Bundle();
                args.putString("type", "origins");
                args.putString("name", "Origins");
                Navigation.findNavController(getView()).navigate(R.id.browse, args);
            }
        });
        buttonLocations = v.findViewById(R.id.buttonLocations);
        // Hidden until location is ready; the readiness observer toggles it afterwards.
        buttonLocations.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);
        buttonLocations.setOnClickListener(clicked -> {
            viewModel.analytics.trackEvent("auction_browse", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "locations");
            args.putString("name", "Locations");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.trackScreen(getClass().getSimpleName());
        // Only onQueryStarted acts, opening the search screen with this screen's title passed as
        // topNavTitleKey.
        topNavBar.setConfig(new TopNavBar.Config().enableNotification().setTitle("Browse Auctions").setCollapsible(3).enableSearch(
                new TopNavBar.SearchListener() {
                    @Override
                    public void onQueryRequested(String query) {

                    }

                    @Override
                    public void onQueryChanged(String query) {

                    }

                    @Override
                    public void onQueryStarted() {
                        Bundle args = new Bundle();
                        args.putString("topNavTitleKey", "Browse Auctions");
                        Navigation.findNavController(getView()).navigate(R.id.action_auction_to_search, args);
                    }

                    @Override
                    public void onQueryCleared() {

                    }

                    @Override
                    public void onQueryCanceled() {

                    }

                }
                ));
        bottomNavBar.expand(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, unlike the recently viewed refresh below.
        viewModel.checkAuctions();
        if (paused) {
            viewModel.historyRepo.refreshRecentlyViewed(true);
            paused = false;
        }
    }

}
