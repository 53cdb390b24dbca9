/*
 * Runs a paged search and keeps the open auctions in its results updated in real time. load() asks
 * for the current page, 25 results at a time. Each response adds its users to the stored results
 * and replaces live with that response's active listings. Before live changes, updateSubscriptions
 * compares the old and new listing lists so each open auction has one Pusher channel, and that
 * channel's listeners edit the matching auction in live. onInitState restores the lists, flags and
 * query from saved state, and onCleared unbinds every channel.
 */
package com.sysatra.android.ui.misc.search.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.search.SearchResponse;
import com.sysatra.android.network.models.users.SimpleUsers;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsViewModel extends BaseViewModel {

    /**
     * Active listings from the latest response; Pusher listeners change items in this list in
     * place and then post it again.
     */
    MutableLiveData<List<Auction>> live;

    MutableLiveData<SearchResponse> searchResults;
    String query;
    MutableLiveData<Boolean> isLoading;
    MutableLiveData<Boolean> hasError;
    /**
     * Page to request next; onInitState resets it to 1, and each successful response sets it to
     * the returned page plus one.
     */
    private int currentPage = 1;

    PusherSubscriptions subscriptions;
    WatchingRepo watchingRepo;
    LocationManager locationManager;
    Pusher pusher;
    UserManager userManager;
    public boolean showLogo;
    /**
     * Last page the server reports; it starts at 1 so the first load() goes ahead.
     */
    private int totalPages = 1;

    @Inject
    public SearchResultsViewModel(SavedStateModule  stateModule, RestClient client, WatchingRepo repo,
                                  LocationManager locationManager, Pusher pusher, UserManager manager) {
        super(stateModule, client);


        this.watchingRepo = repo;
        this.locationManager = locationManager;
        this.pusher = pusher;
        this.userManager = manager;
        subscriptions = new PusherSubscriptions(pusher);
        // Passing an empty old list subscribes every listing already held in live, then binds the
        // channels.
        updateSubscriptions(new ArrayList<>(), live.getValue());
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // Each LiveData is tied to a saved-state key, so its value is restored when the view model
        // is recreated.
        live = state.getLiveData("live", new ArrayList<>());
        searchResults = state.getLiveData("searchResults", null);
        isLoading = state.getLiveData("isLoading", false);
        hasError = state.getLiveData("hasError", false);
        // The saved query is sent as the "s" parameter by load().
        query = state.get("query");
        currentPage = 1;
    }

    @Override
    protected void onCleared() {
        // Unbinding stops the listeners from changing live once the view model is gone.
        subscriptions.unbind();
        super.onCleared();
    }

    public boolean isLoaded() {
        return searchResults.getValue() != null;
    }

    public void load() {

        // Skips the call when every page has been fetched or a request is already running.
        // Example: a response with page 3 and maxNumPages 3 sets currentPage to 4, so later calls
        // return at once.
        if (currentPage > totalPages || isLoading != null && isLoading.getValue()) {
            return;
        }

        isLoading.postValue(true);

        Map<String, String> params = new HashMap<>();
        params.put("s", query);
        params.put("page", String.valueOf(currentPage));
        params.put("per_page", "25");

        Call<SearchResponse> call = client.getService().getSearchResults(params);


        load(call, new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                SearchResponse results1 = response.body();

                // An empty body ends loading and is reported as an error.
                if (results1 == null) {
                    isLoading.postValue(false);
                    hasError.postValue(true);
                    return;
                }

                // Later pages append their users to the results already shown
                if (searchResults.getValue() != null && currentPage > 1) {
                    SearchResponse results = searchResults.getValue();
                    SimpleUsers users = results.users;
                    users.users.addAll(response.body().users.users);
                    results = searchResults.getValue();
                    results.users.page =  response.body().users.page;
                    results.users = users;
                    searchResults.setValue(results);
                }
                else {
                    // The first page, or any response that arrives with no stored results,
                    // replaces the stored response entirely.
                    searchResults.setValue(response.body());
                }

                // Example: a response for page 2 makes the next request ask for page 3.
                currentPage = response.body().users.page + 1;
                totalPages = response.body().users.maxNumPages;

                Auctions activeListings = response.body().activeListings;

                // Active listings are replaced, not added to, on every page; subscriptions are
                // compared against the old list first so channels for listings that are no longer
                // present get removed.
                if (activeListings != null) {
                    SearchResultsViewModel.this.updateSubscriptions(SearchResultsViewModel.this.live.getValue(), activeListings.auctions);
                    SearchResultsViewModel.this.live.setValue(activeListings.auctions);
                }

                isLoading.postValue(false);
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // The error leaves currentPage unchanged, so the next load() asks for the same
                // page again.
                isLoading.postValue(false);
                hasError.postValue(true);
            }
        }, 3);

    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    public LiveData<WatchingRepo.STATE> watch(int auction, boolean isChecked) {
        return watchingRepo.watchListing(auction, isChecked);
    }

    /**
     * list1 is the old list and list2 the new one, compared with Auction.equals. Example: old
     * [A,B] and new [B,C] remove A's channel and add C's, and B stays as it is. bind() runs once
     * after all the changes.
     */
    private void updateSubscriptions(List<Auction> list1, List<Auction> list2) {
        List<Auction> list3 = new ArrayList(list1);
        list3.removeAll(list2);
        List<Auction> list4 = new ArrayList(list2);
        list4.removeAll(list1);
        Iterator it1 = list3.iterator();
        while (it1.hasNext()) {
            removeSubscriptions((Auction) it1.next());
        }
        Iterator it2 = list4.iterator();
        while (it2.hasNext()) {
            updateSubscriptions((Auction) it2.next());
        }
        subscriptions.bind();
    }

    private void updateSubscriptions(final Auction auction) {
        // Only listings with a non-zero id that are still open get a channel, and a channel name
        // that is already registered is not added twice.
        if (auction.id != 0 && !auction.isClosed()) {
            String str = PusherChannels.LISTING.getChannelName(auction.id);
            if (!subscriptions.hasChannel(str)) {
                PusherChannelInfo info = new PusherChannelInfo(str);
                info.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
                    @Override
                    public void onEvent(EndtimeUpdated update) {
                        // The auction is found by equality, so the update reaches the item
                        // currently in live; events for auctions no longer in live are ignored.
                        List<Auction> value = SearchResultsViewModel.this.live.getValue();
                        if (value.contains(auction)) {
                            value.get(value.indexOf(auction)).meta.auctionEndsTimestamp = update.timestamp;
                            // postValue can be called from any thread, unlike setValue.
                            SearchResultsViewModel.this.live.postValue(value);
                        }
                    }
                });
                info.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
                    @Override
                    public void onEvent(MetadataUpdated update) {
                        List<Auction> value = SearchResultsViewModel.this.live.getValue();
                        if (value.contains(auction)) {
                            int indexOf = value.indexOf(auction);
                            value.get(indexOf).bidCount = update.count;
                            value.get(indexOf).currentBid = update.currentNumeric;
                            // A withdrawn update only sets the status; nothing here clears it
                            // again.
                            if (update.withdrawn) {
                                value.get(indexOf).postStatus = "withdrawn";
                            }
                            SearchResultsViewModel.this.live.postValue(value);
                        }
                    }
                });

                subscriptions.addChannel(info);
            }
        }
    }

    private void removeSubscriptions(Auction auction) {
        // The channel name comes from the id in the same way as in updateSubscriptions, so removal
        // finds the same channel.
        String str = PusherChannels.LISTING.getChannelName(auction.id);
        subscriptions.removeChannel(str);
    }

    /**
     * Reapplies watch state to live and to both listing sets of the stored response, then sets the
     * same objects again so observers redraw; setValue requires the main thread.
     */
    public void checkAuctions() {
        List<Auction> list = this.live.getValue();
        this.watchingRepo.checkListings(list);
        this.live.setValue(list);

        final SearchResponse value = searchResults.getValue();

        if (value != null) {
            if (value.activeListings != null) {
                watchingRepo.checkListings(value.activeListings.auctions);
            }
            if (value.pastListings != null) {
                watchingRepo.checkListings(value.pastListings.auctions);
            }
            searchResults.setValue(value);
        }

    }
}
