/*
 * Runs the watchlist screen. It shows live and recently closed watched auctions, carousels of
 * followed keywords (models, makes, categories, eras, locations and origins), recently browsed
 * keywords and recently viewed auctions. onCreate registers observers on LiveData held by an
 * activity-scoped view model and its repositories. Those observers fire only once the fragment is
 * started, after onCreateView has bound the views they update. Listeners wired in onCreateView
 * send watch and unwatch requests back through the view model or watching repository, then edit
 * the cached lists so the observers redraw. The logged-in state switches every section between
 * personal content and sign-in prompts, and a global-layout listener shifts the scroll position
 * when a watch toggle changes the content height.
 */
package com.sysatra.android.ui.watchlist;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.NotificationSettingsButton;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Extends the generated Hilt base typed with WatchlistViewModel; viewModel, bottomNavBar and
 * topNavBar are not declared here and come from that superclass chain.
 */
public class WatchlistFragment extends Hilt_WatchlistFragment<WatchlistViewModel> {

    /**
     * Field-injected by Hilt when the fragment attaches, so it is set before onCreateView's
     * listeners can fire; used for the recently viewed tap event and the closed-auctions screen
     * event.
     */
    @Inject
    Analytics analytics;

    /**
     * Outer scroller whose children are measured by the global-layout listener to decide how far
     * to scroll after a watch toggle.
     */
    NestedScrollView scrollView;

    SignInCTA signInCTA;

    Coachmark coachmarkStartYourList;

    AuctionCarousel carouselRecentlyViewed;

    HeaderTextView headerRecentlyViewed;

    TextView textViewEmptyWatchedAuctions;

    Button buttonWatchedAuctions;

    TextView textViewEmptyFollowedModels;

    Button buttonFollowedModels;

    TextView textViewEmptyFollowedMakes;

    Button buttonFollowedMakes;

    TextView textViewEmptyFollowedCategories;

    Button buttonFollowedAuctionCategories;

    Button buttonFollowedStoryCategories;

    TextView textViewEmptyFollowedEras;

    Button buttonFollowedEras;

    HeaderTextView headerFollowedLocations;

    TextView textViewEmptyFollowedLocations;

    Button buttonFollowedLocations;

    TextView textViewEmptyFollowedOrigins;

    Button buttonFollowedOrigins;

    /**
     * Up to five live watched auctions, fed by the live observer; its card listener handles watch,
     * timer-finished and card taps.
     */
    WatchedAuctionsList watchedAuctionsList;

    HeaderTextView headerTextViewJustClosed;

    Button buttonJustClosed;

    /**
     * Up to five recently closed watched auctions; hidden whenever the filtered list is empty or
     * the user is logged out.
     */
    WatchedAuctionsList justClosedAuctionsList;

    /**
     * Each followed-keyword carousel shares watchListener from onCreateView and gets its keywords
     * from the matching view model LiveData.
     */
    BrowseItemCarousel carouselFollowedModels;

    BrowseItemCarousel carouselFollowedMakes;

    BrowseItemCarousel carouselFollowedCategories;

    BrowseItemCarousel carouselFollowedEras;

    BrowseItemCarousel carouselFollowedLocations;

    BrowseItemCarousel carouselFollowedOrigins;

    HeaderTextView headerTextViewRecentlyBrowsed;

    /**
     * Recently browsed keywords use their own listener, which removes unwatched items from the
     * followed lists but never rewrites the keyword type.
     */
    BrowseItemCarousel carouselRecentlyBrowsed;

    /**
     * Notification settings shortcuts, shown only when logged in; the location one also needs
     * location to be ready.
     */
    NotificationSettingsButton settingAuctions;

    NotificationSettingsButton settingFollowedModels;

    NotificationSettingsButton settingFollowedMakes;

    NotificationSettingsButton settingFollowedCategories;

    NotificationSettingsButton settingFollowedEras;

    NotificationSettingsButton settingFollowedLocations;

    NotificationSettingsButton settingFollowedOrigins;

    /**
     * Kept so repeated taps reuse a dialog that is still visible instead of opening a second one.
     */
    OnboardingPromptDialog onboardingPromptDialog;
    /**
     * Mirrors the logged-in observable; false until its first emission, so keyword watch taps open
     * the login dialog instead of sending requests.
     */
    private boolean enableWatching = false;
    /**
     * Created with the no-argument constructor during fragment construction on the main thread, so
     * the delayed tasks posted here run on that thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Filtered and capped copy handed to the live list adapter; it is reassigned on every
     * emission, never edited in place.
     */
    List<Auction> liveAuctions = new ArrayList<>();
    /**
     * Same for the closed list; the LiveData value itself is left unfiltered and is what the card
     * listeners index into.
     */
    List<Auction> closedAuctions = new ArrayList<>();
    /**
     * Summed child height of scrollView at the last adjustment; 0 means not yet measured, so the
     * first qualifying layout pass only records a value.
     */
    int totalHeight = 0;
    /**
     * While true the layout listener never scrolls; the task posted at the end of onCreateView
     * clears it after 2000 ms, and onResume sets it back to true.
     */
    boolean isFirstLoaded = true;
    /**
     * Lets onResume tell a return from a pause apart from the first resume after creation.
     */
    boolean paused = false;
    /**
     * Set when a watch request from any auction list or carousel finishes; cleared only after the
     * layout listener has applied a non-zero scroll.
     */
    boolean shouldScroll = false;

    @Override
    protected void onViewModelCreate() {
        // Passing requireActivity() scopes the view model to the activity, so it outlives this
        // fragment's view and is the same instance for any fragment in that activity that asks for
        // this class.
        viewModel = new ViewModelProvider(requireActivity(), getDefaultViewModelProviderFactory()).get(WatchlistViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every observer below uses the fragment as lifecycle owner, not the view lifecycle, so
        // each stays registered for the fragment's whole life and only delivers while it is
        // started.
        super.onCreate(savedInstanceState);

        getArguments();

        // observe closed watched auctions
        viewModel.closedWatchedAuctions.observe(this, closedWatchedAuctions -> {
            // Logged-out emissions are ignored; the login observer hides these views itself and
            // then resets this LiveData to an empty list, which would otherwise be rendered here.
            if (!viewModel.userManager.isLoggedIn()) {
                return;
            }

            // Works on a copy so the filtering below never changes the list stored in the
            // LiveData, which the card listeners still index into.
            closedAuctions = new ArrayList<>(closedWatchedAuctions);
            // ModelUtil.removeNotWatchedFromList is applied against watchingRepo first, and its
            // result replaces the copy before the local checks run.
            closedAuctions = ModelUtil.removeNotWatchedFromList(closedAuctions, viewModel.watchingRepo);

            // Removing through the iterator avoids a ConcurrentModificationException; an auction
            // survives only if its own isWatched flag is set and isRecentlyClosed() returns true.
            for (Iterator<Auction> iterator = closedAuctions.iterator(); iterator.hasNext(); ) {
                Auction auction = iterator.next();
                if (!auction.isWatched || !auction.isRecentlyClosed()) {
                    iterator.remove();
                }
            }
            // Caps the section at five cards. subList is a view over the first five items in
            // source order, so 8 survivors become indices 0 to 4.
            if (closedAuctions.size() > 5) {
                closedAuctions = closedAuctions.subList(0, 5);
            }

            // The list's visibility follows the filtered count, while the header and button below
            // follow the raw emission.
            if (0 == closedAuctions.size()) {
                justClosedAuctionsList.setVisibility(View.GONE);
            } else {
                justClosedAuctionsList.setVisibility(View.VISIBLE);
                justClosedAuctionsList.adapter.setAuctions(closedAuctions);
            }

            // With a non-empty raw list the show-all button stays visible even if nothing survived
            // filtering. Example: 3 closed watched auctions with none recently closed hides the
            // list and header but keeps the button.
            if (0 == closedWatchedAuctions.size()) {
                headerTextViewJustClosed.setVisibility(View.GONE);
                buttonJustClosed.setVisibility(View.GONE);
            } else {
                if (closedAuctions.size() == 0) {
                    headerTextViewJustClosed.setVisibility(View.GONE);
                } else {
                    headerTextViewJustClosed.setVisibility(View.VISIBLE);
                }
                buttonJustClosed.setVisibility(View.VISIBLE);
            }
        });

        // observe live watched auctions
        viewModel.liveWatchedAuctions.observe(this, liveWatchedAuctions -> {
            // Same early exit as the closed observer; while logged out, the login observer
            // controls these views.
            if (!viewModel.userManager.isLoggedIn()) {
                return;
            }


            // Copy first, then two ModelUtil passes whose results replace the working list in
            // turn.
            liveAuctions = new ArrayList<>(liveWatchedAuctions);
            liveAuctions = ModelUtil.removeClosedAuctionFromList(liveAuctions);
            liveAuctions = ModelUtil.removeNotWatchedFromList(liveAuctions, viewModel.watchingRepo);


            // Capped at five cards, in the same way as the closed list.
            if (liveAuctions.size() > 5) {
                liveAuctions = liveAuctions.subList(0, 5);
            }


            // Empty case: shows the empty text and relabels the button to its default string,
            // which switches the bottom bar to auctions. This replaces whatever click listener an
            // earlier emission set.
            if (0 == liveAuctions.size()) {
                textViewEmptyWatchedAuctions.setVisibility(View.VISIBLE);
                watchedAuctionsList.setVisibility(View.GONE);
                buttonWatchedAuctions.setVisibility(View.VISIBLE);
                buttonWatchedAuctions.setText(ViewUtil.getString(R.string.watchlist_watched_auctions_button));
                buttonWatchedAuctions.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomNavBar.selectAuctions();
                            }
                        });
            } else {
                // Non-empty case: the button becomes a show-all link that follows the navigation
                // action to the live auctions destination.
                if (liveWatchedAuctions.size() > 0) {
                    buttonWatchedAuctions.setVisibility(View.VISIBLE);
                    buttonWatchedAuctions.setText(ViewUtil.getString(R.string.watchlist_watched_auctions_button_show_all));
                    buttonWatchedAuctions.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NavController navController = Navigation.findNavController(getView());
                                    navController.navigate(R.id.action_watchlist_to_live_auctions);
                                }
                            });
                } else {
                    buttonWatchedAuctions.setVisibility(View.GONE);
                }
                // The empty text is hidden and the adapter receives at most five filtered
                // auctions.
                textViewEmptyWatchedAuctions.setVisibility(View.GONE);
                watchedAuctionsList.setVisibility(View.VISIBLE);
                watchedAuctionsList.adapter.setAuctions(liveAuctions);
            }
        });

        // watched finished listener
        viewModel.watchingRepo.getWatchedFinished().observe(this, isWatchedFinished -> {
            // Reloads both watched lists 2500 ms after the repository reports true, then resets
            // the flag inside the same runnable, so a further true within that window posts
            // another reload.
            if (isWatchedFinished) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        viewModel.loadLiveWatchedAuctions(true);
                        viewModel.loadClosedWatchedAuctions(true);
                        viewModel.watchingRepo.setNotifyWatchedFinished(false);
                    }
                };
                handler.postDelayed(runnable, 2500);
            }
        });

        // observe user logged in state
        viewModel.userManager.getLoggedInObservable().observe(this, isLoggedIn -> {
            // Gates both keyword listeners and switches the recently viewed carousel's watch
            // buttons on or off together.
            enableWatching = isLoggedIn;
            carouselRecentlyViewed.getAdapter().enableWatch(isLoggedIn);

            // Logged in: loads followed keywords and both watched auction lists, then swaps every
            // section into its signed-in form.
            if (isLoggedIn) {
                // fetch followed items
                viewModel.loadKeywords();

                // fetch watched auctions
                viewModel.loadLiveWatchedAuctions(true);
                viewModel.loadClosedWatchedAuctions(true);

                // texts
                signInCTA.setVisibility(View.GONE);
                // Empty texts switch from sign-in prompts to nothing-followed-yet strings; whether
                // each one shows is decided by its own keyword observer.
                textViewEmptyWatchedAuctions.setText(R.string.watchlist_watched_auctions_empty);
                textViewEmptyFollowedModels.setText(R.string.watchlist_followed_models_empty);
                textViewEmptyFollowedMakes.setText(R.string.watchlist_followed_makes_empty);
                textViewEmptyFollowedCategories.setText(R.string.watchlist_followed_categories_empty);
                textViewEmptyFollowedEras.setText(R.string.watchlist_followed_eras_empty);
                textViewEmptyFollowedLocations.setText(R.string.watchlist_followed_locations_empty);
                textViewEmptyFollowedOrigins.setText(R.string.watchlist_followed_origins_empty);

                // Forced visible here; the recently viewed observer hides them again when it next
                // gets a null or empty list.
                headerRecentlyViewed.setVisibility(View.VISIBLE);
                carouselRecentlyViewed.setVisibility(View.VISIBLE);

                settingAuctions.setVisibility(View.VISIBLE);
                settingFollowedModels.setVisibility(View.VISIBLE);
                settingFollowedMakes.setVisibility(View.VISIBLE);
                settingFollowedCategories.setVisibility(View.VISIBLE);
                settingFollowedEras.setVisibility(View.VISIBLE);
                // The location shortcut also needs location to be ready; the location-ready
                // observer keeps it in step afterwards.
                settingFollowedLocations.setVisibility((viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE));
                settingFollowedOrigins.setVisibility(View.VISIBLE);

                // The coachmark appears only when the view model allows it; its click handler
                // records the dismissal and hides it.
                if (viewModel.showCoachMarkStartYourList()) {
                    coachmarkStartYourList.setVisibility(View.VISIBLE);
                    coachmarkStartYourList.show();
                }

                // Gives the live list the current user id on each transition to logged in.
                watchedAuctionsList.setUserId(viewModel.userManager.getUserId());
            } else {
                // re-load history
                viewModel.loadRecently();

                // texts
                signInCTA.setVisibility(View.VISIBLE);
                // Logged out: every empty text asks the user to sign in instead of saying the list
                // is empty.
                textViewEmptyWatchedAuctions.setText(R.string.watchlist_watched_auctions_sign_in);
                textViewEmptyFollowedModels.setText(R.string.watchlist_followed_models_sign_in);
                textViewEmptyFollowedMakes.setText(R.string.watchlist_followed_makes_sign_in);
                textViewEmptyFollowedCategories.setText(R.string.watchlist_followed_categories_sign_in);
                textViewEmptyFollowedEras.setText(R.string.watchlist_followed_eras_sign_in);
                textViewEmptyFollowedLocations.setText(R.string.watchlist_followed_locations_sign_in);
                textViewEmptyFollowedOrigins.setText(R.string.watchlist_followed_origins_sign_in);

                // Recently viewed is hidden while logged out, even if history exists.
                headerRecentlyViewed.setVisibility(View.GONE);
                carouselRecentlyViewed.setVisibility(View.GONE);

                // Every notification settings shortcut is hidden, the location one included.
                settingAuctions.setVisibility(View.GONE);
                settingFollowedModels.setVisibility(View.GONE);
                settingFollowedMakes.setVisibility(View.GONE);
                settingFollowedCategories.setVisibility(View.GONE);
                settingFollowedEras.setVisibility(View.GONE);
                settingFollowedLocations.setVisibility(View.GONE);
                settingFollowedOrigins.setVisibility(View.GONE);

                // hide watched auction lists
                textViewEmptyWatchedAuctions.setVisibility(View.VISIBLE);
                // Hidden directly because the auction observers return early while logged out and
                // would not do it.
                watchedAuctionsList.setVisibility(View.GONE);
                justClosedAuctionsList.setVisibility(View.GONE);
                headerTextViewJustClosed.setVisibility(View.GONE);
                buttonJustClosed.setVisibility(View.GONE);

                // clear data
                viewModel.watchedModels.setValue(null);
                // Setting each keyword LiveData to null makes its observer show the sign-in empty
                // text and hide its carousel, because each observer treats null the same as an
                // empty list.
                viewModel.watchedMakes.setValue(null);
                viewModel.watchedCategories.setValue(null);
                viewModel.watchedEras.setValue(null);
                viewModel.watchedLocations.setValue(null);
                viewModel.watchedOrigins.setValue(null);
                // Reset to empty lists rather than null; the observers ignore these emissions
                // while logged out, and the layout listener treats both lists being empty as
                // nothing to scroll for.
                viewModel.closedWatchedAuctions.setValue(new ArrayList<>());
                viewModel.liveWatchedAuctions.setValue(new ArrayList<>());
            }
        });

        // observe watched models
        viewModel.watchedModels.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> models) {
                // Pattern shared by the keyword observers: a null or empty list shows the empty
                // text and hides the carousel, otherwise the adapter receives the list.
                if (null == models || models.size() == 0) {
                    textViewEmptyFollowedModels.setVisibility(View.VISIBLE);
                    carouselFollowedModels.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedModels.setVisibility(View.GONE);
                    carouselFollowedModels.setVisibility(View.VISIBLE);
                    carouselFollowedModels.getAdapter().setKeywords(models);
                }
            }
        });

        // observe watched makes
        viewModel.watchedMakes.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> makes) {
                // Makes: same empty-or-carousel switch as models.
                if (null == makes || makes.size() == 0) {
                    textViewEmptyFollowedMakes.setVisibility(View.VISIBLE);
                    carouselFollowedMakes.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedMakes.setVisibility(View.GONE);
                    carouselFollowedMakes.setVisibility(View.VISIBLE);
                    carouselFollowedMakes.getAdapter().setKeywords(makes);
                }
            }
        });

        // observe watched categories
        viewModel.watchedCategories.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> categories) {
                // Categories: auction categories, story categories and features all land in this
                // one list.
                if (null == categories || categories.size() == 0) {
                    textViewEmptyFollowedCategories.setVisibility(View.VISIBLE);
                    carouselFollowedCategories.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedCategories.setVisibility(View.GONE);
                    carouselFollowedCategories.setVisibility(View.VISIBLE);
                    carouselFollowedCategories.getAdapter().setKeywords(categories);
                }
            }
        });

        // observe watched eras
        viewModel.watchedEras.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> eras) {
                // Eras: same empty-or-carousel switch.
                if (null == eras || eras.size() == 0) {
                    textViewEmptyFollowedEras.setVisibility(View.VISIBLE);
                    carouselFollowedEras.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedEras.setVisibility(View.GONE);
                    carouselFollowedEras.setVisibility(View.VISIBLE);
                    carouselFollowedEras.getAdapter().setKeywords(eras);
                }
            }
        });

        // observe watched location
        viewModel.watchedLocations.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> locations) {
                // While location is not ready this observer does nothing, leaving the whole
                // locations section to the location-ready observer, which hides it.
                if(!viewModel.locationManager.isLocationReady()){
                    return;
                }
                // isEmpty() is the same test as the size checks in the other observers.
                if (null == locations || locations.isEmpty()) {
                    textViewEmptyFollowedLocations.setVisibility(View.VISIBLE);
                    carouselFollowedLocations.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedLocations.setVisibility(View.GONE);
                    carouselFollowedLocations.setVisibility(View.VISIBLE);
                    carouselFollowedLocations.getAdapter().setKeywords(locations);
                }
            }
        });

        // observe watched origins
        viewModel.watchedOrigins.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> origins) {
                // Origins: same empty-or-carousel switch.
                if (null == origins || origins.size() == 0) {
                    textViewEmptyFollowedOrigins.setVisibility(View.VISIBLE);
                    carouselFollowedOrigins.setVisibility(View.GONE);
                } else {
                    textViewEmptyFollowedOrigins.setVisibility(View.GONE);
                    carouselFollowedOrigins.setVisibility(View.VISIBLE);
                    carouselFollowedOrigins.getAdapter().setKeywords(origins);
                }
            }
        });

        // observe recently browsed
        viewModel.history.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(@Nullable List<Keyword> history) {
                // Recently browsed has no empty text; an empty history hides both the header and
                // the carousel.
                if (null == history || history.size() == 0) {
                    headerTextViewRecentlyBrowsed.setVisibility(View.GONE);
                    carouselRecentlyBrowsed.setVisibility(View.GONE);
                } else {
                    headerTextViewRecentlyBrowsed.setVisibility(View.VISIBLE);
                    carouselRecentlyBrowsed.setVisibility(View.VISIBLE);
                    carouselRecentlyBrowsed.getAdapter().setKeywords(history);
                }
            }
        });

        // observe recently viewed
        viewModel.historyRepo.getRecentlyViewed().observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(@Nullable List<Auction> auctions) {
                // Recently viewed also has no empty text; an empty or null list hides the section.
                if (null == auctions || auctions.size() == 0) {
                    headerRecentlyViewed.setVisibility(View.GONE);
                    carouselRecentlyViewed.setVisibility(View.GONE);
                } else {
                    headerRecentlyViewed.setVisibility(View.VISIBLE);
                    carouselRecentlyViewed.setVisibility(View.VISIBLE);

                    if (!viewModel.historyRepo.isRecentlyViewedFromNetwork) {
                        viewModel.watchingRepo.checkListings(auctions); // Check watching state for those recently viewed auctions
                        viewModel.historyRepo.isRecentlyViewedFromNetwork = false;
                    }

                    // Debug log of how many recently viewed auctions were received.
                    Log.d("WatchlistFragment", "onChanged: " + auctions.size());
                    // The adapter gets the full list; no cap is applied to recently viewed.
                    carouselRecentlyViewed.getAdapter().setAuctions(auctions);
                }
            }
        });

        // observe changes to location state
        viewModel.locationManager.getLocationReadyObservable().observe(this, isLocationReady -> {
            // set adapter locations ready state
            carouselRecentlyViewed.setLocationReady(isLocationReady);
            // Both auction lists get the readiness flag as well, keeping their cards in step with
            // the recently viewed carousel.
            watchedAuctionsList.setLocationReady(isLocationReady);
            justClosedAuctionsList.setLocationReady(isLocationReady);

            // for watched follow items
            buttonFollowedLocations.setVisibility((isLocationReady ? View.VISIBLE : View.GONE));
            // Header, settings shortcut, carousel and empty text all follow readiness. When ready,
            // the empty text is set visible here, and the watchedLocations observer chooses
            // between it and the carousel when it next runs.
            headerFollowedLocations.setVisibility(isLocationReady ? View.VISIBLE : View.GONE);
            settingFollowedLocations.setVisibility(isLocationReady ? View.VISIBLE : View.GONE);
            carouselFollowedLocations.setVisibility(isLocationReady ? View.VISIBLE : View.GONE);
            textViewEmptyFollowedLocations.setVisibility(!isLocationReady ? View.GONE : View.VISIBLE);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, as the Fragment contract requires, because the framework attaches
        // the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_watchlist, container, false);

        // bind the scroll view cos we need to scroll by adjusting the scrolling amount when auction
        // unwatched / watched / timer-finished
        scrollView = view.findViewById(R.id.scrollView);

        // bind views
        signInCTA = view.findViewById(R.id.signInCTA);
        // Every view is bound before this method returns, which has to happen before the observers
        // from onCreate start delivering once the fragment starts.
        coachmarkStartYourList = view.findViewById(R.id.coachmarkStartYourList);
        headerRecentlyViewed = view.findViewById(R.id.headerRecentlyViewed);
        carouselRecentlyViewed = view.findViewById(R.id.carouselRecentlyViewed);
        textViewEmptyWatchedAuctions = view.findViewById(R.id.textViewEmptyWatchedAuctions);
        buttonWatchedAuctions = view.findViewById(R.id.buttonWatchedAuctions);
        textViewEmptyFollowedModels = view.findViewById(R.id.textViewEmptyFollowedModels);
        buttonFollowedModels = view.findViewById(R.id.buttonFollowedModels);
        textViewEmptyFollowedMakes = view.findViewById(R.id.textViewEmptyFollowedMakes);
        buttonFollowedMakes = view.findViewById(R.id.buttonFollowedMakes);
        textViewEmptyFollowedCategories = view.findViewById(R.id.textViewEmptyFollowedCategories);
        buttonFollowedAuctionCategories = view.findViewById(R.id.buttonFollowedAuctionCategories);
        buttonFollowedStoryCategories = view.findViewById(R.id.buttonFollowedStoryCategories);
        textViewEmptyFollowedEras = view.findViewById(R.id.textViewEmptyFollowedEras);
        buttonFollowedEras = view.findViewById(R.id.buttonFollowedEras);
        headerFollowedLocations = view.findViewById(R.id.headerFollowedLocations);
        textViewEmptyFollowedLocations = view.findViewById(R.id.textViewEmptyFollowedLocations);
        buttonFollowedLocations = view.findViewById(R.id.buttonFollowedLocations);
        textViewEmptyFollowedOrigins = view.findViewById(R.id.textViewEmptyFollowedOrigins);
        buttonFollowedOrigins = view.findViewById(R.id.buttonFollowedOrigins);
        watchedAuctionsList = view.findViewById(R.id.watchedAuctionsList);
        headerTextViewJustClosed = view.findViewById(R.id.headerTextViewJustClosed);
        buttonJustClosed = view.findViewById(R.id.buttonJustClosed);
        justClosedAuctionsList = view.findViewById(R.id.justClosedAuctionsList);
        carouselFollowedModels = view.findViewById(R.id.carouselFollowedModels);
        carouselFollowedMakes = view.findViewById(R.id.carouselFollowedMakes);
        carouselFollowedCategories = view.findViewById(R.id.carouselFollowedCategories);
        carouselFollowedEras = view.findViewById(R.id.carouselFollowedEras);
        carouselFollowedLocations = view.findViewById(R.id.carouselFollowedLocations);
        carouselFollowedOrigins = view.findViewById(R.id.carouselFollowedOrigins);
        headerTextViewRecentlyBrowsed = view.findViewById(R.id.headerTextViewRecentlyBrowsed);
        carouselRecentlyBrowsed = view.findViewById(R.id.carouselRecentlyBrowsed);
        settingAuctions = view.findViewById(R.id.settingAuctions);
        settingFollowedModels = view.findViewById(R.id.settingFollowedModels);
        settingFollowedMakes = view.findViewById(R.id.settingFollowedMakes);
        settingFollowedCategories = view.findViewById(R.id.settingFollowedCategories);
        settingFollowedEras = view.findViewById(R.id.settingFollowedEras);
        settingFollowedLocations = view.findViewById(R.id.settingFollowedLocations);
        settingFollowedOrigins = view.findViewById(R.id.settingFollowedOrigins);

        // One listener shared by all six followed-keyword carousels. onWatch returns false after
        // opening the login dialog when watching is disabled, and true after sending a request
        // otherwise.
        final BrowseItemCarousel.Listener watchListener = new BrowseItemCarousel.Listener() {
            @Override
            public boolean onWatch(Keyword keyword) {
                // check watching enabled
                if (enableWatching) {
                    // The flag is flipped on the shared Keyword object first, so the request
                    // carries the new state; the same object is then removed from its list and
                    // passed to the recently browsed adapter.
                    keyword.isWatched = !keyword.isWatched;

                    // Special handling location country
                    if ("location_country".equalsIgnoreCase(keyword.type)) {
                        // The type is rewritten on the keyword object itself, so the request, the
                        // switch below and later taps all see "locations".
                        keyword.type = "locations";
                    }

                    // Special handle of category feature

                    if (keyword.type.equals("features")) {
                        // Features go through watchCategory with keywordId parsed as an int;
                        // Integer.parseInt throws NumberFormatException if keywordId is not a
                        // decimal integer.
                        viewModel.watchCategory(keyword.slug, Integer.parseInt(keyword.keywordId), keyword.isWatched);
                    } else {
                        // Every other type goes through the generic watch call with the string id
                        // and the new flag.
                        viewModel.watch(keyword.type, keyword.slug, keyword.keywordId, keyword.isWatched);
                    }


                    // loop and remove item from list
                    switch (keyword.type) {
                        // Each case reads the current list, removes the keyword in place and sets
                        // the same reference back, because setValue still notifies observers with
                        // an unchanged reference. Example: unfollowing the only make empties
                        // watchedMakes, and its observer then shows the empty text.
                        case "models":
                            List<Keyword> keywordsModel = viewModel.watchedModels.getValue();
                            keywordsModel.remove(keyword);
                            viewModel.watchedModels.setValue(keywordsModel);
                            break;
                        case "makes":
                            List<Keyword> keywordsMake = viewModel.watchedMakes.getValue();
                            keywordsMake.remove(keyword);
                            viewModel.watchedMakes.setValue(keywordsMake);
                            break;
                        // Auction categories, story categories and features all edit the shared
                        // watchedCategories list.
                        case "auction-categories":
                            List<Keyword> keywordsAuctionCategory = viewModel.watchedCategories.getValue();
                            keywordsAuctionCategory.remove(keyword);
                            viewModel.watchedCategories.setValue(keywordsAuctionCategory);
                            break;
                        case "story-categories":
                            List<Keyword> keywordsStoryCategory = viewModel.watchedCategories.getValue();
                            keywordsStoryCategory.remove(keyword);
                            viewModel.watchedCategories.setValue(keywordsStoryCategory);
                            break;
                        case "eras":
                            List<Keyword> keywordsEra = viewModel.watchedEras.getValue();
                            keywordsEra.remove(keyword);
                            viewModel.watchedEras.setValue(keywordsEra);
                            break;
                        // "location_country" has already been rewritten above, so these keywords
                        // are matched by the "locations" label.
                        case "locations":
                        case "location_country":
                            List<Keyword> keywordsLocation = viewModel.watchedLocations.getValue();
                            keywordsLocation.remove(keyword);
                            viewModel.watchedLocations.setValue(keywordsLocation);
                            break;
                        case "origins":
                            List<Keyword> keywordsOrigin = viewModel.watchedOrigins.getValue();
                            keywordsOrigin.remove(keyword);
                            viewModel.watchedOrigins.setValue(keywordsOrigin);
                            break;
                        // Disambiguation keywords are kept in the models list, so they are removed
                        // from there.
                        case "disambiguations": // models
                            List<Keyword> keywordsDisambiguations = viewModel.watchedModels.getValue();
                            keywordsDisambiguations.remove(keyword);
                            viewModel.watchedModels.setValue(keywordsDisambiguations);
                            break;
                        case "features":
                            List<Keyword> keywordsFeatures = viewModel.watchedCategories.getValue();
                            keywordsFeatures.remove(keyword);
                            viewModel.watchedCategories.setValue(keywordsFeatures);
                            break;
                    }
                    // update recently browsed carousel
                    carouselRecentlyBrowsed.getAdapter().updateItem(keyword);
                } else {
                    // trigger onboarding flow
                    if (null == onboardingPromptDialog || !onboardingPromptDialog.isVisible()) {
                        // A new login dialog opens at LoginPage.ORDER only when none exists or the
                        // last one is no longer visible, so repeated taps do not stack dialogs.
                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                    // Returning false tells the carousel no watch request was sent; the keyword's
                    // flag was not flipped.
                    return false;
                }

                // watch request handled
                return true;
            }

            @Override
            public void onClick(Keyword keyword) {
                // An all-digit slug is replaced by keywordId. Example: slug "1234" sends
                // keywordId, while slug "abc-def" is passed through unchanged.
                String slug = TextUtils.isDigitsOnly(keyword.slug) ? keyword.keywordId : keyword.slug;

                // Features types run the category fragment
                if (keyword.type.equals("features")) {
                    // Features open the category destination with an int categoryId; parseInt
                    // throws if keywordId is not numeric.
                    Bundle bundle = new Bundle();
                    bundle.putInt("categoryId", Integer.parseInt(keyword.keywordId));
                    NavController navController = Navigation.findNavController(requireView());
                    navController.navigate(R.id.category, bundle);
                } else {
                    // All other types open overview with name, type, the resolved slug and
                    // keywordId.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", keyword.name);
                    bundle.putString("type", keyword.type);
                    bundle.putString("slug", slug);
                    bundle.putString("keywordId", keyword.keywordId);
                    NavController navController = Navigation.findNavController(requireView());
                    navController.navigate(R.id.overview, bundle);
                }
            }
        };

        // signin
        signInCTA.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show onboarding dialog

                if (null == onboardingPromptDialog || !onboardingPromptDialog.isVisible()) {
                    // The sign-in button opens the dialog with its default page, unlike the watch
                    // taps, which start at LoginPage.ORDER.
                    onboardingPromptDialog = new OnboardingPromptDialog();
                    onboardingPromptDialog.show();
                }
            }
        });

        // coachmark
        coachmarkStartYourList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the dismissal through the view model before hiding the coachmark, so
                // showCoachMarkStartYourList can take it into account on later logins.
                viewModel.markCoachMarkStartYourList();
                coachmarkStartYourList.hide();
                coachmarkStartYourList.setVisibility(View.GONE);
            }
        });

        // recently viewed starts hidden
        carouselRecentlyViewed.setLocationReady(viewModel.locationManager.isLocationReady());
        // Hidden until the recently viewed observer or the logged-in observer shows them.
        headerRecentlyViewed.setVisibility(View.GONE);
        carouselRecentlyViewed.setVisibility(View.GONE);

        // watch listener
        AuctionCarousel.Listener auctionListener = new AuctionCarousel.Listener() {
            // Watch requests from the recently viewed carousel go through viewModel.watch, whose
            // LiveData is observed with the view lifecycle owner, so observation stops when the
            // view is destroyed.
            @Override
            public void onWatchRequested(int position, boolean watch, Observer<WatchingRepo.STATE> observer) {
                viewModel.watch(position, watch).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        // Every state, LOADING included, is forwarded to the carousel's own
                        // observer first, and the local follow-up runs only for states other than
                        // LOADING.
                        observer.onChanged(state);
                        if (state == WatchingRepo.STATE.LOADING) return;
                        // Arms the layout listener, then syncs the view model's watchlist, the
                        // carousel item and both watched lists.
                        shouldScroll = true;
                        Auction a = carouselRecentlyViewed.getAdapter().getAuction(position);
                        viewModel.toggleWatchlist(a, watch);
                        carouselRecentlyViewed.getAdapter().updateItemWatchStatus(position, watch);

                        // Refresh watched auctions when item is watched/unwatched from the carousel
                        viewModel.refreshWatchedAuctions();

                        // Only adding to the watchlist triggers notifyAddToWatchList, with the
                        // whole recently viewed list and the tapped position.
                        if (watch) {
                            viewModel.notifyAddToWatchList(viewModel.historyRepo.getRecentlyViewed().getValue(), position);

                        }
                    }
                });
            }

            @Override
            public void onItemClicked(Auction a) {
                // Only records the analytics event here.
                analytics.trackUserEvent(viewModel.userManager, "watchlist_screen_recently_viewed_tapped", Analytics.UserEventType.TAP);
            }
        };

        // set carousel recently viewed
        carouselRecentlyViewed.setListener(auctionListener);

        // create adapters with correct themes
        carouselRecentlyViewed.getAdapter().setNavigationResource(R.id.listing);

        // grab watched enabled
        carouselRecentlyViewed.getAdapter().enableWatch(viewModel.isWatchingEnabled().getValue());
        // Shows whatever recently viewed list is already cached, before the observer delivers.
        carouselRecentlyViewed.getAdapter().setAuctions(viewModel.historyRepo.getRecentlyViewed().getValue());

        // empty-watched-auctions-state
        buttonWatchedAuctions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavBar.selectAuctions();
            }
        });

        // empty-followed-models-state
        buttonFollowedModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the browse destination with type "makes" and name "Makes".
                bundle.putString("type", "makes");
                bundle.putString("name", "Makes");
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // empty-followed-makes-state
        buttonFollowedMakes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "makes");
                bundle.putString("name", "Makes");
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // empty-followed-auction-categories-state
        buttonFollowedAuctionCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Auction categories open browse with their own type, while story categories open
                // the categories destination without arguments.
                bundle.putString("type", "auction-categories");
                bundle.putString("name", "Categories");
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // empty-followed-story-categories-state
        buttonFollowedStoryCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.categories);
            }
        });

        // empty-followed-eras-state
        buttonFollowedEras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "eras");
                bundle.putString("name", "Eras");
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // empty-followed-locations-state
        headerFollowedLocations.setVisibility((viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE));
        // Sets the starting visibility from the current readiness; the location-ready observer
        // updates it afterwards.
        textViewEmptyFollowedLocations.setVisibility((viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE));
        buttonFollowedLocations.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);
        buttonFollowedLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "locations");
                bundle.putString("name", "Locations");
                // Uses requireView(), which throws instead of returning null when there is no
                // view, unlike the getView() calls in the other buttons.
                NavController navController = Navigation.findNavController(requireView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // empty-followed-origins-state
        buttonFollowedOrigins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "origins");
                bundle.putString("name", "Origins");
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.browse, bundle);
            }
        });

        // followed-models
        carouselFollowedModels.setListener(watchListener);

        // followed-makes
        carouselFollowedMakes.setListener(watchListener);

        // followed-categories
        carouselFollowedCategories.setListener(watchListener);

        // followed-eras
        carouselFollowedEras.setListener(watchListener);

        // followed-locations
        carouselFollowedLocations.setListener(watchListener);

        // followed-origins
        carouselFollowedOrigins.setListener(watchListener);

        // recently-browsed
        carouselRecentlyBrowsed.setListener(new BrowseItemCarousel.Listener() {
            // Recently browsed differs from the followed listener: it does no features or
            // location-country handling and does not call updateItem.
            @Override
            public boolean onWatch(Keyword keyword) {
                // check watching enabled
                if (enableWatching) {
                    // Flips the flag on the keyword object before sending the generic watch
                    // request.
                    keyword.isWatched = !keyword.isWatched;
                    viewModel.watch(keyword.type, keyword.slug, keyword.keywordId, keyword.isWatched);

                    // remove item from the matching followed list
                    switch (keyword.type) {
                        // Removes the keyword from the followed list that matches its type;
                        // keywords of any type not listed here leave the followed lists unchanged.
                        case "origins":
                            List<Keyword> keywordsOrigin = viewModel.watchedOrigins.getValue();
                            keywordsOrigin.remove(keyword);
                            viewModel.watchedOrigins.setValue(keywordsOrigin);
                            break;
                        case "models":
                        // Disambiguations map to models, as in the followed listener.
                        case "disambiguations":
                            List<Keyword> keywordsModel = viewModel.watchedModels.getValue();
                            keywordsModel.remove(keyword);
                            viewModel.watchedModels.setValue(keywordsModel);
                            break;
                        case "eras":
                            List<Keyword> keywordsEra = viewModel.watchedEras.getValue();
                            keywordsEra.remove(keyword);
                            viewModel.watchedEras.setValue(keywordsEra);
                            break;
                        case "makes":
                            List<Keyword> keywordsMake = viewModel.watchedMakes.getValue();
                            keywordsMake.remove(keyword);
                            viewModel.watchedMakes.setValue(keywordsMake);
                            break;
                        case "auction-categories":
                        // Both category kinds edit the shared watchedCategories list.
                        case "story-categories":
                            List<Keyword> keywordsCategory = viewModel.watchedCategories.getValue();
                            keywordsCategory.remove(keyword);
                            viewModel.watchedCategories.setValue(keywordsCategory);
                            break;
                    }
                    // Returns true once the request is sent, whether the keyword was followed or
                    // unfollowed.
                    return true;
                }

                // trigger onboarding flow
                if (null == onboardingPromptDialog || !onboardingPromptDialog.isVisible()) {
                    // Same single-dialog guard as the followed listener.
                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                }
                return false;
            }

            @Override
            public void onClick(Keyword keyword) {
                // Same all-digit slug rule, but without keywordId in the bundle, and features also
                // go to overview here.
                String slug = TextUtils.isDigitsOnly(keyword.slug) ? keyword.keywordId : keyword.slug;
                Bundle bundle = new Bundle();
                bundle.putString("name", keyword.name);
                bundle.putString("type", keyword.type);
                bundle.putString("slug", slug);
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.overview, bundle);
            }
        });

        // watched-auctions
        AuctionCardView.Listener watchedAuctionsListener = new AuctionCardView.Listener() {
            // watch listener
            @Override
            public void onWatchRequested(int position, boolean watch, Observer<WatchingRepo.STATE> observer) {
                // The live list calls watchingRepo.watchListing directly instead of
                // viewModel.watch, and forwards each state to the card's observer.
                viewModel.watchingRepo.watchListing(position, watch).observe(getViewLifecycleOwner(), state -> {
                    observer.onChanged(state);
                    if (state != WatchingRepo.STATE.LOADING) {
                        shouldScroll = true;
                        // The int the card reports is passed to ModelUtil.getAuctionIndex against
                        // the unfiltered LiveData list; a result of -1 skips the local updates but
                        // still refreshes.
                        int index = ModelUtil.getAuctionIndex(viewModel.liveWatchedAuctions.getValue(), position);
                        if (index != -1) {
                            Auction a = viewModel.liveWatchedAuctions.getValue().get(index);
                            viewModel.toggleWatchlist(a, watch);
                            // Syncs the recently viewed carousel by auction id, so the same
                            // auction shows the new state in both places.
                            carouselRecentlyViewed.getAdapter().updateItemWatchStatus(a.id, watch);
                        }
                        // Refresh watched auctions when item is watched/unwatched from the list
                        viewModel.refreshWatchedAuctions();

                        // Only watch requests call notifyAddToWatchList, with the unfiltered live
                        // list and the reported int.
                        if (watch) {
                            viewModel.notifyAddToWatchList(viewModel.liveWatchedAuctions.getValue(), position);
                        }
                    }
                });
            }

            // timer listener
            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {
                // Rebinds the finished card's holder at its position so it redraws from the
                // adapter's current data.
                watchedAuctionsList.adapter.onBindViewHolder(holder, position);
            }

            // card listener
            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                // The listing is opened by the auction's numeric id, converted to a string.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                NavController navController = Navigation.findNavController(requireView());
                navController.navigate(R.id.listing, bundle);
            }
        };
        // empty-just-close-state
        buttonJustClosed.setOnClickListener(v -> {
            // Records the screen event, then follows the action to the closed auctions
            // destination.
            analytics.trackScreen("AllWatchedAuctions");

            NavController navController = Navigation.findNavController(requireView());
            navController.navigate(R.id.action_watchlist_to_closed_auctions);
        });

        // watched auctions carousel
        watchedAuctionsList.setListener(watchedAuctionsListener);

        // Set location ready state to list
        watchedAuctionsList.setLocationReady(viewModel.locationManager.isLocationReady());

        justClosedAuctionsList.setListener(new AuctionCardView.Listener() {
            @Override
            public void onWatchRequested(int position, boolean watch, Observer<WatchingRepo.STATE> observer) {
                // Same flow as the live list, but indexing the closed LiveData list and without
                // notifyAddToWatchList.
                viewModel.watchingRepo.watchListing(position, watch).observe(getViewLifecycleOwner(), state -> {
                    observer.onChanged(state);
                    if (state == WatchingRepo.STATE.LOADING) return;
                    shouldScroll = true;
                    int index = ModelUtil.getAuctionIndex(viewModel.closedWatchedAuctions.getValue(), position);
                    if (index != -1) {
                        Auction a = viewModel.closedWatchedAuctions.getValue().get(index);
                        viewModel.toggleWatchlist(a, watch);
                        carouselRecentlyViewed.getAdapter().updateItemWatchStatus(a.id, watch);
                    }
                    // Refresh watched auctions when item is watched/unwatched from the list
                    viewModel.refreshWatchedAuctions();
                });
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {
                // Rebinds the holder in the closed list's adapter.
                justClosedAuctionsList.adapter.onBindViewHolder(holder, position);
            }

            @Override
            public void onCardClick(Auction auction) {
                // Same listing navigation as the live list.
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                NavController navController = Navigation.findNavController(requireView());
                navController.navigate(R.id.listing, bundle);
            }
        });

        // set location ready state to list
        justClosedAuctionsList.setLocationReady(viewModel.locationManager.isLocationReady());

        // notification-followed-models
        settingFollowedModels.setJumpSection("followed-models");

        // notification-followed-makes
        settingFollowedMakes.setJumpSection("followed-makes");

        // notification-followed-categories
        settingFollowedCategories.setJumpSection("followed-categories");

        // notification-followed-eras
        settingFollowedEras.setJumpSection("followed-eras");

        // notification-followed-locations
        settingFollowedLocations.setJumpSection("followed-locations");
        // Starts hidden unless location is ready.
        settingFollowedLocations.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);

        // notification-followed-origins
        settingFollowedOrigins.setJumpSection("followed-origins");

        // Force enabling ScrollView to work with nested scrolling when children is scrollable
        ViewCompat.setNestedScrollingEnabled(watchedAuctionsList, false);
        // With nested scrolling off, the two lists do not scroll on their own and leave scrolling
        // to the outer NestedScrollView.
        ViewCompat.setNestedScrollingEnabled(justClosedAuctionsList, false);

        // listen to list add/remove items changes to make ScrollView scroll(move up/down)
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
            // The guards run in order, and any failing one leaves totalHeight and shouldScroll
            // unchanged.
            if (!viewModel.userManager.isLoggedIn()) return;

            // Don't move the scroll view if user hasn't add watched item
            if (!shouldScroll) return;

            // Don't move the scroll view on user first load, because they may be restoring
            if (isFirstLoaded) {
                // Blocked until the delayed task clears the flag, so layout passes during the
                // first load after creation or resume never move the scroll position.
                return;
            }

            // Only process live and just closed watched auctions
            if ((viewModel.liveWatchedAuctions.getValue() == null || viewModel.liveWatchedAuctions.getValue().size() == 0)
                    && (viewModel.closedWatchedAuctions.getValue() == null || viewModel.closedWatchedAuctions.getValue().size() == 0)) {
                // Also returns when both lists are null or empty, for example just after logout
                // resets them.
                return;
            }

            // When totalHeight == 0, init total height;
            if (totalHeight == 0) {
                // The first qualifying pass only records the height. A NestedScrollView holds at
                // most one direct child, so this is that child's height, and shouldScroll stays
                // set for the next pass.
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    View childView = scrollView.getChildAt(i);
                    totalHeight += childView.getHeight();
                }
            } else {
                int diff = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    View childView = scrollView.getChildAt(i);
                    diff += childView.getHeight();
                }

                // Scrolls by the change in height. Example: recorded 3000, now 3400 gives
                // scrollBy(0, 400); a later drop to 3000 gives scrollBy(0, -400). With no change,
                // shouldScroll stays set and the listener keeps waiting.
                if (diff != totalHeight) {
                    int scrollHeight = diff - totalHeight;
                    scrollView.scrollBy(0, scrollHeight);
                    shouldScroll = false;
                    totalHeight = diff;
                }
            }
        };

        // The same listener is added to both lists' tree observers and is never removed; it runs
        // on global layouts in general, and a pass with no height change does nothing.
        watchedAuctionsList.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        justClosedAuctionsList.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Runnable ending the first load after 2 seconds
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isFirstLoaded = false;
            }
        };
        // Clears isFirstLoaded 2000 ms after the view is created.
        handler.postDelayed(runnable, 2000);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reapplies the top and bottom bar
        // settings and refreshes the watching state.
        topNavBar.setConfig(new TopNavBar.Config().enableNotification().setTitle("Watchlist").setCollapsible(0));
        bottomNavBar.expand(false);

        // refresh watching state
        viewModel.watchingRepo.refreshWatching();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Read by onResume to decide whether to reload.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh watched auctions when resuming after a pause while logged in
        if (viewModel.userManager.isLoggedIn() && paused) {
            // Reloads only when returning from a pause while logged in; on the first resume paused
            // is false, and the login observer handles the initial load.
            viewModel.loadLiveWatchedAuctions(true);
            viewModel.loadClosedWatchedAuctions(true);

            // refresh recently viewed
            viewModel.historyRepo.refreshRecentlyViewed(true);
        }

        // Clearing paused makes the next reload wait for another pause.
        paused = false;
        // Re-arms the first-load guard, which suppresses auto-scrolling until the flag is cleared
        // again.
        isFirstLoaded = true;
    }
}
