/*
 * Tracks the app's watch state for users, listing pages (plps), keywords, story categories and
 * auction listings, and uses the REST service to change or check it. Each watch or check method
 * returns a LiveData of STATE that starts at a local guess and is later set from the server reply.
 * Listing, keyword and plp states live in three maps, so screens asking about the same key observe
 * the same LiveData. Every request goes through load, which retries failures. Plp states are saved
 * to preferences after server success and restored in the constructor, and logout empties the
 * lists, the saved plp entry and all three maps.
 */
package com.sysatra.android.data.watching;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.network.models.profile.UserProfileResponse;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.network.models.watch.Watch;
import com.sysatra.android.network.models.watch.WatchResponse;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scoped as a singleton, so callers in the same component share these maps and cached lists; the
 * per-key LiveData sharing depends on that single instance.
 */
@Singleton
public class WatchingRepo {

    /**
     * TRUE or FALSE comes from the server or from an optimistic guess. LOADING is the starting
     * value where no guess is made. ERROR means a null body, or a request that still failed after
     * the retries in load.
     */
    public enum STATE {
        TRUE,
        FALSE,
        ERROR,
        LOADING
    }

    /**
     * Preferences key under which save stores plpMap as a slug-to-boolean map and the constructor
     * reads it back.
     */
    private static final String WATCHING_PLP_ALIAS = "watching_plps";

    UserManager userManager;
    RestClient client;
    Preferences prefs;
    Analytics analytics;

    MutableLiveData<KeywordsWatched> watchedKeywords;
    /**
     * Starts at the epoch, so the first getWatchedKeywords call always finds the cache more than a
     * minute old and refreshes.
     */
    DateTime watchedKeywordsUpdate = new DateTime(0);
    /**
     * Set by watchKeyword and watchStoryCategory and cleared by refreshWatchedKeywords;
     * refreshWatchedKeywordsIfNeeded refetches only while it is true.
     */
    boolean watchedKeywordsChanged = false;

    MutableLiveData<UsersWatched> watchedUsers;
    /**
     * Same epoch start and role as watchedKeywordsUpdate, used by getWatchedUsers.
     */
    DateTime watchedUsersUpdate = new DateTime(0);
    /**
     * Set by watchUser and cleared by refreshWatchedUsers.
     */
    boolean watchedUsersChanged = false;

    /**
     * Turns true when a watchListing call made with notifyWatched gets a reply; it stays true
     * until setNotifyWatchedFinished(false) is called.
     */
    MutableLiveData<Boolean> notifyWatchedFinished;

    /**
     * Keyed by the auction id as a string, e.g. "1234"; the check methods read it to mark models
     * as watched.
     */
    Map<String, MutableLiveData<STATE>> listingMap = new HashMap<>();
    /**
     * Keyed "type/keywordId" or "type/slug", as chosen by isValidKeywordId, e.g. "models/42".
     */
    Map<String, MutableLiveData<STATE>> keywordMap = new HashMap<>();
    /**
     * Keyed by plp slug; this is the only map that save persists.
     */
    Map<String, MutableLiveData<STATE>> plpMap = new HashMap<>();
    /**
     * Username-to-id cache filled by watchUser, so a later watch of the same user skips the
     * profile lookup.
     */
    Map<String, Integer> userProfileIDMap;

    @Inject
    public WatchingRepo(RestClient client, Preferences prefs, UserManager userManager, Analytics analytics) {
        this.userManager = userManager;
        this.client = client;
        this.prefs = prefs;
        this.analytics = analytics;

        watchedKeywords = new MutableLiveData<KeywordsWatched>();
        // Seeded with empty objects so the getters can call getValue() without a null check. The
        // refresh methods only set non-null results, and logout sets fresh empty objects.
        watchedKeywords.setValue(new KeywordsWatched());

        watchedUsers = new MutableLiveData<UsersWatched>();
        watchedUsers.setValue(new UsersWatched());

        notifyWatchedFinished = new MutableLiveData<>(false);

        userProfileIDMap = new HashMap<>();

        // Each saved boolean becomes TRUE or FALSE, so a plp that held ERROR or LOADING when saved
        // comes back as FALSE.
        if (prefs.has(WATCHING_PLP_ALIAS)) {
            Type type = new TypeToken<HashMap<String, Boolean>>(){}.getType();
            HashMap<String, Boolean> savedMap = prefs.get(WATCHING_PLP_ALIAS, type);

            if (savedMap != null) {
                Set<Map.Entry<String, Boolean>> entries = savedMap.entrySet();
                for (Map.Entry<String, Boolean> entry : entries) {
                    plpMap.put(entry.getKey(), new MutableLiveData<>(entry.getValue() ? STATE.TRUE : STATE.FALSE));
                }
            }
        }

        // On logout, the cached lists, the stored plp map and the three state maps are reset, so
        // the next session starts from empty watch state.
        userManager.getLoggedInObservable().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
                if (!loggedIn) {
                    watchedKeywords.setValue(new KeywordsWatched());
                    watchedUsers.setValue(new UsersWatched());
                    prefs.remove(WATCHING_PLP_ALIAS);

                    // clear out watched listings map when logged out.
                    listingMap.clear();
                    keywordMap.clear();
                    plpMap.clear();
                }
            }
        });
    }

    public RestClient getClient() {
        return client;
    }

    // Watching is only enabled on the server for logged in users. This surfaces
    // the logged in state of the user.
    public LiveData<Boolean> isWatchingEnabled() {
        return userManager.getLoggedInObservable();
    }

    // asks the user manager to refresh the logged in state.
    public void refreshWatching() {
        userManager.refreshLoggedIn();
    }

    /**
     * Returns a LiveData that is set at once to the requested state and changes only to ERROR, on
     * a null body or a failure after retries. A successful reply leaves it unchanged. With a
     * cached id this is one watch request; otherwise the profile is looked up by username, its id
     * is cached, and then the watch request is sent.
     */
    public LiveData<STATE> watchUser(String username, boolean watch) {
        // this lets us know to get fresh watched users instead of using cached
        // data. If we've added/removed a user in this session, then we need
        // to get fresh data from the server.
        watchedUsersChanged = true;

        MutableLiveData<STATE> data = new MutableLiveData<>(watch ? STATE.TRUE : STATE.FALSE);

        // check to see if we already have the user id, if we do, we can cut out a
        // server call.
        Integer userId = userProfileIDMap.get(username);
        if (userId != null) {
            load(client.getService().watchUser(userId, new Watch(watch)), new Callback<WatchResponse>() {
                @Override
                public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                    WatchResponse watchData = response.body();
                    if (watchData == null) {
                        data.setValue(STATE.ERROR);
                    }
                }

                @Override
                public void onFailure(Call<WatchResponse> call, Throwable t) {
                    data.postValue(STATE.ERROR);
                }
            }, 3);

            return data;
        }

        // if don't have the user id to save some calls, we need to look up the user's info
        // so that we can use their ID in the actual watch.
        load(client.getService().getUserInfo(username), new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                UserProfileResponse profileResponse = response.body();
                // When the lookup gives no user, the state becomes ERROR and no watch request is
                // sent.
                if (profileResponse != null && profileResponse.user != null) {
                    int id = profileResponse.user.id;
                    userProfileIDMap.put(username, id);

                    load(client.getService().watchUser(id, new Watch(watch)), new Callback<WatchResponse>() {
                        @Override
                        public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                            WatchResponse watchData = response.body();
                            if (watchData == null) {
                                data.setValue(STATE.ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<WatchResponse> call, Throwable t) {
                            data.postValue(STATE.ERROR);
                        }
                    }, 3);
                } else {
                    data.postValue(STATE.ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                data.postValue(STATE.ERROR);
            }
        }, 3);

        return data;
    }

    /**
     * Always returns a new LiveData seeded with the caller's flag. The server is asked only when
     * the user is logged in, the username is non-empty and prefs does not report "isWatchingUser"
     * as throttled; otherwise the seed is the final value.
     */
    public LiveData<STATE> isWatchingUser(String username, boolean watching) {
        MutableLiveData<STATE> data = new MutableLiveData<>(watching ? STATE.TRUE : STATE.FALSE);

        if (userManager.isLoggedIn() && username != null && !username.isEmpty() && !prefs.isThrottled("isWatchingUser", 3)) {
            load(client.getService().isWatchingUser(username), new Callback<WatchResponse>() {
                @Override
                public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                    WatchResponse watchData = response.body();
                    if (watchData == null) {
                        data.setValue(STATE.ERROR);
                    } else {
                        data.setValue(watchData.isWatching ? STATE.TRUE : STATE.FALSE);
                    }
                }

                @Override
                public void onFailure(Call<WatchResponse> call, Throwable t) {
                    data.postValue(STATE.ERROR);
                }
            }, 3);
        }

        return data;
    }

    public LiveData<UsersWatched> getWatchedUsers() {
        boolean loggedIn = userManager.isLoggedIn();
        // Refreshes when the last refresh started more than a minute ago, or when no user list is
        // loaded. Example: refreshed at t=0 s, a call at 30 s uses the cache and a call at 65 s
        // refetches.
        boolean shouldRefresh = watchedUsersUpdate.plusMinutes(1).isBeforeNow();
        boolean shouldRefresh2 = watchedUsers.getValue().users == null;

        if (loggedIn && (shouldRefresh || shouldRefresh2)) {
            refreshWatchedUsers();
        }

        return watchedUsers;
    }

    public void refreshWatchedUsersIfNeeded() {
        if (watchedUsersChanged)
            refreshWatchedUsers();
    }

    public void refreshWatchedUsers() {
        // The timestamp and flag are reset before the request, so a failed request still counts as
        // a refresh, and getWatchedUsers waits a minute before trying again unless the list is
        // still null.
        watchedUsersUpdate = DateTime.now();
        watchedUsersChanged = false;

        load(client.getService().getUsersWatched(), new Callback<UsersWatched>() {
            @Override
            public void onResponse(Call<UsersWatched> call, Response<UsersWatched> response) {
                // An unsuccessful status or an empty body keeps the old list, and a network
                // failure does nothing either.
                if (!response.isSuccessful()) return;

                UsersWatched result = response.body();
                if (result == null) return;

                watchedUsers.setValue(result);
            }

            @Override
            public void onFailure(Call<UsersWatched> call, Throwable t) {

            }
        }, 3);
    }

    // returns data from the local store, but then goes ahead and calls out to
    // the server to update the list
    public LiveData<STATE> watchPlp(String keyword, boolean watch) {
        // on/off for model subscriptions
        if (keyword.contains("/")) {
            // A slug with a slash is a keyword subscription. For example, "models/abc" becomes
            // watchKeyword("models", "abc", null, watch), so its state lands in keywordMap, not
            // plpMap, and any part after a second slash is ignored.
            String[] pieces = keyword.split("/");
            return watchKeyword(pieces[0], pieces[1], null, watch);
        }

        MutableLiveData<STATE> data;

        // Reusing the existing LiveData lets observers that got it from isWatchingPlp see the new
        // state at once, before the server answers.
        if (plpMap.containsKey(keyword)) {
            data = plpMap.get(keyword);
            data.setValue(watch ? STATE.TRUE : STATE.FALSE);
        } else {
            data = new MutableLiveData<>(watch ? STATE.TRUE : STATE.FALSE);
            plpMap.put(keyword, data);
        }

        load(client.getService().watchPlp(keyword, new Watch(watch)), new Callback<WatchResponse>() {
            @Override
            public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                WatchResponse watchData = response.body();
                if (watchData == null) {
                    data.setValue(STATE.ERROR);
                } else {
                    // The whole plpMap is persisted only after the server accepts the change. A
                    // failed change leaves ERROR in the map, which a later save writes as false.
                    save();
                }
            }

            @Override
            public void onFailure(Call<WatchResponse> call, Throwable t) {
                data.postValue(STATE.ERROR);
            }
        }, 3);

        return data;
    }

    /**
     * Returns the shared plpMap entry, created as FALSE when unknown. The server is asked only
     * when watch is true, the user is logged in and the slug is not "live", so "live" keeps
     * whatever state is stored locally.
     */
    public LiveData<STATE> isWatchingPlp(String plp, boolean watch) {
        // on/off for model subscriptions
        if (plp.contains("/")) {
            String[] pieces = plp.split("/");
            return isWatchingKeyword(pieces[0], pieces[1], null, watch);
        }

        MutableLiveData<STATE> data;
        if (plpMap.containsKey(plp)) {
            data = plpMap.get(plp);
        } else {
            data = new MutableLiveData<>(STATE.FALSE);
            plpMap.put(plp, data);
        }

        if (watch && userManager.isLoggedIn() && data != null && !plp.equals("live")) {
            load(client.getService().isWatchingPlp(plp), new Callback<WatchResponse>() {
                @Override
                public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                    WatchResponse watchData = response.body();
                    if (watchData == null) {
                        data.setValue(STATE.ERROR);
                    } else {
                        data.setValue(watchData.isWatching ? STATE.TRUE : STATE.FALSE);
                        // A checked state is saved as well, so the restored map follows the
                        // server.
                        save();
                    }
                }

                @Override
                public void onFailure(Call<WatchResponse> call, Throwable t) {
                    data.postValue(STATE.ERROR);
                }
            }, 3);
        }

        return data;
    }

    private boolean isPlp(String slug) {
        return slug.equals("live") || slug.equals("no-reserve") || slug.equals("premium") || slug.equals("results");
    }

    /**
     * Maps a plural type to the analytics parameter name; any other value, such as "locations", is
     * used unchanged.
     */
    private String singularName(String plural) {
        switch (plural) {
            case "origins":
                return "origin";
            case "eras":
                return "era";
            case "auction-categories":
                return "category";
            case "models":
                return "model";
            case "disambiguations":
                return "disambiguation";
            case "makes":
                return "make";
            case "models/popular":
                return "popular_model";
            case "partners":
                return "partner";
        }

        return plural;
    }

    private static final String AUCTION_CATEGORIES = "auction-categories";
    private static final String ERAS = "eras";
    private static final String ORIGINS = "origins";

    /**
     * Returns a new LiveData that starts as LOADING and is set from the reply. The key is fixed
     * before type may be rewritten below, so "location_country" with id "7" is stored as
     * "location_country/7" and sent as "locations" with "7".
     */
    public LiveData<STATE> watchKeyword(String type, final String slug, final String keywordId, boolean watch) {
        MutableLiveData<STATE> data = new MutableLiveData<>(STATE.LOADING);

        if (watch) {
            // we only need to do this on watch, not unwatch.
            Bundle bundle = new Bundle();
            bundle.putString(singularName(type), slug);
            analytics.trackEvent("model_subscriptions", bundle);
        }

        // this lets us know to get fresh watched keywords instead of using cached
        // data. If we've added/removed a keyword in this session, then we need
        // to get fresh data from the server.
        watchedKeywordsChanged = true;

        final String key;
        final String passKeywordId;

        // Example: type "models", slug "abc", id "42" gives key "models/42" and sends "42". Type
        // "eras" with the same values gives "eras/abc" and sends "abc", as does any type whose id
        // is null.
        if (isValidKeywordId(type, keywordId)) {
            key = type + "/" + keywordId;
            passKeywordId = keywordId;
        } else {
            key = type + "/" + slug;
            passKeywordId = slug;
        }

        // location types are sent to the server as "locations", but are keyed
        // locally by their original type.
        if ("location_country".equals(type) || "location_continent".equals(type))
            type = "locations";

        load(client.getService().watchKeyword(type, passKeywordId, new Watch(watch)), new Callback<WatchResponse>() {
            @Override
            public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                WatchResponse watchData = response.body();
                if (watchData == null) {
                    data.setValue(STATE.ERROR);
                } else {

                    data.setValue(watchData.isWatching ? STATE.TRUE : STATE.FALSE);

                    // The first reply for a key makes this LiveData the shared entry. Later
                    // replies are posted into the existing entry instead, so observers holding it
                    // from isWatchingKeyword are updated; postValue applies that update
                    // asynchronously.
                    if (keywordMap.containsKey(key))
                        keywordMap.get(key).postValue(data.getValue());
                    else
                        keywordMap.put(key, data);
                }
            }

            @Override
            public void onFailure(Call<WatchResponse> call, Throwable t) {
                data.postValue(STATE.ERROR);
            }
        }, 3);

        return data;
    }

    /**
     * Uses the same key choice as watchKeyword, and the type is sent as given. The shared entry is
     * created as FALSE, and the server is asked only when watching is true and the user is logged
     * in.
     */
    public LiveData<STATE> isWatchingKeyword(String type, final String slug, final String keywordId, boolean watching) {
        final String key;
        final String passKeywordId;

        if (isValidKeywordId(type, keywordId)) {
            key = type + "/" + keywordId;
            passKeywordId = keywordId;
        } else {
            key = type + "/" + slug;
            passKeywordId = slug;
        }

        MutableLiveData<STATE> data;
        if (keywordMap.containsKey(key)) {
            data = keywordMap.get(key);
        } else {
            data = new MutableLiveData<>(STATE.FALSE);
            keywordMap.put(key, data);
        }

        if (watching && userManager.isLoggedIn() && data != null) {
            load(client.getService().isWatchingKeyword(type, passKeywordId), new Callback<WatchResponse>() {
                @Override
                public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                    WatchResponse watchData = response.body();
                    if (watchData == null) {
                        data.setValue(STATE.ERROR);
                    } else {
                        data.setValue(watchData.isWatching ? STATE.TRUE : STATE.FALSE);
                    }
                }

                @Override
                public void onFailure(Call<WatchResponse> call, Throwable t) {
                    data.postValue(STATE.ERROR);
                }
            }, 3);
        }

        return data;
    }

    public LiveData<KeywordsWatched> getWatchedKeywords() {
        boolean loggedIn = userManager.isLoggedIn();
        boolean shouldRefresh = watchedKeywordsUpdate.plusMinutes(1).isBeforeNow();
        // Also refreshes on every call while the cached list counts zero watched entries, so a
        // user who watches nothing sends a request on each call.
        boolean shouldRefresh2 = watchedKeywords.getValue().getTotalWatched() == 0;

        if (loggedIn && (shouldRefresh || shouldRefresh2)) {
            refreshWatchedKeywords();
        }

        return watchedKeywords;
    }

    public void refreshWatchedKeywordsIfNeeded() {
        if (watchedKeywordsChanged)
            refreshWatchedKeywords();
    }

    public void refreshWatchedKeywords() {
        // Resets before the request, in the same way as refreshWatchedUsers.
        watchedKeywordsUpdate = DateTime.now();
        watchedKeywordsChanged = false;

        load(client.getService().getKeywordsWatched(), new Callback<KeywordsWatched>() {
            @Override
            public void onResponse(Call<KeywordsWatched> call, Response<KeywordsWatched> response) {
                if (!response.isSuccessful()) return;

                KeywordsWatched result = response.body();
                if (result == null) return;

                watchedKeywords.setValue(result);
            }

            @Override
            public void onFailure(Call<KeywordsWatched> call, Throwable t) {

            }
        }, 3);
    }

    public LiveData<STATE> watchListing(final int auctionId, boolean watch) {
        return watchListing(auctionId, watch, false);
    }

    /**
     * listingMap is set to the requested state before the request and again from the server's
     * answer, while the returned LiveData is separate and starts as LOADING. On failure, the map
     * keeps the optimistic value while the returned LiveData shows ERROR.
     */
    public LiveData<STATE> watchListing(final int auctionId, boolean watch, final boolean notifyWatched) {
        final String key = String.valueOf(auctionId);
        final MutableLiveData<STATE> data = new MutableLiveData<>(STATE.LOADING);

        updateWatchedListing(key, watch);

        load(client.getService().watchListing(auctionId, new Watch(watch)), new Callback<WatchResponse>() {
            @Override
            public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                WatchResponse watchData = response.body();
                if (watchData == null) {
                    data.setValue(STATE.ERROR);

                } else {
                    if (watchData.isWatching) {
                        data.setValue(STATE.TRUE);
                    } else {
                        data.setValue(STATE.FALSE);
                    }

                    // Counted after every non-null reply, whether watching or unwatching.
                    prefs.incrementUserEngagementCounter("watched_auction_count");

                    if (notifyWatched) {
                        setNotifyWatchedFinished(true);
                    }

                    updateWatchedListing(String.valueOf(auctionId), watchData.isWatching);
                }
            }

            @Override
            public void onFailure(Call<WatchResponse> call, Throwable t) {
                data.postValue(STATE.ERROR);
            }
        }, 3);

        return data;
    }

    /**
     * Synchronous read of the shared state. It returns null when this id has no entry in
     * listingMap, which is distinct from FALSE.
     */
    public STATE isWatchingListing(int auctionId) {
        final String key = String.valueOf(auctionId);
        if (listingMap.containsKey(key)) {
            return listingMap.get(key).getValue();
        }

        return null;
    }

    public LiveData<STATE> isWatchingListing(String auctionId) {
        return isWatchingListing(auctionId, true);
    }

    /**
     * Returns the shared entry, created as FALSE. It is checked on the server only when watch is
     * true, the user is logged in and the id is non-empty. String.valueOf returns a String
     * argument unchanged, and "null" for null.
     */
    public LiveData<STATE> isWatchingListing(String auctionId, boolean watch) {
        final String key = String.valueOf(auctionId);
        MutableLiveData<STATE> data;
        if (listingMap.containsKey(key)) {
            data = listingMap.get(key);
        } else {
            data = new MutableLiveData<>(STATE.FALSE);
            listingMap.put(key, data);
        }

        if (watch && userManager.isLoggedIn() && auctionId != null && !auctionId.isEmpty()) {
            load(client.getService().isWatchingListing(auctionId), new Callback<WatchResponse>() {
                @Override
                public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                    WatchResponse watchData = response.body();
                    if (watchData == null) {
                        data.setValue(STATE.ERROR);
                    } else {
                        data.setValue(watchData.isWatching ? STATE.TRUE : STATE.FALSE);
                    }
                }

                @Override
                public void onFailure(Call<WatchResponse> call, Throwable t) {
                    data.postValue(STATE.ERROR);
                }
            }, 3);
        }

        return data;
    }

    /**
     * Overwrites isWatched only for auctions already in listingMap; the rest keep the value they
     * arrived with. LOADING, ERROR and null all count as not watched.
     */
    public void checkListings(List<Auction> listings) {
        if (listings != null) {
            for (Auction auction : listings) {
                String key = String.valueOf(auction.id);
                if (listingMap.containsKey(key)) {
                    auction.isWatched = listingMap.get(key).getValue() == STATE.TRUE;
                }
            }
        }
    }

    /**
     * Not stored in any map: returns a new LOADING LiveData, marks the keyword list stale and
     * sends the category id as a string under the singular of type.
     */
    public LiveData<STATE> watchStoryCategory(String type, final int catId, boolean watch) {
        MutableLiveData<STATE> data = new MutableLiveData<>(STATE.LOADING);

        if (watch) {
            // we only need to do this on watch, not unwatch.
            Bundle bundle = new Bundle();
            bundle.putString(singularName(type), String.valueOf(catId));
            analytics.trackEvent("story_category_subscriptions", bundle);
        }

        // this lets us know to get fresh watched keywords instead of using cached
        // data. If we've added/removed a keyword in this session, then we need
        // to get fresh data from the server.
        watchedKeywordsChanged = true;

        load(client.getService().watchStoryCategory(catId,  new Watch(watch)), new Callback<WatchResponse>() {
            @Override
            public void onResponse(Call<WatchResponse> call, Response<WatchResponse> response) {
                WatchResponse watchData = response.body();
                if (watchData == null) {
                    data.setValue(STATE.ERROR);
                } else {
                    // This reply is read from isWatched, while the other watch replies read
                    // isWatching.
                    data.setValue(watchData.isWatched ? STATE.TRUE : STATE.FALSE);
                }
            }

            @Override
            public void onFailure(Call<WatchResponse> call, Throwable t) {
                data.postValue(STATE.ERROR);
            }
        }, 3);

        return data;
    }

    /**
     * Applies the same rule as checkListings to stats entries.
     */
    public void checkStatsAuction(List<StatsAuction> statsAuctions) {
        if (statsAuctions != null) {
            for (StatsAuction auction : statsAuctions) {
                String key = String.valueOf(auction.id);
                if (listingMap.containsKey(key)) {
                    auction.isWatched = listingMap.get(key).getValue() == STATE.TRUE;
                }
            }
        }
    }

    public List<Keyword> checkKeywords(List<Keyword> keywords) {
        //TODO: do we need to set this if we didn't watch a keyword?

        for (Keyword keyword : keywords) {
            // When both forms are present, the slug key wins over the id key; these are the two
            // key forms isValidKeywordId can produce.
            String key = keyword.type + "/" + keyword.slug;
            String key2 = keyword.type + "/" + keyword.keywordId;

            if (keywordMap.containsKey(key)) {
                keyword.isWatched = keywordMap.get(key).getValue() == STATE.TRUE;
            } else if (keywordMap.containsKey(key2)) {
                keyword.isWatched = keywordMap.get(key2).getValue() == STATE.TRUE;
            }
        }

        return keywords;
    }

    /**
     * Each bid is looked up by its listing id, the key of the listing map.
     */
    public void checkBids(List<RecentBid> bids) {
        // Bids whose listing has no entry keep their current isWatched.
        for (RecentBid bid : bids) {
            if (listingMap.containsKey(bid.listing)) {
                bid.isWatched = listingMap.get(bid.listing).getValue() == STATE.TRUE;
            }
        }
    }

    /**
     * Creates the shared entry when missing. LiveData.setValue requires the main thread;
     * watchListing calls this before its request and again from its response callback.
     */
    public void updateWatchedListing(String auctionId, boolean watch) {
        MutableLiveData<STATE> data;
        if (listingMap.containsKey(auctionId)) {
            data = listingMap.get(auctionId);
        } else {
            data = new MutableLiveData<>();
            listingMap.put(auctionId, data);
        }

        data.setValue(watch ? STATE.TRUE : STATE.FALSE);
    }

    public MutableLiveData<Boolean> getWatchedFinished() {
        return notifyWatchedFinished;
    }

    public void setNotifyWatchedFinished(boolean watched) {
        notifyWatchedFinished.setValue(watched);
    }

    /**
     * maxConsecutiveErrors counts total attempts, so 3 means the first try plus two retries before
     * the caller's onFailure runs. Any response, including an HTTP error status, goes straight to
     * onResponse with no retry.
     */
    private <T> void load(Call<T> call, Callback<T> callback, final int maxConsecutiveErrors) {
        loadInternal(call, callback, maxConsecutiveErrors, 0);
    }

    private <T> void loadInternal(Call<T> call, Callback<T> callback, final int maxConsecutiveErrors, int errorCount) {
        final int currentErrorCount = errorCount;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Trace with a maximum of 3: the attempts carry counts 0, 1 and 2, and after the
                // third failure 3 > 3 is false, so the failure is passed on. clone is needed
                // because a Retrofit Call can be enqueued only once.
                if (maxConsecutiveErrors > currentErrorCount + 1) {
                    loadInternal(call.clone(), callback, maxConsecutiveErrors, currentErrorCount + 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    /**
     * Replaces the whole stored map, writing TRUE as true and every other state as false.
     */
    private void save() {
        HashMap<String, Boolean> toSave = new HashMap<>();
        Set<Map.Entry<String, MutableLiveData<STATE>>> entries = plpMap.entrySet();
        for (Map.Entry<String, MutableLiveData<STATE>> entry : entries) {
            toSave.put(entry.getKey(), entry.getValue().getValue() == STATE.TRUE);
        }

        prefs.set(WATCHING_PLP_ALIAS, toSave);
    }

    /**
     * Types listed here are always keyed and sent by slug; any other type uses the id when one is
     * given.
     */
    private boolean isValidKeywordId(String type, String keywordId) {
        return keywordId != null && !AUCTION_CATEGORIES.equals(type) && !ERAS.equals(type) && !ORIGINS.equals(type);
    }
}
