/*
 * Builds the auction discovery home screen: a scrolling set of carousels, spotlight cards and
 * browse buttons, all fed by LiveData held in the view model. Observers are registered once in
 * onCreate against the fragment's own lifecycle. onCreateView inflates the layout, assigns every
 * view field and paints each section from the LiveData's current value, so the screen is filled
 * before any emission arrives. Because LiveData only delivers to a started owner, the observer
 * bodies run after onCreateView has assigned the fields they touch. Watch toggles go through
 * viewModel.watch, whose state LiveData is observed once per request against the view lifecycle
 * and then passed on through syncWatchStates. Login state decides whether the sign-in banner shows
 * and whether a watch tap opens an onboarding prompt, and onResume triggers refreshes each time
 * the screen comes back.
 */
package com.sysatra.android.ui.discover;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.RecommendedListener;

import java.util.List;

/**
 * viewModel, topNavBar and bottomNavBar are used throughout but not declared here; they come from
 * the superclass, which is parameterised with DiscoverViewModel.
 */
public class DiscoverFragment
        extends Hilt_DiscoverFragment<DiscoverViewModel> {
    /**
     * Header text given to both recommendation views, whether they are filled at inflation or
     * later by their keyword observers.
     */
    private static final String SPOTLIGHT_HEADER = "Spotlight";

    /**
     * The view fields below stay null until onCreateView assigns them and are reassigned each time
     * the view is recreated. The observers from onCreate reach them through these fields, so they
     * always touch the current view.
     */
    AlumniSpotlightView alumniSpotlightView;
    EndingSoonCarousel carouselEndingSoon;
    AuctionCarousel carouselNewlyListed;
    TrendingCarousel trendingCarousel;
    HeaderTextView headerRecentWins;
    RecentWinsCarousel carouselRecentWins;
    LinearLayout layoutActivityCarousels;
    HeaderTextView headerActiveBids;
    ActiveBidsCarousel carouselActiveBids;
    RecentlyClosedCarousel carouselRecentlyClosed;
    ScrollView scrollView;
    HeaderTextView headerLiveListings;
    LiveListingsCarousel carouselLiveListings;
    ButtonLayout buttonMakesModels;
    ButtonLayout buttonCategories;
    ButtonLayout buttonEras;
    ButtonLayout buttonOrigins;
    ButtonLayout buttonLocations;
    LatestBidsRecycler latestBids;
    PremiumSpotlightView premiumSpotlightView;
    HeaderTextView headerRecentlyViewed;
    AuctionCarousel carouselRecentlyViewed;
    AuctionCarousel carouselFeaturedNoReserve;
    TextView textViewEndingSoon;
    Button buttonEndingSoon;
    SignInCTA signInCTA;

    /**
     * One dialog slot shared by the sign-in banner and by logged-out watch taps. Each caller
     * creates a new dialog only when this is null or not visible, so repeated taps do not stack
     * dialogs.
     */
    OnboardingPromptDialog onboardingPromptDialog;
    Button buttonViewAllNoReserve;

    RecommendedView youLikeView;
    RecommendedView moreInView;

    /**
     * Set on the first onPause and never cleared in this class. Every resume after the first pause
     * forces a refresh of recently viewed; the very first resume does not.
     */
    boolean paused = false;

    /**
     * Last login state seen. It is seeded in onCreate, so the observer's first delivery of the
     * current value does not count as a change.
     */
    boolean lastLoggedIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Seeding before the observer is registered means that a replay of the same value leaves
        // the recommended keywords alone; only a real transition clears them.
        lastLoggedIn = this.viewModel.userManager.isLoggedIn();

        // Runs on each login change, and once on start with the current value.
        this.viewModel.userManager.getLoggedInObservable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedIn) {
                if (isLoggedIn) {
                    // The top bar is rebuilt right away only while the welcome popup has not yet
                    // been shown.
                    if (!viewModel.userManager.hasShownWelcomePopup()) {
                        configureTopNavBar();
                    }
                    // Logged in: hide the banner and request fresh recent wins and latest bids.
                    signInCTA.setVisibility(View.GONE);
                    viewModel.refreshRecentWins();
                    viewModel.refreshLatestBids();
                    viewModel.historyRepo.getRecentlyViewed();
                } else {
                    // Logged out: show the banner and hide every per-user section, including the
                    // activity container.
                    signInCTA.setVisibility(View.VISIBLE);

                    headerRecentWins.setVisibility(View.GONE);
                    carouselRecentWins.setVisibility(View.GONE);

                    headerActiveBids.setVisibility(View.GONE);
                    carouselActiveBids.setVisibility(View.GONE);

                    headerLiveListings.setVisibility(View.GONE);
                    carouselLiveListings.setVisibility(View.GONE);

                    layoutActivityCarousels.setVisibility(View.GONE);
                }
                // Worked case: seeded false while logged out, the user signs in, and true !=
                // false, so recommended keywords are cleared with true. A later replay of true
                // finds lastLoggedIn already true and does nothing.
                if (lastLoggedIn != isLoggedIn) {
                    viewModel.cleanRecommendedKeywords(true);
                }
                lastLoggedIn = isLoggedIn;
            }
        });

        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                // In this class only the recently viewed adapter follows the watching flag as it
                // changes; the newly listed and featured carousels read it once at inflation.
                carouselRecentlyViewed.getAdapter().enableWatch(enable);
            }
        });

        viewModel.trending.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> trendingAuctions) {
                // An empty list is ignored, so the carousel keeps whatever items it already shows.
                if (!trendingAuctions.isEmpty()) {
                    trendingCarousel.setItems(trendingAuctions);
                }
            }
        });

        viewModel.endingSoon.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> endingSoonAuctions) {
                // Items reach the adapter before the empty check, so the adapter is also updated
                // when the section is then hidden. The list must not be null, because size() is
                // called on it.
                carouselEndingSoon.getAdapter().setAuctions(endingSoonAuctions);
                // With zero auctions the placeholder text replaces both the carousel and its
                // view-all button; with one or more, the carousel and button show and the text
                // hides.
                if (endingSoonAuctions.size() == 0) {
                    textViewEndingSoon.setVisibility(View.VISIBLE);
                    carouselEndingSoon.setVisibility(View.GONE);
                    buttonEndingSoon.setVisibility(View.GONE);
                } else {
                    textViewEndingSoon.setVisibility(View.GONE);
                    carouselEndingSoon.setVisibility(View.VISIBLE);
                    buttonEndingSoon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Observes the LiveData returned by the repository. A null or empty list hides both header
        // and carousel.
        viewModel.historyRepo.getRecentlyViewed().observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                if (auctions == null || auctions.size() == 0) {
                    headerRecentlyViewed.setVisibility(View.GONE);
                    carouselRecentlyViewed.setVisibility(View.GONE);
                } else {
                    headerRecentlyViewed.setVisibility(View.VISIBLE);
                    carouselRecentlyViewed.setVisibility(View.VISIBLE);

                    // When the list did not come from the network, watch states are checked
                    // against the watching repository before the adapter receives the auctions.
                    if(!viewModel.historyRepo.isRecentlyViewedFromNetwork) {
                        viewModel.watchingRepo.checkListings(auctions);
                        viewModel.historyRepo.isRecentlyViewedFromNetwork = false;
                    }
                    // The adapter gets the list in both cases, network or not.
                    carouselRecentlyViewed.getAdapter().setAuctions(auctions);
                }
            }
        });

        viewModel.latestBids.observe(this, new Observer<List<RecentBid>>() {
            @Override
            public void onChanged(List<RecentBid> recentBids) {
                // Unlike trending, there is no empty check, so an empty list is passed straight
                // through.
                latestBids.setItems(recentBids);
            }
        });

        viewModel.featuredNoReserve.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                // No empty check here either; the adapter takes the list as delivered.
                carouselFeaturedNoReserve.getAdapter().setAuctions(auctions);
            }
        });

        viewModel.recentlyClosed.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> recentlyClosedAuctions) {
                // Same empty-list rule as trending: previous items stay when an empty list
                // arrives.
                if (!recentlyClosedAuctions.isEmpty()) {
                    carouselRecentlyClosed.setItems(recentlyClosedAuctions);
                }
            }
        });

        viewModel.premiumSpotlight.observe(this, new Observer<Auction>() {
            @Override
            public void onChanged(Auction auction) {
                // A null spotlight hides the card; otherwise the card is bound together with the
                // prefs before it is shown.
                if (auction != null) {
                    premiumSpotlightView.setAuction(auction, viewModel.prefs);
                    premiumSpotlightView.setVisibility(View.VISIBLE);
                } else {
                    premiumSpotlightView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.alumniSpotlight.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> tclAuctions) {
                // Only the first auction in the list is shown; any others are ignored.
                if (!tclAuctions.isEmpty()) {
                    alumniSpotlightView.setAuction(tclAuctions.get(0));
                    alumniSpotlightView.setVisibility(View.VISIBLE);
                } else {
                    alumniSpotlightView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.youLikeKeyword.observe(this, new Observer<Keyword>() {
            @Override
            public void onChanged(Keyword keyword) {
                // The keyword and the listings arrive on separate LiveData, so the view can
                // receive either one first. A null keyword hides the view, while a later listings
                // update still reaches it.
                if (keyword != null) {
                    youLikeView.setHeader(SPOTLIGHT_HEADER);
                    youLikeView.setVisibility(View.VISIBLE);
                    youLikeView.update(keyword);
                } else {
                    youLikeView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.youLikeListings.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                // Listings are handed to the view whatever its current visibility.
                youLikeView.update(auctions);
            }
        });

        viewModel.moreInKeyword.observe(this, new Observer<Keyword>() {
            @Override
            public void onChanged(Keyword keyword) {
                if (keyword != null) {
                    moreInView.setHeader(SPOTLIGHT_HEADER);
                    moreInView.setVisibility(View.VISIBLE);
                    moreInView.update(keyword);
                } else {
                    moreInView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.moreInListings.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                moreInView.update(auctions);
            }
        });

        viewModel.newlyListed.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                // Newly listed pages land here; the adapter takes the whole current list.
                carouselNewlyListed.getAdapter().setAuctions(auctions);
            }
        });

        // Location readiness controls the location-dependent state of three carousels and whether
        // the Locations browse button appears at all.
        viewModel.locationManager.getLocationReadyObservable().observe(this, isReady -> {
            carouselNewlyListed.setLocationReady(isReady);
            carouselRecentlyViewed.setLocationReady(isReady);
            carouselFeaturedNoReserve.setLocationReady(isReady);
            buttonLocations.setVisibility(isReady ? View.VISIBLE : View.GONE);
        });

        // Starts loading every section, and the observers above paint the results as they arrive.
        // onResume also calls refreshAll, so on first display it runs twice.
        viewModel.refreshAll();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_discover, container, false);

        // Unboxes the current value, so it must be non-null when the view is created. It is read
        // once and used for the newly listed, recently viewed and featured adapters.
        boolean showWatchButton = viewModel.isWatchingEnabled().getValue();

        scrollView = view.findViewById(R.id.scrollView);
        signInCTA = view.findViewById(R.id.signInCTA);

        signInCTA.getButton().setOnClickListener(v -> {
            // The generic "discover_click" event is always sent with an empty Bundle in this
            // class, ahead of any section-specific user event.
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            showLoginDialog();
        });
        // Hidden only when the user is logged in and the welcome popup is still pending. A
        // logged-in user who has already seen the popup sees the banner here until the login
        // observer or onResume hides it.
        if (viewModel.userManager.isLoggedIn() && !viewModel.userManager.hasShownWelcomePopup()) {
            signInCTA.setVisibility(View.GONE);
        } else {
            signInCTA.setVisibility(View.VISIBLE);
        }

        textViewEndingSoon = view.findViewById(R.id.textViewEndingSoon);
        buttonEndingSoon = view.findViewById(R.id.buttonEndingSoon);
        buttonEndingSoon.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_screen_ending_soon_tapped",
                    Analytics.UserEventType.TAP);
            Navigation.findNavController(v).navigate(R.id.endingsoon);
        });

        carouselEndingSoon = view.findViewById(R.id.carouselEndingSoon);
        // onEmpty lets the carousel report that it ran out of items, and it applies the same
        // hidden state as an empty list from the observer.
        carouselEndingSoon.setListener(new EndingSoonCarousel.Listener() {
            @Override
            public void onItemClicked() {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_ending_soon_tapped",
                        Analytics.UserEventType.TAP);
            }

            @Override
            public void onEmpty() {
                textViewEndingSoon.setVisibility(View.VISIBLE);
                carouselEndingSoon.setVisibility(View.GONE);
                buttonEndingSoon.setVisibility(View.GONE);
            }
        });
        // Paints the current value so the section is correct before the first emission. The value
        // must be non-null, because size() is called on it just below.
        carouselEndingSoon.getAdapter().setAuctions(viewModel.endingSoon.getValue());

        List<Auction> auctions = viewModel.endingSoon.getValue();
        if (auctions.size() == 0) {
            textViewEndingSoon.setVisibility(View.VISIBLE);
            carouselEndingSoon.setVisibility(View.GONE);
            buttonEndingSoon.setVisibility(View.GONE);
        } else {
            textViewEndingSoon.setVisibility(View.GONE);
            carouselEndingSoon.setVisibility(View.VISIBLE);
            buttonEndingSoon.setVisibility(View.VISIBLE);
        }

        carouselNewlyListed = view.findViewById(R.id.carouselNewlyListed);

        // Seeds location readiness now; the location observer in onCreate updates it later.
        carouselNewlyListed.setLocationReady(viewModel.locationManager.isLocationReady());

        carouselNewlyListed.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int id, boolean watch, final Observer<WatchingRepo.STATE> stateObserver) {
                DiscoverFragment.this.viewModel.watch(id, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        // The carousel's own observer receives every state, including LOADING; the
                        // view model side effects wait for a settled state.
                        stateObserver.onChanged(state);
                        if(state != WatchingRepo.STATE.LOADING) {
                            viewModel.syncWatchStates(id, watch);
                            // In this carousel the add notification is sent only after the request
                            // settles. The recently viewed and featured carousels send it before
                            // the request.
                            if(watch)
                                viewModel.notifyAddToWatchList(viewModel.historyRepo.getRecentlyViewed().getValue(), id);
                        }
                    }
                });
            }

            @Override
            public void onItemClicked(Auction auction) {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_newly_listed_tapped",
                        Analytics.UserEventType.TAP);
            }
        });

        carouselNewlyListed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (viewModel.hasMoreNewlyListed && !viewModel.isLoadingNewlyListed) {
                    // Paging fires once the last fully visible item is three from the end or
                    // later, and only when nothing is loading and more pages exist. With 20 items
                    // that is position 17, so a fling that jumps past 17 in one scroll event
                    // still asks for the next page. The list value must be non-null here.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.newlyListed.getValue().size() - 3) {
                        viewModel.newlyListedPage++;
                        viewModel.refreshNewlyListed();
                    }
                }
            }
        });

        // Adapter setup matches the recently viewed and featured carousels: listing destination,
        // watch flag read once above, then the current items.
        carouselNewlyListed.getAdapter().setNavigationResource(R.id.listing);
        carouselNewlyListed.getAdapter().enableWatch(showWatchButton);
        carouselNewlyListed.getAdapter().setAuctions(viewModel.newlyListed.getValue());

        trendingCarousel = view.findViewById(R.id.trendingCarousel);
        // onTrendingItemClicked only logs analytics.
        trendingCarousel.setListener(this::onTrendingItemClicked);
        if (!viewModel.trending.getValue().isEmpty()) {
            trendingCarousel.setItems(viewModel.trending.getValue());
        }

        headerRecentWins = view.findViewById(R.id.headerRecentWins);
        carouselRecentWins = view.findViewById(R.id.carouselRecentWins);

        carouselRecentWins.setCommentRepo(viewModel.commentRepo);

        // Emptiness is read from the same value that setItems receives, and header and carousel
        // share this one flag, so they show or hide together. The value must be non-null.
        boolean recentWinsEmpty = viewModel.recentWins.getValue().isEmpty();
        carouselRecentWins.setItems(viewModel.recentWins.getValue());
        carouselRecentWins.setVisibility(recentWinsEmpty ? View.GONE : View.VISIBLE);
        headerRecentWins.setVisibility(recentWinsEmpty ? View.GONE : View.VISIBLE);

        headerActiveBids = view.findViewById(R.id.headerActiveBids);
        carouselActiveBids = view.findViewById(R.id.carouselActiveBids);

        // Active bids, live listings and the activity container always start hidden. The
        // logged-out branch of the login observer also hides them, and no code in this class shows
        // them.
        headerActiveBids.setVisibility(View.GONE);
        carouselActiveBids.setVisibility(View.GONE);

        // The review prompt is set up only when the host is MainActivity. It asks for a review
        // only for logged-in users whose prefs allow it; otherwise it is told to disappear.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();

            BaTReviewPromptController reviewController = new BaTReviewPromptController(view, activity, viewModel.prefs, getContext());

            if (viewModel.userManager.isLoggedIn() && viewModel.prefs.showReviewPrompt()) {
                reviewController.changeState(BaTReviewPromptController.State.ASK_FOR_REVIEW);
            } else {
                reviewController.changeState(BaTReviewPromptController.State.DISAPPEAR);
            }
        }

        headerLiveListings = view.findViewById(R.id.headerLiveListings);
        carouselLiveListings = view.findViewById(R.id.carouselLiveListings);

        headerLiveListings.setVisibility(View.GONE);
        carouselLiveListings.setVisibility(View.GONE);

        layoutActivityCarousels = view.findViewById(R.id.layoutActivityCarousels);
        layoutActivityCarousels.setVisibility(View.GONE);

        buttonMakesModels = view.findViewById(R.id.buttonMakesModels);
        buttonMakesModels.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_scr_browse_(mak_mod)_tapped",
                    Analytics.UserEventType.TAP);
            // The five browse buttons differ only in their analytics event name and in the "type"
            // and "name" values they pass to the browse destination.
            Bundle bundle = new Bundle();
            bundle.putString("type", "makes");
            bundle.putString("name", "Makes");
            Navigation.findNavController(requireView()).navigate(R.id.browse, bundle);
        });

        buttonCategories = view.findViewById(R.id.buttonCategories);
        buttonCategories.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_scr_browse_(categories)_tapped",
                    Analytics.UserEventType.TAP);
            Bundle bundle = new Bundle();
            bundle.putString("type", "auction-categories");
            bundle.putString("name", "Categories");
            Navigation.findNavController(requireView()).navigate(R.id.browse, bundle);
        });

        buttonEras = view.findViewById(R.id.buttonEras);
        buttonEras.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_scr_browse_(eras)_tapped",
                    Analytics.UserEventType.TAP);
            Bundle bundle = new Bundle();
            bundle.putString("type", "eras");
            bundle.putString("name", "Eras");
            Navigation.findNavController(requireView()).navigate(R.id.browse, bundle);
        });

        buttonOrigins = view.findViewById(R.id.buttonOrigins);
        buttonOrigins.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_scr_browse_(origins)_tapped",
                    Analytics.UserEventType.TAP);
            Bundle bundle = new Bundle();
            bundle.putString("type", "origins");
            bundle.putString("name", "Origins");
            Navigation.findNavController(requireView()).navigate(R.id.browse, bundle);
        });

        buttonLocations = view.findViewById(R.id.buttonLocations);
        // Hidden until location is ready, then kept in step by the location observer in onCreate.
        buttonLocations.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);
        buttonLocations.setOnClickListener(v -> {
            viewModel.analytics.trackEvent("discover_click", new Bundle());
            viewModel.analytics.trackUserEvent(
                    viewModel.userManager,
                    "discover_scr_browse_(locations)_tapped",
                    Analytics.UserEventType.TAP);
            Bundle bundle = new Bundle();
            bundle.putString("type", "locations");
            bundle.putString("name", "Locations");
            Navigation.findNavController(requireView()).navigate(R.id.browse, bundle);
        });

        latestBids = view.findViewById(R.id.latestBids);

        // Latest bids gate watching on login. A logged-out tap opens the onboarding prompt, never
        // calls stateObserver and sends no watch request.
        latestBids.setListener((id, watch, stateObserver) -> {
            if (!viewModel.userManager.isLoggedIn()) {
                if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                }
                return;
            }
            viewModel.watch(id, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                @Override
                public void onChanged(WatchingRepo.STATE state) {
                    stateObserver.onChanged(state);
                    if(state != WatchingRepo.STATE.LOADING) {
                        viewModel.syncWatchStates(id, watch);
                        // The notification here uses the view model's latest bids list.
                        if(watch)
                            viewModel.notifyAddToWatchListLastestBids(viewModel.latestBids.getValue(), id);
                    }
                }
            });
        });

        latestBids.setLatestBidsListener(this::onLatestBidsClicked);
        // An empty current list is skipped at inflation; the observer still passes later lists,
        // empty or not.
        if (!viewModel.latestBids.getValue().isEmpty()) {
            latestBids.setItems(viewModel.latestBids.getValue());
        }

        premiumSpotlightView = view.findViewById(R.id.premiumSpotlightView);
        premiumSpotlightView.setListener(new PremiumSpotlightView.PremiumSpotlightViewListener() {
            // Swipes do nothing; only clicks are logged.
            @Override
            public void onSwipe() {
            }

            @Override
            public void onItemClicked() {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_premium_spotlight_tapped",
                        Analytics.UserEventType.TAP);
            }
        });
        // Same null rule as the premium spotlight observer, applied to the current value.
        if (viewModel.premiumSpotlight.getValue() != null) {
            premiumSpotlightView.setAuction(viewModel.premiumSpotlight.getValue(), viewModel.prefs);
            premiumSpotlightView.setVisibility(View.VISIBLE);
        } else {
            premiumSpotlightView.setVisibility(View.GONE);
        }

        headerRecentlyViewed = view.findViewById(R.id.headerRecentlyViewed);
        carouselRecentlyViewed = view.findViewById(R.id.carouselRecentlyViewed);
        carouselRecentlyViewed.setLocationReady(viewModel.locationManager.isLocationReady());
        // Recently viewed starts hidden even though the adapter receives the current list below;
        // its observer shows it once a non-empty list is delivered.
        headerRecentlyViewed.setVisibility(View.GONE);
        carouselRecentlyViewed.setVisibility(View.GONE);

        carouselRecentlyViewed.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int id, boolean watch, final Observer<WatchingRepo.STATE> stateObserver) {
                // The add notification fires before the request, using the current recently-viewed
                // list, so it is sent whatever state the request later reaches.
                if (watch) {
                    viewModel.notifyAddToWatchList(viewModel.historyRepo.getRecentlyViewed().getValue(), id);
                }
                DiscoverFragment.this.viewModel.watch(id, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        stateObserver.onChanged(state);
                        if (state == WatchingRepo.STATE.LOADING)
                            return;
                        // Only this carousel passes true to syncWatchStates and also patches its
                        // own adapter item on a settled state.
                        viewModel.syncWatchStates(id, watch, true);
                        carouselRecentlyViewed.getAdapter().updateItemWatchStatus(id, watch);
                    }
                });
            }

            @Override
            public void onItemClicked(Auction auction) {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_recently_viewed_tapped",
                        Analytics.UserEventType.TAP);
            }
        });
        carouselRecentlyViewed.getAdapter().setNavigationResource(R.id.listing);
        carouselRecentlyViewed.getAdapter().enableWatch(showWatchButton);
        carouselRecentlyViewed.getAdapter().setAuctions(viewModel.historyRepo.getRecentlyViewed().getValue());

        carouselFeaturedNoReserve = view.findViewById(R.id.carouselFeaturedNoReserve);
        carouselFeaturedNoReserve.setLocationReady(viewModel.locationManager.isLocationReady());
        carouselFeaturedNoReserve.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int id, boolean watch, final Observer<WatchingRepo.STATE> stateObserver) {
                // As with recently viewed, the notification comes before the request, here using
                // the featured list.
                if (watch) {
                    viewModel.notifyAddToWatchList(viewModel.featuredNoReserve.getValue(), id);
                }
                DiscoverFragment.this.viewModel.watch(id, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        stateObserver.onChanged(state);
                        if (state == WatchingRepo.STATE.LOADING)
                            return;
                        // A settled state only syncs watch states; the adapter item is not patched
                        // here.
                        viewModel.syncWatchStates(id, watch);
                    }
                });
            }

            @Override
            public void onItemClicked(Auction auction) {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_featured_nr_tapped",
                        Analytics.UserEventType.TAP);
            }
        });
        carouselFeaturedNoReserve.getAdapter().setNavigationResource(R.id.listing);
        carouselFeaturedNoReserve.getAdapter().enableWatch(showWatchButton);
        carouselFeaturedNoReserve.getAdapter().setAuctions(viewModel.featuredNoReserve.getValue());

        buttonViewAllNoReserve = view.findViewById(R.id.buttonViewAllNoReserve);
        buttonViewAllNoReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscoverFragment.this.viewModel.analytics.trackEvent("discover_click", new Bundle());
                // A filter for active no-reserve auctions is turned into a bundle by Bundler, and
                // "title" and "plp" are added to that same bundle for the list page.
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);
                filter.setType(Filter.Type.NO_RESERVE);
                Bundle bundle = Bundler.bundle(filter);
                bundle.putString("title", "No Reserve Auctions");
                bundle.putString("plp", "no-reserve");
                // Uses the fragment's getView, because the click parameter named view hides the
                // outer view variable inside this method.
                Navigation.findNavController(getView())
                        .navigate(R.id.plp, bundle);
            }
        });

        carouselRecentlyClosed = view.findViewById(R.id.carouselRecentlyClosed);
        // onRecentlyClosedTapped only logs analytics.
        carouselRecentlyClosed.setListener(this::onRecentlyClosedTapped);

        if (!viewModel.recentlyClosed.getValue().isEmpty()) {
            carouselRecentlyClosed.setItems(viewModel.recentlyClosed.getValue());
        }

        alumniSpotlightView = view.findViewById(R.id.alumniSpotlightView);
        alumniSpotlightView.setListener(new AlumniSpotlightView.Listener() {
            @Override
            public void onItemClick(Auction auction) {
                viewModel.analytics.trackEvent("discover_click", new Bundle());
                viewModel.analytics.trackUserEvent(
                        viewModel.userManager,
                        "discover_screen_alumni_spotlight_tapped",
                        Analytics.UserEventType.TAP);
            }

            @Override
            public void onWatchRequested(int id, boolean watch, Observer<WatchingRepo.STATE> stateObserver) {
                // Same login gate as latest bids.
                if (!viewModel.userManager.isLoggedIn()) {
                    if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                    return;
                }
                if (watch) {
                    viewModel.notifyAddToWatchList(viewModel.alumniSpotlight.getValue(), id);
                }
                viewModel.watch(id, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        stateObserver.onChanged(state);
                        if(state != WatchingRepo.STATE.LOADING) {
                            // Any state other than LOADING marks the card's info with the
                            // requested watch value; syncWatchStates is not called for this card.
                            alumniSpotlightView.info.setWatched(watch);
                        }
                    }
                });
            }
        });

        // Only the first alumni auction is displayed, matching the observer.
        if (!viewModel.alumniSpotlight.getValue().isEmpty()) {
            alumniSpotlightView.setAuction(viewModel.alumniSpotlight.getValue().get(0));
            alumniSpotlightView.setVisibility(View.VISIBLE);
        } else {
            alumniSpotlightView.setVisibility(View.GONE);
        }

        moreInView = view.findViewById(R.id.moreInView);
        // Hidden first, then shown only when a keyword is already present.
        moreInView.setVisibility(View.GONE);

        if (viewModel.moreInKeyword.getValue() == null) {
            moreInView.setVisibility(View.GONE);
        } else {
            moreInView.setVisibility(View.VISIBLE);

            Keyword keyword = viewModel.moreInKeyword.getValue();

            moreInView.setHeader(SPOTLIGHT_HEADER);

            // The listener is attached only in this branch, so it exists only if a keyword was
            // present at inflation. Keyword taps and item taps both log the same "first" spotlight
            // event.
            moreInView.setListener(new RecommendedListener() {
                @Override
                public void onRecommendedClicked(Keyword keyword) {
                    viewModel.analytics.trackEvent("discover_click", new Bundle());
                    viewModel.analytics.trackUserEvent(
                            viewModel.userManager,
                            "discover_screen_spotlight_first_tapped",
                            Analytics.UserEventType.TAP);
                }

                @Override
                public void onItemClick(Auction auction) {
                    viewModel.analytics.trackEvent("discover_click", new Bundle());
                    viewModel.analytics.trackUserEvent(
                            viewModel.userManager,
                            "discover_screen_spotlight_first_tapped",
                            Analytics.UserEventType.TAP);
                }

                @Override
                public void onSwipe() {
                }
            });

            // The keyword is applied before the listings, the same order the two observers use for
            // this view.
            moreInView.update(keyword);
            moreInView.update(viewModel.moreInListings.getValue());
        }

        youLikeView = view.findViewById(R.id.youLikeView);
        youLikeView.setVisibility(View.GONE);

        if (viewModel.youLikeKeyword.getValue() == null) {
            youLikeView.setVisibility(View.GONE);
        } else {
            youLikeView.setVisibility(View.VISIBLE);

            youLikeView.setHeader(SPOTLIGHT_HEADER);

            // Same shape as moreInView, but both taps log the "second" spotlight event.
            youLikeView.setListener(new RecommendedListener() {
                @Override
                public void onRecommendedClicked(Keyword keyword) {
                    viewModel.analytics.trackEvent("discover_click", new Bundle());
                    viewModel.analytics.trackUserEvent(
                            viewModel.userManager,
                            "discover_screen_spotlight_second_tapped",
                            Analytics.UserEventType.TAP);
                }

                @Override
                public void onItemClick(Auction auction) {
                    viewModel.analytics.trackEvent("discover_click", new Bundle());
                    viewModel.analytics.trackUserEvent(
                            viewModel.userManager,
                            "discover_screen_spotlight_second_tapped",
                            Analytics.UserEventType.TAP);
                }

                @Override
                public void onSwipe() {
                }
            });

            youLikeView.update(viewModel.youLikeKeyword.getValue());
            youLikeView.update(viewModel.youLikeListings.getValue());
        }

        return view;
    }

    /**
     * Both helpers below delegate to MainActivity and do nothing under any other host.
     */
    private void showWelcomePopupIfNeeded() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showWelcomePopupIfNeeded();
        }
    }

    private void showLockedOutRequiredViewIfNeeded() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showLockedOutRequiredViewIfNeeded();
        }
    }

    private void showLoginDialog() {
        // Guards against opening a second dialog while one is visible.
        if (onboardingPromptDialog == null || !onboardingPromptDialog.isVisible()) {
            onboardingPromptDialog = new OnboardingPromptDialog();

            // On dismissal, a logged-in user gets app settings reloaded, the top bar rebuilt, and
            // the activity asked to show its welcome and locked-out views. A dismissal while still
            // logged out does nothing.
            onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (viewModel.userManager.isLoggedIn()) {
                        viewModel.loadAppSettings();
                        configureTopNavBar();
                        showWelcomePopupIfNeeded();
                        showLockedOutRequiredViewIfNeeded();
                    }
                }
            });

            onboardingPromptDialog.show();

            // Handler() binds to the calling thread's Looper, here the main thread; after 600 ms
            // it clears focus from the search field.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topNavBar.clearSearchFocus();
                }
            }, 600);
        }
    }

    @Override
    public void onStart() {
        // Each time the fragment starts, the top bar is rebuilt for this screen and the bottom bar
        // is expanded.
        super.onStart();

        configureTopNavBar();
        bottomNavBar.expand(false);
    }

    private void configureTopNavBar() {
        // The config is built fresh on every call and handed to topNavBar at the end.
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setLogo(R.drawable.bat_text)
                .setCollapsible(3)
                .enableSearch(new TopNavBar.SearchListener() {
                    @Override
                    public void onQueryStarted() {
                        // Starting a query navigates to the search destination with showLogo true;
                        // the other search callbacks do nothing here.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("showLogo", true);
                        Navigation
                                .findNavController(requireView())
                                .navigate(R.id.action_discover_to_search, bundle);
                    }

                    @Override
                    public void onQueryCanceled() {

                    }

                    @Override
                    public void onQueryChanged(String query) {

                    }

                    @Override
                    public void onQueryCleared() {

                    }

                    @Override
                    public void onQueryRequested(String query) {

                    }
                });

        topNavBar.setConfig(config);
    }

    /**
     * The click handlers below only log: the generic "discover_click" event plus a
     * section-specific user event.
     */
    private void onTrendingItemClicked() {
        viewModel.analytics.trackEvent("discover_click", new Bundle());
        viewModel.analytics.trackUserEvent(
                viewModel.userManager,
                "discover_screen_popular_auctions_tapped",
                Analytics.UserEventType.TAP);
    }

    private void onLatestBidsClicked() {
        viewModel.analytics.trackEvent("discover_click", new Bundle());
        viewModel.analytics.trackUserEvent(
                viewModel.userManager,
                "discover_screen_latest_bids_tapped",
                Analytics.UserEventType.TAP);
    }

    private void onRecentlyClosedTapped() {
        viewModel.analytics.trackEvent("discover_click", new Bundle());
        viewModel.analytics.trackUserEvent(
                viewModel.userManager,
                "discover_screen_recently_closed_tapped",
                Analytics.UserEventType.TAP);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // Hides the banner when logged in but never shows it; showing it is left to onCreateView
        // and the login observer.
        super.onResume();
        if(viewModel.userManager.isLoggedIn()) {
            signInCTA.setVisibility(View.GONE);
        }
        // The forced history refresh runs only once a pause has happened, so not on the first
        // resume.
        if(paused) {
            viewModel.historyRepo.refreshRecentlyViewed(true);
        }

        // Auction checks and a full refresh run on every resume.
        viewModel.checkAuctions();
        viewModel.refreshAll();
    }
}
