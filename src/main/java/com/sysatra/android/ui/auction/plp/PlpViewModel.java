/*
 * Backs an auction listing screen: it pages auctions from the REST service according to a Filter,
 * keeps the merged result in auctionsUnfiltered and mirrors it into the auctions mediator the UI
 * observes, and keeps each shown live auction current through per-listing Pusher channels. Changes
 * to watchOnly or searchQuery are written into the filter, and the filter's observer waits 500 ms
 * and then reloads from page 1 through loadMoreInternal. auctionPage, auctionPageCount,
 * auctionReset and isOnFilterChanged are shared by the paging methods and the response callbacks,
 * and they decide whether a response is appended to the list or replaces it. updateSubscriptions
 * diffs the old and new lists so that channels are added only for newly shown auctions and dropped
 * for removed ones. onCleared cancels pending handler work and unbinds the channels.
 */
package com.sysatra.android.ui.auction.plp;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOptionRepo;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlpViewModel extends BaseViewModel {
    /**
     * Preferences key under which the chosen adapter view type is stored and then restored in the
     * constructor.
     */
    private static final String ALL_RESULTS_VIEWTYPE_ALIAS = "all_results_viewtype";

    /**
     * Merged result of all pages loaded so far; the auctions mediator republishes each new value
     * of it.
     */
    MutableLiveData<List<Auction>> auctionsUnfiltered;
    /**
     * List the UI observes; besides mirroring auctionsUnfiltered, it is changed in place by Pusher
     * events, background refreshes and the delayed removal of ended listings.
     */
    MediatorLiveData<List<Auction>> auctions;
    MutableLiveData<Integer> adapterViewType;

    MutableLiveData<String> auctionCountText;
    MutableLiveData<String> searchQuery;
    MutableLiveData<Boolean> watchOnly;
    /**
     * Set by each debounced filter change, so the next load is allowed even while a request is in
     * flight and is not cut short by isOnePageResult; isOnePageResult clears it.
     */
    boolean isOnFilterChanged = false;
    MutableLiveData<Filter> filter;
    MutableLiveData<Boolean> auctionLoading;
    /**
     * When true, the next paged response replaces the list instead of appending to it; every
     * handled response clears it.
     */
    boolean auctionReset = false;
    /**
     * auctionPageCount and auctionPage come from the last response; both 0 means no page has been
     * loaded yet.
     */
    Integer auctionPageCount = 0;
    Integer auctionPage = 0;
    String title;
    /**
     * While true, searchQuery changes are not copied into the filter.
     */
    boolean comesWithQuery = false;
    /**
     * Key passed to watchingRepo.isWatchingPlp; the value "live" is never reported as watched by
     * isWatching.
     */
    String plp = "";

    FilterOptionRepo filterOptionRepo;
    WatchingRepo watchingRepo;
    Pusher pusher;
    Preferences prefs;
    com.sysatra.android.utilities.Analytics analytics;
    HistoryRepo historyRepo;
    PusherSubscriptions subscriptions;
    LocationManager locationManager;
    /**
     * Runs the debounced reload and the delayed removal of ended listings on the looper of the
     * thread that created the view model.
     */
    Handler handler = new Handler();
    /**
     * Kept as one shared instance so that handler.removeCallbacks can cancel a pending debounced
     * load before the next one is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadMoreInternal();
        }
    };

    /**
     * Reads adapterViewType and auctions after super(...), so both must exist by then. A stored
     * view type, when present, overrides the default of 0. The first updateSubscriptions call
     * diffs an empty list against the current auctions, so any auctions already held get channels,
     * and then it binds them.
     */
    @Inject
    public PlpViewModel(SavedStateModule stateModule, RestClient client, FilterOptionRepo filterOptionRepo, WatchingRepo watchingRepo, Pusher pusher, Preferences prefs, Analytics analytics, HistoryRepo historyRepo, LocationManager locationManager) {
        super(stateModule, client);
        this.filterOptionRepo = filterOptionRepo;
        this.watchingRepo = watchingRepo;
        this.pusher = pusher;
        this.prefs = prefs;
        this.analytics = analytics;
        this.historyRepo = historyRepo;
        this.locationManager = locationManager;
        if (prefs.has(ALL_RESULTS_VIEWTYPE_ALIAS)) {
            int viewType = prefs.get(ALL_RESULTS_VIEWTYPE_ALIAS, 0);
            this.adapterViewType.setValue(viewType);
        }

        subscriptions = new PusherSubscriptions(pusher);
        updateSubscriptions(new ArrayList<Auction>(), auctions.getValue());

    }

    /**
     * Restores each field from the saved state handle, giving defaults for the LiveData fields;
     * auctionPageCount, auctionPage, title and plp are read with plain get and no default. It then
     * wires the auctions mediator. That mediator starts empty, turns a watchOnly or searchQuery
     * change into a filter change, and turns a filter change into a debounced reload.
     */
    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        auctionsUnfiltered = stateHandle.getLiveData("auctions", new ArrayList<Auction>());
        adapterViewType = stateHandle.getLiveData("adapterViewType", 0);
        auctionCountText = stateHandle.getLiveData("auctionCountText", "");
        searchQuery = stateHandle.getLiveData("searchQuery", "");
        watchOnly = stateHandle.getLiveData("watchOnly", false);
        auctionLoading = stateHandle.getLiveData("auctionLoading", false);
        filter = stateHandle.getLiveData("filter", new Filter());
        auctionPageCount = stateHandle.get("auctionPageCount");
        auctionPage = stateHandle.get("auctionPage");
        title = stateHandle.get("title");
        plp = stateHandle.get("plp");
        auctions = new MediatorLiveData<>();
        auctions.setValue(new ArrayList<Auction>());
        auctions.addSource(auctionsUnfiltered, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> auctions) {
                // The same list object that auctionsUnfiltered holds is posted here, so the two
                // LiveData share it until one of them is given a new list.
                PlpViewModel.this.auctions.postValue(auctions);
            }
        });
        auctions.addSource(watchOnly, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watchingOnly) {
                // The Filter is changed in place and reposted, which also triggers the filter
                // source below; loadOnWatched then fetches page 1 right away, on top of the
                // debounced reload that this repost schedules.
                Filter currFilter = filter.getValue();
                currFilter.setWatched(watchingOnly);
                filter.postValue(currFilter);
                loadOnWatched();
            }
        });
        auctions.addSource(searchQuery, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (comesWithQuery) return;
                Filter currFilter = filter.getValue();
                currFilter.setQuery(s);
                filter.postValue(currFilter);
            }
        });
        auctions.addSource(filter, new Observer<Filter>() {
            @Override
            public void onChanged(Filter filter) {
                // debounce filter changes before reloading from the first page
                handler.removeCallbacks(runnable);
                // Page 0 makes the next request ask for page 1 (auctionPage + 1), and auctionReset
                // makes that response replace the list.
                auctionPage = 0;
                auctionReset = true;
                isOnFilterChanged = true;
                // Several filter changes within 500 ms produce one request, because each change
                // removes the pending runnable before posting a new one.
                handler.postDelayed(runnable, 500);
            }

        });
        auctions.addSource(adapterViewType, new Observer<Integer>() {
            @Override
            public void onChanged(Integer viewType) {
                prefs.set(ALL_RESULTS_VIEWTYPE_ALIAS, viewType); //store preference user chooses
            }
        });

    }

    @Override
    protected void onCleared() {
        // Passing null drops every pending runnable, including the debounced load and the delayed
        // removals of ended listings, so none of them runs after clearing.
        handler.removeCallbacksAndMessages(null);
        subscriptions.unbind();
        super.onCleared();
    }

    /**
     * A pending filter change always allows loading. Otherwise loading is refused while a request
     * is in flight and allowed before the first page (both counters 0). After that it is allowed
     * only while pages remain: page 2 of 5 allows, page 5 of 5 does not.
     */
    public boolean canLoadMore() {
        if (isOnFilterChanged) return true;
        if (Boolean.TRUE.equals(auctionLoading.getValue())) return false;
        if (auctionPageCount == 0 && auctionPage == 0) return true;
        return auctionPageCount > auctionPage;
    }

    /**
     * Has a side effect: the first call after a filter change clears isOnFilterChanged and returns
     * false, so that reload is not skipped. Later calls report whether the last response had
     * exactly one page.
     */
    public boolean isOnePageResult() {
        if (isOnFilterChanged) {
            isOnFilterChanged = false;
            return false;
        }
        return auctionPageCount == 1;
    }

    /**
     * Public entry point for paging. The debounced filter reload calls loadMoreInternal directly
     * and so bypasses this gate.
     */
    public void loadMore() {
        if (!canLoadMore()) return;
        loadMoreInternal();
    }

    /**
     * Marks loading before the one-page check, so a single-page result sets auctionLoading back to
     * false without sending a request.
     */
    private void loadMoreInternal() {
        auctionLoading.setValue(true);
        if (isOnePageResult()) {
            auctionLoading.setValue(false);
            return;
        }
        Log.d("PlpFragment", "loadMoreInternal: " + filter.getValue().toMap(auctionPage + 1));
        getAuctions();
    }

    private void getAuctions() {
        // Requests the page after auctionPage with the current filter.
        load(client.getService().getAuctions(filter.getValue().toMap(auctionPage + 1)), new Callback<Auctions>() {

            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    Auctions auctions = response.body();
                    List<Auction> allAuctions = new ArrayList<>();
                    // A response with both page and maxNumPages set is treated as paged: unless
                    // this is a reset, the pages already held are kept and the new one is
                    // appended. Any other response replaces the list and counts as page 1 of 1, so
                    // canLoadMore refuses further pages.
                    if (auctions.page != 0 && auctions.maxNumPages != 0) {
                        if (!auctionReset) allAuctions.addAll(auctionsUnfiltered.getValue());
                        auctionPageCount = auctions.maxNumPages;
                        auctionPage = auctions.page;
                    } else {
                        auctionPageCount = 1;
                        auctionPage = 1;
                    }
                    auctionReset = false;
                    // Auctions already held are skipped by id, so an overlapping page adds no
                    // duplicates: held ids 1,2,3 plus page ids 3,4 give 1,2,3,4.
                    List<Integer> currentAuctionIds = new ArrayList<>();
                    for (Auction auction : allAuctions) {
                        currentAuctionIds.add(auction.id);
                    }
                    for (Auction auction : auctions.auctions) {
                        if (!currentAuctionIds.contains(auction.id)) {
                            allAuctions.add(auction);
                        }
                    }
                    // Subscriptions are diffed against the list the UI currently shows before the
                    // new list is published.
                    updateSubscriptions(PlpViewModel.this.auctions.getValue(), allAuctions);
                    checkAuctions(allAuctions);
                    auctionsUnfiltered.setValue(allAuctions);
                    // The count text uses the server's found total, not the size of the held list.
                    if (filter.getValue().getStatus() == Filter.Status.PAST) {
                        auctionCountText.setValue(auctions.found + " Auctions");
                    } else {
                        auctionCountText.setValue(auctions.found + " Auctions Live");
                    }
                }
                auctionLoading.setValue(false);
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
                auctionLoading.setValue(false);
            }
        }, 3);
    }

    /**
     * Re-fetches every shown auction in one request with comma-joined ids (ids 4 and 9 become
     * "4,9"). It copies bid count, current bid, status, winner and end time onto the existing
     * Auction objects inside a copied list. Returned auctions that are not yet shown are appended.
     */
    public void backgroundUpdateAuctions() {
        List<String> ids = new ArrayList<>();
        for (Auction auction : auctions.getValue()) {
            ids.add("" + auction.id);
        }

        load(client.getService().getAuctionsByIds(String.join(",", ids)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null && auctions.getValue() != null) {
                    Auctions auctions = response.body();
                    List<Auction> auctions1 = new ArrayList<>(PlpViewModel.this.auctions.getValue());

                    for (Auction auction : auctions.auctions) {
                        int auctionIndex = ModelUtil.getAuctionIndex(auctions1, auction.id);
                        if (auctionIndex != -1) {
                            if (auctions1.get(auctionIndex) != null) {
                                auctions1.get(auctionIndex).bidCount = auction.bidCount;
                                auctions1.get(auctionIndex).currentBid = auction.currentBid;
                                auctions1.get(auctionIndex).postStatus = auction.postStatus;
                                auctions1.get(auctionIndex).currentWinner = auction.currentWinner;
                                auctions1.get(auctionIndex).meta.auctionEndsTimestamp = auction.meta.auctionEndsTimestamp;
                                // An auction that is no longer live stays visible for 5 seconds
                                // and is then removed by id from whatever list is current at that
                                // moment.
                                if (!auction.isLive()) {
                                    // keep the ended auction visible briefly before dropping it
                                    handler.postDelayed(() -> {
                                        List<Auction> current = PlpViewModel.this.auctions.getValue();
                                        if (current == null) return;
                                        current.removeIf(a -> a.id == auction.id);
                                        PlpViewModel.this.auctions.postValue(current);
                                    }, 5000);
                                }
                            }
                        } else {
                            auctions1.add(auction);
                        }
                    }
                    // Diffed against the old shown list before the merged list is posted, so only
                    // newly appended auctions gain channels.
                    updateSubscriptions(PlpViewModel.this.auctions.getValue(), auctions1);
                    PlpViewModel.this.auctions.postValue(auctions1);
                    checkAuctions(auctions1);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {

            }
        }, 3);
    }

    /**
     * Fetches page 1 for the current filter at once, without the canLoadMore gate or the debounce.
     * Unlike getAuctions, a response without paging info leaves the counters unchanged. A paged
     * response is appended to the held list unless auctionReset is set.
     */
    public void loadOnWatched() {
        auctionLoading.setValue(true);
        load(client.getService().getAuctions(filter.getValue().toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    Auctions auctions = response.body();
                    List<Auction> allAuctions = new ArrayList<>();
                    if (auctions.page != 0 && auctions.maxNumPages != 0) {
                        if (!auctionReset) allAuctions.addAll(auctionsUnfiltered.getValue());
                        auctionPageCount = auctions.maxNumPages;
                        auctionPage = auctions.page;
                    }
                    auctionReset = false;
                    List<Integer> currentAuctionIds = new ArrayList<>();
                    for (Auction auction : allAuctions) {
                        currentAuctionIds.add(auction.id);
                    }
                    for (Auction auction : auctions.auctions) {
                        if (!currentAuctionIds.contains(auction.id)) {
                            allAuctions.add(auction);
                        }
                    }
                    updateSubscriptions(PlpViewModel.this.auctions.getValue(), allAuctions);
                    checkAuctions(allAuctions);
                    auctionsUnfiltered.setValue(allAuctions);
                    if (filter.getValue().getStatus() == Filter.Status.PAST) {
                        auctionCountText.setValue(auctions.found + " Auctions");
                    } else {
                        auctionCountText.setValue(auctions.found + " Auctions Live");
                    }
                }
                auctionLoading.setValue(false);
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
                auctionLoading.setValue(false);
            }
        }, 3);
    }

    public boolean isWatchingEnabled() {
        // Unboxes the repo's current LiveData value, so that value must already be set.
        return watchingRepo.isWatchingEnabled().getValue();
    }

    public boolean isWatching() {
        // True only when the repo reports STATE.TRUE for this plp and plp is not "live".
        return watchingRepo.isWatchingPlp(plp,false).getValue() ==WatchingRepo.STATE.TRUE && !plp.equals("live");
    }

    /**
     * Two set differences: auctions only in oldAuctions lose their channel, auctions only in
     * newAuctions gain one, and auctions in both are left alone. For old {A,B} and new {B,C}, A is
     * unsubscribed and C is subscribed. bind runs once at the end even when nothing changed.
     */
    private void updateSubscriptions(List<Auction> oldAuctions, List<Auction> newAuctions) {
        List<Auction> unsubs = new ArrayList<>(oldAuctions);
        unsubs.removeAll(newAuctions);
        List<Auction> subs = new ArrayList<>(newAuctions);
        subs.removeAll(oldAuctions);

        for (Auction auction : unsubs) {
            removeSubscriptions(auction);
        }
        for (Auction auction : subs) {
            updateSubscriptions(auction);
        }
        subscriptions.bind();
    }

    /**
     * For each auction in the list with the given id, fetches the full listing and records an
     * add-to-watchlist analytics event for it. A null list, no match or an empty body records
     * nothing.
     */
    public void notifyAddToWatchList(List<Auction> filteredAuctions, int id) {
        if (filteredAuctions != null) {
            for (Auction auction : filteredAuctions) {
                if (auction.id == id) {
                    load(client.getService().getListing(auction.id), new Callback<Auction>() {
                        @Override
                        public void onResponse(Call<Auction> call, Response<Auction> response) {
                            if (response.body() == null) return;
                            analytics.trackAddToWatchList(response.body());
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
     * Builds one listing channel with handlers for end-time, metadata and ended events. It skips
     * id 0, closed auctions and channels already registered, so repeated calls add nothing. The
     * channel is only registered here; the list overload calls bind afterwards.
     */
    private void updateSubscriptions(Auction auction) {
        if (auction.id == 0 || auction.isClosed()) return;
        String listingChannel = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        if (subscriptions.hasChannel(listingChannel)) return;

        PusherChannelInfo info = new PusherChannelInfo(listingChannel);

        info.addEvent("endtime-updated",
                EndtimeUpdated.class,
                new PusherChannelInfo.Listener<EndtimeUpdated>() {
                    @Override
                    public void onEvent(EndtimeUpdated endtimeUpdated) {
                        // The auction is located with contains and indexOf on the captured
                        // Auction, so this depends on Auction equality; the list is changed in
                        // place and reposted.
                        List<Auction> auctions1 = auctions.getValue();
                        if (auctions1.contains(auction)) {
                            auctions1.get(auctions1.indexOf(auction)).meta.auctionEndsTimestamp = endtimeUpdated.timestamp;
                            auctions.postValue(auctions1);
                        }
                    }
                });
        info.addEvent("metadata-updated",
                MetadataUpdated.class,
                new PusherChannelInfo.Listener<MetadataUpdated>() {
                    @Override
                    public void onEvent(MetadataUpdated metadataUpdated) {
                        List<Auction> auctions1 = auctions.getValue();
                        // The auction is found by the event's id; its bid count, current bid and
                        // end time are overwritten in place.
                        int auctionIndex = ModelUtil.getAuctionIndex(auctions1, metadataUpdated.id);
                        if (auctionIndex != -1) {
                            Auction auction1 = auctions1.get(auctionIndex);
                            auction1.bidCount = metadataUpdated.count;
                            auction1.currentBid = metadataUpdated.currentNumeric;
                            auction1.meta.auctionEndsTimestamp = metadataUpdated.listingCard.timestampEnd;
                            // A withdrawn listing loses its channel and leaves the list at once.
                            // The count text is recomputed from the remaining size, so 12 shown
                            // becomes "11 Auctions Live".
                            if (metadataUpdated.withdrawn) {
                                removeSubscriptions(auction);
                                auctions1.remove(auctionIndex);
                                auctionCountText.setValue(auctions1.size() + " Auctions Live");
                            }
                            auctions.postValue(auctions1);
                        }
                    }
                });
        info.addEvent("listing-ended",
                ListingEnded.class,
                new PusherChannelInfo.Listener<ListingEnded>() {
                    @Override
                    public void onEvent(ListingEnded listingEnded) {
                        Log.d("OnEndedListing", "onEvent: listing-ended" + listingEnded.id);
                        List<Auction> auctions1 = auctions.getValue();
                        for (Auction auction1 : auctions1) {
                            if (auction1.id == listingEnded.id) {
                                Log.d("OnEndedListing", "onEvent: found auction" + auction1.id);
                                auction1.postStatus = listingEnded.postStatus;
                                // A winner object is created when missing so the high bidder's id
                                // and name have somewhere to go.
                                if (auction1.currentWinner == null) auction1.currentWinner = new AuctionWinner();
                                auction1.currentBid = listingEnded.currentNumeric;
                                auction1.currentWinner.id = listingEnded.highBidderId;
                                auction1.currentWinner.username = listingEnded.highBidderUsername;
                                break;
                            }
                        }
                        Log.d("OnEndedListing", "onEvent: posting value");
                        auctions.postValue(auctions1);

                        // show the final result briefly, then drop the listing
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the list that is current after 5 seconds rather than the
                                // one captured earlier, and removes the first entry with the ended
                                // id.
                                List<Auction> current = auctions.getValue();
                                if (current == null) return;
                                for (Auction auction1 : current) {
                                    if (auction1.id == listingEnded.id) {
                                        current.remove(auction1);
                                        break;
                                    }
                                }
                                auctions.postValue(current);
                            }
                        }, 5000);
                    }
                });

        subscriptions.addChannel(info);
    }

    private void removeSubscriptions(Auction auction) {
        // Uses the same channel name as updateSubscriptions(Auction), so the two methods address
        // the same channel.
        String listingChannel = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        subscriptions.removeChannel(listingChannel);
    }

    /**
     * Forces a reload of page 1 that replaces the list, through loadOnWatched in watch-only mode
     * and through getAuctions otherwise. auctionLoading is set to false right after the request
     * starts, not when it completes.
     */
    public void refresh() {
        auctionPage = 0;
        auctionReset = true;
        if (watchOnly.getValue()) {
            loadOnWatched();
        } else {
            getAuctions();
        }
        auctionLoading.setValue(false);

    }

    /**
     * Has watchingRepo mark watch state on both lists. In watch-only mode it also posts pruned
     * lists; the setValue calls at the end take effect first, and the posted pruned lists arrive
     * later and replace them.
     */
    public void checkAuctions() {
        List<Auction> tempauctions = auctions.getValue();
        List<Auction> tempauctionsUnfiltered = auctionsUnfiltered.getValue();
        watchingRepo.checkListings(tempauctions);
        watchingRepo.checkListings(tempauctionsUnfiltered);
        if (watchOnly.getValue()) {
            removeUnWatched(auctionsUnfiltered);
            removeUnWatched(auctions);
        }
        auctionsUnfiltered.setValue(tempauctionsUnfiltered);
        auctions.setValue(tempauctions);
    }

    /**
     * For each bid, parses the listing id and the amount as ints and updates that auction's
     * current bid in place. Bids for auctions not shown are ignored, and a non-numeric value
     * throws NumberFormatException.
     */
    public void updateAuctionFromRecentBids(List<RecentBid> recentBids) {
        for (RecentBid bid : recentBids) {
            List<Auction> auctions_ = auctions.getValue();
            int auctionIndex = ModelUtil.getAuctionIndex(auctions_, Integer.parseInt(bid.listing));
            if (auctionIndex != -1) {
                auctions_.get(auctionIndex).currentBid = Integer.parseInt(String.valueOf(bid.amount));
                auctions.postValue(auctions_);
            }
        }
    }

    public void removeUnWatched(MutableLiveData<List<Auction>> auctions_) {
        // Posts rather than sets, so the filtered list takes effect later on the main thread.
        auctions_.postValue(removeUnWatched(auctions_.getValue()));
    }

    /**
     * Also rewrites the count text from the filtered size, always with the live suffix: 3 watched
     * gives "3 Auctions Live".
     */
    public List<Auction> removeUnWatched(List<Auction> auctions_) {
        List<Auction> auctions1 = ModelUtil.removeNotWatchedFromList(auctions_, watchingRepo);
        auctionCountText.setValue(auctions1.size() + " Auctions Live");
        return auctions1;
    }

    /**
     * Only marks watch state through the repo; unlike checkAuctions() it publishes nothing.
     */
    public void checkAuctions(List<Auction> auctions_) {
        watchingRepo.checkListings(auctions_);
    }
}
