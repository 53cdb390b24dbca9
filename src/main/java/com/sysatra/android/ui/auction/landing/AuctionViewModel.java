/*
 * Loads active auctions for a landing screen into the saved-state list newlyListed and keeps each
 * listed auction current through its own Pusher channel. refreshNewlyListed fetches a page, sorts
 * it, and replaces or appends to the list. It then diffs the old list against the new one to
 * remove and add channels before rebinding. Channel events patch matching auctions in place and
 * post the same list object back. Watch changes go through WatchingRepo and can be mirrored into
 * history, and onCleared unbinds the channels.
 */
package com.sysatra.android.ui.auction.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.PusherChannels;
import com.sysatra.android.utilities.TimestampComparator;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel for the landing fragment containing
 * recently viewed and newly listed auctions.
 */
public class AuctionViewModel extends BaseViewModel {

    // data containers
    MutableLiveData<List<Auction>> newlyListed;

    // dependencies
    WatchingRepo watchingRepo;
    HistoryRepo historyRepo;
    Pusher pusher;

    // user
    UserManager user;
    Analytics analytics;
    LocationManager locationManager;

    // pagination logic
    int newlyListedPage = 1;
    /**
     * Set when a page request starts and cleared on every exit of its callback, including null
     * bodies, empty pages and failures.
     */
    boolean isLoadingNewlyListed = false;
    /**
     * Only ever turned off, when a page comes back with no auctions; this class never sets it back
     * to true.
     */
    boolean hasMoreNewlyListed = true;

    /**
     * Registry of per-listing channels built on the injected Pusher; the updateSubscriptions
     * overloads add and remove channels and rebind, and onCleared unbinds it.
     */
    PusherSubscriptions subscriptions;

    @Inject
    public AuctionViewModel(SavedStateModule stateModule,
                            RestClient client,
                            WatchingRepo watchingRepo,
                            HistoryRepo historyRepo,
                            UserManager user,
                            Pusher pusher,
                            Analytics analytics,
                            LocationManager locationManager) {
        super("auction_landing", stateModule, client);
        this.watchingRepo = watchingRepo;
        this.historyRepo = historyRepo;
        this.pusher = pusher;
        this.user = user;
        this.analytics = analytics;
        this.locationManager = locationManager;

        subscriptions = new PusherSubscriptions(pusher);
        // Subscribes every auction already in the restored list by diffing it against an empty
        // list; newlyListed is assigned only in onInitState, so that must have run by this point
        // or this call throws on null.
        updateSubscriptions(new ArrayList<>(), newlyListed.getValue());
    }

    /**
     * Required init containers for ViewModels extending BaseViewModel
     */
    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {
        // Binds newlyListed to the saved-state entry "newlyListed", starting from an empty list
        // when nothing is stored.
        newlyListed = savedStateHandle.getLiveData("newlyListed", new ArrayList<>());
    }

    @Override
    protected void onCleared() {
        // Unbinding before the base cleanup stops the channel listeners, which write into
        // newlyListed and the history list.
        subscriptions.unbind();
        super.onCleared();
    }

    /**
     * Requests page newlyListedPage of active listings sorted by auction end, descending; the
     * callback replaces the list on page 1, appends on later pages, and resubscribes channels from
     * the difference.
     */
    public void refreshNewlyListed() {

        Filter filter = new Filter();
        // get listings that are active
        filter.setStatus(Filter.Status.ACTIVE);
        // sort by auction end, descending
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.DESCENDING);

        isLoadingNewlyListed = true;
        Call<Auctions> call = client.getService().getAuctionNewlyListed(filter.toMap(newlyListedPage));
        load(call, new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                // A null body, as Retrofit gives for a non-success status, leaves the list and
                // hasMoreNewlyListed untouched.
                if (response.body() == null) {
                    isLoadingNewlyListed = false;
                    return;
                }

                Auctions auctions = response.body();

                // no more data under this filtered content
                if (auctions.auctions == null || auctions.auctions.isEmpty()) {
                    hasMoreNewlyListed = false;
                    isLoadingNewlyListed = false;
                    return;
                }

                // The page is reordered by TimestampComparator, so the stored order is that
                // comparator's rather than the server's.
                Collections.sort(auctions.auctions, new TimestampComparator());

                // Copy taken before any change: on later pages the live list is appended to in
                // place, so without this copy the diff would compare the list with itself and add
                // no channels for the new page.
                List<Auction> previous = new ArrayList<>(newlyListed.getValue());
                // update newly listed if this is a paginated call
                if(newlyListedPage > 1) {
                    List<Auction> current = newlyListed.getValue();
                    current.addAll(auctions.auctions);
                    newlyListed.setValue(current);
                }
                // first time load or new batch
                else {
                    // Page 1 replaces the whole list, so auctions missing from the new page lose
                    // their channels in the diff below.
                    newlyListed.setValue(auctions.auctions);
                }
                // update subscription list
                updateSubscriptions(previous, newlyListed.getValue());
                isLoadingNewlyListed = false;
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
                // A failed call changes only the loading flag; the list and hasMoreNewlyListed
                // stay as they were.
                isLoadingNewlyListed = false;
            }
        }, 3);
    }

    public LiveData<Boolean> isWatchingEnabled() { return watchingRepo.isWatchingEnabled(); }

    /**
     * Fetches a fresh copy of listing id and reports it to analytics only if id appears in list; a
     * null list or no match sends nothing, each matching entry triggers its own fetch, and failed
     * or empty responses are dropped.
     */
    public void notifyAddToWatchList(@Nullable List<Auction> list, int id) {
        if (list != null) {
            for (Auction auction : list) {
                if (auction.id == id) {
                    load(client.getService().getListing(auction.id), new Callback<Auction>() {
                        @Override
                        public void onResponse(Call<Auction> call, Response<Auction> response) {
                            if (response.body() == null)
                                return;

                            Auction auction = response.body();
                            analytics.trackAddToWatchList(auction);
                        }

                        @Override
                        public void onFailure(Call<Auction> call, Throwable t) {

                        }
                    }, 3);
                }
            }
        }
    }


    /**
     * The self-removing forever observer keeps the returned LiveData active until its first value
     * arrives, even if the caller never observes it, then detaches; like any observeForever call
     * this must run on the main thread.
     */
    public LiveData<WatchingRepo.STATE> watch(int id, boolean watching) {
        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchListing(id, watching, true);

        // remove observer after the first event
        liveData.observeForever(new Observer<WatchingRepo.STATE>() {
            @Override
            public void onChanged(WatchingRepo.STATE observed) {
                liveData.removeObserver(this);
            }
        });
        return liveData;
    }

    /**
     * Update pusher subscriptions when new list of newlyListed is returned
     */
    private void updateSubscriptions(@NonNull List<Auction> first, @NonNull List<Auction> second) {
        // Set differences via removeAll, which matches on Auction.equals: toRemove holds items
        // only in first, toAdd those only in second.
        List<Auction> toRemove = new ArrayList<>(first);
        toRemove.removeAll(second);
        List<Auction> toAdd = new ArrayList<>(second);
        toAdd.removeAll(first);

        for(Auction item : toRemove) {
            removeSubscriptions(item);
        }
        for(Auction item : toAdd) {
            updateSubscriptions(item);
        }
        // rebind subscriptions
        subscriptions.bind();
    }

    private void updateSubscriptions(@NonNull Auction item) {
        // Id 0 and closed listings get no channel, and a listing whose channel already exists is
        // not added a second time.
        if (item.id==0 || item.isClosed()) return;

        // find/create channel for listing
        String channelId = PusherChannels.LISTING_SINGLE.getChannelName(item.id);
        // check if it already exists
        if (subscriptions.hasChannel(channelId)) return;

        // initialize subscriptions
        PusherChannelInfo info = new PusherChannelInfo(channelId);

        // Each listener looks the auction up by the event's id in the current list, edits that
        // object in place, then calls postValue, which LiveData accepts from any thread.
        info.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
            @Override
            public void onEvent(EndtimeUpdated event) {
                // find the auction within the list and update it
                List<Auction> list = newlyListed.getValue();
                int index = getAuctionIndex(list, event.id);
                if (index != -1) {
                    list.get(index).meta.auctionEndsTimestamp = event.timestamp;
                    // update the list - this is posting an update
                    newlyListed.postValue(list);
                }
            }
        });
        // Copies bid count and current bid from the event; a withdrawn flag sets postStatus to
        // "withdrawn", while a non-withdrawn event leaves postStatus as it was.
        info.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
            @Override
            public void onEvent(MetadataUpdated event) {

                // find the auction within the list and update it
                List<Auction> list = newlyListed.getValue();
                int index = getAuctionIndex(list, event.id);
                if (index != -1) {
                    list.get(index).bidCount = event.count;
                    list.get(index).currentBid = event.currentNumeric;

                    // listing state has changed due to withdraw
                    if (event.withdrawn) {
                        list.get(index).postStatus = "withdrawn";
                    }
                    // update the list - this is posting an update
                    newlyListed.postValue(list);
                }

            }
        });
        // An ended listing is patched in both newlyListed and the history repo's recently viewed
        // list; this listener does not remove its own channel.
        info.addEvent("listing-ended", ListingEnded.class, new PusherChannelInfo.Listener<ListingEnded>() {
            @Override
            public void onEvent(ListingEnded event) {
                // update listing as it's been ended!
                List<Auction> list = newlyListed.getValue();

                if (list != null && list.size() > 0) {
                    int index = getAuctionIndex(list, event.id);
                    if (index != -1) {
                        list.set(index, updateEndedAuction(list.get(index), event));
                        newlyListed.postValue(list);
                    }
                }

                // also update the recently viewed history
                List<Auction> history = historyRepo.getRecentlyViewed().getValue();
                if (history != null && history.size() > 0) {
                    int index = getAuctionIndex(history, event.id);
                    if (index != -1) {
                        history.set(index, updateEndedAuction(history.get(index), event));
                        historyRepo.getRecentlyViewed().postValue(history);
                    }
                }
            }
        });

        subscriptions.addChannel(info);
    }

    /**
     * Mutates and returns the same Auction, creating a winner object when none exists before
     * writing the high bidder's id and username.
     */
    private Auction updateEndedAuction(Auction auction, ListingEnded event) {

        auction.postStatus = event.postStatus;
        auction.currentBid = event.currentNumeric;
        if (auction.currentWinner == null)
            auction.currentWinner = new AuctionWinner();

        auction.currentWinner.id = event.highBidderId;
        auction.currentWinner.username = event.highBidderUsername;
        return auction;
    }

    /**
     * Linear scan returning the first position whose id matches, or -1 for a null list or no
     * match.
     */
    public int getAuctionIndex(List<Auction> items, int id) {
        if (items == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    public void syncWatchStates(int id, boolean value) {
        // Passes current as false, so the change is also sent to the history repo.
        syncWatchStates(id, value, false);
    }

    /**
     * Update live data with history on current watch state
     */
    public void syncWatchStates(int id, boolean value, boolean current) {
        // Updates the matching item in newlyListed; when current is true the history repo is left
        // alone.
        ModelUtil.updateWatchStatusAuctionItem(newlyListed, id, value);
        if (!current) {
            // propagate the watch state to the history
            historyRepo.notifyUpdateWatchList(id, value);
        }
    }

    private void removeSubscriptions(@NonNull Auction item) {
        // find channel for listing
        String channelId = PusherChannels.LISTING_SINGLE.getChannelName(item.id);
        // Keyed only by the channel name built from item.id, the same name the adding overload
        // uses.
        subscriptions.removeChannel(channelId);
    }

    public void checkAuctions() {

        // update history to reflect current watch status
        List<Auction> history = historyRepo.getRecentlyViewed().getValue();
        // Each list is passed to checkListings and then set back on its LiveData so observers are
        // notified; setValue must be called on the main thread.
        watchingRepo.checkListings(history);
        historyRepo.getRecentlyViewed().setValue(history);

        // update newly listed to reflect current watch status
        List<Auction> newly = newlyListed.getValue();
        watchingRepo.checkListings(newly);
        newlyListed.setValue(newly);
    }
}
