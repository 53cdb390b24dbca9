/*
 * Holds the ending-soon list as LiveData. load fetches active auctions sorted by end time, keeps
 * those with less than a day left and publishes them. A MediatorLiveData filters again whenever
 * the list, the query or the watched-only switch changes. Comments are fetched one auction at a
 * time into a shared map whose LiveData the fragment observes. All LiveData fields stay null until
 * onInitState creates them.
 */
package com.sysatra.android.ui.discover.endingsoon;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionListingComments;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live auctions with less than a day left, soonest first, narrowed by the typed filter and
 * the watched-only switch, and the comments of each auction as they are asked for.
 */
public class EndingSoonViewModel extends BaseViewModel {

    /**
     * Preference key that records whether the coachmark has been shown.
     */
    static final String COACHMARK_ENDINGSOON_ALIAS = "coachmark_endingsoon";

    WatchingRepo watchingRepo;
    UserManager userManager;
    Pusher pusher;
    Preferences prefs;

    MutableLiveData<List<Auction>> auctions;
    MutableLiveData<String> query;
    MutableLiveData<Boolean> watchedOnly;
    MutableLiveData<Boolean> loading;
    MediatorLiveData<List<Auction>> filtered;
    MutableLiveData<Map<Integer, List<AuctionComment>>> comments;

    @Inject
    public EndingSoonViewModel(SavedStateModule stateModule, RestClient client, WatchingRepo watchingRepo, UserManager userManager, Pusher pusher, Preferences prefs) {
        super(stateModule, client);
        this.watchingRepo = watchingRepo;
        this.userManager = userManager;
        this.pusher = pusher;
        this.prefs = prefs;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // Auctions, query and switch are read from the saved state handle with these defaults;
        // loading and comments always start fresh.
        auctions = state.getLiveData("auctions", new ArrayList<>());
        query = state.getLiveData("query", "");
        watchedOnly = state.getLiveData("watchedOnly", false);
        loading = new MutableLiveData<>(false);
        comments = new MutableLiveData<>(new HashMap<>());

        filtered = new MediatorLiveData<>();
        // A change in any of the three sources runs the same full filter over the current list.
        filtered.addSource(auctions, a -> filter());
        filtered.addSource(query, q -> filter());
        filtered.addSource(watchedOnly, w -> filter());
    }

    private void filter() {
        List<Auction> list = new ArrayList<>();
        // For example, a query of " Coupe " becomes "coupe" and keeps a title such as "Red Coupe".
        // An empty or blank query keeps every auction, even one with a null title.
        String text = query.getValue() == null ? "" : query.getValue().trim().toLowerCase(Locale.ROOT);
        // A null switch value counts as off.
        boolean onlyWatched = Boolean.TRUE.equals(watchedOnly.getValue());
        for (Auction auction : auctions.getValue()) {
            if (onlyWatched && !auction.isWatched) continue;
            if (!text.isEmpty() && (auction.postTitle == null || !auction.postTitle.toLowerCase(Locale.ROOT).contains(text))) continue;
            list.add(auction);
        }
        filtered.setValue(list);
    }

    public LiveData<List<Auction>> getFiltered() {
        return filtered;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public LiveData<Map<Integer, List<AuctionComment>>> getComments() {
        return comments;
    }

    public void setQuery(String text) {
        query.setValue(text);
    }

    public void setWatchedOnly(boolean value) {
        watchedOnly.setValue(value);
    }

    public boolean isCoachmarkShown() {
        return prefs.get(COACHMARK_ENDINGSOON_ALIAS, false);
    }

    public void markCoachmarkShown() {
        prefs.set(COACHMARK_ENDINGSOON_ALIAS, true);
    }

    /**
     * Returns the repo's LiveData for this one change; the caller observes it for the outcome.
     */
    public LiveData<WatchingRepo.STATE> watch(int auctionId, boolean watch) {
        return watchingRepo.watchListing(auctionId, watch);
    }

    public void load() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.ASCENDING);
        filter.setRange(Filter.Range.ONE_DAY);

        // loading goes back to false on both response and failure.
        loading.setValue(true);
        load(client.getService().getAuctionsNoCache(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(@NonNull Call<Auctions> call, @NonNull Response<Auctions> response) {
                loading.setValue(false);
                // An empty body leaves the previous list in place.
                if (response.body() == null || response.body().auctions == null) {
                    return;
                }
                List<Auction> result = new ArrayList<>();
                for (Auction item : response.body().auctions) {
                    // Only items whose hasLessThanADayLeft is true are kept, whatever the server
                    // sent.
                    if (item.hasLessThanADayLeft()) {
                        result.add(item);
                    }
                }
                watchingRepo.checkListings(result);
                // Setting auctions triggers filter(), which updates the list the fragment
                // observes.
                auctions.setValue(result);
            }

            @Override
            public void onFailure(@NonNull Call<Auctions> call, @NonNull Throwable t) {
                loading.setValue(false);
            }
        }, 3);
    }

    /**
     * The auction's comments, once; they arrive through getComments under the auction's id.
     */
    public void loadComments(int auctionId) {
        // An id already in the map is never fetched again. An id whose request is still pending is
        // not yet in the map, so it can be requested again.
        if (comments.getValue().containsKey(auctionId)) {
            return;
        }
        load(client.getService().getListingComments(String.valueOf(auctionId)), new Callback<AuctionListingComments>() {
            @Override
            public void onResponse(@NonNull Call<AuctionListingComments> call, @NonNull Response<AuctionListingComments> response) {
                if (response.body() == null || response.body().comments == null) {
                    return;
                }
                // The same map is changed in place and set again, which notifies observers; the
                // recycler then receives this map.
                Map<Integer, List<AuctionComment>> map = comments.getValue();
                map.put(auctionId, response.body().comments);
                comments.setValue(map);
            }

            // A failure stores nothing, so the auction still counts as not loaded.
            @Override
            public void onFailure(@NonNull Call<AuctionListingComments> call, @NonNull Throwable t) {
            }
        });
    }
}
