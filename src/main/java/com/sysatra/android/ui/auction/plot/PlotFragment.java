/*
 * Shows one set of auction results as a header (title, optional scatter plot, search, sort, range
 * and amount filters, view type) above a recycler of auction cards, with the view model holding
 * all state. onCreate copies the screen's arguments into the view model. onCreateView builds the
 * header, forwards each of its events into view model LiveData, subscribes the header and recycler
 * to that LiveData for the view's lifetime, and then starts the load. Query and sort edits go to
 * the server filter for keyword results and to the local filter otherwise, while range and amount
 * always stay local. onStart adds the keyboard listener and onStop removes it.
 */
package com.sysatra.android.ui.auction.plot;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.databinding.FragmentAuctionPlotBinding;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.KeyboardWatcher;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The results of a model or keyword: a scatter plot of the sold and unsold auctions over time
 * (the PlotHeader, shown for models) above their cards. The arguments carry the server filter,
 * the title, the plp path, the keyword type and id and whether to show the plot.
 */
@AndroidEntryPoint
public class PlotFragment extends Hilt_PlotFragment<PlotViewModel> {

    /**
     * Key under which the keyboard listener is added in onStart and removed in onStop; both calls
     * must use this same value.
     */
    private static final String KEYBOARD_LISTENER_ID = "PlotFragment";

    @Inject
    KeyboardWatcher keyboardWatcher;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    FragmentAuctionPlotBinding binding;
    PlotHeader header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The filter lives in the saved state, so only a new screen takes it from the arguments.
            Filter filter = Bundler.unbundle(args, Filter.class);
            if (filter != null && savedInstanceState == null) {
                viewModel.filter.setValue(filter);
            }
            // Unlike the filter, these plain fields are read from the arguments on every create,
            // so they are filled again after recreation.
            viewModel.title = args.getString("title");
            viewModel.plp = args.getString("plp");
            viewModel.type = args.getString("type");
            viewModel.keywordId = args.getString("keywordId");
            viewModel.plot = args.getBoolean("plot", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuctionPlotBinding.inflate(inflater, container, false);

        header = new PlotHeader(requireContext());
        header.setTitle(viewModel.title);
        // A missing plot flag counts as false, so the header hides the plot and the coachmark is
        // not shown.
        boolean plot = viewModel.plot != null && viewModel.plot;
        header.setPlotVisible(plot);
        header.setListener(new PlotHeader.Listener() {
            @Override
            public void onSelectionStarted() {
            }

            @Override
            public void onSelectedChanged(List<StatsAuction> selected) {
                viewModel.selected.setValue(selected);
            }

            @Override
            public void onSelectionDone(SelectionRects selected) {
                viewModel.selectionRects.setValue(selected);
            }

            @Override
            public void onRangeChanged(Filter.Range range) {
                // The filter object is changed in place and then set back, because setValue
                // notifies observers even when it gets the same instance.
                LocalFilter filter = viewModel.localFilter.getValue();
                filter.range = range;
                viewModel.localFilter.setValue(filter);
            }

            @Override
            public void onAmountChanged(Pair<Long, Long> amount) {
                LocalFilter filter = viewModel.localFilter.getValue();
                filter.amount = amount;
                viewModel.localFilter.setValue(filter);
            }

            @Override
            public void onQueryChanged(String query) {
                // Keyword results are filtered by the server, so the query goes into the server
                // filter; model results are narrowed in the local filter instead.
                if (viewModel.loadFromKeyword) {
                    Filter filter = viewModel.filter.getValue();
                    filter.setQuery(query);
                    viewModel.filter.setValue(filter);
                } else {
                    LocalFilter filter = viewModel.localFilter.getValue();
                    filter.query = query;
                    viewModel.localFilter.setValue(filter);
                }
            }

            @Override
            public void onSortChanged(Filter.SortMetric metric, Filter.SortDirection direction) {
                if (viewModel.loadFromKeyword) {
                    Filter filter = viewModel.filter.getValue();
                    filter.setSort(metric, direction);
                    viewModel.filter.setValue(filter);
                } else {
                    LocalFilter filter = viewModel.localFilter.getValue();
                    filter.metric = metric;
                    filter.direction = direction;
                    viewModel.localFilter.setValue(filter);
                }
            }

            @Override
            public void onViewTypeSelected(int type) {
                viewModel.adapterViewType.setValue(type);
            }

            @Override
            public void onScatterClicked() {
                // The first scatter tap hides the coachmark and records it in the view model, so
                // later taps and later screens skip it.
                if (!viewModel.coachmarkShown) {
                    viewModel.markCoachmarkShown();
                    binding.coachmark.setVisibility(View.GONE);
                }
            }
        });

        // Added as a recycler header, so it scrolls together with the cards.
        binding.plotRecycler.addHeader(header);
        binding.plotRecycler.plotFragment = this;
        binding.plotRecycler.setListener(new AuctionCardView.Listener() {
            // This listener does nothing on a card tap or a finished timer; it only handles watch
            // requests.
            @Override
            public void onCardClick(Auction auction) {
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder card, int position) {
            }

            @Override
            public void onWatchRequested(int auctionId, boolean actionIsWatched, Observer<WatchingRepo.STATE> listener) {
                // Observed with the view's lifecycle, so the card's listener stops getting watch
                // states once the view is destroyed.
                viewModel.watchingRepo.watchListing(auctionId, actionIsWatched).observe(getViewLifecycleOwner(), listener);
            }
        });
        // Keyword results come in pages: the next one loads near the end of the list.
        binding.plotRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Requires a downward scroll, keyword mode, no load in progress, and a list that
                // can no longer scroll down, so a page is requested only once the bottom has been
                // reached.
                if (dy > 0 && viewModel.loadFromKeyword && !Boolean.TRUE.equals(viewModel.loading.getValue())
                        && !recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore();
                }
            }
        });

        // The coachmark appears only when the plot is visible and has not been explored before; in
        // every other case it is removed from the layout.
        if (plot && !viewModel.coachmarkShown) {
            binding.coachmark.setTitle("Explore the results");
            binding.coachmark.setDescription("Drag across the plot to select a range of auctions.");
            binding.coachmark.show();
        } else {
            binding.coachmark.setVisibility(View.GONE);
        }

        // Every observer here uses the view lifecycle owner, so a view rebuilt after back
        // navigation subscribes afresh and the old subscriptions end with the old view.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            boolean isLoading = loading != null && loading;
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            header.setLoading(isLoading);
        });
        viewModel.params.observe(getViewLifecycleOwner(), params -> {
            // Keyword pages carry only the auctions, no bounds for the highest-bid slider.
            if (params != null && params.amount != null) {
                // Bounds are applied only when an amount is present, so a page without one leaves
                // the header's current bounds unchanged.
                header.setParams(params);
            }
        });
        viewModel.localFilter.observe(getViewLifecycleOwner(), filter -> header.setFilter(filter));
        viewModel.selectionRects.observe(getViewLifecycleOwner(), rects -> header.setSelectionRects(rects));
        viewModel.countAuctions.observe(getViewLifecycleOwner(), count -> header.setCount(count));
        viewModel.adapterViewType.observe(getViewLifecycleOwner(), type -> {
            binding.plotRecycler.setViewType(type);
            header.setViewType(type);
        });
        // Each new filtered list resets both the plot and the cards to the full list, replacing
        // any selection the cards were showing.
        viewModel.filtered.observe(getViewLifecycleOwner(), auctions -> {
            header.setIsFromKeyword(viewModel.loadFromKeyword);
            header.setKeywordLayout(viewModel.loadFromKeyword);
            header.setAuctions(auctions);
            binding.plotRecycler.setItems(auctions);
        });
        viewModel.selected.observe(getViewLifecycleOwner(), selected -> {
            // A non-empty plot selection replaces the cards: selecting 3 dots shows just those 3
            // cards, and an empty or null selection brings back the whole filtered list.
            if (selected != null && !selected.isEmpty()) {
                binding.plotRecycler.setItems(selected);
            } else {
                binding.plotRecycler.setItems(viewModel.filtered.getValue());
            }
        });
        viewModel.watchingRepo.isWatchingEnabled().observe(getViewLifecycleOwner(),
                enabled -> binding.plotRecycler.setWatchingEnabled(enabled != null && enabled));
        viewModel.locationManager.getLocationReadyObservable().observe(getViewLifecycleOwner(),
                ready -> binding.plotRecycler.setLocationReady(ready != null && ready));

        // The load starts only after every observer above has been attached.
        viewModel.load();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing title falls back to Results, and back pops this screen off the navigation
        // stack.
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle(viewModel.title != null ? viewModel.title : "Results")
                .setCollapsible(3)
                .enableBack(v -> Navigation.findNavController(requireView()).popBackStack()));
        bottomNavBar.collapse(true);

        // The cards make room for the keyboard while the header's search field has it.
        keyboardWatcher.addListener(KEYBOARD_LISTENER_ID, new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Skips the update when the view is gone; the bottom padding equals the keyboard
                // height, so the last cards can scroll clear of it.
                if (binding != null) {
                    binding.plotRecycler.setPadding(0, 0, 0, keyboardHeight);
                }
            }

            @Override
            public void onKeyboardClosed() {
                if (binding != null) {
                    binding.plotRecycler.setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.checkAuctions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener by the same key so that it cannot reach this fragment while it is
        // stopped.
        keyboardWatcher.removeListener(KEYBOARD_LISTENER_ID);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be released; the keyboard callbacks check for this
        // null.
        binding = null;
    }

    /**
     * A card's tap: the listing of that auction.
     */
    public void navigateToListing(Bundle bundle) {
        // Requires the fragment's view to exist, because the nav controller is looked up through
        // it; the bundle becomes the listing screen's arguments.
        Navigation.findNavController(requireView()).navigate(R.id.listing, bundle);
    }
}
