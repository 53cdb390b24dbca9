/*
 * Shows a scrolling list of auctions for one listing page, identified by the "plp" argument, with
 * a header for search, filters, view type and a watched-only switch. onCreate reads the arguments
 * into the view model and registers lifecycle-bound observers that push view-model and repository
 * state into the adapter and the follow button. onCreateView builds the adapter and recycler and
 * turns header, card and scroll events back into view-model calls, including paging through
 * loadMore near the bottom. Because observers are created before the view, they depend on LiveData
 * delivering only once the fragment is started, after the adapter exists.
 */
package com.sysatra.android.ui.auction.plp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.ui.auction.filter.FilterDialog;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Bundler;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects this fragment's dependencies through the generated Hilt_PlpFragment base class.
 */
@AndroidEntryPoint
public class PlpFragment extends Hilt_PlpFragment<PlpViewModel> {

    /**
     * Built with no Looper argument, so it posts to the thread that creates the fragment; used for
     * the delayed refresh after a watch finishes.
     */
    Handler handler = new Handler();
    RecyclerView recyclerView;
    PlpAdapter adapter;
    Hint hint;
    LinearLayoutManager layoutManager;
    NestedScrollView scrollView;
    /**
     * Scroll position where the hint logic last reset; upward distance from here decides when the
     * back-to-top hint appears.
     */
    int oldOffset = 0;
    OnboardingPromptDialog onboardingPromptDialog;
    /**
     * Set on the first pause and never cleared, so every resume after the first one schedules a
     * background update.
     */
    boolean wasPaused = false;

    /*
    When user watches something then observes and fires a refresh
    Don't do it again when watching something succeeds
     */
    boolean isWatchedFromHere = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        //If PLP comes with filters in bundle then parse them and pass them into viewModel
        //This filter knowledge builds the PLP for the user
        if (bundle != null) {
            // The arguments bundle is unpacked into a Filter that seeds the view model before any
            // loading starts.
            Filter filter = Bundler.unbundle(bundle, Filter.class);
            viewModel.filter.setValue(filter);

            // A non-empty query in the incoming filter marks the page as opened from a search;
            // null and empty queries both leave the flag unset.
            if (viewModel.filter.getValue().getQuery() != null
                    && !viewModel.filter.getValue().getQuery().isEmpty()) {
                viewModel.comesWithQuery = true;
            }

            viewModel.plp = bundle.getString("plp");
            viewModel.title = bundle.getString("title");

        }

        //When auction data loads from viewModel then post them into the adapter
        //This is the meat of the screen
        viewModel.auctions.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {

                // With the watched-only switch on, the list is narrowed before reaching the
                // adapter, so the adapter never holds unwatched items in that mode.
                if(viewModel.watchOnly.getValue()) {
                    auctions = viewModel.removeUnWatched(auctions);
                }

                adapter.setAuctions(auctions);
            }
        });

        viewModel.historyRepo.getRecentBids().observe(this, new Observer<List<RecentBid>>() {
            @Override
            public void onChanged(List<RecentBid> recentBids) {
            }
        });

        //Show or hide the loader in the adapter as loading changes
        viewModel.auctionLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                // The loader change runs later on the recycler's message queue instead of inside
                // the LiveData callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (aBoolean) {
                            adapter.setLoading(true);
                        } else {
                            adapter.setLoading(false);
                        }
                    }
                });
            }
        });

        // Listen to whether any watched items have finished
        // and refresh unless the watch was started from this fragment
        viewModel.watchingRepo.getWatchedFinished().observe(this, finished -> {
            // A false value is ignored, and the flag is only reset once a finished signal arrives.
            if(finished) {
                if(!isWatchedFromHere) {

                    // Refresh is delayed one second; the runnable also clears the repository's
                    // finished flag so the same signal is not handled again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.refresh();
                            viewModel.watchingRepo.setNotifyWatchedFinished(false);
                            isWatchedFromHere = false;
                        }
                    }, 1000);

                } else {
                    // A watch started from a card here sets the flag, so its finished signal is
                    // consumed here without a refresh.
                    isWatchedFromHere = false;
                }
            }
        });

        viewModel.auctionCountText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                adapter.setCountText(s);
            }
        });

        viewModel.filter.observe(this, new Observer<Filter>() {
            @Override
            public void onChanged(Filter value) {
                // Null filters are skipped, so the label keeps its previous count.
                if(value == null) return;
                int count = viewModel.filter.getValue().numberOfFilters();

                //Subtract number of categories and premium

                if(viewModel.plp.contains("makes") ||
                        viewModel.plp.contains("models") ||
                        viewModel.plp.contains("origins") ||
                        viewModel.plp.contains("eras") ||
                        viewModel.plp.contains("auction-categories")) {
                    // A plp path containing a category segment is already counted as one filter;
                    // e.g. a "makes" page with 3 filters shows "Filters (2)". The match uses
                    // contains, so any plp containing these words matches.
                    count--;
                }

                // These exact plp names also count as one built-in filter; a plp that is both a
                // category and premium would lose two.
                if(viewModel.plp.equals("premium") || viewModel.plp.equals("no-reserve")) {
                    count--;
                }

                adapter.setCountFilter("Filters ("+count+")");
            }
        });

        viewModel.adapterViewType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                adapter.setItemViewType(value);
            }
        });

        viewModel.filterOptionRepo.getLoadedObservable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                adapter.setFilterEnabled(value);
            }
        });


        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                adapter.setWatchingEnabled(value);
                // Rebinds every row so each card picks up the new watching flag.
                adapter.notifyDataSetChanged();

                //The live PLP has no follow button
                if(viewModel.plp.equals("live")) return;

                IconButton iconView = topNavBar.getFollowView();

                // When watching is enabled, a tap toggles the icon first and then sends the new
                // state, 1 meaning followed; otherwise a tap opens the login prompt.
                if (value) {
                    iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iconView.toggleState();
                            viewModel.watchingRepo.watchPlp(viewModel.plp, iconView.getState() == 1);
                        }
                    });
                } else {
                    iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skips a second prompt while one is already visible, so repeated taps
                            // do not stack dialogs.
                            if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
                                return;
                            }

                            onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                            onboardingPromptDialog.show();
                        }
                    });
                }

                // The icon is reset to 0 before the current watch state is applied.
                iconView.setState(0, false);
                iconView.setState(viewModel.isWatching() ? 1 : 0, true);
            }
        });

        viewModel.watchingRepo.isWatchingPlp(viewModel.plp, true).observe(this, state -> {
            // On ERROR the icon keeps its last state instead of being cleared.
            if(state == WatchingRepo.STATE.ERROR) {
                return;
            }
            topNavBar.getFollowView().setState(state == WatchingRepo.STATE.TRUE ? 1 : 0, true);
        });

        viewModel.locationManager.getLocationReadyObservable().observe(this, aBoolean -> {
            adapter.setLocationReady(aBoolean);
        });

        //Initial load
        viewModel.loadMore();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auction_plp, parent, false);

        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        // A new adapter is made for each view, so the setters below seed it with the view model's
        // current values before any observer fires again.
        adapter = new PlpAdapter();
        adapter.setLocationReady(viewModel.locationManager.isLocationReady());
        adapter.setListener(new PlpAdapter.HeaderListener() {
            @Override
            public void onInitialBind() {
                // Restores the search text and watched-only switch when the header is first bound,
                // so they match the view model after the view is recreated.
                adapter.setHeaderState(viewModel.searchQuery.getValue(), viewModel.watchOnly.getValue());
                adapter.setFilterEnabled(viewModel.filterOptionRepo.isLoaded());
            }

            @Override
            public void onViewTypeSelected(int type) {
                viewModel.adapterViewType.setValue(type);
            }

            @Override
            public void onWatchOnlySelected(boolean enabled) {
                viewModel.watchOnly.setValue(enabled);
            }

            @Override
            public void onTextChanged(String s) {
                viewModel.searchQuery.setValue(s);
            }

            @Override
            public void onFilterDialogRequested() {
                Bundle bundle = Bundler.bundle(viewModel.filter.getValue());
                bundle.putString("plp", viewModel.plp);

                FilterDialog filterDialog = new FilterDialog();
                filterDialog.setListener(new FilterDialog.Listener() {
                    @Override
                    public void onFilterChanged(Filter filter) {
                        // Resetting the page to 0 makes the next load start from the first page
                        // with the new filter.
                        viewModel.filter.postValue(filter);
                        viewModel.isOnFilterChanged = true;
                        viewModel.auctionPage = 0;
                    }
                });
                filterDialog.show(bundle);
            }
        });

        // A second setListener overload, taking card events instead of header events.
        adapter.setListener(new AuctionCardView.Listener() {
            @Override
            public void onWatchRequested(int auctionId, boolean isChecked, Observer<WatchingRepo.STATE> callback) {
                // Both observers are bound to the view lifecycle, so they are removed when the
                // view is destroyed.
                viewModel.notifyAddToWatchList(viewModel.auctions.getValue(), auctionId);

                viewModel.watchingRepo.watchListing(auctionId, isChecked, true)
                        .observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                            @Override
                            public void onChanged(WatchingRepo.STATE state) {

                                callback.onChanged(state);

                                // Set on every state, LOADING included, before the early return,
                                // so the later finished signal skips the extra refresh.
                                isWatchedFromHere = true;

                                //Don't do anything else when loading
                                if (state == WatchingRepo.STATE.LOADING) {
                                    return;
                                }

                                viewModel.checkAuctions();

                            }
                        });
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder holder, int position) {
                // Rebinding the same holder in place redraws a card whose countdown has ended.
                adapter.onBindViewHolder(holder, position);
            }

            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                // The auction id is passed as a string under the id-or-slug key.
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
            }
        });

        adapter.setAuctions(viewModel.auctions.getValue());
        adapter.setItemViewType(viewModel.adapterViewType.getValue());
        adapter.setWatchingEnabled(viewModel.isWatchingEnabled());
        // The daily-digest page is shown without the search and filter header.
        adapter.setHeaderEnabled(!viewModel.plp.equals("daily-digest"));

        hint = (Hint) view.findViewById(R.id.hint);
        // Tapping the hint jumps back to the first item and hides the hint.
        hint.setOnClickListener(v -> {
            layoutManager.scrollToPositionWithOffset(0,0);
            hint.hide();
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PlpAdapter.ItemDecoration());

        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, adapter updates appear without change animations.
        recyclerView.setItemAnimator(null);

        // Hide keyboard when scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls of more than 1 pixel hide the keyboard.
                if(dy > 1) {
                    hideKeyboard();
                }
            }
        });

        //When the nested scroll view scrolls call load more once we're past 90%
        //of the scrollable content; show the hint when scrolling back up
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = scrollView.getHeight();
            // Fraction of the scrollable range already passed; e.g. content 5000 and view 1000
            // give a range of 4000, so scrollY 3700 gives 0.925. Math.max(1, …) keeps the divisor
            // positive when the content is not taller than the view.
            float pctFullScreen = scrollY / (float) Math.max(1, scrollView.getChildAt(0).getMeasuredHeight()-height);

            // Positive when scrolling up from the stored position, negative when scrolling down.
            int offset = oldOffset - scrollY;

            // Scrolling down or staying within 500 px of the top moves the anchor and hides the
            // hint.
            if (offset < 0 || scrollY < 500) {
                oldOffset = scrollY;

                if(hint.isShowing()) {
                    hint.hide();
                }
            }else if(offset > 500 && !hint.isShowing()) {
                oldOffset = scrollY;
                hint.show();
            }

            // Runs on every scroll event beyond 90%, so one fling can call loadMore several times.
            if(pctFullScreen > 0.9F) {
                viewModel.loadMore();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle(viewModel.title)
                .setCollapsible(1)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.findNavController(recyclerView).popBackStack();
                    }
                });

        topNavBar.setConfig(config);

        IconButton iconView = topNavBar.getFollowView();
        // These two pages have no follow button, and returning here also skips the watching
        // refresh below.
        if(viewModel.plp.equals("live") || viewModel.plp.equals("daily-digest")) {
            iconView.setVisibility(View.GONE);
            return;
        }else{
            iconView.setVisibility(View.VISIBLE);
        }

        // Refreshes watching state each time the page becomes visible, so the follow icon and card
        // watch states can update.
        viewModel.watchingRepo.refreshWatching();
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomNavBar.expand(false);
        // Runs on every resume, including the first.
        viewModel.checkAuctions();

        // Update auctions in the background whenever we come back to the screen
        if(wasPaused) {
            // Skipped on the first resume; later resumes wait 2000 ms before updating in the
            // background.
            new Handler().postDelayed(() -> {
                viewModel.backgroundUpdateAuctions();
            }, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the shared top bar when the page leaves the screen.
        topNavBar.expand(false);
    }

    /**
     * Hides the soft keyboard while the recycler is being scrolled.
     */
    private void hideKeyboard() {
        // Does nothing while the fragment is detached from an activity.
        if(getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            if(imm != null) {
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
            }
        }
    }
}
