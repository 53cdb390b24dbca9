/*
 * Backs a discovery screen by fetching several auction lists, the latest bids, keyword
 * recommendations and app settings over REST, plus the signed-in user's wins, bids and listings.
 * Each list is exposed as LiveData taken from the saved state handle. Each refresh method sends
 * asynchronous requests through load and, on success, diffs the old and new list to add or drop
 * per-listing Pusher channels before it publishes the new value. Three PusherSubscriptions sets
 * are kept: one for the auction lists, one for the recent-bids channel and the latest bids'
 * listings, and one for the user's active bids. Pusher events patch the held items in place and
 * post the lists again, and some events start further refreshes. onInitState must have assigned
 * the LiveData fields before the constructor's final updateSubscriptions call, and onCleared
 * unbinds all three sets.
 */
package com.sysatra.android.ui.discover;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.keyword.KeywordsRecommended;
import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.network.models.bids.RecentBid;
import com.sysatra.android.network.models.bids.RecentBidCompleted;
import com.sysatra.android.network.models.bids.RecentBids;
import com.sysatra.android.network.models.profile.UserProfileBid;
import com.sysatra.android.network.models.profile.UserProfileListing;
import com.sysatra.android.network.models.profile.UserWins;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.sysatra.android.utilities.TimestampComparator;
import com.pusher.client.Pusher;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request below goes through the inherited load method and client field, always with a
 * Retrofit Callback and the value 3. Empty onFailure bodies leave the current LiveData value
 * unchanged.
 */
public class DiscoverViewModel extends BaseViewModel {

    UserManager userManager;
    WatchingRepo watchingRepo;
    HistoryRepo historyRepo;
    OnboardingManager onboardingManager;
    /**
     * One Pusher connection shared by the three subscription sets built in the constructor.
     */
    Pusher pusher;
    /**
     * Holds one channel per listing across all lists in auctions, so a listing shown in several
     * lists is still subscribed only once.
     */
    PusherSubscriptions subscriptions;
    /**
     * Holds the recent-bids channel created by the no-argument updateSubscriptions plus one
     * listing channel per bid in latestBids.
     */
    PusherSubscriptions bidSubscriptions;
    /**
     * Holds one listing channel per entry in activeBids, with extra handlers for comments and for
     * a delayed removal signal.
     */
    PusherSubscriptions activeBidSubscriptions;
    Preferences prefs;
    Analytics analytics;
    LocationManager locationManager;
    CommentRepo commentRepo;

    /**
     * Listeners further down change items inside these held lists and then post the same list
     * again, so observers may get the same list instance with changed contents.
     */
    MutableLiveData<List<Auction>> trending;
    MutableLiveData<List<Auction>> endingSoon;
    MutableLiveData<List<Auction>> featuredNoReserve;
    MutableLiveData<List<Auction>> recentlyClosed;
    MutableLiveData<Keyword> moreInKeyword;
    MutableLiveData<List<Auction>> moreInListings;
    MutableLiveData<List<Auction>> alumniSpotlight;
    MutableLiveData<List<RecentBid>> latestBids;
    MutableLiveData<List<Auction>> liveListings;
    MutableLiveData<List<Auction>> newlyListed;

    MutableLiveData<Auction> premiumSpotlight;
    MutableLiveData<List<Auction>> recentWins;
    MutableLiveData<List<Bid>> activeBids;
    /**
     * Starts at -1. Five seconds after a listing-ended event on an active-bid channel, it receives
     * that listing's id.
     */
    MutableLiveData<Integer> activeBidsToBeRemovedID;

    /**
     * The keyword shown with youLikeListings; it defaults to null until the first recommendation
     * pass posts one.
     */
    MutableLiveData<Keyword> youLikeKeyword;
    MutableLiveData<List<Auction>> youLikeListings;
    /**
     * Filled by loadAppSettings on a background thread; getAppSettings falls back to a new
     * AppSettings when this is null.
     */
    MutableLiveData<AppSettings> appSettings;

    /**
     * The eight auction lists that listing channels in subscriptions serve. Event handlers scan
     * them and removeSubscriptions counts over them. recentlyClosed, recentWins and
     * premiumSpotlight are not included, so their items get no channel from these lists.
     */
    List<MutableLiveData<List<Auction>>> auctions;

    /**
     * Page number passed to filter.toMap in refreshNewlyListed; a value above 1 appends to the
     * list instead of replacing it.
     */
    int newlyListedPage = 1;
    /**
     * True from the start of refreshNewlyListed until its response or failure is handled. It stays
     * true only when a response arrives with a null body.
     */
    boolean isLoadingNewlyListed = false;
    /**
     * Set to false when a newly listed page comes back null or empty.
     */
    boolean hasMoreNewlyListed = true;
    /**
     * Keyword slot index for the "more in" section. -1 means unset, and refreshRecommendedKeywords
     * then picks index 0.
     */
    int moreInIndex = -1;
    /**
     * Keyword slot index for the "you like" section. -1 means unset, and
     * refreshRecommendedKeywords then picks index 1.
     */
    int youLikeIndex = -1;

    @Inject
    public DiscoverViewModel(
            SavedStateModule stateModule,
            RestClient client,
            WatchingRepo watchingRepo,
            HistoryRepo historyRepo,
            UserManager userManager,
            OnboardingManager onboardingManager,
            Pusher pusher,
            CommentRepo commentRepo,
            Preferences prefs,
            Analytics analytics,
            LocationManager locationManager) {
        // Hands the key "discover", the state module and the REST client to BaseViewModel.
        super("discover", stateModule, client);

        this.watchingRepo = watchingRepo;
        this.historyRepo = historyRepo;
        this.userManager = userManager;
        this.onboardingManager = onboardingManager;
        this.pusher = pusher;
        this.commentRepo = commentRepo;
        this.prefs = prefs;
        this.analytics = analytics;
        this.locationManager = locationManager;

        // Separate sets let each group be diffed, bound and unbound on its own. The same listing
        // channel name can therefore live in more than one set.
        subscriptions = new PusherSubscriptions(pusher);
        bidSubscriptions = new PusherSubscriptions(pusher);
        activeBidSubscriptions = new PusherSubscriptions(pusher);

        // Reads auctions and activeBids, which only onInitState assigns. This call relies on those
        // fields already being set by the time the constructor body runs.
        updateSubscriptions();
    }

    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {
        // Each list starts as an empty ArrayList when the handle has no stored value, which lets
        // later code call getValue and iterate without a null check in most places.
        trending = savedStateHandle.getLiveData("trending", new ArrayList<>());
        endingSoon = savedStateHandle.getLiveData("endingSoon", new ArrayList<>());
        featuredNoReserve = savedStateHandle.getLiveData("featuredNoReserve", new ArrayList<>());
        recentlyClosed = savedStateHandle.getLiveData("recentlyClosed", new ArrayList<>());
        latestBids = savedStateHandle.getLiveData("latestBids", new ArrayList<>());
        recentWins = savedStateHandle.getLiveData("recentWins", new ArrayList<>());
        activeBids = savedStateHandle.getLiveData("activeBids", new ArrayList<>());
        alumniSpotlight = savedStateHandle.getLiveData("alumniSpotlight", new ArrayList<>());
        liveListings = savedStateHandle.getLiveData("liveListings", new ArrayList<>());
        youLikeKeyword = savedStateHandle.getLiveData("youLikeKeyword", null);
        youLikeListings = savedStateHandle.getLiveData("youLikeListings", new ArrayList<>());
        moreInKeyword = savedStateHandle.getLiveData("moreInKeyword", null);
        moreInListings = savedStateHandle.getLiveData("moreInListings", new ArrayList<>());
        newlyListed = savedStateHandle.getLiveData("newlyListed", new ArrayList<>());
        appSettings = savedStateHandle.getLiveData("appSettings", new AppSettings());
        // -1 marks that no active bid is waiting to be removed.
        activeBidsToBeRemovedID = savedStateHandle.getLiveData("activeBidsToBeRemovedID", -1);

        // The order here is the order in which event handlers visit the lists. It only decides
        // which list is posted first for the same event.
        this.auctions = new ArrayList<>();
        this.auctions.add(trending);
        this.auctions.add(endingSoon);
        this.auctions.add(featuredNoReserve);
        this.auctions.add(liveListings);
        this.auctions.add(alumniSpotlight);
        this.auctions.add(youLikeListings);
        this.auctions.add(moreInListings);
        this.auctions.add(newlyListed);

        // Null until refreshPremiumSpotlight fetches a full listing. It is a single Auction, not a
        // list, so it gets no listing channel.
        premiumSpotlight = savedStateHandle.getLiveData("premiumSpotlight", null);
    }

    @Override
    protected void onCleared() {
        // Unbinding all three sets before super.onCleared stops Pusher listeners from writing into
        // LiveData of a cleared view model.
        subscriptions.unbind();
        bidSubscriptions.unbind();
        activeBidSubscriptions.unbind();
        super.onCleared();
    }

    /**
     * Each refresh method below may also be stopped by its own throttle key or login check, so
     * this call does not promise that every section reloads.
     */
    public void refreshAll() {
        if (prefs.isThrottled("discover_refresh_all", 1))
            return;

        // Every call here only starts asynchronous work, so the responses can arrive and be
        // published in any order.
        loadAppSettings();
        refreshEndingSoon();
        refreshNewlyListed();
        refreshTrending();
        refreshLatestBids();
        refreshFeaturedNoReserve();
        refreshRecentlyClosed();
        refreshRecentWins();
        refreshActiveBids();
        refreshLiveListings();
        refreshPremiumSpotlight();
        refreshAlumniSpotlight();
        refreshRecommendedKeywords();

        // Reloads the recently viewed list held by historyRepo. Event handlers here also patch
        // that list.
        historyRepo.refreshRecentlyViewed();
    }

    public void refreshTrending() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.VIEW_COUNT, Filter.SortDirection.DESCENDING);
        // Page 1 with 14 active auctions, sorted by view count from highest to lowest.
        filter.setItemsPerPage(14);

        load(client.getService().getAuctions(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    Auctions responseAuctions = response.body();

                    // Runs before setValue on purpose. removeSubscriptions counts lists that still
                    // hold an auction, so the old trending value must still be present. That way a
                    // listing that also appears in another list counts twice and keeps its
                    // channel.
                    updateSubscriptions(trending.getValue(), responseAuctions.auctions);

                    trending.setValue(responseAuctions.auctions);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);
    }

    public void refreshEndingSoon() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.ASCENDING);
        // Asks the no-cache endpoint for active auctions in a one-day range, ending soonest first.
        filter.setRange(Filter.Range.ONE_DAY);

        load(client.getService().getAuctionsNoCache(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    Auctions auctions = response.body();
                    List<Auction> result = new ArrayList<>();

                    // Keeps only items whose hasLessThanADayLeft is true, in response order, and
                    // stops at 15. For example, if 20 of 30 items qualify, the first 15 of those
                    // 20 are kept.
                    for (Auction item : auctions.auctions) {
                        if (item.hasLessThanADayLeft()) {
                            result.add(item);

                            if (result.size() == 15) {
                                break;
                            }

                        }
                    }

                    // The diff runs against the still-current endingSoon value, for the same
                    // counting reason as in refreshTrending.
                    updateSubscriptions(endingSoon.getValue(), result);

                    endingSoon.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);

    }

    public void refreshLatestBids() {
        // Skips both latest-bid requests when the throttle check for this key reports true.
        if (prefs.isThrottled("refreshLatestBids", 1)) {
            return;
        }
        // First request chain: fetch deduplicated bids, then fetch their listings to fill each
        // bid's currency before publishing.
        requestLatestBids(recentBids -> {
            List<String> list = new ArrayList<>();
            for (RecentBid item : recentBids.bids) {
                list.add(item.listing);
            }
            // Listing ids are joined with commas, so bids on listings "12" and "34" give "12,34".
            // A bid with an empty list produces an empty string.
            load(client.getService().getAuctionsByIds(String.join(",", list)), new Callback<Auctions>() {
                @Override
                public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                    if (response.body() != null) {
                        Auctions res = response.body();
                        List<Auction> auction = res.auctions;
                        for (RecentBid bid : recentBids.bids) {
                            // getAuctionIndex returns -1 for a listing missing from the response,
                            // and such a bid is left without a currency.
                            int index = getAuctionIndex(auction, Integer.parseInt(bid.listing));
                            if (index != -1) {
                                bid.currency = auction.get(index).getSafeCurrencyCode();
                            }
                        }
                        // Publishes the same RecentBid objects that were just given currencies,
                        // and also hands them to historyRepo.
                        latestBids.setValue(recentBids.bids);
                        historyRepo.updateRecentBids(recentBids.bids);
                    } else {
                        latestBids.setValue(recentBids.bids);
                        historyRepo.updateRecentBids(recentBids.bids);
                    }
                }

                @Override
                public void onFailure(Call<Auctions> call, Throwable t) {
                    // A failed listing lookup still publishes the bids, so the section does not
                    // stay empty because of a currency lookup.
                    latestBids.setValue(recentBids.bids);
                    historyRepo.updateRecentBids(recentBids.bids);
                }
            }, 3);

        });
        // Second, independent request for the same data. It publishes at once and is the only path
        // here that updates bidSubscriptions. Both chains end by setting latestBids, so the shown
        // value comes from whichever finishes last.
        load(client.getService().getLatestBids(), new Callback<RecentBids>() {
            @Override
            public void onResponse(Call<RecentBids> call, Response<RecentBids> response) {
                if (response.body() != null) {
                    RecentBids recentBids = response.body();

                    // filter out duplicate bids on the same listing
                    List<RecentBid> duplicates = new ArrayList<>();
                    // A body with a null bids list changes nothing.
                    if (recentBids.bids != null) {
                        for (RecentBid item : recentBids.bids) {
                            // Bids already marked as duplicates are not checked again. Bids [A on
                            // 5, B on 5, C on 7] mark only B, so A and C stay.
                            if (!duplicates.contains(item)) {
                                duplicates.addAll(getDuplicates(item, recentBids.bids));
                            }
                        }

                        // removeAll relies on RecentBid equality to drop the marked bids.
                        recentBids.bids.removeAll(duplicates);

                        // The diff compares the current latestBids with the new bids, so it must
                        // run before setValue replaces the current value.
                        updateLatestBidSubscriptions(latestBids.getValue(), recentBids.bids);

                        latestBids.setValue(recentBids.bids);
                        historyRepo.updateRecentBids(recentBids.bids);
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentBids> call, Throwable t) {
            }
        }, 3);
    }

    /**
     * Callback for requestLatestBids. It receives the deduplicated RecentBids and is only called
     * when a body with a non-null bids list arrives.
     */
    interface OnRefreshLatestBids {
        void execute(RecentBids recentBids);
    }

    /**
     * Same fetch and per-listing deduplication as the second request in refreshLatestBids. It
     * hands the result to the callback instead of publishing it, and does nothing on failure.
     */
    private void requestLatestBids(OnRefreshLatestBids onRefreshLatestBids) {
        load(client.getService().getLatestBids(), new Callback<RecentBids>() {
            @Override
            public void onResponse(Call<RecentBids> call, Response<RecentBids> response) {
                if (response.body() != null) {
                    RecentBids recentBids = response.body();

                    // filter out duplicate bids on the same listing
                    List<RecentBid> duplicates = new ArrayList<>();
                    if (recentBids.bids != null) {
                        for (RecentBid item : recentBids.bids) {
                            if (!duplicates.contains(item)) {
                                duplicates.addAll(getDuplicates(item, recentBids.bids));
                            }
                        }

                        recentBids.bids.removeAll(duplicates);

                        // The callback runs inside this response handler and starts its own
                        // request from there.
                        onRefreshLatestBids.execute(recentBids);
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentBids> call, Throwable t) {
            }
        }, 3);
    }

    /**
     * Returns every other bid on the same listing with a different id. The first bid checked for a
     * listing marks the others, so the removeAll after this keeps one bid per listing. A listing
     * with a single bid returns an empty list.
     */
    List<RecentBid> getDuplicates(RecentBid checkBid, List<RecentBid> items) {
        List<RecentBid> duplicates = new ArrayList<>();
        for (RecentBid item : items) {
            // Both checkBid.listing and checkBid.id must be non-null. A bid compared with itself
            // matches on listing but not on id, so it never marks itself.
            if (checkBid.listing.equals(item.listing) &&
                    !checkBid.id.equals(item.id)) {
                // another bid on the same listing exists, so mark that bid for removal
                duplicates.add(item);
            }
        }
        return duplicates;
    }

    public void refreshFeaturedNoReserve() {
        // Featured no-reserve auctions come from a dedicated endpoint with no filter.
        load(client.getService().getAuctionsFeaturedNoReserve(), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null && response.body().auctions != null) {
                    List<Auction> value = response.body().auctions;

                    // max five results
                    if (value.size() > 5) {
                        // subList returns a view over the first five response items. Later changes
                        // through that view reach the response list too.
                        value = value.subList(0, 5);
                    }

                    // The diff is taken against the still-published value so that shared listings
                    // keep their channel.
                    updateSubscriptions(featuredNoReserve.getValue(), value);

                    featuredNoReserve.setValue(value);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);
    }

    public void refreshRecentlyClosed() {
        Filter filter = new Filter();
        // Page 1 of 16 past auctions, most recently ended first.
        filter.setStatus(Filter.Status.PAST);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.DESCENDING);
        filter.setItemsPerPage(16);

        load(client.getService().getAuctions(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {

                if (response.body() != null) {
                    Auctions auctionsResponse = response.body();
                    // No subscription diff is taken here: recentlyClosed is not part of auctions,
                    // and updateSubscriptions skips closed auctions anyway.
                    recentlyClosed.setValue(auctionsResponse.auctions);
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);

    }

    public void refreshRecentWins() {
        // Needs a logged-in user and an unthrottled key; otherwise nothing is requested.
        if (!userManager.isLoggedIn() || prefs.isThrottled("refreshRecentWins", 3)) {
            return;
        }

        int userId = userManager.getUserId();

        // The page argument here is 0, while the other user endpoints in this class are called
        // with 1.
        load(client.getService().getUserWins(String.valueOf(userId), 0), new Callback<UserWins>() {
            @Override
            public void onResponse(Call<UserWins> call, Response<UserWins> response) {
                if (response.body() == null)
                    return;

                List<Auction> auctions = new ArrayList<>();
                for (UserWins.BidData item : response.body().bids) {
                    // bidDate is in seconds and becomes milliseconds through the factor 1000. A
                    // win dated 10 days ago passes the one-month check; one dated 40 days ago is
                    // dropped.
                    if (new DateTime(item.bidDate * 1000L).plusMonths(1).isAfterNow()) {
                        auctions.add(item.auction);
                    }
                }
                // Reverses the response order of the kept wins before posting.
                Collections.reverse(auctions);

                // postValue hands the list to the main thread. If several posts happen before it
                // runs, only the last value is delivered.
                recentWins.postValue(auctions);
            }

            @Override
            public void onFailure(Call<UserWins> call, Throwable t) {
            }
        }, 3);
    }

    public void refreshActiveBids() {
        // Skips the request when logged out or when the throttle check for this key reports true.
        if (!userManager.isLoggedIn() || prefs.isThrottled("refreshActiveBids", 3)) {
            return;
        }

        int userId = userManager.getUserId();

        load(client.getService().getUserAllBids(String.valueOf(userId), 1), new Callback<UserProfileBid>() {
            @Override
            public void onResponse(Call<UserProfileBid> call, Response<UserProfileBid> response) {
                // A null body or null bid list leaves activeBids and its channels as they are.
                if (response.body() == null || response.body().auctionBids == null)
                    return;

                List<Bid> value = new ArrayList<>();

                for (Bid item : response.body().auctionBids) {
                    // Only bids whose listing reports isLive are kept, so activeBids and its
                    // channels cover live listings only.
                    if (item.listing.isLive()) {
                        value.add(item);
                    }
                }
                // Diffs the channels against the current activeBids before posting the new list,
                // which adds channels for newly live bids and drops ended ones.
                updateActiveBidSubscriptions(activeBids.getValue(), value);
                activeBids.postValue(value);
            }

            @Override
            public void onFailure(Call<UserProfileBid> call, Throwable t) {
            }
        }, 3);
    }

    /**
     * Orders auctions by end timestamp, earliest first, and breaks ties by id.
     */
    class AuctionComparator implements Comparator<Auction> {

        @Override
        public int compare(Auction t1, Auction t2) {
            // With equal end times the smaller id comes first; ids 3 and 7 give -4, so 3 sorts
            // before 7.
            if (t2.meta.auctionEndsTimestamp == t1.meta.auctionEndsTimestamp) {
                return t1.id - t2.id;
            }
            // Ends at 100 and 200 give -100, so the auction ending at 100 sorts first.
            return (int) (t1.meta.auctionEndsTimestamp - t2.meta.auctionEndsTimestamp);
        }

    }

    public void refreshLiveListings() {
        // Only the logged-in user's own listings are loaded, subject to this key's throttle.
        if (!userManager.isLoggedIn() || prefs.isThrottled("refreshLiveListings", 3))
            return;

        int id = userManager.getUserId();

        // The first request gets active listings and the second gets past ones; the list is only
        // posted after both succeed.
        load(client.getService().getUserActiveListings(String.valueOf(id), 1),
                new Callback<UserProfileListing>() {
                    @Override
                    public void onResponse(Call<UserProfileListing> call,
                            Response<UserProfileListing> response) {
                        if (response.body() == null)
                            return;

                        List<Auction> value = new ArrayList<>();
                        value.addAll(response.body().listings);
                        // Live listings sorted by the comparator, ending soonest first.
                        Collections.sort(value, new AuctionComparator());

                        // Captures value from the outer response, so the past listings are
                        // appended to the live ones in this nested callback.
                        load(client.getService().getUserPastListings(String.valueOf(id), 1),
                                new Callback<UserProfileListing>() {
                                    @Override
                                    public void onResponse(Call<UserProfileListing> call,
                                            Response<UserProfileListing> response) {
                                        if (response.body() == null)
                                            return;

                                        List<Auction> items = new ArrayList<>();
                                        for (Auction item : response.body().listings) {
                                            // Keeps past listings that ended less than two days
                                            // ago. The timestamp is in seconds and multiplied by
                                            // 1000; a listing that ended yesterday is kept, one
                                            // that ended three days ago is not.
                                            if (new DateTime(item.meta.auctionEndsTimestamp * 1000L).plusDays(2)
                                                    .isAfterNow()) {
                                                items.add(item);
                                            }
                                        }
                                        Collections.sort(items, new AuctionComparator());
                                        // Sorting ascending and then reversing puts the most
                                        // recently ended past listing first.
                                        Collections.reverse(items);
                                        value.addAll(items);

                                        // Liveness is not rechecked here;
                                        // updateSubscriptions(Auction) itself skips closed items
                                        // when adding channels.
                                        updateSubscriptions(liveListings.getValue(), value);
                                        liveListings.postValue(value);
                                    }

                                    @Override
                                    public void onFailure(Call<UserProfileListing> call, Throwable t) {
                                    }
                                }, 3);
                    }

                    @Override
                    public void onFailure(Call<UserProfileListing> call, Throwable t) {
                    }
                }, 3);
    }

    public void refreshPremiumSpotlight() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.DESCENDING);
        filter.setType(Filter.Type.PREMIUM);
        // One active premium auction: page 1 with a single item, latest end time first.
        filter.setItemsPerPage(1);

        load(client.getService().getAuctions(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() == null || response.body().auctions == null ||
                        response.body().auctions.isEmpty()) {
                    return;
                }

                // Only the summary from the list call is used, and its id drives the second
                // request.
                Auction spotlightAuction = response.body().auctions.get(0);

                // get the full auction
                load(client.getService().getListing(spotlightAuction.id), new Callback<Auction>() {
                    @Override
                    public void onResponse(Call<Auction> call, Response<Auction> response) {
                        if (response.body() == null)
                            return;

                        // The full listing replaces premiumSpotlight without any channel, because
                        // premiumSpotlight is not in auctions.
                        premiumSpotlight.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<Auction> call, Throwable t) {
                    }
                }, 3);
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);
    }

    public void refreshAlumniSpotlight() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.DESCENDING);
        filter.setType(Filter.Type.ALUMNI);
        // One active alumni auction with the latest end time, kept as a one-item list so it can
        // sit in auctions.
        filter.setItemsPerPage(1);

        load(client.getService().getAuctions(filter.toMap(1)), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                // A null or empty result leaves the previous spotlight and its channel in place.
                if (response.body() == null || response.body().auctions == null
                        || response.body().auctions.isEmpty()) {
                    return;
                }
                List<Auction> value = response.body().auctions;

                updateSubscriptions(alumniSpotlight.getValue(), value);
                alumniSpotlight.postValue(value);
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);
    }

    /**
     * Resetting both indexes to -1 makes the next recommendation pass take keywords 0 and 1 and
     * post new keyword values, instead of only reloading the listings.
     */
    public void cleanRecommendedKeywords(boolean refresh) {
        moreInIndex = -1;
        youLikeIndex = -1;
        if (refresh)
            refreshRecommendedKeywords();
    }

    public void refreshRecommendedKeywords() {
        // Requests recommendations with the argument 2; the response is used only if it holds at
        // least two keywords.
        load(client.getService().getKeywordsRecommended(2), new Callback<KeywordsRecommended>() {
            @Override
            public void onResponse(Call<KeywordsRecommended> call, Response<KeywordsRecommended> response) {
                if (response.body() != null && response.body().keywords != null && response.body().keywords.size() >= 2) {
                    // True only when both indexes were already set by an earlier pass. That pass
                    // then reloads listing data and leaves the keyword values alone.
                    boolean shouldReload = (DiscoverViewModel.this.moreInIndex != -1 && DiscoverViewModel.this.youLikeIndex != -1);
                    if (DiscoverViewModel.this.moreInIndex == -1)
                        DiscoverViewModel.this.moreInIndex = 0;
                    if (DiscoverViewModel.this.youLikeIndex == -1)
                        DiscoverViewModel.this.youLikeIndex = 1;

                    int index;

                    // Only moreInIndex is range-checked. The youLike lookup further down relies on
                    // youLikeIndex being valid, which holds for the default 1 because at least two
                    // keywords are required.
                    if (moreInIndex >= 0 && moreInIndex < response.body().keywords.size()) {
                        index = DiscoverViewModel.this.moreInIndex;
                        KeywordContent moreIn = response.body().keywords.get(index);

                        // A missing keyword or active block ends the whole pass, so the youLike
                        // section is skipped too.
                        if (moreIn == null || moreIn.active == null)
                            return;

                        List<Auction> moreInAuctions = moreIn.active.auctions;

                        // At most eight active auctions are used; subList gives a view over the
                        // first eight.
                        if (moreInAuctions != null && moreInAuctions.size() > 8) {
                            moreInAuctions = moreInAuctions.subList(0, 8);
                        }
                        // Tops the list up from results to eight. With 5 active and 10 results,
                        // count is 3 and the first 3 results are added; with 5 active and 2
                        // results, both are added, giving 7.
                        if (moreInAuctions.size() < 8) {
                            int count = 8 - moreInAuctions.size();
                            if (count < moreIn.results.auctions.size()) {
                                moreInAuctions.addAll(moreIn.results.auctions.subList(0, count));
                            } else {
                                moreInAuctions.addAll(moreIn.results.auctions);
                            }
                        }

                        // On a repeat pass the chosen auctions are fetched again by id, and only
                        // the listing LiveData is replaced.
                        if (shouldReload) {
                            reloadSpotlightAuctions(moreInAuctions, 0);
                        } else {
                            // On a first pass the listings and the keyword built by Keyword.from
                            // are posted together, after the channel diff against the current
                            // list.
                            Keyword moreInKeywordValue = Keyword.from(moreIn);

                            updateSubscriptions(moreInListings.getValue(), moreInAuctions);
                            moreInListings.postValue(moreInAuctions);
                            moreInKeyword.postValue(moreInKeywordValue);
                        }

                        // Same trimming and topping up as for the more-in slot, using the youLike
                        // keyword.
                        index = DiscoverViewModel.this.youLikeIndex;
                        KeywordContent youLike = response.body().keywords.get(index);
                        List<Auction> youLikeAuctions = youLike.active.auctions;

                        if (youLikeAuctions.size() > 8) {
                            youLikeAuctions = youLikeAuctions.subList(0, 8);
                        }
                        if (youLikeAuctions.size() < 8) {
                            int count = 8 - youLikeAuctions.size();
                            if (count < youLike.results.auctions.size()) {
                                youLikeAuctions.addAll(youLike.results.auctions.subList(0, count));
                            } else {
                                youLikeAuctions.addAll(youLike.results.auctions);
                            }
                        }

                        // Slot 1 tells reloadSpotlightAuctions to publish into youLikeListings.
                        if (shouldReload) {
                            reloadSpotlightAuctions(youLikeAuctions, 1);
                        } else {
                            Keyword youLikeKeywordValue = Keyword.from(youLike);

                            updateSubscriptions(youLikeListings.getValue(), youLikeAuctions);
                            youLikeListings.postValue(youLikeAuctions);
                            youLikeKeyword.postValue(youLikeKeywordValue);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KeywordsRecommended> call, Throwable t) {
            }
        }, 3);
    }

    /**
     * Fetches fresh data for the given auctions by id and posts it to moreInListings when i is 0,
     * or to youLikeListings otherwise.
     */
    private void reloadSpotlightAuctions(List<Auction> spotlights, int i) {
        List<String> list = new ArrayList<>();
        for (Auction item : spotlights) {
            // Ids are joined as strings, so auctions 12 and 34 become "12,34".
            list.add("" + item.id);
        }

        final String listFinal = String.join(",", list);
        load(client.getService().getAuctionsByIds(listFinal), new Callback<Auctions>() {
            @Override
            public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                if (response.body() != null) {
                    Auctions res = response.body();
                    List<Auction> auction = res.auctions;
                    if (i == 0) {
                        // The diff compares the requested list with the response, so only listings
                        // that differ between the two gain or lose channels.
                        updateSubscriptions(spotlights, auction);
                        moreInListings.postValue(auction);
                    } else {
                        updateSubscriptions(spotlights, auction);
                        youLikeListings.postValue(auction);
                    }
                }
            }

            @Override
            public void onFailure(Call<Auctions> call, Throwable t) {
            }
        }, 3);
    }

    public void refreshNewlyListed() {
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.ACTIVE);
        filter.setSort(Filter.SortMetric.AUCTION_END, Filter.SortDirection.DESCENDING);
        // Set before the request starts and cleared in each finished branch except a response with
        // a null body.
        isLoadingNewlyListed = true;

        load(client.getService().getAuctionNewlyListed(filter.toMap(newlyListedPage)),
                new Callback<Auctions>() {
                    @Override
                    public void onResponse(Call<Auctions> call, Response<Auctions> response) {
                        if (response.body() != null) {
                            Auctions auctionsResponse = response.body();
                            // A null or empty page means no further pages, so hasMoreNewlyListed
                            // turns false and the list keeps its value.
                            if (auctionsResponse.auctions == null || auctionsResponse.auctions.isEmpty()) {
                                hasMoreNewlyListed = false;
                                isLoadingNewlyListed = false;
                                return;
                            }

                            // The page is sorted with TimestampComparator before it is used.
                            Collections.sort(auctionsResponse.auctions, new TimestampComparator());

                            // Pages after the first are appended to the list already held, so
                            // earlier pages stay in place.
                            if (newlyListedPage > 1) {
                                List<Auction> currentList = newlyListed.getValue();
                                // Earlier pages stay in the list, so only the new page's channels are added.
                                updateSubscriptions(new ArrayList<>(), auctionsResponse.auctions);
                                currentList.addAll(auctionsResponse.auctions);
                                newlyListed.setValue(currentList); // Add new auction items to current list
                            } else {
                                // The first page replaces the list, so the diff is taken against
                                // the current value.
                                updateSubscriptions(newlyListed.getValue(), auctionsResponse.auctions);
                                newlyListed.setValue(auctionsResponse.auctions); // Add the first new auction models
                            }

                            isLoadingNewlyListed = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<Auctions> call, Throwable t) {
                        // A failed request only clears the loading flag; the page number and the
                        // list stay as they are.
                        isLoadingNewlyListed = false;
                    }
                }, 3);
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    /**
     * For each item with the given id, the full listing is fetched and passed to analytics. No
     * match means no request, and duplicate ids send one request each.
     */
    public void notifyAddToWatchList(List<Auction> items, int auctionId) {
        if (items == null)
            return;

        for (Auction item : items) {
            if (item.id == auctionId) {
                load(client.getService().getListing(item.id), new Callback<Auction>() {
                    @Override
                    public void onResponse(Call<Auction> call, Response<Auction> response) {
                        if (response.body() == null)
                            return;

                        analytics.trackAddToWatchList(response.body());
                    }

                    @Override
                    public void onFailure(Call<Auction> call, Throwable t) {
                    }
                }, 3);
            }
        }
    }

    /**
     * Same as notifyAddToWatchList for latest bids. The numeric id is compared as a decimal
     * string, so 42 matches listing "42".
     */
    public void notifyAddToWatchListLastestBids(List<RecentBid> items, int auctionId) {
        if (items == null)
            return;
        for (RecentBid item : items) {
            if (item.listing.equals(String.valueOf(auctionId))) {
                load(client.getService().getListing(item.listing), new Callback<Auction>() {
                    @Override
                    public void onResponse(Call<Auction> call, Response<Auction> response) {
                        if (response.body() == null)
                            return;
                        analytics.trackAddToWatchList(response.body());
                    }

                    @Override
                    public void onFailure(Call<Auction> call, Throwable t) {
                    }
                }, 3);
            }
        }
    }

    /**
     * Updates the watch flag for the listing in five LiveData values through ModelUtil. Pass true
     * for skipFlag to leave historyRepo un-notified.
     */
    public void syncWatchStates(int listingId, boolean isWatching, boolean skipFlag) {
        ModelUtil.updateWatchStatusAuctionItem(newlyListed, listingId, isWatching);
        ModelUtil.updateWatchStatusAuctionItem(trending, listingId, isWatching);
        ModelUtil.updateWatchStatusAuctionItem(featuredNoReserve, listingId, isWatching);
        ModelUtil.updateWatchStatusAuctionItem(alumniSpotlight, listingId, isWatching);
        ModelUtil.updateWatchStatusRecentBidItem(latestBids, listingId, isWatching);
        if (!skipFlag)
            historyRepo.notifyUpdateWatchList(listingId, isWatching);
    }

    /**
     * Default overload that also notifies historyRepo.
     */
    public void syncWatchStates(int listingId, boolean isWatching) {
        syncWatchStates(listingId, isWatching, false);
    }

    /**
     * Starts the watch or unwatch through watchingRepo and returns its LiveData to the caller.
     */
    public LiveData<WatchingRepo.STATE> watch(int listingId, boolean state) {
        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchListing(listingId, state, true);
        // observeForever must be called on the main thread. It keeps the LiveData observed until
        // its first change, even if the caller never observes it.
        liveData.observeForever(new Observer<WatchingRepo.STATE>() {
            @Override
            public void onChanged(WatchingRepo.STATE state) {
                // The observer removes itself on its first onChanged, so it handles one emission
                // only.
                liveData.removeObserver(this);
            }
        });
        return liveData;
    }

    /**
     * Sets up every subscription once. If the recent-bids channel already exists, the whole method
     * returns, including the auction and active-bid setup below.
     */
    private void updateSubscriptions() {
        //setup bid subscriptions
        String bidsChannelName = PusherChannels.RECENT_BIDS.getChannelName();
        if (bidSubscriptions.hasChannel(bidsChannelName)) {
            return;
        }
        PusherChannelInfo channelInfoBids = new PusherChannelInfo(bidsChannelName);
        // Each completed bid on the recent-bids channel becomes a RecentBid that goes to the front
        // of latestBids after its watch state is known.
        channelInfoBids.addEvent("completed-bid", RecentBidCompleted.class,
                new PusherChannelInfo.Listener<RecentBidCompleted>() {
                    @Override
                    public void onEvent(RecentBidCompleted model) {
                        RecentBid bid = model.toBid();
                        // A one-element array, because the anonymous observer can only use an
                        // effectively final local yet must change this flag.
                        final boolean[] isInitLiveData = { false };
                    // Moved to the main looper because observeForever must be called on the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LiveData<WatchingRepo.STATE> liveData = watchingRepo.isWatchingListing(bid.listing);
                            liveData.observeForever(new Observer<WatchingRepo.STATE>() {
                                @Override
                                public void onChanged(WatchingRepo.STATE state) {
                                    // skip the first emission of the live data
                                    if (!isInitLiveData[0]) {
                                        isInitLiveData[0] = true;
                                        return;
                                    }
                                    // The bid is only applied on the second emission. The observer
                                    // removes itself then, so it does not stay attached.
                                    liveData.removeObserver(this);
                                    // isWatched is only ever set to true here; any other state
                                    // leaves the flag from toBid.
                                    if (state == WatchingRepo.STATE.TRUE) {
                                        bid.isWatched = true;
                                    }

                                    List<RecentBid> value = latestBids.getValue();
                                    // A copy taken before the list changes, so the subscription
                                    // diff below sees both the replaced bid and the new one.
                                    List<RecentBid> oldValue = new ArrayList<>(value);

                                    // replace an existing bid on the same listing with the new one
                                    for (RecentBid item : value) {
                                        if (item.listing.equals(bid.listing)) {
                                            // Only the first bid on the same listing is removed,
                                            // and the loop stops at once so the for-each does not
                                            // continue over a changed list.
                                            value.remove(item);
                                            break;
                                        }
                                    }
                                    // The new bid goes to index 0, so the newest bid is listed
                                    // first.
                                    value.add(0, bid);
                                    // oldValue is a copy taken before the change, so the diff sees
                                    // both the replaced bid and the new one.
                                    updateLatestBidSubscriptions(oldValue, value);
                                    latestBids.postValue(value);
                                    // Reads latestBids right after postValue. The list passed on
                                    // is the same changed instance either way.
                                    historyRepo.updateRecentBids(latestBids.getValue());
                                    // If the bid is the current user's and its listing is not yet
                                    // in activeBids, the active bids are reloaded.
                                    handleActiveBids(bid);
                                }
                            });
                        }
                    });
                    }
                });
        bidSubscriptions.addChannel(channelInfoBids);
        // bind is called after the channel is added so that the new channel is bound.
        bidSubscriptions.bind();

        //setup the other subscriptions
        for (MutableLiveData<List<Auction>> auctionsValue : auctions) {
            updateSubscriptions(new ArrayList<>(), auctionsValue.getValue());
        }

        subscriptions.bind();

        // Likewise subscribes each active bid held at this point, starting from an empty old list.
        updateActiveBidSubscriptions(new ArrayList<>(), activeBids.getValue());
    }

    /**
     * oldData and newData must be non-null; copying a null list throws. Channels are keyed by each
     * bid's listing.
     */
    private void updateLatestBidSubscriptions(List<RecentBid> oldData, List<RecentBid> newData) {
        List<RecentBid> removeList = new ArrayList<>(oldData);
        // removeList keeps old bids absent from the new list and addList keeps new bids absent
        // from the old one, both by RecentBid equality.
        removeList.removeAll(newData);

        List<RecentBid> addList = new ArrayList<>(newData);
        addList.removeAll(oldData);

        // unbind old subscriptions
        for (RecentBid bid : removeList) {
            // The channel is dropped from bidSubscriptions even if another bid on the same listing
            // remains, since latestBids holds at most one bid per listing after deduplication.
            String channelName = PusherChannels.LISTING_SINGLE.getChannelName(bid.listing);
            bidSubscriptions.removeChannel(channelName);
        }

        // bind new subscriptions
        for (RecentBid bid : addList) {
            updateLatestBidSubscriptions(bid);
        }

        // Binds after all adds and removals so that new channels are bound.
        bidSubscriptions.bind();
    }

    private void updateSubscriptions(List<Auction> oldData, List<Auction> newData) {
        // Null lists are treated as empty, so a null old value subscribes every new item and a
        // null new value drops every old one.
        if (oldData == null)
            oldData = new ArrayList<>();
        if (newData == null)
            newData = new ArrayList<>();

        // Items in the old list but not the new one are candidates for removal;
        // removeSubscriptions still keeps a channel another list needs.
        List<Auction> removeList = new ArrayList<>(oldData);
        removeList.removeAll(newData);

        // Items already in the old list are skipped, and updateSubscriptions(Auction) also skips
        // channels that exist, so repeats cost nothing.
        List<Auction> addList = new ArrayList<>(newData);
        addList.removeAll(oldData);

        // unbind old subscriptions
        for (Auction auction : removeList) {
            removeSubscriptions(auction);
        }

        // bind new subscriptions
        for (Auction auction : addList) {
            updateSubscriptions(auction);
        }

        subscriptions.bind();
    }

    private void updateSubscriptions(Auction auction) {
        // Auctions with id 0 or reporting isClosed get no channel.
        if (auction.id == 0 || auction.isClosed()) {
            return;
        }
        final int auctionId = auction.id;
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auctionId);
        // One channel per listing across all eight lists: the first list to add it sets up its
        // handlers, and later lists reuse it.
        if (subscriptions.hasChannel(channelName)) {
            return;
        }

        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);
        // The handlers scan every list in auctions, not just the list that added the channel, so
        // one event updates all copies of the listing.
        channelInfo.addEvent("endtime-updated", EndtimeUpdated.class,
                new PusherChannelInfo.Listener<EndtimeUpdated>() {
                    @Override
                    public void onEvent(EndtimeUpdated model) {
                        for (MutableLiveData<List<Auction>> auctionsValue : auctions) {
                            List<Auction> value = auctionsValue.getValue();
                            // Only the first matching item in each list is updated; each list that
                            // holds the listing is posted again.
                            int index = getAuctionIndex(value, model.id);
                            if (index != -1) {
                                value.get(index).meta.auctionEndsTimestamp = model.timestamp;
                                auctionsValue.postValue(value);
                            }
                        }
                    }
                });

        channelInfo.addEvent("metadata-updated", MetadataUpdated.class,
                new PusherChannelInfo.Listener<MetadataUpdated>() {
                    @Override
                    public void onEvent(MetadataUpdated model) {
                        for (MutableLiveData<List<Auction>> auctionsValue : auctions) {
                            List<Auction> value = auctionsValue.getValue();
                            int index = getAuctionIndex(value, model.id);
                            if (index != -1) {
                                // Copies the bid count and current bid; withdrawn listings also
                                // get postStatus "withdrawn".
                                value.get(index).bidCount = model.count;
                                value.get(index).currentBid = model.currentNumeric;
                                if (model.withdrawn) {
                                    value.get(index).postStatus = "withdrawn";
                                }
                                auctionsValue.postValue(value);
                            }
                        }

                    }
                });

        // Ending a listing changes several sections, so four list refreshes start first and then
        // the held copies are patched.
        channelInfo.addEvent("listing-ended", ListingEnded.class,
                new PusherChannelInfo.Listener<ListingEnded>() {
                    @Override
                    public void onEvent(ListingEnded model) {
                        // reload the lists whose contents depend on the ended listing
                        refreshRecentlyClosed();
                        refreshEndingSoon();
                        refreshRecentWins();
                        refreshLiveListings();

                        // newlyListed, recently viewed and featuredNoReserve patch only the first
                        // match through updateEndedAuction. youLikeListings and moreInListings
                        // patch every match.
                        List<Auction> value = newlyListed.getValue();
                        if (value != null || value.size() > 0) {
                            int index = getAuctionIndex(value, model.id);
                            if (index != -1) {
                                Auction data = value.get(index);
                                data = updateEndedAuction(data, model);
                                value.set(index, data);
                                newlyListed.postValue(value);
                            }
                        }

                        // The recently viewed list is owned by historyRepo; it is changed in place
                        // and posted back through the LiveData it returns.
                        List<Auction> value2 = historyRepo.getRecentlyViewed().getValue();
                        if (value2 != null && value2.size() > 0) {
                            int index2 = getAuctionIndex(value2, model.id);
                            if (index2 != -1) {
                                Auction data2 = value2.get(index2);
                                data2 = updateEndedAuction(data2, model);
                                value2.set(index2, data2);
                                historyRepo.getRecentlyViewed().postValue(value2);
                            }
                        }

                        List<Auction> value3 = featuredNoReserve.getValue();
                        if (value3 != null && value3.size() > 0) {
                            int index3 = getAuctionIndex(value3, model.id);
                            if (index3 != -1) {
                                Auction data3 = value3.get(index3);
                                data3 = updateEndedAuction(data3, model);
                                value3.set(index3, data3);
                                featuredNoReserve.postValue(value3);
                            }
                        }

                        // Copies status, final bid and winner onto each matching item, creating
                        // the winner object when it is missing, and then posts the list whether or
                        // not anything matched.
                        List<Auction> youLikeListingValue = youLikeListings.getValue();
                        if (youLikeListingValue != null || youLikeListingValue.size() > 0) {
                            for (int i = 0; i < youLikeListingValue.size(); i++) {
                                Auction item = youLikeListingValue.get(i);
                                if (item.id == model.id) {
                                    item.postStatus = model.postStatus;
                                    if (item.currentWinner == null) {
                                        item.currentWinner = new AuctionWinner();
                                    }
                                    item.currentBid = model.currentNumeric;
                                    item.currentWinner.id = model.highBidderId;
                                    item.currentWinner.username = model.highBidderUsername;
                                }
                            }
                            youLikeListings.postValue(youLikeListingValue);
                        }

                        List<Auction> moreInListingValue = moreInListings.getValue();
                        if (moreInListingValue != null || moreInListingValue.size() > 0) {
                            for (int i = 0; i < moreInListingValue.size(); i++) {
                                Auction item = moreInListingValue.get(i);
                                if (item.id == model.id) {
                                    item.postStatus = model.postStatus;
                                    if (item.currentWinner == null) {
                                        item.currentWinner = new AuctionWinner();
                                    }
                                    item.currentBid = model.currentNumeric;
                                    item.currentWinner.id = model.highBidderId;
                                    item.currentWinner.username = model.highBidderUsername;
                                }
                            }
                            moreInListings.postValue(moreInListingValue);
                        }
                    }
                });

        // Bound later, by the caller's subscriptions.bind after the batch.
        subscriptions.addChannel(channelInfo);
    }

    /**
     * Changes data in place and returns the same object, so set at the caller's index puts the
     * same instance back.
     */
    private Auction updateEndedAuction(Auction data, ListingEnded result) {
        data.postStatus = result.postStatus;
        data.currentBid = result.currentNumeric;
        if (data.currentWinner == null) {
            data.currentWinner = new AuctionWinner();

        }
        data.currentWinner.id = result.highBidderId;
        data.currentWinner.username = result.highBidderUsername;

        return data;
    }

    /**
     * Adds a listing channel for one latest bid unless bidSubscriptions already holds it. Its
     * handlers read latestBids when an event arrives, not the bid passed in.
     */
    private void updateLatestBidSubscriptions(RecentBid bid) {
        String listingId = bid.listing;
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(listingId);
        if (bidSubscriptions.hasChannel(channelName)) {
            return;
        }

        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);
        channelInfo.addEvent("endtime-updated", EndtimeUpdated.class,
                new PusherChannelInfo.Listener<EndtimeUpdated>() {
                    @Override
                    public void onEvent(EndtimeUpdated model) {
                        List<RecentBid> value = latestBids.getValue();
                        // Bids store listings as strings, so the numeric event id is converted
                        // before the lookup.
                        int index = getRecentBidIndex(value, String.valueOf(model.id));
                        if (index != -1) {
                            RecentBid bid = value.get(index);
                            // ends is stored as the decimal string of the new timestamp.
                            bid.ends = String.valueOf(model.timestamp);
                            latestBids.postValue(value);
                        }
                    }
                });

        channelInfo.addEvent("metadata-updated", MetadataUpdated.class,
                new PusherChannelInfo.Listener<MetadataUpdated>() {
                    @Override
                    public void onEvent(MetadataUpdated model) {
                        List<RecentBid> value = latestBids.getValue();
                        int index = getRecentBidIndex(value, String.valueOf(model.id));
                        if (index != -1) {
                            RecentBid bid = value.get(index);
                            // amount takes the listing's current bid. A withdrawn listing's bid is
                            // then removed from the list, and the list is posted again.
                            bid.amount = model.currentNumeric;
                            if (model.withdrawn) {
                                value.remove(index);
                            }
                            latestBids.postValue(value);
                        }
                    }
                });

        channelInfo.addEvent("listing-ended", ListingEnded.class,
                new PusherChannelInfo.Listener<ListingEnded>() {
                    @Override
                    public void onEvent(ListingEnded model) {
                        List<RecentBid> value = latestBids.getValue();
                        int index = getRecentBidIndex(value, String.valueOf(model.id));
                        if (index != -1) {
                            // An ended listing's bid leaves latestBids. Its channel stays in
                            // bidSubscriptions until a later diff removes it.
                            value.remove(index);
                            latestBids.postValue(value);
                        }
                    }
                });

        bidSubscriptions.addChannel(channelInfo);
    }

    /**
     * Drops the listing channel unless at least two lists in auctions still hold the auction.
     * Callers run this before publishing the new list, so the list being replaced counts as one.
     */
    private void removeSubscriptions(Auction auction) {
        final int auctionId = auction.id;

        // check for other LiveData objects that also have this
        // auction if so, do not remove the subscription
        int count = 0;

        // Example: a listing in trending and endingSoon gives count 2 while trending is refreshed,
        // so the channel stays. If it was only in trending, count stays 1 and the channel is
        // removed.
        for (MutableLiveData<List<Auction>> auctionsValue : auctions) {
            if (getAuctionIndex(auctionsValue.getValue(), auctionId) != -1) {
                count++;
                if (count >= 2) {
                    return;
                }
            }
        }
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        subscriptions.removeChannel(channelName);
    }

    /**
     * Same diff as the other update methods, keyed by bid.listing.id. Both lists must be non-null
     * and every bid must carry a listing.
     */
    private void updateActiveBidSubscriptions(List<Bid> activeBidValue, List<Bid> newData) {
        // activeBidValue can contain ended and live listings while newData should only
        // contain live listings
        List<Bid> removeList = new ArrayList<>(activeBidValue);
        removeList.removeAll(newData);

        List<Bid> addList = new ArrayList<>(newData);
        addList.removeAll(activeBidValue);

        // unbind old subscriptions
        for (Bid bid : removeList) {
            String channelName = PusherChannels.LISTING_SINGLE.getChannelName(bid.listing.id);
            activeBidSubscriptions.removeChannel(channelName);
        }

        // bind new channels
        for (Bid bid : addList) {
            updateActiveBidSubscription(bid);
        }

        // Binds after the whole diff so that newly added channels are bound.
        activeBidSubscriptions.bind();
    }

    /**
     * Adds the active-bid channel for one listing. Its handlers match bids by the captured listing
     * id rather than the event's id.
     */
    private void updateActiveBidSubscription(Bid activeBid) {
        final int id = activeBid.listing.id;

        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(id);
        // An existing channel is reused, so handlers are never attached twice for the same
        // listing.
        if (activeBidSubscriptions.hasChannel(channelName)) {
            return;
        }

        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);
        channelInfo.addEvent("endtime-updated", EndtimeUpdated.class,
                new PusherChannelInfo.Listener<EndtimeUpdated>() {
                    @Override
                    public void onEvent(EndtimeUpdated model) {
                        List<Bid> value = activeBids.getValue();
                        if (value == null || value.size() == 0) {
                            return;
                        }

                        // loop through bids, set endtime of current
                        for (Bid bid : value) {
                            // Only the first bid on the listing is updated, and activeBids is
                            // posted again with the same list.
                            if (bid.listing.id == id) {
                                bid.listing.meta.auctionEndsTimestamp = model.timestamp;
                                activeBids.postValue(activeBids.getValue());
                                break;
                            }
                        }

                    }
                });

        channelInfo.addEvent("metadata-updated", MetadataUpdated.class,
                new PusherChannelInfo.Listener<MetadataUpdated>() {
                    @Override
                    public void onEvent(MetadataUpdated model) {
                        List<Bid> value = activeBids.getValue();
                        if (value == null || value.size() == 0) {
                            return;
                        }
                        for (Bid bid : value) {
                            if (bid.listing.id == id) {
                                bid.listing.bidCount = model.count;
                                bid.listing.currentBid = model.currentNumeric;
                                // Besides count and current bid, the minimum bid and the high
                                // bidder are copied, creating the winner object if needed.
                                bid.listing.minBid = model.minimumBidNumeric;
                                if (model.withdrawn) {
                                    bid.listing.postStatus = "withdrawn";
                                }
                                if (bid.listing.currentWinner == null) {
                                    bid.listing.currentWinner = new AuctionWinner();
                                }
                                bid.listing.currentWinner.id = model.highBidderId;
                                bid.listing.currentWinner.username = model.highBidderUsername;
                                activeBids.postValue(activeBids.getValue());
                                break;
                            }
                        }

                    }
                });

        // Patches the ended listing in youLikeListings, moreInListings, recently viewed and
        // newlyListed. It drops its latest bid and marks the active bid, then signals that bid's
        // removal after a delay.
        channelInfo.addEvent("listing-ended", ListingEnded.class,
                new PusherChannelInfo.Listener<ListingEnded>() {
                    @Override
                    public void onEvent(ListingEnded model) {
                        List<Auction> value3 = youLikeListings.getValue();
                        if (value3 != null || value3.size() > 0) {
                            for (int i = 0; i < value3.size(); i++) {
                                Auction item = value3.get(i);
                                if (item.id == model.id) {
                                    item.postStatus = model.postStatus;
                                    if (item.currentWinner == null) {
                                        item.currentWinner = new AuctionWinner();
                                    }
                                    item.currentBid = model.currentNumeric;
                                    item.currentWinner.id = model.highBidderId;
                                    item.currentWinner.username = model.highBidderUsername;
                                }
                            }
                            youLikeListings.postValue(value3);
                        }

                        List<Auction> value4 = moreInListings.getValue();
                        if (value4 != null || value4.size() > 0) {
                            for (int i = 0; i < value4.size(); i++) {
                                Auction item = value4.get(i);
                                if (item.id == model.id) {
                                    item.postStatus = model.postStatus;
                                    if (item.currentWinner == null) {
                                        item.currentWinner = new AuctionWinner();
                                    }
                                    item.currentBid = model.currentNumeric;
                                    item.currentWinner.id = model.highBidderId;
                                    item.currentWinner.username = model.highBidderUsername;
                                }
                            }
                            moreInListings.postValue(value4);
                        }

                        // Recently viewed is posted once for each matching item rather than once
                        // after the loop.
                        List<Auction> value5 = historyRepo.getRecentlyViewed().getValue();
                        if (value5 != null && value5.size() > 0) {
                            for (int i = 0; i < value5.size(); i++) {
                                Auction item = value5.get(i);
                                if (item.id == model.id) {
                                    item.postStatus = model.postStatus;
                                    if (item.currentWinner == null) {
                                        item.currentWinner = new AuctionWinner();
                                    }
                                    item.currentBid = model.currentNumeric;
                                    item.currentWinner.id = model.highBidderId;
                                    item.currentWinner.username = model.highBidderUsername;
                                    historyRepo.getRecentlyViewed().postValue(value5);
                                }
                            }
                        }

                        // newlyListed is patched at the first match only; getAuctionIndex returns
                        // -1 for a null list, so nothing happens then.
                        List<Auction> value6 = newlyListed.getValue();
                        int index = getAuctionIndex(value6, model.id);

                        if (index != -1) {
                            value6.get(index).postStatus = model.postStatus;
                            value6.get(index).postStatus = model.postStatus;
                            if (value6.get(index).currentWinner == null) {
                                value6.get(index).currentWinner = new AuctionWinner();
                            }
                            value6.get(index).currentBid = model.currentNumeric;
                            value6.get(index).currentWinner.id = model.highBidderId;
                            value6.get(index).currentWinner.username = model.highBidderUsername;
                            newlyListed.postValue(value6);
                        }

                        // As in the latest-bid channel handler, the ended listing's bid is removed
                        // from latestBids.
                        List<RecentBid> value7 = latestBids.getValue();
                        int index7 = getRecentBidIndex(value7, String.valueOf(model.id));
                        if (index7 != -1) {
                            value7.remove(index7);
                            latestBids.postValue(value7);
                        }

                        // Only the first bid on the ended listing is updated, and the loop stops
                        // after scheduling its removal signal.
                        List<Bid> value8 = activeBids.getValue();
                        if (value8 != null || value8.size() > 0) {
                            for (Bid bid : value8) {
                                if (bid.listing.id == id) {
                                    bid.listing.postStatus = model.postStatus;
                                    if (bid.listing.currentWinner == null) {
                                        bid.listing.currentWinner = new AuctionWinner();
                                    }
                                    bid.listing.currentBid = model.currentNumeric;
                                    bid.listing.currentWinner.id = model.highBidderId;
                                    bid.listing.currentWinner.username = model.highBidderUsername;
                                    activeBids.postValue(activeBids.getValue());

                                    // Waits 5 seconds before signalling removal through
                                    // activeBidsToBeRemovedID, so the ended state stays visible
                                    // briefly first. The handler runs on the main looper.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activeBidsToBeRemovedID.postValue(id);
                                        }
                                    }, 5000);
                                    break;
                                }
                            }
                        }

                    }
                });

        // Keeps each active bid's list of the user's bid comments current from comment events on
        // the listing.
        channelInfo.addEvent("comment-added", CommentAdded.class,
                new PusherChannelInfo.Listener<CommentAdded>() {
                    @Override
                    public void onEvent(CommentAdded model) {
                        // Only the two bid comment types are handled; every other comment type is
                        // ignored.
                        if (!model.comment.type.equals("bat-bid")
                                && !model.comment.type.equals("bat-bid-canceled")) {
                            return;
                        }

                        // Comments by other users are ignored, so only the current user's own bid
                        // history is changed.
                        if (model.comment.authorId == userManager.getUserId()) {
                            AuctionComment comment = AuctionComment.from(model.comment);
                            List<Bid> value = activeBids.getValue();

                            if (value == null || value.size() == 0) {
                                return;
                            }
                            boolean hasBid = false;
                            for (Bid bid : value) {
                                if (bid.listing.id == id) {
                                    // replace the stored comment with the incoming one
                                    for (AuctionComment c : bid.usersBids) {
                                        // Comments are matched by id, so an updated comment
                                        // replaces the stored one instead of adding a second copy.
                                        if (comment.id == c.id) {
                                            bid.usersBids.remove(c);
                                            break;
                                        }
                                    }
                                    // The incoming comment goes to index 0, so the newest comment
                                    // is listed first.
                                    bid.usersBids.add(0, comment);

                                    // drop the listing once the user has no bids left on it
                                    for (AuctionComment c : bid.usersBids) {
                                        if (c.isBid() && c.userId == userManager.getUserId()) {
                                            hasBid = true;
                                        }
                                    }
                                    if (!hasBid) {
                                        // The bid is removed while value is being looped over; the
                                        // break that follows ends the loop at once.
                                        value.remove(bid);
                                    }
                                    activeBids.postValue(value);
                                    break;
                                }
                            }
                        }
                    }
                });

        activeBidSubscriptions.addChannel(channelInfo);
    }

    /**
     * Reacts to a recent bid by the current user; bids by others, or a null activeBids value, are
     * ignored.
     */
    private void handleActiveBids(RecentBid recentBid) {
        if (recentBid == null || recentBid.authorId != userManager.getUserId()) {
            return;
        }

        List<Bid> value = activeBids.getValue();
        if (value == null) {
            return;
        }

        for (Bid item : value) {
            // Integer.parseInt requires the recent bid's listing to be a decimal string. A match
            // means the listing is already tracked and nothing is reloaded.
            if (item.listing.id == Integer.parseInt(recentBid.listing)) {
                return;
            }
        }

        // the user bid on a listing not yet in the active bids, so reload them
        refreshActiveBids();
    }

    /**
     * Returns the index of the first bid whose listing string equals listingId, or -1 when either
     * argument is null or nothing matches.
     */
    public int getRecentBidIndex(List<RecentBid> recentBids, String listingId) {
        if (recentBids != null && listingId != null) {
            for (int i = 0; i < recentBids.size(); i++) {
                RecentBid element = recentBids.get(i);

                if (element.listing.equals(listingId))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first auction with the given id, or -1 for a null list or no match;
     * callers take -1 to mean absent.
     */
    public int getAuctionIndex(List<Auction> auctions, int auctionId) {
        if (auctions == null) {
            return -1;
        }
        for (int i = 0; i < auctions.size(); i++) {
            Auction element = auctions.get(i);

            if (element.id == auctionId)
                return i;
        }
        return -1;
    }

    /**
     * Runs each list through watchingRepo.checkListings or checkBids and sets it again so
     * observers redraw. setValue requires the main thread, so this must be called there.
     */
    public void checkAuctions() {
        // refresh the watch states of all shown listings and bids
        for (MutableLiveData<List<Auction>> auctionsValue : auctions) {
            List<Auction> value = auctionsValue.getValue();
            watchingRepo.checkListings(value);
            // The same list instance is set again, which still notifies observers.
            auctionsValue.setValue(value);
        }

        List<RecentBid> value = latestBids.getValue();
        watchingRepo.checkBids(value);
        latestBids.setValue(value);

        // The recently viewed list held by historyRepo gets the same check and is set back through
        // its LiveData.
        List<Auction> value2 = historyRepo.getRecentlyViewed().getValue();
        watchingRepo.checkListings(value2);
        historyRepo.getRecentlyViewed().setValue(value2);

    }

    /**
     * Never returns null: a missing value yields a new AppSettings, which is not stored.
     */
    public AppSettings getAppSettings() {
        if (appSettings.getValue() == null) {
            return new AppSettings();
        }
        return appSettings.getValue();
    }

    public void loadAppSettings() {
        // Runs the request synchronously on a new single-thread executor each call, so the
        // caller's thread is not blocked and the result comes back through postValue.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Response<AppSettings> response = client.getService().getAppSettings()
                        .execute();
                // Only a successful response with a body replaces appSettings; any other response
                // leaves the previous value.
                if (response.isSuccessful() && response.body() != null) {
                    appSettings.postValue(response.body());
                }
            } catch (IOException exception) {
                // An IOException is logged through the Sentry logcat adapter under the tag
                // AppSettingsLoader. Other exceptions are not caught here.
                SentryLogcatAdapter.e("AppSettingsLoader", exception + "");
            }
        });

    }
}
