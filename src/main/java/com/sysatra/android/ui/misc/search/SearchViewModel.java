/*
 * Holds the search screen's typed query, backed by saved state, and the autocomplete suggestions
 * for it. Recent searches, recently viewed auctions, followed keywords and watching are passed
 * straight through from HistoryRepo and WatchingRepo. setQuery stores the text, cancels any
 * autocomplete call still running, and then either clears the suggestions or starts a new call
 * through the base class's load. A reply is applied only if its call was not cancelled and its
 * text still equals the current query. Query and suggestions are created in onInitState, so the
 * getters for them work only after it has run.
 */
package com.sysatra.android.ui.misc.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.search.AutocompleteResponse;
import com.sysatra.android.network.models.search.SearchEntry;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The search screen's state: the typed query and the autocomplete suggestions for it, beside the
 * recent searches, the recently viewed auctions and the followed keywords that the repos hold.
 */
public class SearchViewModel extends BaseViewModel {

    /**
     * The keyword types that have an overview screen, by the type name the server uses.
     */
    public enum ValidKeywordType {
        /**
         * These strings match the group names that SearchFragment assigns when flattening followed
         * keywords, and the result types that suggestions carry.
         */
        MAKES("makes"),
        MODELS("models"),
        ERAS("eras"),
        ORIGINS("origins"),
        AUCTION_CATEGORIES("auction-categories");

        public final String type;

        ValidKeywordType(String type) {
            this.type = type;
        }

        /**
         * Null for a type with no overview screen.
         */
        public static ValidKeywordType fromString(String type) {
            for (ValidKeywordType value : values()) {
                // A null or unknown type matches nothing, because equals with null is false, and
                // the method returns null.
                if (value.type.equals(type)) {
                    return value;
                }
            }
            return null;
        }
    }

    WatchingRepo watchingRepo;
    HistoryRepo historyRepo;
    Pusher pusher;

    /**
     * Filled by SearchFragment from its arguments in onCreate; unlike the query, these are plain
     * fields and not saved state.
     */
    boolean showLogo;
    String title;

    MutableLiveData<String> query;
    MutableLiveData<List<SearchEntry>> suggestions;

    /**
     * The autocomplete call still in flight, kept so that the next setQuery can cancel it.
     */
    Call<AutocompleteResponse> autocompleteCall;

    @Inject
    public SearchViewModel(SavedStateModule stateModule, RestClient client, WatchingRepo watchingRepo, HistoryRepo historyRepo, Pusher pusher) {
        super(stateModule, client);
        this.watchingRepo = watchingRepo;
        this.historyRepo = historyRepo;
        this.pusher = pusher;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // The query lives in saved state under "query", defaulting to "", while the suggestions
        // always start empty.
        query = state.getLiveData("query", "");
        suggestions = new MutableLiveData<>(new ArrayList<>());
    }

    public LiveData<String> getQuery() {
        return query;
    }

    public LiveData<List<SearchEntry>> getSuggestions() {
        return suggestions;
    }

    public LiveData<List<SearchEntry>> getRecentSearches() {
        return historyRepo.getRecentSearches();
    }

    public LiveData<List<Auction>> getRecentlyViewed() {
        return historyRepo.getRecentlyViewed();
    }

    public LiveData<KeywordsWatched> getWatchedKeywords() {
        return watchingRepo.getWatchedKeywords();
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    public LiveData<WatchingRepo.STATE> watch(int auctionId, boolean watch) {
        return watchingRepo.watchListing(auctionId, watch);
    }

    public void refresh() {
        historyRepo.refreshRecentlyViewed();
        watchingRepo.refreshWatchedKeywordsIfNeeded();
    }

    /**
     * Asks the server for suggestions for the query; an answer for an older query is dropped, and
     * an empty query clears them.
     */
    public void setQuery(String text) {
        query.setValue(text);
        // Cancels the previous request first, so only the newest query can still be waiting for a
        // reply.
        if (autocompleteCall != null) {
            autocompleteCall.cancel();
            autocompleteCall = null;
        }
        if (text == null || text.trim().isEmpty()) {
            suggestions.setValue(new ArrayList<>());
            return;
        }
        // The server gets the trimmed text, but replies are matched against the untrimmed text
        // stored in query.
        autocompleteCall = client.getService().getAutocomplete(text.trim());
        load(autocompleteCall, new Callback<AutocompleteResponse>() {
            @Override
            public void onResponse(@NonNull Call<AutocompleteResponse> call, @NonNull Response<AutocompleteResponse> response) {
                // If the user types "por" and then "pors", a late reply for "por" fails the
                // equality check and is dropped.
                if (call.isCanceled() || !text.equals(query.getValue())) {
                    return;
                }
                // A missing body or missing results both end up as an empty list.
                List<SearchEntry> results = response.body() != null ? response.body().results : null;
                suggestions.setValue(results != null ? results : new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<AutocompleteResponse> call, @NonNull Throwable t) {
                // A failure clears the suggestions only when it belongs to the current query.
                if (!call.isCanceled() && text.equals(query.getValue())) {
                    suggestions.setValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Text comes from a submitted query, while the SearchEntry overload below saves a tapped
     * suggestion.
     */
    public void saveSearch(String text) {
        historyRepo.saveSearchEntry(text);
    }

    public void saveSearch(SearchEntry entry) {
        historyRepo.saveSearchEntry(entry);
    }

    public void clearHistory() {
        historyRepo.clearRecentSearches();
    }
}
