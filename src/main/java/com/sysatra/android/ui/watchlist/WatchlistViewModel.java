/*
 * Holds the watchlist screen's state. That state is the live and closed watched auctions, loaded
 * ten per page, the watched keyword lists shown up to 20 each, and a browse history rebuilt from
 * stored "type/slug" paths. Every list is a MutableLiveData taken from the saved-state handle in
 * onInitState, so that method must run before any loader, getter or event handler reads the
 * fields. Each loaded auction that is not closed gets its own realtime channel, and that channel's
 * events patch the matching auction in place and republish the list. Watch toggles go through
 * WatchingRepo, refreshWatchedAuctions republishes re-checked copies of both auction lists, and
 * all channels are unbound when the model is cleared.
 */
package com.sysatra.android.ui.watchlist;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionWatchedListings;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main-thread view model: most updates use LiveData.setValue, and toggleWatchlist builds a Handler
 * on the calling thread, so public methods are expected to be called from the UI thread.
 */
public class WatchlistViewModel extends BaseViewModel {

    Preferences preferences;

    UserManager userManager;

    WatchingRepo watchingRepo;

    HistoryRepo historyRepo;

    Analytics analytics;

    public LocationManager locationManager;

    PusherSubscriptions subscriptions;

    /**
     * Preference key for the first-run hint. showCoachMarkStartYourList reports true until
     * markCoachMarkStartYourList stores true under this key.
     */
    public static final String COACHMARK_START_YOUR_LIST = "coachmark_start_your_list";

    /**
     * Live watched auctions in page order. A page-1 load replaces the list and later pages are
     * appended to a copy of it.
     */
    MutableLiveData<List<Auction>> liveWatchedAuctions;

    /**
     * Closed watched auctions. Unlike the live list, later pages are appended into the existing
     * list object in place.
     */
    MutableLiveData<List<Auction>> closedWatchedAuctions;

    /**
     * The keyword lists hold at most the first 20 entries the server returned, while the matching
     * count fields keep the full size.
     */
    MutableLiveData<List<Keyword>> watchedModels;

    MutableLiveData<List<Keyword>> watchedMakes;

    MutableLiveData<List<Keyword>> watchedCategories;

    MutableLiveData<List<Keyword>> watchedEras;

    MutableLiveData<List<Keyword>> watchedLocations;

    MutableLiveData<List<Keyword>> watchedOrigins;

    /**
     * Keywords for the user's browse history, built by either loadKeywords or loadRecently and
     * capped at 20 entries by loadKeywords.
     */
    MutableLiveData<List<Keyword>> history;

    /**
     * Full server-side size before the 20-item cap. For example, 35 watched models give a count of
     * 35 while watchedModels shows 20. A null server list resets the count to 0 and leaves the
     * LiveData as it was.
     */
    int watchedModelsCount = 0;

    int watchedMakesCount = 0;

    int watchedCategoriesCount = 0;

    int watchedErasCount = 0;

    int watchedLocationsCount = 0;

    int watchedOriginsCount = 0;

    /**
     * Number of stored browse paths at the last load. loadRecently publishes only once it has
     * collected this many responses.
     */
    int historyCount = 0;

    /**
     * Channel prefix shared by all auctions. Each auction's channel name is this prefix followed
     * by its id, and the same string is used to add, find and remove channels.
     */
    private final String channelName = PusherChannels.LISTING_SINGLE.getChannelName();

    private boolean shouldContinueLoading = true;

    /**
     * Last page requested for each section. The loaders pre-increment these, so the first call
     * asks for page 1 and a forced reload resets to 0 so that the next request is page 1 again.
     */
    int livePage = 0;

    int closedPage = 0;

    /**
     * Loading flags for paging callers. Each flag is set when its kind of request goes out. It is
     * cleared when that request brings a non-empty section, a null body or a failure.
     */
    boolean isLoadingClosed = false;

    boolean isLoadingLive = false;

    /**
     * Stores the injected collaborators and wraps the shared Pusher client in a
     * PusherSubscriptions that tracks this model's own channels. The base class receives the
     * "watchlist" key along with the saved-state module and REST client.
     */
    @Inject
    public WatchlistViewModel(SavedStateModule savedStateModule, RestClient restClient,
                              WatchingRepo watchingRepo, HistoryRepo historyRepo, UserManager userManager,
                              Preferences preferences, Pusher pusher, Analytics analytics, LocationManager locationManager) {
        super("watchlist", savedStateModule, restClient);
        this.watchingRepo = watchingRepo;
        this.historyRepo = historyRepo;
        this.userManager = userManager;
        this.preferences = preferences;
        this.analytics = analytics;
        this.locationManager = locationManager;
        this.subscriptions = new PusherSubscriptions(pusher);
    }

    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {
        // Each list is bound to its own saved-state key with an empty ArrayList as the default, so
        // a fresh screen starts with empty lists rather than null.
        this.liveWatchedAuctions = savedStateHandle.getLiveData("liveWatchedAuctions", new ArrayList<>());
        this.closedWatchedAuctions = savedStateHandle.getLiveData("closedWatchedAuctions", new ArrayList<>());
        this.watchedModels = savedStateHandle.getLiveData("watchedModels", new ArrayList<>());
        this.watchedMakes = savedStateHandle.getLiveData("watchedMakes", new ArrayList<>());
        this.watchedCategories = savedStateHandle.getLiveData("watchedCategories", new ArrayList<>());
        this.watchedEras = savedStateHandle.getLiveData("watchedEras", new ArrayList<>());
        this.watchedLocations = savedStateHandle.getLiveData("watchedLocations", new ArrayList<>());
        this.watchedOrigins = savedStateHandle.getLiveData("watchedOrigins", new ArrayList<>());
        this.history = savedStateHandle.getLiveData("history", new ArrayList<>());
    }

    /**
     * Unbinds every channel this model added before the base class clears, so event handlers stop
     * writing into the lists of a dead model.
     */
    @Override
    protected void onCleared() {
        subscriptions.unbind();
        super.onCleared();
    }

    /**
     * Re-emits the cached keyword and history lists at once so observers redraw while the request
     * runs. It then replaces them with the server's watched keywords. A failure or null body
     * leaves the cached values in place.
     */
    public void loadKeywords() {
        watchedModels.setValue(watchedModels.getValue());
        watchedMakes.setValue(watchedMakes.getValue());
        watchedCategories.setValue(watchedCategories.getValue());
        watchedEras.setValue(watchedEras.getValue());
        watchedLocations.setValue(watchedLocations.getValue());
        watchedOrigins.setValue(watchedOrigins.getValue());
        history.setValue(history.getValue());
        load(client.getService().getKeywordsWatched(), new Callback<KeywordsWatched>() {
            @Override
            public void onResponse(Call<KeywordsWatched> call, Response<KeywordsWatched> response) {
                KeywordsWatched body = response.body();
                if (body != null) {
                    // The browse history is read when the response arrives, so the history list
                    // always reflects the stored paths at that moment.
                    List<String> currHistory = historyRepo.getBrowseHistory();
                    historyCount = currHistory.size();
                    ArrayList<Keyword> newHistory = new ArrayList<>();
                    if (body.models != null) {
                        watchedModelsCount = body.models.size();
                        // subList returns a view backed by the response list, so only the first 20
                        // items reach observers and the count keeps the full size.
                        if (watchedModelsCount > 20) {
                            watchedModels.postValue(body.models.subList(0, 20));
                        } else {
                            watchedModels.postValue(body.models);
                        }
                    } else {
                        watchedModelsCount = 0;
                    }
                    if (body.makes != null) {
                        watchedMakesCount = body.makes.size();
                        if (watchedMakesCount > 20) {
                            watchedMakes.postValue(body.makes.subList(0, 20));
                        } else {
                            watchedMakes.postValue(body.makes);
                        }
                    } else {
                        watchedMakesCount = 0;
                    }

                    // Categories come from getAllCategories, which merges all category kinds into
                    // one list. That list is searched by both category history types below.
                    if (body.getAllCategories() != null) {
                        watchedCategoriesCount = body.getAllCategories().size();
                        if (watchedCategoriesCount > 20) {
                            watchedCategories.postValue(body.getAllCategories().subList(0, 20));
                        } else {
                            watchedCategories.postValue(body.getAllCategories());
                        }
                    } else {
                        watchedCategoriesCount = 0;
                    }

                    if (body.eras != null) {
                        watchedErasCount = body.eras.size();
                        if (watchedErasCount > 20) {
                            watchedEras.postValue(body.eras.subList(0, 20));
                        } else {
                            watchedEras.postValue(body.eras);
                        }
                    } else {
                        watchedErasCount = 0;
                    }

                    if (body.locations != null) {
                        watchedLocationsCount = body.locations.size();
                        if (watchedLocationsCount > 20) {
                            watchedLocations.postValue(body.locations.subList(0, 20));
                        } else {
                            watchedLocations.postValue(body.locations);
                        }
                    } else {
                        watchedLocationsCount = 0;
                    }
                    if (body.origins != null) {
                        watchedOriginsCount = body.origins.size();
                        if (watchedOriginsCount > 20) {
                            watchedOrigins.postValue(body.origins.subList(0, 20));
                        } else {
                            watchedOrigins.postValue(body.origins);
                        }
                    } else {
                        watchedOriginsCount = 0;
                    }

                    // Each stored entry is "type/slug". It is matched against the watched keywords
                    // of the same type, and entries with no match, a null list, or an unknown
                    // type, are skipped. It has no case for "locations".
                    for (String str : currHistory) {
                        // A stored path such as "models/abc" splits into type "models" and slug
                        // "abc". A path without a slash throws here because index 1 does not
                        // exist.
                        String type = str.split("/")[0];
                        String slug = str.split("/")[1];
                        switch (type) {
                            case "models":
                                if (body.models == null) break;
                                for (Keyword keyword : body.models) {
                                    // Only the first keyword with a matching slug is added, so one
                                    // history entry yields at most one keyword.
                                    if (keyword.slug.equals(slug)) {
                                        newHistory.add(keyword);
                                        break;
                                    }
                                }
                                break;
                            case "makes":
                                if (body.makes == null) break;
                                for (Keyword keyword : body.makes) {
                                    if (keyword.slug.equals(slug)) {
                                        newHistory.add(keyword);
                                        break;
                                    }
                                }
                                break;
                            // Both category path types fall through to the same search over the
                            // combined category list.
                            case "story-categories":
                            case "auction-categories":
                                for (Keyword keyword : body.getAllCategories()) {
                                    if (keyword.slug.equals(slug)) {
                                        newHistory.add(keyword);
                                        break;
                                    }
                                }
                                break;
                            case "eras":
                                if (body.eras == null) break;
                                for (Keyword keyword : body.eras) {
                                    if (keyword.slug.equals(slug)) {
                                        newHistory.add(keyword);
                                        break;
                                    }
                                }
                                break;
                            case "origins":
                                if (body.origins == null) break;
                                for (Keyword keyword : body.origins) {
                                    if (keyword.slug.equals(slug)) {
                                        newHistory.add(keyword);
                                        break;
                                    }
                                }
                                break;
                        }
                        // The history is posted after every stored path is processed, so the last
                        // post carries the full list. It is capped at 20, for example 25 matches
                        // publish the first 20 in browse order.
                        if (newHistory.size() > 20) {
                            history.postValue(newHistory.subList(0, 20));
                        } else {
                            history.postValue(newHistory);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KeywordsWatched> call, Throwable t) {

            }
        }, 3);
    }

    /**
     * Rebuilds the browse history by fetching each stored path's keyword content as a separate
     * request. Responses can arrive in any order. The list is sorted and set only when the number
     * collected equals historyCount, so a failed request or null body leaves the previous history
     * in place. An empty history sends no requests and only re-emits the current value.
     */
    public void loadRecently() {
        history.setValue(history.getValue());
        List<String> currHistory = historyRepo.getBrowseHistory();
        historyCount = currHistory.size();
        ArrayList<Keyword> newHistory = new ArrayList<>();

        for (String str : currHistory) {
            // The path is split into type and slug just as in loadKeywords, so a path without a
            // slash throws before any request is sent.
            load(client.getService().getKeywordContent(str.split("/")[0], str.split("/")[1]), new Callback<KeywordContent>() {
                @Override
                public void onResponse(Call<KeywordContent> call, Response<KeywordContent> response) {
                    KeywordContent body = response.body();
                    if (body != null) {
                        Keyword body1 = Keyword.from(body);
                        // newHistory and currHistory are shared by all the callbacks started in
                        // this loop, and each successful response adds one keyword.
                        newHistory.add(body1);
                        if (newHistory.size() == historyCount) {
                            // keep the browse history order
                            Collections.sort(newHistory, (keyword1, keyword2) -> {
                                String path1 = keyword1.type + "/" + keyword1.slug;
                                String path2 = keyword2.type + "/" + keyword2.slug;
                                // Keywords are ordered by the position of their "type/slug" path
                                // in the stored history. For example, history ["makes/a",
                                // "models/b"] with responses arriving as b then a sorts to a, b. A
                                // keyword whose path is not found gets index -1 and sorts first.
                                return Integer.compare(currHistory.indexOf(path1), currHistory.indexOf(path2));
                            });
                            history.setValue(newHistory);
                        }
                    }
                }

                @Override
                public void onFailure(Call<KeywordContent> call, Throwable t) {

                }
            }, 3);
        }
    }

    /**
     * Returns the ids as strings in list order, with one entry per auction so duplicates are kept.
     * A null list throws.
     */
    public List<String> getListingsIds(List<Auction> listings) {
        List<String> listingIds = new ArrayList<>();
        for (Auction auction : listings) {
            listingIds.add(String.valueOf(auction.id));
        }
        return listingIds;
    }

    public boolean getIsLoadingClosed() {
        return isLoadingClosed;
    }

    public boolean getIsLoadingLive() {
        return isLoadingLive;
    }

    public void loadLiveWatchedAuctions() {
        loadLiveWatchedAuctions(false);
    }

    /**
     * A forced load resets the page, so it fetches page 1 and replaces the list. An unforced load
     * fetches the next page and appends it. For example, after two loads livePage is 2, an
     * unforced call asks for page 3, and a forced call asks for page 1.
     */
    public void loadLiveWatchedAuctions(boolean isForce) {
        if (isForce) {
            this.livePage = 0;
        }
        loadWatchedAuctions(true, false, ++livePage, isForce);
    }

    public void loadClosedWatchedAuctions() {
        loadClosedWatchedAuctions(false);
    }

    public void loadClosedWatchedAuctions(boolean isForce) {
        if (isForce) {
            this.closedPage = 0;
        }
        loadWatchedAuctions(false, true, ++closedPage, isForce);
    }

    /**
     * Callers set exactly one of isLive and isClosed. Current lists are re-checked and republished
     * before the request, and each request asks for 10 items on the given page. The response may
     * carry both live and closed sections. Each non-null section is handled with this request's
     * page number, but only the requested kind's loading flag is touched.
     */
    private void loadWatchedAuctions(boolean isLive, boolean isClosed, int page, boolean isForce) {
        shouldContinueLoading = true;
        refreshWatchedAuctions();
        Filter filter = new Filter();
        filter.setLive(isLive);
        filter.setClosed(isClosed);
        filter.setItemsPerPage(10);
        if (isClosed) {
            isLoadingClosed = true;
        }
        if (isLive) {
            isLoadingLive = true;
        }

        load(client.getService().getAuctionsWatchedListings(filter.toMap(page)), new Callback<AuctionWatchedListings>() {
            @Override
            public void onResponse(Call<AuctionWatchedListings> call, Response<AuctionWatchedListings> response) {
                if (response.body() != null) {
                    List<Auction> newLiveWatchedAuctions = new ArrayList<>();
                    List<Auction> newClosedWatchedAuctions = new ArrayList<>();
                    if (response.body().live != null) {
                        if (response.body().live.size() != 0) {
                            List<Auction> oldLiveWatchedAuctions = liveWatchedAuctions.getValue();
                            // Later pages append to a copy of the current list, so the old list
                            // stays unchanged for the subscription difference below.
                            if (page > 1) {
                                if (oldLiveWatchedAuctions != null) {
                                    newLiveWatchedAuctions = new ArrayList<>(oldLiveWatchedAuctions);
                                    newLiveWatchedAuctions.addAll(response.body().live);
                                }
                            } else {
                                newLiveWatchedAuctions = response.body().live;
                            }
                            // On page 1, oldLiveWatchedAuctions is the previous list, so channels
                            // for auctions no longer shown are dropped. On later pages the new list
                            // is a copy of it with the page appended, so the appended auctions get
                            // channels. If the live value is null, this call throws.
                            updateSubscriptions(oldLiveWatchedAuctions, newLiveWatchedAuctions);
                            liveWatchedAuctions.setValue(newLiveWatchedAuctions);
                            if (isLive) {
                                isLoadingLive = false;
                            }

                        } else {
                            // An empty section clears its list only on a forced load of that same
                            // kind. On an unforced load an empty page means no more items and the
                            // list is kept.
                            if (isForce) {
                                if (isLive) {
                                    liveWatchedAuctions.setValue(new ArrayList<>());
                                }
                            }
                        }
                    }
                    if (response.body().closed != null) {
                        if (response.body().closed.size() != 0) {
                            List<Auction> oldClosedWatchedAuctions = closedWatchedAuctions.getValue();

                            // For later closed pages the new items are appended into the current
                            // list object itself. Subscriptions are then computed against an empty
                            // old list, so every closed auction passes through updateSubscription.
                            // That method skips closed auctions and those whose channel already
                            // exists.
                            if (page > 1) {
                                if (oldClosedWatchedAuctions != null) {
                                    oldClosedWatchedAuctions.addAll(response.body().closed);
                                    updateSubscriptions(new ArrayList<>(), oldClosedWatchedAuctions);
                                    newClosedWatchedAuctions = oldClosedWatchedAuctions;
                                }
                            } else {
                                newClosedWatchedAuctions = response.body().closed;
                                // Page 1 replaces the closed list, so channels of auctions that
                                // dropped out are removed and new ones are added.
                                updateSubscriptions(oldClosedWatchedAuctions, newClosedWatchedAuctions);
                            }
                            closedWatchedAuctions.setValue(newClosedWatchedAuctions);
                            if (isClosed) {
                                isLoadingClosed = false;
                            }
                        } else {
                            if (isForce) {
                                if (isClosed) {
                                    closedWatchedAuctions.setValue(new ArrayList<>());
                                }
                            }
                        }
                    }
                } else {
                    // A null body, such as from an error status, empties both lists whichever kind
                    // was requested.
                    liveWatchedAuctions.setValue(new ArrayList<>());
                    closedWatchedAuctions.setValue(new ArrayList<>());
                    if (isClosed) {
                        isLoadingClosed = false;
                    }
                    if (isLive) {
                        isLoadingLive = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<AuctionWatchedListings> call, Throwable t) {
                // A failed call also empties both lists and clears the requesting kind's loading
                // flag.
                liveWatchedAuctions.setValue(new ArrayList<>());
                closedWatchedAuctions.setValue(new ArrayList<>());
                if (isClosed) {
                    isLoadingClosed = false;
                }
                if (isLive) {
                    isLoadingLive = false;
                }
            }
        }, 3);
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    /**
     * Fetches the listing for every entry in auctionListings whose id equals listingId, so
     * duplicate ids send duplicate requests. On a non-null response it republishes the re-checked
     * lists and records the add-to-watchlist analytics event. A null list returns at once.
     */
    public void notifyAddToWatchList(List<Auction> auctionListings, int listingId) {
        if (auctionListings == null) {
            return;
        }
        for (Auction auction : auctionListings) {
            if (auction.id == listingId) {
                load(client.getService().getListing(auction.id), new Callback<Auction>() {
                    @Override
                    public void onResponse(Call<Auction> call, Response<Auction> response) {
                        Auction newListing = response.body();
                        if (newListing == null) {
                            return;
                        }
                        refreshWatchedAuctions();
                        analytics.trackAddToWatchList(newListing);
                    }

                    @Override
                    public void onFailure(Call<Auction> call, Throwable t) {

                    }
                }, 3);
            }
        }
    }

    /**
     * Starts the watch or unwatch through WatchingRepo. The forever-observer removes itself on the
     * first state it receives, so it does not keep a reference to the LiveData after that state.
     * The same LiveData is returned so the caller can observe the result.
     */
    public LiveData<WatchingRepo.STATE> watch(int auctionId, final boolean toWatch) {
        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchListing(auctionId, toWatch, true);
        liveData.observeForever(new Observer<WatchingRepo.STATE>() {
            @Override
            public void onChanged(WatchingRepo.STATE stateData) {
                liveData.removeObserver(this);
            }
        });
        return liveData;
    }

    /**
     * Keyword watch toggles go straight to the repository, and nothing here updates the keyword
     * lists.
     */
    public LiveData<WatchingRepo.STATE> watch(String type, String slug, String name, boolean toWatch) {
        return watchingRepo.watchKeyword(type, slug, name, toWatch);
    }

    public LiveData<WatchingRepo.STATE> watchCategory(String name, int categoryId, boolean toWatch) {
        return watchingRepo.watchStoryCategory(name, categoryId, toWatch);
    }

    /**
     * Returns true while the hint has never been marked as seen, with false as the default for an
     * unset key.
     */
    public boolean showCoachMarkStartYourList() {
        return !preferences.get(COACHMARK_START_YOUR_LIST, false);
    }

    public void markCoachMarkStartYourList() {
        preferences.set(COACHMARK_START_YOUR_LIST, true);
    }

    /**
     * Copies each non-null list, passes the copy to watchingRepo.checkListings, and sets the copy.
     * A new list instance means observers that compare references still see a change. Because
     * setValue is used, this must run on the main thread.
     */
    public void refreshWatchedAuctions() {
        if (liveWatchedAuctions.getValue() != null) {
            List<Auction> newWatchedAuctions = new ArrayList<>();
            newWatchedAuctions.addAll(liveWatchedAuctions.getValue());
            watchingRepo.checkListings(newWatchedAuctions);
            liveWatchedAuctions.setValue(newWatchedAuctions);
        }
        if (closedWatchedAuctions.getValue() != null) {
            List<Auction> newWatchedAuctions = new ArrayList<>();
            newWatchedAuctions.addAll(closedWatchedAuctions.getValue());
            watchingRepo.checkListings(newWatchedAuctions);
            closedWatchedAuctions.setValue(newWatchedAuctions);
        }
    }

    /**
     * Removes the first live auction with this id from the current list in place, sets it, then
     * republishes re-checked copies of both lists. If no id matches, nothing is published.
     */
    public void removeLiveAuction(int auctionId) {
        List<Auction> newWatchedAuctions = liveWatchedAuctions.getValue();
        if (newWatchedAuctions != null) {
            for (int i = 0; i < newWatchedAuctions.size(); i++) {
                if (newWatchedAuctions.get(i).id == auctionId) {
                    newWatchedAuctions.remove(i);
                    liveWatchedAuctions.setValue(newWatchedAuctions);
                    refreshWatchedAuctions();
                    return;
                }
            }
        }
    }

    public MutableLiveData<List<Auction>> getClosedWatchedAuctions() {
        return closedWatchedAuctions;
    }

    public MutableLiveData<List<Auction>> getLiveWatchedAuctions() {
        return liveWatchedAuctions;
    }

    /**
     * Filters both auction lists through ModelUtil.removeNotWatchedFromList and posts the results.
     * It also re-checks the repository's recently viewed list and sets it back. The recently
     * viewed update uses setValue, so this method needs the main thread even though the other two
     * updates are posted.
     */
    public void checkAuctions() {
        List<Auction> newWatchedAuctions = liveWatchedAuctions.getValue();
        liveWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newWatchedAuctions, watchingRepo));

        newWatchedAuctions = closedWatchedAuctions.getValue();
        closedWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newWatchedAuctions, watchingRepo));

        newWatchedAuctions = historyRepo.getRecentlyViewed().getValue();
        watchingRepo.checkListings(newWatchedAuctions);

        historyRepo.getRecentlyViewed().setValue(newWatchedAuctions);

    }

    /**
     * Mirrors a watch toggle in the matching list without waiting for the server. If the auction
     * is already listed, it sets the flag or filters the list and returns, with no reload and no
     * new channel. Otherwise a watch adds the auction and an unwatch filters the list. A forced
     * reload of that section is then scheduled one second later, and a channel is added for the
     * auction.
     */
    public void toggleWatchlist(Auction auction, boolean toWatch) {
        if (auction == null) {
            return;
        }
        List<Auction> newClosedWatchedAuctions = closedWatchedAuctions.getValue();
        List<Auction> newLiveWatchedAuctions = liveWatchedAuctions.getValue();
        // isLive decides which list is edited and reloaded, so a closed auction is handled by the
        // else branch.
        if (auction.isLive()) {
            if (newLiveWatchedAuctions == null) {
                return;
            }
            for (Auction newLiveWatchedAuction : newLiveWatchedAuctions) {
                if (auction.id == newLiveWatchedAuction.id) {
                    if (toWatch) {
                        newLiveWatchedAuction.isWatched = true;
                        liveWatchedAuctions.postValue(newLiveWatchedAuctions);
                    } else {
                        liveWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newLiveWatchedAuctions, watchingRepo));
                    }
                    return;
                }
            }
            if (toWatch) {
                auction.isWatched = true;
                newLiveWatchedAuctions.add(auction);
                liveWatchedAuctions.postValue(newLiveWatchedAuctions);
            } else {
                liveWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newLiveWatchedAuctions, watchingRepo));
            }
            Runnable refresh = new Runnable() {
                public void run() {
                    loadLiveWatchedAuctions(true);
                }
            };
            // The no-argument Handler uses the calling thread's Looper. After 1000 ms it runs a
            // forced reload so the list is replaced by the server's page 1.
            new Handler().postDelayed(refresh, 1000);
        } else {
            if (newClosedWatchedAuctions == null) {
                return;
            }
            for (Auction closedWatchedAuction : newClosedWatchedAuctions) {
                if (auction.id == closedWatchedAuction.id) {
                    if (toWatch) {
                        closedWatchedAuction.isWatched = true;
                        closedWatchedAuctions.postValue(newClosedWatchedAuctions);
                    } else {
                        closedWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newClosedWatchedAuctions, watchingRepo));
                    }
                    return;
                }
            }
            if (toWatch) {
                auction.isWatched = true;
                newClosedWatchedAuctions.add(auction);
                closedWatchedAuctions.postValue(newClosedWatchedAuctions);
            } else {
                closedWatchedAuctions.postValue(ModelUtil.removeNotWatchedFromList(newClosedWatchedAuctions, watchingRepo));
            }
            Runnable refresh = new Runnable() {
                public void run() {
                    loadClosedWatchedAuctions(true);
                }
            };
            new Handler().postDelayed(refresh, 1000);
        }
        // Adds a channel only if the auction has a non-zero id, is not closed, and has no channel
        // yet.
        updateSubscription(auction);
    }

    /**
     * Removes the channel of each given auction and then binds once, so the subscription set is
     * applied in a single step.
     */
    public void removeSubscriptions(List<Auction> auctions) {
        for (Auction auction : auctions) {
            subscriptions.removeChannel(channelName + auction.id);
        }
        subscriptions.bind();
    }

    /**
     * Computes the set difference both ways using List.removeAll, which compares auctions with
     * Auction.equals. For example, old ids [1, 2] and new ids [2, 3] remove channel 1, add channel
     * 3, and keep channel 2. It binds once at the end. A null argument throws in the copy
     * constructor.
     */
    private void updateSubscriptions(List<Auction> oldAuctions, List<Auction> newAuctions) {
        List<Auction> toRemove = new ArrayList<Auction>(oldAuctions);
        toRemove.removeAll(newAuctions);

        List<Auction> toAdd = new ArrayList<Auction>(newAuctions);
        toAdd.removeAll(oldAuctions);

        for (Auction auction : toRemove) {
            subscriptions.removeChannel(channelName + auction.id);
        }

        for (Auction auction : toAdd) {
            updateSubscription(auction);
        }
        subscriptions.bind();
    }

    /**
     * The id-0, closed and already-subscribed checks mean repeated calls for the same auction
     * never register duplicate listeners.
     */
    private void updateSubscription(Auction auction) {
        if (auction.id != 0) {
            if (!auction.isClosed()) {
                // The id is captured for the comment listener because comment events are matched
                // by the channel's auction id, not by an id in the event.
                final int id = auction.id;
                String channelNameWithId = channelName + id;
                if (!subscriptions.hasChannel(channelNameWithId)) {
                    PusherChannelInfo newListingInfo = new PusherChannelInfo(channelNameWithId);
                    newListingInfo.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
                        @Override
                        public void onEvent(EndtimeUpdated event) {
                            // End-time changes are applied to the live list, the closed list and
                            // the repository's recently viewed list.
                            updateEndtimeAuction(liveWatchedAuctions, event);
                            updateEndtimeAuction(closedWatchedAuctions, event);
                            updateEndtimeAuction(historyRepo.getRecentlyViewed(), event);
                        }
                    });

                    newListingInfo.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
                        @Override
                        public void onEvent(MetadataUpdated event) {
                            updateAuctionMetadata(liveWatchedAuctions, event);
                            updateAuctionMetadata(closedWatchedAuctions, event);
                        }
                    });

                    newListingInfo.addEvent("listing-ended", ListingEnded.class, new PusherChannelInfo.Listener<ListingEnded>() {
                        @Override
                        public void onEvent(ListingEnded event) {
                            // The ended auction is first patched in the live list. It is then
                            // moved to the front of the closed list and removed from the live list
                            // by changing both stored lists directly. refreshWatchedAuctions then
                            // publishes new copies so observers see the move.
                            updateEndedAuction(liveWatchedAuctions, event);
                            int auctionIndex = getAuctionIndex(liveWatchedAuctions.getValue(), event.id);
                            if (auctionIndex != -1) {
                                closedWatchedAuctions.getValue().add(0, liveWatchedAuctions.getValue().get(auctionIndex));
                                liveWatchedAuctions.getValue().remove(auctionIndex);
                            }
                            updateEndedAuction(historyRepo.getRecentlyViewed(), event);
                            refreshWatchedAuctions();
                        }
                    });

                    newListingInfo.addEvent("comment-added", CommentAdded.class, new PusherChannelInfo.Listener<CommentAdded>() {
                        @Override
                        public void onEvent(CommentAdded event) {
                            updateComment(liveWatchedAuctions, event, id);
                            updateComment(closedWatchedAuctions, event, id);
                        }
                    });
                    // The channel is registered but not bound here, and binding happens in
                    // updateSubscriptions or removeSubscriptions.
                    subscriptions.addChannel(newListingInfo);
                }
            }
        }
    }

    /**
     * Returns the index of the first auction with this id, or -1 when the list is null, empty or
     * has no match.
     */
    public int getAuctionIndex(List<Auction> auctions, int id) {
        if (auctions == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < auctions.size(); i++) {
            if (auctions.get(i).id == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Copies the bid count, current bid, minimum bid and high bidder from the event. withdrawn
     * only ever sets the status and never clears it. A winner object is created if it is missing
     * so the bidder id has somewhere to go.
     */
    private void updateSingleAuctionMetadata(Auction auction, MetadataUpdated event) {
        auction.bidCount = event.count;
        auction.currentBid = event.currentNumeric;
        auction.minBid = event.minimumBidNumeric;
        if (event.withdrawn) {
            auction.postStatus = "withdrawn";
        }
        if (auction.currentWinner == null) {
            auction.currentWinner = new AuctionWinner();
        }
        auction.currentWinner.id = event.highBidderId;
    }

    /**
     * Patches only the first auction with the event's id and reposts the same list instance. Null
     * or empty lists are ignored.
     */
    private void updateAuctionMetadata(MutableLiveData<List<Auction>> auctionLiveData, MetadataUpdated event) {
        List<Auction> auctions = auctionLiveData.getValue();

        if (auctions == null || auctions.size() == 0) {
            return;
        }

        for (Auction auction : auctions) {
            if (auction.id == event.id) {
                updateSingleAuctionMetadata(auction, event);
                auctionLiveData.postValue(auctionLiveData.getValue());
                break;
            }
        }
    }

    /**
     * Writes the new end timestamp into the first matching auction's meta and reposts the list.
     * Null or empty lists are ignored.
     */
    private void updateEndtimeAuction(MutableLiveData<List<Auction>> auctionLiveData, EndtimeUpdated event) {
        List<Auction> auctions = auctionLiveData.getValue();

        if (auctions == null || auctions.size() == 0) {
            return;
        }

        for (Auction auction : auctions) {
            if (auction.id == event.id) {
                auction.meta.auctionEndsTimestamp = event.timestamp;
                auctionLiveData.postValue(auctionLiveData.getValue());
                break;
            }
        }
    }

    /**
     * Replaces the matching entry with its patched self, which is the same object, then posts the
     * list. Nothing happens for a null list, an empty list or an unknown id.
     */
    private void updateEndedAuction(MutableLiveData<List<Auction>> auctionLiveData, ListingEnded event) {
        List<Auction> auctions = auctionLiveData.getValue();

        if (auctions == null || auctions.size() <= 0) {
            return;
        }

        int auctionIndex = getAuctionIndex(auctions, event.id);
        if (auctionIndex == -1) {
            return;
        }
        auctions.set(auctionIndex, updateSingleAuction(auctions.get(auctionIndex), event));
        auctionLiveData.postValue(auctions);

    }

    /**
     * Only the comment types "bat-bid", "bat-bid-canceled" and "comment" change counters, and all
     * other types are ignored. For example, bidCount 5 becomes 6 on a bid and goes back to 5 on a
     * cancel, while a plain comment raises commentCount by one.
     */
    private void updateComment(MutableLiveData<List<Auction>> auctionLiveData, CommentAdded event, int auctionId) {
        if (event.comment.type.equals("bat-bid") || event.comment.type.equals("bat-bid-canceled") || event.comment.type.equals("comment")) {
            AuctionComment comment = AuctionComment.from(event.comment);
            List<Auction> auctions = auctionLiveData.getValue();

            if (auctions == null || auctions.size() == 0) {
                return;
            }

            for (int i = 0; i < auctions.size(); i++) {
                Auction auction = auctions.get(i);
                if (auction.id == auctionId) {
                    if (comment.type.equals("bat-bid")) {
                        auction.bidCount++;
                    }
                    if (comment.type.equals("bat-bid-canceled")) {
                        auction.bidCount--;
                    }
                    if (comment.type.equals("comment")) {
                        auction.commentCount++;
                    }
                    auctionLiveData.postValue(auctionLiveData.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Mutates the given auction with the final status, price and winner from the event, and
     * returns that same instance.
     */
    private Auction updateSingleAuction(Auction auction, ListingEnded event) {
        auction.postStatus = event.postStatus;
        auction.currentBid = event.currentNumeric;
        if (auction.currentWinner == null) {
            auction.currentWinner = new AuctionWinner();
        }
        auction.currentWinner.id = event.highBidderId;
        auction.currentWinner.username = event.highBidderUsername;

        return auction;
    }

    /**
     * Clears the flag that loadWatchedAuctions sets back to true on every request.
     */
    public void stopLoading() {
        shouldContinueLoading = false;
    }

    /**
     * Sorts auctions by end timestamp with the latest first, and breaks ties by the higher id
     * first. For example, auctions ending at 100 and 200 compare as 200 - 100 = 100, which is
     * positive, so the one ending at 200 comes first.
     */
    static class AuctionComparator implements Comparator<Auction> {

        @Override
        public int compare(Auction o1, Auction o2) {
            if (o2.meta.auctionEndsTimestamp == o1.meta.auctionEndsTimestamp) {
                return o2.id - o1.id;
            } else {
                return (int) (o2.meta.auctionEndsTimestamp - o1.meta.auctionEndsTimestamp);
            }
        }
    }

}
