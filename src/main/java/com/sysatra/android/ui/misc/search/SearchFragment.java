/*
 * Search screen fragment. onCreateView binds the adapters and click listeners and observes the
 * view model's query, suggestions, history, recently viewed auctions and followed keywords.
 * onStart turns the top bar into a search box that feeds every typed change into the view model
 * and refreshes the repo data. Each query change calls updateSections, which shows suggestions
 * while the trimmed query is non-empty and otherwise shows history through updateHistory.
 * Navigation goes through openSuggestion, openKeyword and openResults, which save the search
 * before leaving. The binding is null after onDestroyView, so the update methods check it first.
 */
package com.sysatra.android.ui.misc.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.databinding.FragmentSearchBinding;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.search.SearchEntry;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Analytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The search screen that the search field of the top bar opens: while the field is empty it shows
 * the recent searches, the recently viewed auctions and the followed keywords; as the user types
 * it shows the server's autocomplete suggestions. A suggestion opens its keyword overview or
 * listing, and a submitted query (or a recent search) opens the search results.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment<SearchViewModel> {

    /**
     * The history shows at most this many entries until "Show more" is pressed; with 8 recent
     * searches, 5 are shown and the button appears.
     */
    static final int RECENT_SHOWN = 5;

    @Inject
    Analytics analytics;

    FragmentSearchBinding binding;
    /**
     * Toggled by the show-more button and kept only on this fragment instance, not in the view
     * model's saved state.
     */
    boolean showAllHistory = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Stored on the view model: title feeds the top bar in onStart, and showLogo is also
            // passed on to the results screen.
            viewModel.showLogo = args.getBoolean("showLogo", false);
            viewModel.title = args.getString("topNavTitleKey");
        }
        // analytics is set by the injection done in onAttach, which runs before onCreate.
        analytics.trackScreen("Search");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);

        // Each suggestion row shows the entry's title; a tap opens it according to its result
        // type.
        binding.suggestionView.setListener((textView, entry) -> {
            textView.setText(((SearchEntry) entry).title);
            textView.setOnClickListener(v -> openSuggestion((SearchEntry) entry));
        });
        binding.recentView.setListener((textView, entry) -> {
            textView.setText(((SearchEntry) entry).title);
            // A recent search skips the suggestion routing and opens results with its title as the
            // query.
            textView.setOnClickListener(v -> openResults(((SearchEntry) entry).title));
        });

        binding.buttonShowMore.setOnClickListener(v -> {
            showAllHistory = !showAllHistory;
            // Redraws the current history with the new mode, switching between the first
            // RECENT_SHOWN entries and all of them.
            updateHistory(viewModel.getRecentSearches().getValue());
        });
        binding.buttonClearHistory.setOnClickListener(v -> viewModel.clearHistory());
        // Uses the query as typed so far; openResults ignores a blank one.
        binding.buttonViewAllResults.setOnClickListener(v -> openResults(viewModel.getQuery().getValue()));

        binding.carouselRecentlyViewed.getAdapter().setNavigationResource(R.id.listing);
        binding.carouselRecentlyViewed.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int auctionId, boolean isWatching, Observer<WatchingRepo.STATE> observer) {
                // Observed with the view's lifecycle, so the observer stops when the view is
                // destroyed.
                viewModel.watch(auctionId, isWatching).observe(getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction item) {
                analytics.trackEvent("search_recently_viewed_click", new Bundle());
            }
        });

        binding.carouselFavoriteFollows.setListener((view, item) -> {
            Button button = (Button) view;
            Keyword keyword = (Keyword) item;
            button.setText(keyword.name);
            // Followed keywords pass their id under "keywordId", while suggestions use
            // "destination" for the same slot in openKeyword.
            button.setOnClickListener(v -> openKeyword(keyword.type, keyword.slug, keyword.name, "keywordId", keyword.keywordId));
        });

        // Every query change re-decides whether suggestions or history are visible.
        viewModel.getQuery().observe(getViewLifecycleOwner(), query -> updateSections());
        viewModel.getSuggestions().observe(getViewLifecycleOwner(), entries -> {
            // The adapter receives the current query along with the new entries.
            binding.suggestionView.getAdapter().setRegex(viewModel.getQuery().getValue());
            binding.suggestionView.getAdapter().setItems(entries);
        });
        viewModel.getRecentSearches().observe(getViewLifecycleOwner(), this::updateHistory);
        viewModel.getRecentlyViewed().observe(getViewLifecycleOwner(), auctions -> {
            boolean any = auctions != null && !auctions.isEmpty();
            // An empty list replaces a null value so the adapter always gets a list.
            binding.carouselRecentlyViewed.getAdapter().setAuctions(any ? auctions : new ArrayList<>());
            binding.carouselRecentlyViewed.setVisibility(any ? View.VISIBLE : View.GONE);
            binding.textViewRecentlyViewed.setVisibility(any ? View.VISIBLE : View.GONE);
        });
        viewModel.getWatchedKeywords().observe(getViewLifecycleOwner(), this::updateFollows);
        viewModel.isWatchingEnabled().observe(getViewLifecycleOwner(),
                enabled -> binding.carouselRecentlyViewed.getAdapter().enableWatch(enabled != null && enabled));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        TopNavBar.Config config = new TopNavBar.Config()
                .setCollapsible(3)
                .enableSearch(new TopNavBar.SearchListener() {
                    @Override
                    public void onQueryStarted() {

                    }

                    @Override
                    public void onQueryCanceled() {
                        // Cancelling the search leaves the screen entirely.
                        Navigation.findNavController(requireView()).popBackStack();
                    }

                    @Override
                    public void onQueryCleared() {
                        viewModel.setQuery("");
                    }

                    @Override
                    public void onQueryChanged(String query) {
                        viewModel.setQuery(query);
                    }

                    @Override
                    public void onQueryRequested(String query) {
                        openResults(query);
                    }
                })
                .enableBack(v -> Navigation.findNavController(requireView()).popBackStack());
        // Shows either a logo or a title; the title falls back to "Search" when the arguments gave
        // none.
        if (viewModel.showLogo) {
            config.setLogo(R.drawable.bat_text);
        } else {
            config.setTitle(viewModel.title != null ? viewModel.title : "Search");
        }
        topNavBar.setConfig(config);
        // Puts the view model's query back into the search box, so typed text reappears when the
        // screen starts again.
        topNavBar.setSearchText(viewModel.getQuery().getValue());

        // Runs on every start, so the recently viewed list and the followed keywords are requested
        // again each time.
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers and clicks that arrive after this see a null binding, which updateHistory and
        // updateFollows check for.
        binding = null;
    }

    /**
     * Suggestions while there is a query; otherwise the history and the helpful sections.
     */
    void updateSections() {
        String query = viewModel.getQuery().getValue();
        // Whitespace alone counts as no query, the same rule setQuery uses to clear suggestions.
        boolean searching = query != null && !query.trim().isEmpty();
        binding.layoutSuggestion.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.suggestionView.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.buttonViewAllResults.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.layoutHelpful.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            binding.layoutHistory.setVisibility(View.GONE);
            binding.layoutNoHistory.setVisibility(View.GONE);
            binding.recentView.setVisibility(View.GONE);
        } else {
            // Only here does history come back when the query is emptied, because updateHistory
            // returns early while a query exists.
            updateHistory(viewModel.getRecentSearches().getValue());
        }
    }

    void updateHistory(List<SearchEntry> searches) {
        if (binding == null) {
            return;
        }
        String query = viewModel.getQuery().getValue();
        // Keeps history hidden while the user is typing, even when the recent searches change
        // underneath.
        if (query != null && !query.trim().isEmpty()) {
            return;
        }
        boolean any = searches != null && !searches.isEmpty();
        binding.layoutHistory.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.recentView.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.buttonClearHistory.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.layoutNoHistory.setVisibility(any ? View.GONE : View.VISIBLE);
        // The button appears only when some entries are hidden or can be hidden: 6 or more entries
        // with RECENT_SHOWN at 5.
        binding.buttonShowMore.setVisibility(any && searches.size() > RECENT_SHOWN ? View.VISIBLE : View.GONE);
        binding.buttonShowMore.setText(showAllHistory ? "Show less" : "Show more");
        List<SearchEntry> shown = new ArrayList<>();
        if (any) {
            // With 8 entries collapsed, entries 0 to 4 are copied; with 3 entries, Math.min keeps
            // all 3.
            shown.addAll(showAllHistory ? searches : searches.subList(0, Math.min(RECENT_SHOWN, searches.size())));
        }
        binding.recentView.getAdapter().setItems(shown);
    }

    void updateFollows(KeywordsWatched watched) {
        if (binding == null) {
            return;
        }
        List<Keyword> keywords = new ArrayList<>();
        if (watched != null) {
            // The groups are flattened in a fixed order: makes, models, eras, origins, then
            // auction categories.
            addAll(keywords, watched.makes, "makes");
            addAll(keywords, watched.models, "models");
            addAll(keywords, watched.eras, "eras");
            addAll(keywords, watched.origins, "origins");
            addAll(keywords, watched.auctionCategories, "auction-categories");
        }
        binding.carouselFavoriteFollows.setItems(keywords);
        binding.carouselFavoriteFollows.setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
        binding.textViewFavoriteFollows.setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void addAll(List<Keyword> to, List<Keyword> from, String type) {
        if (from == null) {
            return;
        }
        for (Keyword keyword : from) {
            // A keyword with no type takes the type of its group, written onto the keyword object
            // itself.
            if (keyword.type == null) {
                keyword.type = type;
            }
            to.add(keyword);
        }
    }

    void openSuggestion(SearchEntry entry) {
        analytics.trackEvent("search_suggestion_click", new Bundle());
        // The suggestion is saved to history before navigating, whichever branch follows.
        viewModel.saveSearch(entry);
        // For a listing, destination holds the listing's id or slug.
        if ("listing".equals(entry.resultType)) {
            Bundle args = new Bundle();
            args.putString(ListingFragment.LISTING_ID_OR_SLUG, entry.destination);
            Navigation.findNavController(requireView()).navigate(R.id.listing, args);
        } else if (SearchViewModel.ValidKeywordType.fromString(entry.resultType) != null) {
            openKeyword(entry.resultType, entry.slug, entry.title, "destination", entry.destination);
        } else {
            openResults(entry.title);
        }
    }

    /**
     * Makes go without a type: the overview takes a bundle with no type as a make.
     */
    void openKeyword(String type, String slug, String name, String idKey, String id) {
        Bundle args = new Bundle();
        args.putString("slug", slug);
        args.putString("name", name);
        // The id goes into the arguments only when present, under the key the caller chose.
        if (id != null) {
            args.putString(idKey, id);
        }
        // A null type is also left out, so it too reaches the overview as a make.
        if (type != null && !type.equals("makes")) {
            args.putString("type", type);
        }
        Navigation.findNavController(requireView()).navigate(R.id.overview, args);
    }

    void openResults(String query) {
        // A blank query does nothing, so nothing is saved and no navigation happens.
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        // The trimmed text is both saved and passed on; "  coupe " becomes "coupe".
        viewModel.saveSearch(query.trim());
        // Clears the search box's focus before navigating.
        topNavBar.clearSearchFocus();
        Bundle args = new Bundle();
        args.putString("query", query.trim());
        // Carries the logo choice on to the results screen.
        args.putBoolean("showLogo", viewModel.showLogo);
        Navigation.findNavController(requireView()).navigate(R.id.action_search_to_results, args);
    }
}
