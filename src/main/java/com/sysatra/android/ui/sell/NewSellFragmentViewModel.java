/*
 * Drives the seller's listings screen: it fetches the user's account listings, resolves their ids
 * to full auctions, splits them into live and closed lists, and publishes them through LiveData
 * for the fragment. Paging keeps every fetched auction in allActiveAuctions and allClosedAuctions
 * and reveals slices of them in the displayed lists. The shared offset and currentPage fields link
 * the request step to the slicing step. Each displayed live auction gets one realtime channel,
 * which patches bid, end time and status in place as events arrive. onInitState must run before
 * refresh or any load call, since it creates the LiveData those methods write.
 */
package com.sysatra.android.ui.sell;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.AccountListing;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSellFragmentViewModel extends BaseViewModel {
    Analytics analytics;
    UserManager userManager;
    PusherSubscriptions subscriptions;
    Preferences preferences;
    RestClient client;
    /**
     * The first request asks for only 3 items. Later page requests ask for PER_PAGE_COUNT minus
     * offset, so 7 right after the first page and 10 once offset drops back to 0.
     */
    final private int FIRST_PER_PAGE_COUNT = 3;
    final private int PER_PAGE_COUNT = 10;
    /**
     * offset and currentPage are written by the public loadMoreAuctions and read again by the
     * private slicing overload when the response arrives. lastLoggedInUserId lets refresh detect a
     * change of account.
     */
    int offset = 0, lastLoggedInUserId, currentPage = 1;

    MutableLiveData<List<Auction>> displayedActiveAuctions;
    MutableLiveData<List<Auction>> displayedClosedAuctions;
    AccountListing accountListings;
    MutableLiveData<Boolean> activeReachedLimits;
    MutableLiveData<Boolean> closedReachedLimits;
    /**
     * loading covers the first load only, while loadingActive and loadingClosed cover paging of
     * each tab separately.
     */
    MutableLiveData<Boolean> loading;
    MutableLiveData<Boolean> loadingActive;
    MutableLiveData<Boolean> loadingClosed;
    /**
     * These are plain fields outside the saved state, and a full reload replaces both with fresh
     * lists; the displayed lists hold a prefix of them.
     */
    List<Auction> allActiveAuctions = new ArrayList<>(), allClosedAuctions = new ArrayList<>();
    MutableLiveData<Integer> activeAuctionCount;
    MutableLiveData<Integer> closedAuctionCount;

    @Inject public NewSellFragmentViewModel(SavedStateModule stateModule, RestClient client, UserManager userManager, Preferences preferences, Pusher pusherInstance, Analytics analytics) {
        super("sell", stateModule, client);
        this.client = client;
        this.analytics = analytics;
        this.preferences = preferences;
        this.userManager = userManager;
        // Created here rather than in onInitState, so both flags start false on every new instance
        // and are not kept in the saved state.
        loadingActive = new MutableLiveData<>(false);
        loadingClosed = new MutableLiveData<>(false);
        subscriptions = new PusherSubscriptions(pusherInstance);
        // Captured so refresh can force a full reload when a different user is signed in.
        lastLoggedInUserId = userManager.getUserId();
    }

    /**
     * Binds each persisted LiveData to a state key with a default, with the display lists under
     * "active" and "results". Later methods dereference these fields without null checks.
     */
    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        this.loading = stateHandle.getLiveData("loading", true);
        this.activeReachedLimits = stateHandle.getLiveData("activeReachedLimits", false);
        this.closedReachedLimits = stateHandle.getLiveData("closedReachedLimits", false);
        this.activeAuctionCount = stateHandle.getLiveData("activeAuctionCount", 0);
        this.closedAuctionCount = stateHandle.getLiveData("closedAuctionCount", 0);
        this.displayedActiveAuctions = stateHandle.getLiveData("active", new ArrayList<>());
        this.displayedClosedAuctions = stateHandle.getLiveData("results", new ArrayList<>());
    }

    /**
     * Unbinds every realtime channel so events stop reaching this model once it is cleared.
     */
    @Override
    protected void onCleared() {
        subscriptions.unbind();
        super.onCleared();
    }

    /**
     * Chooses a full reload when nobody is logged in, the user id differs from the last one seen,
     * or the loading flag is null or still true; its default of true makes the first call a full
     * reload. Otherwise only the displayed live auctions are refreshed. The id is stored after the
     * call so the next comparison uses the current account.
     */
    public void refresh() {
        userManager.refreshLoggedIn();
        loadListingsIfNeeded(!userManager.isLoggedIn() || lastLoggedInUserId != userManager.getUserId() || loading.getValue() == null || loading.getValue());
        lastLoggedInUserId = userManager.getUserId();
    }

    /**
     * With true it clears counts, limits, both display lists and both full lists, resets offset to
     * 0 and page to 1, then requests the first 3 listings. With false every value is written back
     * unchanged and only refreshAllDisplayedActiveAuctions runs. loading takes the argument, so a
     * light refresh also clears it.
     */
    public void loadListingsIfNeeded(boolean ifNeeded) {
        loading.setValue(ifNeeded);
        activeReachedLimits.setValue(ifNeeded ? false : activeReachedLimits.getValue());
        closedReachedLimits.setValue(ifNeeded ? false : closedReachedLimits.getValue());
        activeAuctionCount.setValue(ifNeeded ? 0 : activeAuctionCount.getValue());
        closedAuctionCount.setValue(ifNeeded ? 0 : closedAuctionCount.getValue());
        displayedActiveAuctions.setValue(ifNeeded ? new ArrayList<>() : displayedActiveAuctions.getValue());
        displayedClosedAuctions.setValue(ifNeeded ? new ArrayList<>() : displayedClosedAuctions.getValue());
        allActiveAuctions = ifNeeded ? new ArrayList<>() : allActiveAuctions;
        allClosedAuctions = ifNeeded ? new ArrayList<>() : allClosedAuctions;
        offset = ifNeeded ? 0 : offset;
        currentPage = ifNeeded ? 1 : currentPage;
        if (!ifNeeded) {
            refreshAllDisplayedActiveAuctions();
            return;
        }
        // The listing response carries ids, and loadAuctions(null) then fetches the full auctions,
        // with null marking this as the first load. An empty body or a failure just ends the
        // loading state.
        load(client.getService().getAccountListings(currentPage, FIRST_PER_PAGE_COUNT, offset),new Callback<AccountListing>() {
            @Override
            public void onResponse(Call<AccountListing> call, Response<AccountListing> response) {
                accountListings = response.body();
                if (accountListings != null) {
                    loadAuctions(null);
                } else {
                    loading.setValue(false);
                }
            }
            @Override
            public void onFailure(Call<AccountListing> call, Throwable t) {
                loading.setValue(false);
            }
        }, FIRST_PER_PAGE_COUNT);
    }

    /**
     * Starts fetching the next page for one tab and raises only that tab's loading flag.
     */
    public void loadMoreAuctions(final ResultType type) {
        switch (type) {
            case ACTIVE:
                loadingActive.setValue(true);
                break;
            case RESULTS:
                loadingClosed.setValue(true);
                break;
        }
        // The first request fetched FIRST_PER_PAGE_COUNT items; continue right after them.
        offset = allActiveAuctions.size() == FIRST_PER_PAGE_COUNT || allClosedAuctions.size() == FIRST_PER_PAGE_COUNT ? FIRST_PER_PAGE_COUNT : 0;
        // The page advances only once either full list has grown past 3 items. Example: with 3
        // active items after the first load, offset becomes 3 and the page stays 1, so the call
        // asks page 1 for 7 items from 3. Once active holds 10 and closed does not hold exactly 3,
        // offset returns to 0 and the page becomes 2 with 10 items.
        currentPage = allActiveAuctions.size() > FIRST_PER_PAGE_COUNT || allClosedAuctions.size() > FIRST_PER_PAGE_COUNT ? currentPage + 1 : 1;
        // The type travels with the request so the response reveals a new slice only for the
        // chosen tab.
        load(client.getService().getAccountListings(currentPage, PER_PAGE_COUNT - offset, offset), new Callback<AccountListing>() {
            @Override
            public void onResponse(Call<AccountListing> call, Response<AccountListing> response) {
                accountListings = response.body();
                if (accountListings != null) {
                    loadAuctions(type);
                } else {
                    switch (type) {
                        case ACTIVE:
                            loadingActive.setValue(false);
                            break;
                        case RESULTS:
                            loadingClosed.setValue(false);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountListing> call, Throwable t) {
                switch (type) {
                    case ACTIVE:
                        loadingActive.setValue(false);
                        break;
                    case RESULTS:
                        loadingClosed.setValue(false);
                        break;
                }
            }
        }, FIRST_PER_PAGE_COUNT);
    }

    /**
     * Linear search by id. It returns null when absent, which the caller treats as no vin to copy.
     */
    private AccountListing.ListingItem getListingItemById(List<AccountListing.ListingItem> listItems, int id) {
        for (AccountListing.ListingItem item : listItems) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Resolves the listing ids in accountListings to full auctions with one request, sending
     * active and result ids together as a comma-joined list. A null type marks the first load and
     * picks the loading flag; ACTIVE or RESULTS names the tab being paged. The field is copied
     * into a local so the callback keeps using the listings that triggered this request.
     */
    private void loadAuctions(@Nullable final ResultType type) {
        final AccountListing accountListings = this.accountListings;
        if (accountListings == null) {
            if (type == null) {
                loading.setValue(false);
            } else {
                switch (type) {
                    case ACTIVE:
                        loadingActive.setValue(false);
                        break;
                    case RESULTS:
                        loadingClosed.setValue(false);
                        break;
                }
            }
            return;
        }
        List<String> ids = new ArrayList<>();
        for (AccountListing.ListingItem item : accountListings.active) {
            ids.add(item.id + "");
        }
        for (AccountListing.ListingItem item : accountListings.results) {
            ids.add(item.id + "");
        }

        load(client.getService().getAuctionsByIds(String.join(",", ids)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (type == null) {
                    loading.setValue(false);
                } else {
                    switch (type) {
                        case ACTIVE:
                            loadingActive.setValue(false);
                            break;
                        case RESULTS:
                            loadingClosed.setValue(false);
                            break;
                    }
                }
                Auctions auctions = response.body();
                if (auctions != null) {
                    List<Auction> auctionList = auctions.auctions;
                    List<Auction> activeList = new ArrayList<>();
                    List<Auction> closedList = new ArrayList<>();
                    for (Auction auction : auctionList) {
                        // Each auction is sorted by isLive rather than by which listing list held
                        // its id. Its vin comes from the matching listing item when one exists.
                        AccountListing.ListingItem item = getListingItemById(auction.isLive() ? accountListings.active : accountListings.results, auction.id);
                        if (item != null) {
                            auction.vin = item.vin;
                        }
                        if (auction.isLive()) {
                            activeList.add(auction);
                        } else {
                            closedList.add(auction);
                        }
                    }

                    // The first load replaces the full lists and shows all of them. Subscriptions
                    // are diffed against the old display list before it is overwritten, so
                    // channels for auctions no longer shown are removed.
                    if (type == null) {
                        allActiveAuctions = activeList;
                        allClosedAuctions = closedList;
                        updateSubscriptions(displayedActiveAuctions.getValue(), allActiveAuctions);
                        displayedActiveAuctions.setValue(new ArrayList<>(allActiveAuctions));
                        displayedClosedAuctions.setValue(new ArrayList<>(allClosedAuctions));
                    } else {
                        allActiveAuctions.addAll(activeList);
                        allClosedAuctions.addAll(closedList);
                        switch (type) {
                            case ACTIVE:
                                loadMoreAuctions(allActiveAuctions, displayedActiveAuctions);
                                break;
                            case RESULTS:
                                loadMoreAuctions(allClosedAuctions, displayedClosedAuctions);
                                break;
                        }
                    }
                    // Totals come from the listing response. A tab has reached its limit once its
                    // displayed count is at least that total, so 10 shown of 10 found gives true.
                    activeAuctionCount.setValue(accountListings.activeFound);
                    closedAuctionCount.setValue(accountListings.resultsFound);
                    activeReachedLimits.setValue(displayedActiveAuctions.getValue().size() >= activeAuctionCount.getValue());
                    closedReachedLimits.setValue(displayedClosedAuctions.getValue().size() >= closedAuctionCount.getValue());
                }

            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
                if (type == null) {
                    loading.setValue(false);
                } else {
                    switch (type) {
                        case ACTIVE:
                            loadingActive.setValue(false);
                            break;
                        case RESULTS:
                            loadingClosed.setValue(false);
                            break;
                    }
                }
            }
        }, FIRST_PER_PAGE_COUNT);
    }

    // Appends the next page of already fetched auctions to the displayed list.
    private void loadMoreAuctions(List<Auction> auctions, MutableLiveData<List<Auction>> liveData) {
        // The slice width uses the shared offset set by the public loadMoreAuctions, so it matches
        // the request size. Example: with 3 displayed and offset 3, size is 10. With 10 fetched,
        // the else branch appends items 3 to 9; with 20 fetched, the first branch appends the same
        // range.
        List<Auction> list = liveData.getValue() != null ? new ArrayList<>(liveData.getValue()) : new ArrayList<>();
        int size = list.size() + (PER_PAGE_COUNT - offset);
        if (size < auctions.size()) {
            list.addAll(auctions.subList(list.size(), size));
        } else {
            List<Auction> auctionList = auctions.subList(list.size(), auctions.size());
            list.addAll(auctionList);
        }
        // Only the active tab has realtime channels, so subscriptions are diffed just for it,
        // against the list still shown.
        if (liveData == displayedActiveAuctions) {
            updateSubscriptions(liveData.getValue(), list);
        }
        liveData.setValue(list);
    }

    /**
     * Re-fetches every displayed live auction and copies bid count, current bid, status, winner
     * and end time into the matching entries. Order and membership stay unchanged. An empty or
     * unset list sends no request, and a failed request is ignored.
     */
    private void refreshAllDisplayedActiveAuctions() {
        List<String> ids = new ArrayList<>();
        if (displayedActiveAuctions.getValue() == null || displayedActiveAuctions.getValue().size() == 0) {
            return;
        }
        for (Auction activeAuction : displayedActiveAuctions.getValue()) {
            ids.add(activeAuction.id + "");
        }

        load(client.getService().getAuctionsByIds(String.join(",", ids)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                Auctions auctions = response.body();
                if (auctions != null) {
                    List<Auction> auctionReqList = auctions.auctions;
                    // The list is copied, but the Auction objects are shared, so the field updates
                    // below also change the objects in the old list. Setting the copy gives
                    // observers a new list reference.
                    List<Auction> auctionList = displayedActiveAuctions.getValue() != null ? new ArrayList<>(displayedActiveAuctions.getValue()) : new ArrayList<>();
                    for (Auction auction : auctionReqList) {
                        int index = ModelUtil.getAuctionIndex(auctionList, auction.id);
                        if (index != -1) {
                            auctionList.get(index).bidCount = auction.bidCount;
                            auctionList.get(index).currentBid = auction.currentBid;
                            auctionList.get(index).postStatus = auction.postStatus;
                            auctionList.get(index).currentWinner = auction.currentWinner;
                            auctionList.get(index).meta.auctionEndsTimestamp = auction.meta.auctionEndsTimestamp;
                        }
                    }
                    updateSubscriptions(displayedActiveAuctions.getValue(), auctionList);
                    displayedActiveAuctions.setValue(auctionList);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {

            }
        }, FIRST_PER_PAGE_COUNT);
    }

    /**
     * Drops the single-listing channel for one auction, whose name is derived from the auction id.
     */
    private void removeSubscriptions(Auction auction) {
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        subscriptions.removeChannel(channelName);
    }

    /**
     * Finds which auctions left and which joined using removeAll, which relies on Auction.equals.
     * It drops channels for the ones that left, adds channels for the new ones and binds the
     * subscription set once at the end. Example: current [A,B] and updated [B,C] remove A's
     * channel and add C's.
     */
    private void updateSubscriptions(List<Auction> currentList, List<Auction> updatedList) {

        if (currentList == null) {
            currentList = new ArrayList<>();
        }

        List<Auction> removed = new ArrayList<>(currentList);
        removed.removeAll(updatedList);

        List<Auction> added = new ArrayList<>(updatedList);
        added.removeAll(currentList);

        for (Auction auction : removed) {
            removeSubscriptions(auction);
        }

        for (Auction auction : added) {
            updateSubscriptions(auction);
        }

        subscriptions.bind();
    }

    /**
     * Adds one channel per live auction, with three event handlers that edit
     * displayedActiveAuctions. Id 0, closed auctions and ids that already have a channel are
     * skipped, so repeated diffs never register duplicates.
     */
    private void updateSubscriptions(final Auction auction) {
        if (auction.id == 0 || auction.isClosed()) return;
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        if (subscriptions.hasChannel(channelName)) return;
        PusherChannelInfo pusherChannelInfo = new PusherChannelInfo(channelName);
        // Finds the entry through contains and indexOf on the captured auction, so it depends on
        // Auction.equals matching the displayed entry.
        pusherChannelInfo.addEvent("endtime-updated", EndtimeUpdated.class, updated -> {
            List<Auction> listAuctions = displayedActiveAuctions.getValue() != null ? new ArrayList<>(displayedActiveAuctions.getValue()) : new ArrayList<>();
            if (listAuctions.contains(auction)) {
                listAuctions.get(listAuctions.indexOf(auction)).meta.auctionEndsTimestamp = updated.timestamp;
                displayedActiveAuctions.setValue(listAuctions);
            }
        });

        // Matched by the event's id, this updates count, bid and end time. A withdrawn listing
        // loses its channel and leaves the displayed list.
        pusherChannelInfo.addEvent("metadata-updated", MetadataUpdated.class, updated -> {
            List<Auction> auctions = displayedActiveAuctions.getValue() != null ? new ArrayList<>(displayedActiveAuctions.getValue()) : new ArrayList<>();
            int auctionIndex = ModelUtil.getAuctionIndex(auctions, updated.id);
            if (auctionIndex != -1) {
                Auction auction1 = auctions.get(auctionIndex);

                auction1.bidCount = updated.count;
                auction1.currentBid = updated.currentNumeric;
                auction1.meta.auctionEndsTimestamp = updated.listingCard.timestampEnd;
                if (updated.withdrawn) {
                    removeSubscriptions(auction);
                    auctions.remove(auctionIndex);
                }

                displayedActiveAuctions.setValue(auctions);
            }

        });

        // Marks the matching entry ended with the final bid and top bidder, creating a winner
        // object if none exists. After 5000 ms it removes that entry from whatever the displayed
        // list is then; rereading the LiveData keeps changes made in between.
        pusherChannelInfo.addEvent("listing-ended", ListingEnded.class, listingEnded -> {
            List<Auction> auctions = displayedActiveAuctions.getValue() != null ? new ArrayList<>(displayedActiveAuctions.getValue()) : new ArrayList<>();
            for (Auction updatedListing : auctions) {
                if (updatedListing.id != listingEnded.id) {
                    continue;
                }
                updatedListing.postStatus = listingEnded.postStatus;
                if (updatedListing.currentWinner == null) {
                    updatedListing.currentWinner = new AuctionWinner();
                }
                updatedListing.currentBid = listingEnded.currentNumeric;
                updatedListing.currentWinner.id = listingEnded.highBidderId;
                updatedListing.currentWinner.username = listingEnded.highBidderUsername;
                break;
            }
            displayedActiveAuctions.setValue(auctions);
            new Handler().postDelayed(() -> {
                List<Auction> current = displayedActiveAuctions.getValue() != null ? new ArrayList<>(displayedActiveAuctions.getValue()) : new ArrayList<>();
                for (Auction updatedListing : current) {
                    if (updatedListing.id != listingEnded.id) {
                        continue;
                    }
                    current.remove(updatedListing);
                    break;
                }
                displayedActiveAuctions.setValue(current);
            }, 5000);

        });
        // The channel is only registered here. The list overload of updateSubscriptions calls bind
        // after all additions.
        subscriptions.addChannel(pusherChannelInfo);
    }

    /**
     * Chooses which tab's loading flag and display list a paging request affects. loadAuctions
     * also accepts null for the first load.
     */
    enum ResultType {
        ACTIVE, RESULTS
    }
}
