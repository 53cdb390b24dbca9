/*
 * Backs a browse list screen: load picks one of three REST requests based on the saved type and
 * slug, unescapes HTML in each returned name and stores the list in keywordsUnfiltered. A
 * MediatorLiveData named keywords runs that list through filterSearch again whenever the list, the
 * search query or the watch-only flag changes. onInitState must run before load or any filtering,
 * because it creates the LiveData objects those paths read. Watch state and watch toggles are
 * delegated to WatchingRepo, and screen views are reported to Analytics.
 */
package com.sysatra.android.ui.auction.browse;

import android.text.Html;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.utilities.Analytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.Regex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Browse list for origins, eras, categories
 */

public class BrowseViewModel extends BaseViewModel {

    /**
     * Set after construction by BrowseViewModel_MembersInjector, so it is still null while the
     * constructor runs; loadContent and analyticsTrackLoadKeywords depend on it.
     */
    @Inject
    Analytics analytics;

    //dynamic live data
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    WatchingRepo watchingRepo;
    HistoryRepo historyRepo;
    /**
     * Last list received from the server before any search or watch filtering; every filter pass
     * starts from this list, never from the already filtered keywords.
     */
    MutableLiveData<List<Keyword>> keywordsUnfiltered;
    MutableLiveData<String> searchQuery;
    MutableLiveData<Boolean> watchOnly;
    /**
     * Filtered list for display, written only by the three sources added in onInitState, the
     * empty-list default there and checkWatched.
     */
    MediatorLiveData<List<Keyword>> keywords;
    //static data
    String name; //static name
    String type; //category, origin, era, make
    String slug; //category, origin, era, make, model
    String destination;

    /**
     * Set to true when any request returns a body, and never reset in this class.
     */
    boolean madeFirstRequest=false;

    /**
     * Side effect of filterSearch: true when the last pass had a non-empty query or watch-only on,
     * e.g. query "" with watchOnly true gives true.
     */
    boolean isFilterActive=false;

    /**
     * Only stores the repositories; the LiveData and saved-state fields stay null until
     * onInitState runs.
     */
    @Inject
    public BrowseViewModel(SavedStateModule stateModule, WatchingRepo watchingRepo, RestClient client, HistoryRepo historyRepo) {
        super(stateModule, client);
        this.watchingRepo = watchingRepo;
        this.historyRepo = historyRepo;
    }

    @Override
    public void onInitState(SavedStateHandle savedState) {
        // The empty list, empty query and false passed here are the defaults for a screen with
        // nothing saved yet.
        keywordsUnfiltered  = savedState.getLiveData("keywordsUnfiltered", new ArrayList<>());
        searchQuery = savedState.getLiveData("searchQuery", "");
        watchOnly = savedState.getLiveData("watchOnly", false);
        // type and slug decide which request load makes; destination is only stored.
        name = savedState.get("name");
        type = savedState.get("type");
        slug = savedState.get("slug");
        destination = savedState.get("destination");

        keywords = new MediatorLiveData<>();
        //when new data loads
        keywords.addSource(keywordsUnfiltered, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> keywords) {
                // Each source refilters using the latest values of the other two, so a change to
                // any one of them filters the full unfiltered list again rather than the list
                // currently shown.
                List<Keyword> searchFilter = filterSearch(keywords, searchQuery.getValue(), watchOnly.getValue());
                // postValue delivers the result to the main thread asynchronously, so reading
                // keywords right after a change can still return the previous list.
                BrowseViewModel.this.keywords.postValue(searchFilter);
            }
        });
        //when user searches
        keywords.addSource(searchQuery, new Observer<String>() {
            @Override
            public void onChanged(String query) {
                List<Keyword> dailyFilter = filterSearch(keywordsUnfiltered.getValue(), query, watchOnly.getValue());
                BrowseViewModel.this.keywords.postValue(dailyFilter);
            }
        });
        keywords.addSource(watchOnly, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watchOnly) {
                List<Keyword> dailyFilter = filterSearch(keywordsUnfiltered.getValue(), searchQuery.getValue(), watchOnly);
                BrowseViewModel.this.keywords.postValue(dailyFilter);
            }
        });
        // Gives observers an empty list rather than null until the first filter result is posted.
        if (keywords.getValue()==null){
            keywords.setValue(new ArrayList<>());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * True for a named keyword page such as one origin or era; false for the top-level list and
     * for the popular models page.
     */
    public boolean shouldShowOverviewButton(){
        if (isShowingModelsPopular()){
            return false;
        }else {
            return slug != null;
        }
    }

    public MutableLiveData<Boolean> isLoading(){
        return isLoading;
    }

    /**
     * isLoading starts true, so the first call goes through. Every response or failure sets it to
     * false, and later calls then return early until isLoading is set to true again through
     * isLoading().
     */
    public void load() {
        //only load while flagged as loading
        if (isLoading().getValue()!=null && !isLoading().getValue()){
            return;
        }

        // Type "models" with slug "popular" fetches popular models, any other slug fetches that
        // keyword's content, and no slug fetches the whole keyword list for type.
        if (isShowingModelsPopular()){
            loadPopularModels();
        }
        else if (slug !=null){
            loadContent();
        }else{
            loadKeywords();
        }
    }

    private void loadPopularModels() {
        Call<Keywords> call = client.getService().getPopularModels();

        load(call, new Callback<Keywords>() {
            @Override
            public void onResponse(Call<Keywords> call, Response<Keywords> response) {
                if (response.body()!=null){
                    List<Keyword> keywords = response.body().keywords;

                    //unescape html entities
                    for (Keyword keyword: keywords){
                        // Html.fromHtml turns entities into characters, e.g. "A &amp; B" becomes
                        // "A & B", before the names are searched or shown.
                        keyword.name = Html.fromHtml(keyword.name).toString();
                    }

                    keywordsUnfiltered.setValue(keywords);
                    madeFirstRequest=true;
                }
                // Runs whether or not a body came back, so an empty response leaves the list
                // unchanged but still ends loading.
                isLoading.setValue(false);
            }

            @Override
            public void onFailure(Call<Keywords> call, Throwable t) {
                isLoading.setValue(false);
            }
        }, 3);
    }

    private void loadKeywords(){
        // Tracking runs before the request is made, so the screen is recorded even if the request
        // fails.
        analyticsTrackLoadKeywords();
        Call<Keywords> keywordsCall = client.getService().getKeywords(type);

        load(keywordsCall, new Callback<Keywords>() {
            @Override
            public void onResponse(Call<Keywords> call, Response<Keywords> response) {
                if (response.body() != null) {
                    List<Keyword> keywords = response.body().keywords;

                    for (Keyword keyword: keywords){
                        keyword.name = Html.fromHtml(keyword.name).toString();
                    }
                    keywordsUnfiltered.setValue(keywords);
                    madeFirstRequest = true;
                }
                isLoading.setValue(false);
            }

            @Override
            public void onFailure(Call<Keywords> call, Throwable t) {
                isLoading.setValue(false);
            }
        }, 3);
    }

    private void loadContent() {
        // The screen name is the type with its first letter upper-cased, then the slug, e.g. type
        // "eras" and slug "1960s" give "Eras 1960s".
        final String capitalized = type.substring(0, 1).toUpperCase() + type.substring(1);
        analytics.trackScreen(capitalized+" "+slug,
                "BrowseListView<KeywordDetails>");

        Call<KeywordContent> call = client.getService().getKeywordContent(type, slug);

        load(call, new Callback<KeywordContent>() {
            @Override
            public void onResponse(Call<KeywordContent> call, Response<KeywordContent> response) {
                if (response.body()!=null){
                    List<Keyword> keywords = response.body().getModelKeywords();
                    for (Keyword keyword: keywords){
                        keyword.name = Html.fromHtml(keyword.name).toString();
                    }
                    keywordsUnfiltered.setValue(response.body().getModelKeywords());
                    madeFirstRequest=true;
                }
                isLoading.setValue(false);
            }

            @Override
            public void onFailure(Call<KeywordContent> call, Throwable t) {
                isLoading.setValue(false);
            }
        }, 3);
    }

    private List<Keyword> filterSearch(List<Keyword> items, String query, boolean watchOnly) {
        List<Keyword> filtered = new ArrayList<>();
        // Set on every call, even when items is null.
        isFilterActive = !query.isEmpty() || watchOnly;

        // A null list, as before any load, gives an empty result. Both the query and the name are
        // lower-cased, so matching ignores case. Escaping makes characters such as "." match only
        // themselves: query "a.b" matches "A.B Works" but not "axb".
        if (items != null) {
            //match the query literally
            Regex pattern = new Regex(Regex.Companion.escape(query.toLowerCase()));

            for (Keyword item : items){
                //if pattern is found
                boolean isContainsPattern = pattern.containsMatchIn(item.name.toLowerCase());
                // Keeps the item unless watch-only is on and the item is not watched.
                boolean isShowBecauseWatch = (!(watchOnly && !item.isWatched));

                // Both tests must pass. For example, with items Alpha and Beta, query "al" and
                // watch-only off, only Alpha remains; with watch-only on, Alpha remains only if it
                // is watched.
                if (isContainsPattern || query.isEmpty())
                    if (isShowBecauseWatch){
                        filtered.add(item);
                    }
            }
        }

        return filtered;
    }

    /**
     * Passes the list currently shown through WatchingRepo.checkKeywords and posts the result, so
     * rows already on screen can update their watch state without a new request.
     */
    public void checkWatched() {
        //for views already loaded
        List<Keyword> all = keywords.getValue();
        if (all==null)
            return;

        all = watchingRepo.checkKeywords(all);
        keywords.postValue(all);
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    /**
     * Unlike watch, which passes slugName in the third position, this passes null there. type and
     * slug come from the caller, not from this model's fields.
     */
    public LiveData<WatchingRepo.STATE> isWatching(String type, String slug, boolean isWatchView) {
        return watchingRepo.isWatchingKeyword(type, slug, null, isWatchView);
    }

    public LiveData<WatchingRepo.STATE> watch(String type, String slug, String slugName, boolean willWatch) {
        return watchingRepo.watchKeyword(type, slug, slugName, willWatch);
    }

    //popular models list
    public boolean isShowingModelsPopular() {
        // The null checks come first, so equals is never called on a null field.
        return slug!=null && type != null && slug.equals("popular") && type.equals("models");
    }

    private void analyticsTrackLoadKeywords() {
        String screenName = null;
        String screenClass = "BrowseListView<KeywordResponse>";
        // Only these four types produce a screen event; for any other type screenName stays null
        // and nothing is tracked.
        switch (type) {
            case "origins": {
                screenName = "Origins";
                break;
            }
            case "auction-categories": {
                screenName = "Categories";
                break;
            }
            case "eras":
            {
                screenName = "Eras";
                break;
            }
            case "makes":
            {
                screenName = "Makes and Models Directory";
                // "makes" is the only case that also replaces the screen class.
                screenClass = "/models/";
                break;
            }
        }

        if (screenName!=null)
            analytics.trackScreen(screenName, screenClass);
    }

}
