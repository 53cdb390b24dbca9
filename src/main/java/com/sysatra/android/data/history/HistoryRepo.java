/*
 * Keeps the user's history in memory and in Preferences: up to 20 recent searches, up to 20 browse
 * paths, a list of active bids and a recently viewed auction list. Recently viewed auctions come
 * from the server's recently viewed endpoint when the user is logged in, and otherwise from
 * locally stored auction ids fetched by id; a login observer reloads or empties the list when the
 * login state changes. Each open auction in that list gets a Pusher listing channel whose end-time
 * and metadata events edit the auction in place and re-post the list. Channels are bound only
 * while the recently viewed LiveData has active observers.
 */
package com.sysatra.android.data.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.network.models.search.SearchEntry;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.google.gson.reflect.TypeToken;
import com.pusher.client.Pusher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class HistoryRepo {

    /**
     * Preferences key under which plain auction id strings are stored, oldest first;
     * loadLocalRecentlyViewed reads them for logged-out users.
     */
    private static final String RECENTLY_VIEWED_ALIAS = "recently_viewed";
    private static final String RECENT_SEARCHES_ALIAS = "recent_searches";
    private static final String BROWSE_ITEM_HISTORY = "browse_item_history";

    UserManager userManager;
    RestClient client;
    Preferences prefs;
    Pusher pusher;

    private MutableLiveData<List<SearchEntry>> recentSearches;
    private MutableLiveData<List<RecentBid>> activeBids;
    private MutableLiveData<List<Auction>> recentlyViewed;
    /**
     * True between onActive and onInactive of recentlyViewed; updateSubscriptions uses it to
     * rebind after channels change.
     */
    private boolean recentlyViewedActive = false;
    /**
     * Set true when the recently viewed list was requested or filled from the server, and false
     * when getRecentlyViewed took the local path.
     */
    public boolean isRecentlyViewedFromNetwork=false;
    PusherSubscriptions subscriptions;
    private List<String> browseHistory=new ArrayList<>();


    @Inject
    public HistoryRepo(RestClient client,
                       Preferences prefs, UserManager userManager, Pusher pusher
    ) {
        this.userManager = userManager;
        this.client = client;
        this.prefs = prefs;
        this.pusher = pusher;

        this.recentSearches = new MutableLiveData<>(new ArrayList<>());
        this.activeBids = new MutableLiveData<>(new ArrayList<>());
        // Channel binding follows the LiveData lifecycle: the first active observer binds every
        // channel and the last one to leave unbinds them. These callbacks use subscriptions, which
        // is assigned further down in the constructor.
        this.recentlyViewed = new MutableLiveData<List<Auction>>(new ArrayList<Auction>()) {
            @Override
            protected void onActive() {
                super.onActive();
                recentlyViewedActive = true;
                subscriptions.bind();
            }

            @Override
            protected void onInactive() {
                super.onInactive();
                recentlyViewedActive = false;
                subscriptions.unbind();
            }
        };

        // load recent searches
        Type listType = new TypeToken<ArrayList<SearchEntry>>() {
        }.getType();
        // Restores the persisted searches; when the key is absent the list stays the empty one
        // created above.
        if (prefs.has(RECENT_SEARCHES_ALIAS))
            this.recentSearches.setValue((List<SearchEntry>) prefs.get(RECENT_SEARCHES_ALIAS, listType));

        // load recently viewed
        if (userManager.isLoggedIn()) {
            // Both paths send their request through enqueue, which returns before any response
            // arrives, so the response callbacks that call updateSubscriptions are not run inside
            // this call.
            this.refreshRecentlyViewed();
        } else {
            loadLocalRecentlyViewed();
        }

        // Logging in reloads the list from the server, and logging out empties it.
        userManager.getLoggedInObservable().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedIn) {
                if (isLoggedIn) {
                    refreshRecentlyViewed();
                } else {
                    recentlyViewed.setValue(new ArrayList<>());
                }
            }
        });

        this.subscriptions = new PusherSubscriptions(pusher);
        // Subscribes whatever the list holds at this moment, usually the initial empty list or the
        // empty list set when no local ids exist.
        updateSubscriptions(new ArrayList<>(), this.recentlyViewed.getValue());

        // load browse item history
        if (prefs.has(BROWSE_ITEM_HISTORY)) {
            browseHistory = (List<String>)  prefs.get(BROWSE_ITEM_HISTORY, new TypeToken<ArrayList<String>>() {
            }.getType());

        }


    }


    public LiveData<List<SearchEntry>> getRecentSearches() {
        return this.recentSearches;
    }

    public void saveSearchEntry(SearchEntry search) {
        // The stored list is edited in place and set back, so observers receive the same list
        // instance.
        List<SearchEntry> searches = this.recentSearches.getValue();

        // remove same searches for now
        if (searches.contains(search)) {
            searches.remove(search);
        }

        searches.add(0, search);
        // Each call adds one entry, so dropping the last one holds the list at 20 once it has
        // reached that size.
        if (searches.size() > 20) {
            searches.remove(searches.size() - 1);
        }

        this.recentSearches.setValue(searches);
        // Persisted after every change so the constructor restores the list on the next start.
        this.prefs.set(RECENT_SEARCHES_ALIAS, this.recentSearches.getValue());
    }

    public MutableLiveData<List<RecentBid>> getRecentBids() {
        return this.activeBids;
    }

    public void updateRecentBids(List<RecentBid> bids) {
        this.activeBids.setValue(bids);
    }

    public void saveSearchEntry(String query) {
        this.saveSearchEntry(query, null);
    }

    public void saveSearchEntry(String query, SearchEntry params) {
        // With no params a blank SearchEntry is created; either way the query becomes its title
        // before saving.
        if (params == null) {
            params = new SearchEntry();
        }
        params.title = query;
        this.saveSearchEntry(params);
    }

    public void clearRecentSearches() {
        this.recentSearches.setValue(new ArrayList<>());
        this.prefs.remove(RECENT_SEARCHES_ALIAS);
    }

    public MutableLiveData<List<Auction>> getRecentlyViewed() {
        // Every call starts a reload, from the server when logged in (subject to the throttle) or
        // from the local ids otherwise, and returns the LiveData at once; the fresh list arrives
        // through it later.
        DateTime.now();
            if (this.userManager.isLoggedIn()) {
                this.refreshRecentlyViewed();
                isRecentlyViewedFromNetwork=true;
            } else {
                loadLocalRecentlyViewed();
                isRecentlyViewedFromNetwork=false;
            }

        return this.recentlyViewed;
    }


    /**
     * Changes the cached auction in place and re-posts the same list so observers redraw; an id
     * not in the list changes nothing.
     */
    public void updateWatchedStateOfRecentlyViewedItem(int auctionId, boolean isWatched){
        if(this.recentlyViewed.getValue()==null)
            return;
        Auction auction = ModelUtil.getAuction(this.recentlyViewed.getValue(), auctionId);
        if(auction!=null) {
            auction.isWatched = isWatched;
            recentlyViewed.postValue(recentlyViewed.getValue());
        }
    }
    public void notifyUpdateWatchList(int id, boolean isWatched) {
        // Going through getRecentlyViewed here also starts a reload.
        ModelUtil.updateWatchStatusAuctionItem(getRecentlyViewed(), id, isWatched);
    }

    public void refreshRecentlyViewed() {
        refreshRecentlyViewed(false);

    }

    public void refreshRecentlyViewed(boolean force) {

        // Unless force is true, the request is skipped when Preferences reports the
        // "refreshRecentlyViewed" key as throttled, with 5 as its argument.
        if (!force && this.prefs.isThrottled("refreshRecentlyViewed", 5))
            return;

        Call<Auctions> call = this.client.getService().getAuctionsRecentlyViewed();
        // The final 3 is the attempt limit for load: a failing call is sent at most three times,
        // and after that the failure is ignored.
        this.load(call, new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    List<Auction> auctions = response.body().auctions;
                    // Capped at the first 20 auctions; subscriptions are diffed against the
                    // previous list before it is replaced, so only channels for auctions that
                    // changed are added or removed.
                    if (auctions.size() > 20) auctions = auctions.subList(0, 20);
                    updateSubscriptions(recentlyViewed.getValue(), auctions);
                    recentlyViewed.setValue(auctions);
                    isRecentlyViewedFromNetwork=true;
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {

            }
        }, 3);
    }

    public void loadLocalRecentlyViewed() {
        // Ids are stored in the order they were viewed, so reversing puts the newest first in the
        // comma-separated id list sent to the server.
        List<String> items = getRecentlyViewedIds();
        Collections.reverse(items);
        if (items.size() > 0) {
            String itemString = String.join(",", items);
            Call<Auctions> call = this.client.getService().getAuctionsByIds(itemString);
            this.load(call, new Callback<Auctions>() {
                @Override
                public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                    if (response.body() != null) {
                        List<Auction> auctions = response.body().auctions;
                        if (auctions.size() > 20) auctions = auctions.subList(0, 20);
                        // Diffed against an empty list, so every returned auction goes through
                        // updateSubscriptions; hasChannel keeps an auction that is already
                        // subscribed from getting a second channel.
                        updateSubscriptions(new ArrayList<>(), auctions);
                        recentlyViewed.setValue(auctions);

                    }
                }

                @Override
                public void onFailure(Call<Auctions> call, Throwable t) {

                }
            }, 3);
        } else {
            // With no stored ids the list is emptied without a request.
            recentlyViewed.setValue(new ArrayList<>());
        }
    }

    public void saveBrowseItem(String category, String item) {
        // Entries are kept as "category/item"; an equal existing entry is moved to the top and
        // anything past index 19 is dropped. For example, with 20 entries, adding a new one makes
        // 21 and the loop removes the oldest.
        String itemString = category + "/" + item;
        this.browseHistory.remove(itemString);
        this.browseHistory.add(0, itemString); // add to top
        while (this.browseHistory.size() > 20) this.browseHistory.remove(20); // remove > 20
        this.prefs.set(BROWSE_ITEM_HISTORY, this.browseHistory);
    }

    public List<String> getBrowseHistory() {
        return this.browseHistory;
    }


    /*
     *
     * Recently viewed (all local)
     *
     */
    public void addRecentlyViewed(String item) {

        // Appends to the stored id array without removing duplicates or capping it;
        // loadLocalRecentlyViewed reverses this order.
        List<String> itemArrayList = new ArrayList<String>(Arrays.asList(this.prefs.get(RECENTLY_VIEWED_ALIAS, String[].class)));
        itemArrayList.add(item);
        this.prefs.set(RECENTLY_VIEWED_ALIAS, itemArrayList.toArray(new String[0]));
    }

    public List<String> getRecentlyViewedIds() {
        return new ArrayList<String>(Arrays.asList(this.prefs.get(RECENTLY_VIEWED_ALIAS, String[].class)));
    }

    private <T> void load(Call<T> call, final Callback<T> callback, final int maxErrors) {
        loadInternal(call, callback, maxErrors, 0);
    }

    private <T> void loadInternal(Call<T> call, final Callback<T> callback, final int maxErrors, final int errorCount) {
        // With maxErrors 3, the first failure gives count 1 and a retry, and the second gives 2
        // and a retry. The third gives 3, which is not below 3, so the caller's onFailure runs.
        // Responses with any status code go straight to the caller. clone() is needed because a
        // Retrofit Call can be executed only once.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                int newCount = errorCount + 1;
                if (maxErrors > newCount) {
                    loadInternal(call.clone(), callback, maxErrors, newCount);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    private void updateSubscriptions(List<Auction> old, List<Auction> current) {
        // Auctions are matched with Auction.equals: oldDiff holds those that left the list and
        // lose their channel, and newDiff those that joined and gain one.
        List<Auction> oldDiff = new ArrayList<>(old);
        oldDiff.removeAll(current);
        List<Auction> newDiff = new ArrayList<>(current);
        newDiff.removeAll(old);

        for (Auction auction : oldDiff) {
            removeSubscriptions(auction);
        }
        for (Auction auction : newDiff) {
            updateSubscriptions(auction);
        }
        // reset the bindings if recently viewed is still active
        if (this.recentlyViewedActive) this.subscriptions.bind();
    }

    private void updateSubscriptions(Auction auction) {
        if (auction.id == 0 || auction.isClosed()) return; // skip anything that has no id or has closed
        // One channel per auction, named from its id; an id that already has a channel is left
        // alone.
        String channelString = PusherChannels.LISTING.getChannelName(auction.id);
        if (!this.subscriptions.hasChannel(channelString)) {
            PusherChannelInfo channel = new PusherChannelInfo(channelString);
            channel.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
                @Override
                public void onEvent(EndtimeUpdated data) {
                    // The listener keeps the auction it was made for and finds the equal entry in
                    // the current list, so it still works after the list is replaced by freshly
                    // fetched objects. If the auction has left the list, the event is dropped.
                    // postValue is used because it may be called off the main thread.
                    List<Auction> updatedAuctions = recentlyViewed.getValue();
                    if (updatedAuctions.contains(auction)) {
                        Auction updatedAuction = updatedAuctions.get(updatedAuctions.indexOf(auction));
                        updatedAuction.meta.auctionEndsTimestamp = data.timestamp;
                        recentlyViewed.postValue(updatedAuctions);
                    }
                }
            });
            channel.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
                @Override
                public void onEvent(MetadataUpdated data) {
                    // Copies bid count and current bid from the event and marks the auction
                    // withdrawn when the event says so; a withdrawn flag of false leaves the
                    // existing status unchanged.
                    List<Auction> updatedAuctions = recentlyViewed.getValue();
                    if (updatedAuctions.contains(auction)) {
                        int index = updatedAuctions.indexOf(auction);
                        updatedAuctions.get(index).bidCount = data.count;
                        updatedAuctions.get(index).currentBid = data.currentNumeric;
                        if(data.withdrawn)
                            updatedAuctions.get(index).postStatus="withdrawn";
                        recentlyViewed.postValue(updatedAuctions);
                    }
                }
            });
            // Adding the channel does not bind it; updateSubscriptions rebinds afterwards while
            // the list is active.
            this.subscriptions.addChannel(channel);
        }
    }

    private void removeSubscriptions(Auction auction) {
        // Removes the channel by name, so only the auction's id is needed.
        String channelString = PusherChannels.LISTING.getChannelName(auction.id);
        this.subscriptions.removeChannel(channelString);
    }
}
