/*
 * Holds the full keyword list, the filter text and the watched-only flag as state LiveData, and
 * derives the visible list in a MediatorLiveData that refilters whenever any of the three changes.
 * onInitState must run before anything else, since it creates every LiveData the fragment reads.
 * load replaces the full list, and the fragment posts the filter text and flag. Watching calls are
 * passed straight to WatchingRepo.
 */
package com.sysatra.android.ui.misc.search.browse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.Keyword;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.Regex;

public class SearchBrowseViewModel extends BaseViewModel {

    /**
     * Restored from the state key "name" in onInitState and overwritten by the fragment from its
     * arguments.
     */
    String name;

    // stored states used on load
    MutableLiveData<List<Keyword>> keywordsUnfiltered;
    MutableLiveData<String> searchQuery;
    MutableLiveData<Boolean> watchOnly;

    // calculated state
    MediatorLiveData<List<Keyword>> keywords;

    /**
     * Shared with the fragment, which observes its watching-enabled flag directly.
     */
    WatchingRepo watchingRepo;

    @Inject
    public SearchBrowseViewModel(
            SavedStateModule stateModule,
            WatchingRepo watchingRepo,
            RestClient client) {
        super(stateModule, client);
        this.watchingRepo = watchingRepo;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // Each value is fetched by key with the given initial value: an empty list, empty text and
        // false.
        keywordsUnfiltered = state.getLiveData("keywordsUnfiltered", new ArrayList<>());
        searchQuery = state.getLiveData("searchQuery", "");
        watchOnly = state.getLiveData("watchOnly", false);
        name = (String) state.get("name");

        keywords = new MediatorLiveData<>();
        // Each source observer reads the other two inputs' current values and posts a recomputed
        // list. Sources are only observed while keywords has an active observer.
        keywords.addSource(keywordsUnfiltered, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> keywordList) {
                List<Keyword> filtered = filterSearch(keywordList, searchQuery.getValue(), watchOnly.getValue());
                keywords.postValue(filtered);
            }
        });
        keywords.addSource(searchQuery, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                List<Keyword> filtered = filterSearch(keywordsUnfiltered.getValue(), s, watchOnly.getValue());
                keywords.postValue(filtered);
            }
        });
        keywords.addSource(watchOnly, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watchOnly) {
                // This parameter shadows the field, so the new flag value is the one passed on.
                List<Keyword> filtered = filterSearch(keywordsUnfiltered.getValue(), searchQuery.getValue(), watchOnly);
                keywords.postValue(filtered);
            }
        });
        // A fresh mediator has no value, so this seeds an empty list; the fragment calls size() on
        // it before any source has posted.
        if (keywords.getValue() == null) {
            keywords.setValue(new ArrayList<>());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * True once the full list holds at least one keyword, regardless of the filters.
     */
    public boolean isLoaded() {
        return keywordsUnfiltered.getValue().size() > 0;
    }

    /**
     * setValue must run on the main thread and notifies the mediator synchronously.
     */
    public void load(List<Keyword> keywords) {
        keywordsUnfiltered.setValue(keywords);
    }

    /**
     * Returns a new list; a null input yields an empty one. Example: text "Car" becomes "car", and
     * keyword "Racecar" lowers to "racecar", which contains it, so it is kept unless watchedOnly
     * is true and the keyword is not watched.
     */
    private List<Keyword> filterSearch (
            List<Keyword> keywords,
            String indexedText,
            boolean watchedOnly) {
        List<Keyword> filtered = new ArrayList<>();
        if (keywords != null) {
            // the typed text is matched literally, not as a pattern
            Regex regex = new Regex(Regex.Companion.escape(indexedText.toLowerCase()));

            for (Keyword keyword : keywords) {
                boolean keywordMatch      = regex.containsMatchIn(keyword.name.toLowerCase()) == true;
                boolean watchOnlyRequired = watchedOnly == true;
                boolean watched           = keyword.isWatched == true;
                // True when the flag is off, or when it is on and the keyword is watched.
                boolean watchedAsRequired = (watchOnlyRequired == false) || (watchOnlyRequired && watched);

                // Empty text keeps every keyword that passes the watched check.
                if ((keywordMatch || indexedText.isEmpty() == true) && watchedAsRequired) {
                    filtered.add(keyword);
                }
            }
        }
        return filtered;
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    public LiveData<WatchingRepo.STATE> isWatching(String key, String value, boolean notify){
        // Passes null for the third argument and forwards the notify flag.
        return watchingRepo.isWatchingKeyword(key, value, null, notify);
    }

    /**
     * The returned LiveData reports the watch state; the fragment hands it to the adapter
     * callback.
     */
    public LiveData<WatchingRepo.STATE> watch(String key, String value, boolean notify){
        return watchingRepo.watchKeyword(key, value, null, notify);
    }
}
