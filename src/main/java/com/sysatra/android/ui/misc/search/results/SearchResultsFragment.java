/*
 * Shows the results of a search query in separate sections for live auctions, past auctions,
 * stories, models and users, with a shared "No Results" panel for empty or failed searches.
 * onCreate copies the "query" and "showLogo" arguments into the view model, registers LiveData
 * observers and starts the first load. onCreateView inflates the layout, binds the view fields and
 * click handlers, and requests another load when the user scrolls near the bottom. The observers
 * are tied to the fragment's lifecycle and only deliver once it is started, which is after
 * onCreateView has bound the views they touch. onStart sets up the top bar's search box, and back
 * navigation clears its text before popping.
 */
package com.sysatra.android.ui.misc.search.results;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.network.models.models.Model;
import com.sysatra.android.network.models.users.SimpleUser;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextRecyclerView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.stories.StoryCarousel;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SearchResultsFragment extends Hilt_SearchResultsFragment<SearchResultsViewModel> {

    @Inject
    Analytics analytics;

    /**
     * Used only to bump the "viewed_results_overview_count" engagement counter in onCreate and
     * onResume.
     */
    @Inject
    Preferences prefs;

    /**
     * Each view field from here down is assigned in onCreateView and read by the observers
     * registered in onCreate, so none of them may be touched before the view exists.
     */
    LinearLayout layoutResults;

    TextView textViewResults;

    Button buttonViewAllLive;

    Button buttonViewAllModels;

    AuctionCarousel carouselLive;

    LinearLayout layoutLive;

    LinearLayout layoutStories;

    LinearLayout layoutModels;

    SearchModelCarousel carouselModels;

    StoryCarousel carouselStories;

    LinearLayout layoutNoResults;

    LinearLayout layoutPrevious;

    AuctionCarousel carouselPrevious;

    LinearLayout layoutUsers;

    Button buttonViewAllPrevious;

    Button buttonViewAllStories;

    TextView textViewStories;

    TextRecyclerView<SimpleUser> usersView;

    TextView textViewNoResults;

    /**
     * Assigned last in onCreateView, after the searchResults re-emit; only the isLoading observer
     * uses it.
     */
    ShimmerFrameLayout shimmerFrameLayout;

    ButtonLayout buttonMakesModels;

    ButtonLayout buttonCategories;

    ButtonLayout buttonEras;

    ButtonLayout buttonOrigins;

    ButtonLayout buttonLocations;

    NestedScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs.incrementUserEngagementCounter("viewed_results_overview_count");

        // Both keys are optional; when one is absent the view model keeps whatever value it
        // already held.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("query")) {
                viewModel.query = args.getString("query");
                // The query goes into the screen name and path as is: "red" gives "Search Results
                // red" and "/search/?s=red".
                analytics.trackScreen("Search Results " + viewModel.query, "/search/?s=" + viewModel.query);
            }

            if (args.containsKey("showLogo")) {
                viewModel.showLogo = args.getBoolean("showLogo");
            }
        }

        // A null value changes nothing; true shows the running shimmer and false stops it and
        // removes it from the layout.
        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading == null) {
                return;
            }

            if (isLoading) {
                shimmerFrameLayout.showShimmer(true);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
            } else {
                shimmerFrameLayout.hideShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });

        // This feed and the live branch of the searchResults observer both call setAuctions on the
        // same adapter, so the carousel shows whichever list arrived last.
        viewModel.live.observe(this, auctions -> carouselLive.getAdapter().setAuctions(auctions));

        // A null result is ignored, an empty one swaps in the "No Results" panel, and anything
        // else fills each section the result reports as present.
        viewModel.searchResults.observe(this, searchResults -> {
            if (searchResults != null) {
                if (searchResults.isEmpty()) {
                    textViewNoResults.setText("No Results for \u201c" + viewModel.query + "\u201d");
                    layoutNoResults.setVisibility(View.VISIBLE);
                    layoutResults.setVisibility(View.GONE);
                    // Returning here leaves every section's adapter and visibility untouched.
                    return;
                }

                // The plural "s" is added for any count other than 1: 1 gives "1 Search Result for
                // “q”", 3 gives "3 Search Results for “q”".
                int count = searchResults.getCount();
                String results = count + " Search Result";
                if (count != 1) {
                    results += "s";
                }
                results += " for \u201c" + viewModel.query + "\u201d";
                textViewResults.setText(results);
                layoutResults.setVisibility(View.VISIBLE);
                layoutNoResults.setVisibility(View.GONE);

                // The section blocks below only ever make a section visible; none of them hides
                // one here.
                if (searchResults.hasActiveListings()) {
                    carouselLive.getAdapter().setAuctions(searchResults.activeListings.auctions);
                    carouselLive.setVisibility(View.VISIBLE);
                    layoutLive.setVisibility(View.VISIBLE);
                }

                if (searchResults.hasPastListings()) {
                    carouselPrevious.getAdapter().setAuctions(searchResults.pastListings.auctions);
                    carouselPrevious.setVisibility(View.VISIBLE);
                    layoutPrevious.setVisibility(View.VISIBLE);
                }

                searchResults.hasPastEvents();
                searchResults.hasUpcomingEvents();

                if (searchResults.hasStories()) {
                    // Locale.US keeps the number in ASCII digits on any device locale, e.g.
                    // "Stories (12)".
                    textViewStories.setText(String.format(Locale.US, "Stories (%d)", searchResults.stories.found));
                    carouselStories.getAdapter().setStories(searchResults.stories.stories);
                    carouselStories.setVisibility(View.VISIBLE);
                    layoutStories.setVisibility(View.VISIBLE);
                }

                if (searchResults.hasModels()) {
                    carouselModels.getAdapter().setModels(searchResults.models.models);
                    carouselModels.setVisibility(View.VISIBLE);
                    layoutModels.setVisibility(View.VISIBLE);
                }

                if (searchResults.hasUsers()) {
                    usersView.getAdapter().setItems(searchResults.users.users);
                    usersView.setVisibility(View.VISIBLE);
                    layoutUsers.setVisibility(View.VISIBLE);
                    // The loading animation stops once the page just received equals maxNumPages,
                    // and keeps running while more user pages remain.
                    if (searchResults.users.maxNumPages == searchResults.users.page) {
                        usersView.stopAnimateItemLoading();
                    } else {
                        usersView.startAnimateItemLoading();
                    }

                }
            }
        });

        // Keeps the watch icons on both auction carousels in step with the repository flag after
        // the initial value set in onCreateView.
        viewModel.watchingRepo.isWatchingEnabled().observe(this, isWatchingEnabled -> {
            carouselLive.getAdapter().enableWatch(isWatchingEnabled);
            carouselPrevious.getAdapter().enableWatch(isWatchingEnabled);
        });

        // Only a true value acts; it shows the same "No Results" text as an empty result and hides
        // the results layout.
        viewModel.hasError.observe(this, hasError -> {
            if (hasError == null || !hasError) {
                return;
            }

            textViewNoResults.setText("No Results for \u201c" + viewModel.query + "\u201d");
            layoutNoResults.setVisibility(View.VISIBLE);
            layoutResults.setVisibility(View.GONE);
        });

        viewModel.locationManager.getLocationReadyObservable().observe(this, isLoaded -> {
            if (isLoaded == null) {
                return;
            }

            // Overrides the initial visibility that onCreateView takes from isLocationReady once
            // location readiness is reported.
            buttonLocations.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
        });

        // A view model that has already loaded, such as one kept across recreation, is not asked
        // to load again here.
        if (!viewModel.isLoaded()) {
            viewModel.load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_search_results, container, false);

        // Read synchronously so the carousels start with the right watch state before the observer
        // registered in onCreate delivers.
        boolean shouldShowWatchIcon = viewModel.isWatchingEnabled().getValue();

        scrollView = view.findViewById(R.id.scrollView);
        // Load the next page when scrolling down near the bottom
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only downward scrolls are checked, so scrolling back up never triggers a load.
            if (scrollY > oldScrollY) {
                View child = v.getChildAt(v.getChildCount() - 1);
                // The last child's bottom minus the viewport's bottom edge; with a bottom at 3000
                // px, height 1000 and scrollY 1800 this is 200 px, which is within the 200 dp
                // threshold (400 px at density 2), so load() runs on every such scroll event.
                int distanceFromBottom = child.getBottom() - (v.getHeight() + v.getScrollY());
                if (distanceFromBottom <= ViewUtil.dpToPx(200)) {
                    viewModel.load();
                }
            }
        });
        layoutResults = view.findViewById(R.id.layoutResults);
        textViewResults = view.findViewById(R.id.textViewResults);

        buttonViewAllLive = view.findViewById(R.id.buttonViewAllLive);
        buttonViewAllLive.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());

            // An ACTIVE filter on the same query, opened in the listing screen with plp "live".
            Filter filter = new Filter();
            filter.setStatus(Filter.Status.ACTIVE);
            filter.setQuery(viewModel.query);
            final Bundle args = Bundler.bundle(filter);
            args.putString("title", viewModel.query);
            args.putString("plp", "live");
            Navigation.findNavController(requireView()).navigate(R.id.plp, args);
        });

        carouselLive = view.findViewById(R.id.carouselLive);
        carouselLive.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int auctionId, boolean isWatching, Observer<WatchingRepo.STATE> observer) {
                // Observing with the view's lifecycle owner drops the watch observer when this
                // view is destroyed, even if the fragment itself lives on.
                viewModel.watch(auctionId, isWatching).observe(getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction item) {
                analytics.trackEvent("results_click", new Bundle());
                analytics.trackUserEvent(viewModel.userManager, "search_results_scr_live_auctions_tap", Analytics.UserEventType.TAP);
            }
        });
        // Item taps in the carousel navigate to the listing destination set here; the listener
        // only records analytics.
        carouselLive.getAdapter().setNavigationResource(R.id.listing);
        carouselLive.getAdapter().enableWatch(shouldShowWatchIcon);

        layoutLive = view.findViewById(R.id.layoutLive);

        buttonViewAllModels = view.findViewById(R.id.buttonViewAllModels);
        buttonViewAllModels.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            // Takes the models from the latest search result and does nothing if there are none.
            List<Model> models = viewModel.searchResults.getValue().models.models;
            if (models == null || models.isEmpty()) {
                return;
            }

            List<Keyword> keywordList = new ArrayList<>();
            for (Model model : models) {
                // Each model becomes one Keyword so the browse screen receives the same models as
                // a keyword list.
                keywordList.add(Keyword.from(model));
            }

            Keywords keywords = new Keywords();
            keywords.keywords = keywordList;
            Bundle args = Bundler.bundle(keywords);
            // For the query "mustang" the browse screen title becomes "“mustang” Models".
            args.putString("name", "\u201c" + viewModel.query + "\u201d Models");
            Navigation.findNavController(requireView()).navigate(R.id.search_browse, args);
        });

        carouselModels = view.findViewById(R.id.carouselModels);
        carouselModels.setListener(() -> analytics.trackEvent("results_click", new Bundle()));

        buttonViewAllStories = view.findViewById(R.id.buttonViewAllStories);
        buttonViewAllStories.setOnClickListener(v -> {
            final Bundle args = new Bundle();
            // Only the raw query string is passed to the story search destination.
            args.putString("query", viewModel.query);
            Navigation.findNavController(requireView()).navigate(R.id.story_search_result, args);
        });

        carouselStories = view.findViewById(R.id.carouselStories);
        textViewStories = view.findViewById(R.id.textViewStories);
        layoutStories = view.findViewById(R.id.layoutStories);

        layoutModels = view.findViewById(R.id.layoutModels);

        buttonViewAllPrevious = view.findViewById(R.id.buttonViewAllPrevious);
        buttonViewAllPrevious.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());

            Filter filter = new Filter();
            // Same as the live button but with a PAST filter and plp "results".
            filter.setStatus(Filter.Status.PAST);
            filter.setQuery(viewModel.query);
            final Bundle args = Bundler.bundle(filter);
            args.putString("title", viewModel.query);
            args.putString("plp", "results");
            Navigation.findNavController(requireView()).navigate(R.id.plp, args);
        });
        carouselPrevious = view.findViewById(R.id.carouselPrevious);
        carouselPrevious.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int auctionId, boolean isWatching, Observer<WatchingRepo.STATE> observer) {
                viewModel.watch(auctionId, isWatching).observe(getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction item) {
                analytics.trackEvent("results_click", new Bundle());
                analytics.trackUserEvent(viewModel.userManager, "search_results_scr_past_auctions_tap", Analytics.UserEventType.TAP);
            }
        });
        carouselPrevious.getAdapter().setNavigationResource(R.id.listing);
        carouselPrevious.getAdapter().enableWatch(shouldShowWatchIcon);
        layoutPrevious = view.findViewById(R.id.layoutPrevious);

        layoutUsers = view.findViewById(R.id.layoutUsers);
        usersView = view.findViewById(R.id.usersView);
        // This runs when a user row is bound: it records results_click, shows the username and
        // sets a click that opens that user's profile.
        usersView.setListener((itemView, item) -> {
            analytics.trackEvent("results_click", new Bundle());
            itemView.setText(item.username);
            itemView.setOnClickListener(v -> {
                final Bundle args = new Bundle();
                args.putString("key_username", item.username);
                // Forwards the current showLogo flag so the profile screen matches this one.
                args.putBoolean("showLogo", viewModel.showLogo);
                Navigation.findNavController(requireView()).navigate(R.id.action_global_to_nav_profile, args);
            });
        });

        layoutNoResults = view.findViewById(R.id.layoutNoResults);
        textViewNoResults = view.findViewById(R.id.textViewNoResults);

        buttonMakesModels = view.findViewById(R.id.buttonMakesModels);
        // The browse buttons share one pattern: a "type" key that picks the browse list and a
        // "name" used as its title.
        buttonMakesModels.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "makes");
            args.putString("name", "Makes");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });

        buttonCategories = view.findViewById(R.id.buttonCategories);
        buttonCategories.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "auction-categories");
            args.putString("name", "Categories");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });

        buttonEras = view.findViewById(R.id.buttonEras);
        buttonEras.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "eras");
            args.putString("name", "Eras");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });

        buttonOrigins = view.findViewById(R.id.buttonOrigins);
        buttonOrigins.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "origins");
            args.putString("name", "Origins");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });

        buttonLocations = view.findViewById(R.id.buttonLocations);
        // Initial visibility from the current location state; the observer in onCreate updates it
        // later.
        buttonLocations.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);
        buttonLocations.setOnClickListener(v -> {
            analytics.trackEvent("results_click", new Bundle());
            Bundle args = new Bundle();
            args.putString("type", "locations");
            args.putString("name", "Locations");
            Navigation.findNavController(requireView()).navigate(R.id.browse, args);
        });

        // Re-setting the same value bumps the LiveData version, so the searchResults observer runs
        // again against the freshly bound views when the fragment starts, e.g. after returning
        // from another screen.
        viewModel.searchResults.setValue(viewModel.searchResults.getValue());

        shimmerFrameLayout = view.findViewById(R.id.layoutShimmer);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Enabled from the start and registered with this fragment as owner, so it is removed when
        // the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Clearing the bar's text before popping keeps the old query from showing on the
                // previous screen.
                topNavBar.setSearchText("");
                Navigation.findNavController(requireView()).popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Collapses the bottom bar each time this screen starts.
        bottomNavBar.collapse(true);

        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("Search Results")
                .setCollapsible(3)
                .enableSearch(new TopNavBar.SearchListener() {
                    @Override
                    public void onQueryStarted() {
                        // Starting a new query opens the search screen rather than editing results
                        // here.
                        Navigation.findNavController(requireView()).navigate(R.id.search);
                    }

                    @Override
                    public void onQueryCanceled() {

                    }

                    @Override
                    public void onQueryCleared() {
                        // Pops two back-stack entries, then opens the search screen with the
                        // current showLogo flag.
                        NavController controller = Navigation.findNavController(requireView());
                        controller.popBackStack();
                        controller.popBackStack();
                        Bundle args = new Bundle();
                        args.putBoolean("showLogo", viewModel.showLogo);
                        controller.navigate(R.id.search, args);
                    }

                    @Override
                    public void onQueryChanged(String query) {

                    }

                    @Override
                    public void onQueryRequested(String query) {

                    }
                })
                .enableBack(view -> {
                    topNavBar.setSearchText("");
                    Navigation.findNavController(requireView()).popBackStack();
                })
        );
        // Set after the config so the search box shows the query these results belong to.
        topNavBar.setSearchText(viewModel.query);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        viewModel.checkAuctions();

        // Together with the increment in onCreate, the first display of this screen adds to the
        // counter twice.
        prefs.incrementUserEngagementCounter("viewed_results_overview_count");
    }

    @Override
    public void onPause() {
        // Only delegates to the base class.
        super.onPause();
    }
}
