/*
 * Backs an auction listing screen. It loads one listing over REST, by id or by encoded title,
 * keeps the listing and its comments in LiveData, and keeps both current from Pusher channel
 * events. The auction LiveData is the hub: setAuction writes it and rebuilds the listing's
 * channels, mediators derive images, videos and counts from it, and comment loads merge into a
 * separate comments list keyed by comment id. Paging state, the watch flags, the seller-tools
 * coachmark, a clock-skew warning and the notification sound preferences all hang off this shared
 * state. onInitState must create the LiveData fields before the constructor body reads them.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.R;
import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.ConnectivityMonitor;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionHistory;
import com.sysatra.android.network.models.auction.AuctionImage;
import com.sysatra.android.network.models.auction.AuctionListingComments;
import com.sysatra.android.network.models.auction.AuctionMeta;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.SuccessResponse;
import com.sysatra.android.network.models.auction.comment.CommentResponse;
import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.sysatra.android.network.models.auction.update.CommentDeleted;
import com.sysatra.android.network.models.auction.update.CommentLikesUpdated;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.GalleryAddImages;
import com.sysatra.android.network.models.auction.update.GalleryAddVideos;
import com.sysatra.android.network.models.auction.update.GalleryDeleteImages;
import com.sysatra.android.network.models.auction.update.GalleryDeleteVideos;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.auction.update.ReserveUpdated;
import com.sysatra.android.network.models.auction.update.StatsUpdated;
import com.sysatra.android.network.models.auction.update.UserLikesUpdated;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.HapticSoundPlayer;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.sysatra.android.utilities.ViewUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingViewModel extends BaseViewModel {
    /**
     * Preferences key that records that the seller-tools coachmark was shown;
     * shouldShowSellerToolsCoachmark reads it and markSellerToolsCoachmarkShown sets it.
     */
    public static final String SELLERTOOLS_COACHMARK_ALIAS = "coachmark_shown_sellertools";
    /**
     * Comment types that filterComments keeps. Any comment whose type is not in this set is
     * dropped from auction.comments when the list is filtered.
     */
    private static final Set<String> COMMENT_TYPES = new HashSet<>(Arrays.asList(
            "comment",
            "bat-bid",
            "bat-bid-canceled",
            "bat-bid-reserve"
    ));

    WatchingRepo watchingRepo;
    UserManager userManager;
    CommentRepo commentRepo;
    Pusher pusher;
    ConnectivityMonitor connectivityMonitor;
    Preferences prefs;
    Analytics analytics;
    HistoryRepo historyRepo;
    LocationManager locationManager;
    /**
     * Current listing. Pusher handlers mutate the object held here in place and then re-post it,
     * so observers can receive the same instance again.
     */
    MutableLiveData<Auction> auction;
    /**
     * Every loaded comment, merged by id through updateCommentsList. Subscription diffs are
     * computed against this list.
     */
    MutableLiveData<List<AuctionComment>> comments;
    MutableLiveData<List<AuctionComment>> commentsShown;
    MutableLiveData<Integer> errorCode;
    MutableLiveData<Boolean> watching;
    MutableLiveData<Boolean> watchingSeller;
    MutableLiveData<Boolean> loadingWatching;
    MutableLiveData<Boolean> loading;
    /**
     * Total comment count reported by the comments endpoint; it is updated only when the server
     * sends a non-zero count.
     */
    MutableLiveData<Integer> commentCount;
    MediatorLiveData<List<AuctionImage>> images;
    MediatorLiveData<List<AuctionVideo>> videos;
    MediatorLiveData<Integer> viewCount;
    MediatorLiveData<Integer> watcherCount;
    /**
     * While true, addCommentToList neither plays a sound or haptic cue nor appends a newly pushed
     * comment.
     */
    public boolean wasPaused = false;
    boolean backgroundUpdate = false;
    PusherSubscriptions subscriptions;
    boolean historyViewStateExpanded = false;
    /**
     * Last listing fetched by id. loadTheRest shows it at once, before the network reply arrives;
     * clearCache drops it.
     */
    private Auction cachedAuction;
    Auction oldAuction;

    /**
     * Starts at -1; nothing in this class reads or changes it.
     */
    int jumpToCommentId = -1;

    @Inject
    public ListingViewModel(SavedStateModule savedStateModule, RestClient client, WatchingRepo watchingRepo, UserManager userManager, CommentRepo commentRepo, Pusher pusher, ConnectivityMonitor connectivityMonitor, Preferences prefs, Analytics analytics, HistoryRepo historyRepo, LocationManager locationManager) {
        // The constructor body below reads auction and commentsShown straight after this call, so
        // those fields must already have been created by onInitState through the base class.
        super(savedStateModule, client);
        this.watchingRepo = watchingRepo;
        this.userManager = userManager;
        this.commentRepo = commentRepo;
        this.pusher = pusher;
        this.connectivityMonitor = connectivityMonitor;
        this.prefs = prefs;
        this.analytics = analytics;
        this.historyRepo = historyRepo;
        this.locationManager = locationManager;

        // Owns every Pusher channel this model listens on; onCleared unbinds it.
        subscriptions = new PusherSubscriptions(pusher);

        // Subscribes to the restored listing's channels only if the restored auction has an id;
        // updateSubscriptions(int) itself ignores id 0.
        if (auction.getValue() != null) {
            updateSubscriptions(auction.getValue().id);
        }
        // Subscribes each restored visible comment to its per-comment and per-user like channels.
        updateSubscriptions(commentsShown.getValue());
    }

    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {
        // These four values come from savedStateHandle under fixed keys with defaults. The other
        // LiveData fields below start fresh each time.
        auction = savedStateHandle.getLiveData("auction", new Auction());
        commentsShown = savedStateHandle.getLiveData("commentsShown", new ArrayList<>());
        // The default watch state is taken from the restored auction's isWatched flag, falling
        // back to false when there is no auction.
        watching = savedStateHandle.getLiveData("watching", auction.getValue() != null && auction.getValue().isWatched);
        watchingSeller = savedStateHandle.getLiveData("watchingSeller", false);
        comments = new MutableLiveData<>(new ArrayList<>());
        // 200 means no error; the load callbacks post 500 or a parsed status code here.
        errorCode = new MutableLiveData<>(200);
        loadingWatching = new MutableLiveData<>(false);
        loading = new MutableLiveData<>(false);
        commentCount = new MutableLiveData<>(0);

        images = new MediatorLiveData<>();
        videos = new MediatorLiveData<>();
        viewCount = new MediatorLiveData<>();
        watcherCount = new MediatorLiveData<>();
        loadingMoreComments = new MediatorLiveData<>();
        updatedComment = new MediatorLiveData<>();

        // Mirrors auction.viewCount into its own LiveData. A zero count is skipped, so the last
        // shown value stays: for example 120 is posted, and a later auction carrying 0 leaves 120.
        // Equal values are not re-posted.
        viewCount.addSource(auction, auction1 -> {
            if (auction1 != null) {
                if (auction1.viewCount != 0) {
                    if (!Objects.equals(viewCount.getValue(), auction1.viewCount)) {
                        viewCount.postValue(auction1.viewCount);
                    }
                }
            }
        });
        // Same rule as viewCount: only non-zero counts that differ from the current value are
        // posted.
        watcherCount.addSource(auction, auction1 -> {
            if (auction1 != null) {
                if (auction1.watcherCount != 0) {
                    if (!Objects.equals(watcherCount.getValue(), auction1.watcherCount)) {
                        watcherCount.postValue(auction1.watcherCount);
                    }
                }
            }
        });

        // Forwards the auction's image list only when it is non-null and not equal to the list
        // already held. Lists are compared with Objects.equals, which means element-wise equality.
        images.addSource(auction, auction1 -> {
            if (auction1 != null) {
                if (auction1.images != null) {
                    if (!Objects.equals(images.getValue(), auction1.images)) {
                        images.postValue(auction1.images);
                    }
                }
            }
        });

        // Same forwarding rule as images, applied to the video list.
        videos.addSource(auction, auction1 -> {
            if (auction1 != null) {
                if (auction1.videos != null) {
                    if (!Objects.equals(videos.getValue(), auction1.videos)) {
                        videos.postValue(auction1.videos);
                    }
                }
            }
        });

        // Starts false and is re-evaluated each time commentsShown changes. The observer only
        // reads sizes and never sets a value.
        showViewMore = new MediatorLiveData<>();
        showViewMore.setValue(false);
        showViewMore.addSource(commentsShown, new Observer<List<AuctionComment>>() {
            @Override
            public void onChanged(List<AuctionComment> auctionComments) {
                // Needs a non-null auction value; with no comments on the auction the observer
                // returns at once.
                if (auction.getValue().comments == null) {
                    return;
                }
                int size = auction.getValue().comments.size();
                size = auctionComments.size();
            }
        });
    }

    @Override
    protected void onCleared() {
        // Detaches every Pusher channel bound by this model so events stop reaching a cleared
        // ViewModel, then resets the error code.
        subscriptions.unbind();
        errorCode.setValue(200);
        super.onCleared();
    }

    /**
     * Warns when the device clock is off. It parses the HTTP Date header, which is in GMT with
     * English day and month names, and compares it in whole seconds with the local clock.
     */
    private void checkTime(Response<Auction> response) {
        String dateHeader = response.headers().get("Date");
        if (dateHeader == null) {
            Log.d("checkTime", "no Date header found");
            return;
        }
        // Locale.US keeps the day and month names in English whatever the device language is, and
        // the UTC zone matches the literal GMT suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(response.headers().get("Date"));
            if (date == null) {
                Log.d("checkTime", "date is null");
                return;
            }
            // Both times are truncated to epoch seconds and cast to int before the subtraction.
            int serverTime = (int)TimeUnit.MILLISECONDS.toSeconds(date.getTime());
            int localTime = (int)TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());
            int diff = Math.abs(serverTime - localTime);
            Log.d("checkTime", String.format("server %d local %d diff %d", serverTime, localTime, diff));
            // The same server second seen twice counts as a repeat response and is not checked
            // again. This keeps one reply second from raising the popup more than once.
            if (lastServerTime == serverTime) {
                Log.d("checkTime", "listing hasn't been updated");
                return;
            }
            lastServerTime = serverTime;
            // The tolerance is 10 seconds. For example server 1000 and local 1015 give a diff of
            // 15, so the popup shows; a diff of exactly 10 does not.
            if (diff > 10) {
                Log.d("checkTime", "clock out of sync");
                PopupDialog popupDialog = new PopupDialog(ViewUtil.getString(R.string.sync_popup_title),
                        ViewUtil.getString(R.string.sync_popup_body),
                        ViewUtil.getString(R.string.sync_popup_buttonText));
                popupDialog.addSecondaryButton("Go To Settings", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system date and time settings screen through its standard
                        // intent action.
                        popupDialog.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                        popupDialog.dismiss();
                    }
                }, 0, R.drawable.link_out_theme);
                popupDialog.show();
            }
        } catch (ParseException e) {
            // A header that cannot be parsed is only logged; no popup is shown.
            e.printStackTrace();
        }
    }

    /**
     * Shortcut that stores the auction without requesting comments and with no comment-count
     * adjustment.
     */
    public void setAuction(Auction auction, boolean resetComments) {
        setAuction(auction, resetComments, false, 0);
    }

    /**
     * Stores the auction, rebuilds its channels and syncs the watch flag. It must run on the main
     * thread because it calls setValue. Callers pass commentCountFixDelta to keep the count in
     * step with pushes: +1 for a new plain comment, -1 for a deleted shown comment, 0 otherwise.
     */
    public void setAuction(Auction auction, boolean resetComments, boolean requestNewComments, int commentCountFixDelta) {
        Log.d("setAuction", "setAuction: " + auction.id + " resetComments:" + resetComments + " loadComments:" + requestNewComments);
        // The delta is added to the incoming object itself, so it also changes whatever reference
        // the caller holds, such as cachedAuction.
        auction.commentCount += commentCountFixDelta;
        if (auction.history != null) {
            for (AuctionHistory historyItem : auction.history) {
                // Replaces every "$" in each history line with the listing's currency code before
                // display. A history item whose info is null would fail here.
                historyItem.info = historyItem.info.replace("$", auction.getSafeCurrencyCode());
            }
        }
        this.auction.setValue(auction);

        // Re-sets comments to its current value so observers of the comment list run again against
        // the new auction.
        this.comments.setValue(this.comments.getValue());
        // Rebuilds the listing channels. updateSubscriptions removes and recreates the
        // single-listing channel, so its listeners track the latest state.
        updateSubscriptions(auction.id);
        watching.setValue(auction.isWatched);
        getUserPreferences();
        if (requestNewComments) {
            requestComments(resetComments);
        }
    }

    /**
     * Copies the user's bid and comment sound settings from the server into local prefs.
     * addCommentToList reads these settings to decide whether to play audio.
     */
    void getUserPreferences() {
        // prefs.isThrottled with this key and 3 decides whether a fetch is skipped, so frequent
        // setAuction calls do not refetch every time.
        if (prefs.isThrottled("getUserPreferences", 3)) {
            return;
        }

        // Notification settings belong to an account, so signed-out users keep their local values.
        if (!userManager.isLoggedIn()) {
            return;
        }

        client.getService().getNotificationSettings().enqueue(new Callback<NotificationSettings>() {
            @Override
            public void onResponse(Call<NotificationSettings> call, Response<NotificationSettings> response) {
                if (response.body() == null) {
                    return;
                }
                NotificationSettings settings = response.body();
                prefs.set("bat-play-bid-sound", settings.userPreferences.get("bat-play-bid-sound"));
                prefs.set("bat-play-comment-sound", settings.userPreferences.get("bat-play-comment-sound"));
            }

            @Override
            public void onFailure(Call<NotificationSettings> call, Throwable t) {

            }
        });
    }

    /**
     * Treats a null loading value as false.
     */
    boolean isLoading() {
        return loading.getValue() != null && loading.getValue();
    }

    public void loadTheRest(int auctionId) {
        loadTheRest(auctionId, true);
    }

    /**
     * Records the view. Signed-in users are recorded on the server and the recently-viewed list is
     * then refreshed; signed-out users are recorded only in the local history repo.
     */
    public void addToWatched(int auctionId) {
        if (userManager.isLoggedIn()) {
            addToRecentlyViewed(auctionId);
        } else {
            historyRepo.addRecentlyViewed(String.valueOf(auctionId));
        }
    }

    /**
     * Foreground load that also requests comments; resetComments decides whether paging restarts
     * at page 1.
     */
    public void loadTheRest(int auctionId, boolean resetComments) {
        loadTheRest(auctionId, resetComments, false, true);
    }

    /**
     * Fetches the listing by id, bypassing the cache. A background load leaves the loading spinner
     * flag untouched so a refresh does not flash it. requestNewComments is passed through to
     * setAuction to decide whether a comments page is fetched after the listing arrives.
     */
    public void loadTheRest(int auctionId, boolean resetComments, boolean isBackground, boolean requestNewComments) {
        addToWatched(auctionId);
        this.backgroundUpdate = isBackground;
        // Shows the previously fetched copy at once while the network request is in flight.
        if (cachedAuction != null) {
            auction.setValue(cachedAuction);
        }
        if (!isBackground) {
            loading.setValue(true);
        }
        client.getService().getListingNoCache(auctionId).enqueue(new Callback<Auction>() {
            @Override
            public void onResponse(Call<Auction> call, Response<Auction> response) {
                if (response.body() != null) {
                    // Cached before setAuction so a later reload can show it immediately.
                    // setAuction also adds the comment-count delta to this same object.
                    cachedAuction = response.body();
                    setAuction( cachedAuction, resetComments, requestNewComments, 0);
                    // The clock check runs only on a body-bearing reply, because it reads the
                    // reply's Date header.
                    checkTime(response);
                } else {
                    // A missing body, for example an error status, is reported as 500 whatever the
                    // server returned; the title-based load uses handleErrorResponse instead.
                    errorCode.postValue(500);
                }
                if (!isBackground) {
                    loading.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<Auction> call, Throwable t) {
                if (!isBackground) {
                    loading.setValue(false);
                }
                errorCode.postValue(500);
            }
        });
    }

    /**
     * Loads a listing by its encoded title instead of an id. Comments are reset and requested. The
     * view is recorded only after the reply, because the id is unknown until then.
     */
    public void loadTheRest(String encodedTitle) {
        loading.setValue(true);
        client.getService().getListingNoCache(encodedTitle).enqueue(new Callback<Auction>() {
            @Override
            public void onResponse(Call<Auction> call, Response<Auction> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Auction auction = response.body();
                    setAuction(auction, true, true, 0);
                    checkTime(response);
                    // An id of 0 or less is treated as no listing, so nothing is recorded as
                    // viewed.
                    if (auction.id > 0) {
                        addToWatched(auction.id);
                    }
                } else {
                    // Lets the server's error code, such as a not-found code, reach errorCode
                    // instead of a fixed 500.
                    handleErrorResponse(response);
                }
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<Auction> call, Throwable t) {
                loading.setValue(false);
                errorCode.postValue(500);
            }
        });
    }

    /**
     * Marks the listing as viewed on the server and, only on a success flag, refreshes the
     * recently-viewed list. A network failure is surfaced as error 500 on the listing screen.
     */
    public void addToRecentlyViewed(int id) {
        client.getService().markAsViewedListing(id).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.body() != null) {
                    if (response.body().success) {
                        historyRepo.refreshRecentlyViewed(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                errorCode.postValue(500);
            }
        });
    }

    /**
     * True only when all of these hold: the listing is live, the current user wrote it, the user
     * manager has not shown seller tools, and the coachmark pref is still unset. Each failed check
     * returns false early.
     */
    public boolean shouldShowSellerToolsCoachmark() {
        if (auction.getValue() == null) {
            return false;
        }
        if (!auction.getValue().isLive()) {
            return false;
        }

        if (auction.getValue().postAuthorUsername == null) {
            return false;
        }
        if (!auction.getValue().postAuthorUsername.equals(userManager.getUsername())) {
            return false;
        }
        if (userManager.hasShownSellerTools()) {
            return false;
        }
        return !prefs.get(SELLERTOOLS_COACHMARK_ALIAS, false);
    }

    public void markSellerToolsCoachmarkShown() {
        prefs.set(SELLERTOOLS_COACHMARK_ALIAS, true);
    }

    /**
     * Called with a comment the user posted or edited. Any copy with the same id is dropped from a
     * working list first, so an edit replaces its older version instead of adding a duplicate.
     */
    public void addUserComment(AuctionComment comment) {
        if ((auction.getValue() == null) || (auction.getValue().comments == null)) {
            return;
        }

        List<AuctionComment> draftCommentList = new ArrayList<>(auction.getValue().comments);
        boolean edited = false;
        // remove existing comments
        for (AuctionComment auctionComment : draftCommentList) {
            // The loop breaks straight after the remove. Removing from a list during a for-each
            // and then iterating on would throw ConcurrentModificationException.
            if (Objects.equals(comment.id, auctionComment.id)) {
                draftCommentList.remove(auctionComment);
                edited = true;
                break;
            }
        }

        // pendingType must be non-null here. A moderated comment is merged into the comments list
        // right away so its author can see it.
        if (comment.pendingType.equals("moderated")) {
            List<AuctionComment> moderatedList = new ArrayList<>();
            moderatedList.add(comment);

            updateCommentsList(moderatedList);
        }

        draftCommentList.add(comment);
        // The draft is cleared once a new comment is accepted, so an earlier draft is not restored
        // into the input field; an edited comment leaves the listing's draft alone.
        if (!edited) {
            commentRepo.removeCommentDraft(comment.listingId);
        }
        filterComments();
    }

    /**
     * Fetches the next page of comments without resetting paging. It does nothing until an auction
     * is loaded.
     */
    public void requestMoreComments() {
        if (auction.getValue() == null) {
            return;
        }
        requestComments(false);
    }

    /**
     * Epoch second of the last server Date header seen; checkTime uses it to skip repeat replies.
     */
    int lastServerTime = 0;

    /**
     * Next page number for requestComments. Resets set it to 1, loadRecentComments sets it to 2,
     * and each successful page adds 1.
     */
    int commentPage = 1;

    /**
     * Set by the comment loaders; nothing in this class reads it.
     */
    boolean lastCommentReached = false;

    MediatorLiveData<Boolean> showViewMore;

    /**
     * Guard flag for both comment loaders. While true, a new request is ignored, so only one
     * comment page request runs at a time.
     */
    MediatorLiveData<Boolean> loadingMoreComments;

    /**
     * Refreshes the newest comments by always fetching page 1 with 20 per page. It merges them
     * into the auction's comments and leaves paging ready for page 2.
     */
    public void loadRecentComments() {
        if (loadingMoreComments.getValue() != null && loadingMoreComments.getValue()) {
            return;
        }
        // Uses postValue, so getValue may still return the old flag until the main thread handles
        // the post. A quick second call can therefore slip past the guard above.
        loadingMoreComments.postValue(true);

        final Filter filter = new Filter();
        filter.setItemsPerPage(20);

        if (auction.getValue() != null) {
            lastCommentReached = false;
            int id = auction.getValue().id;
            load(client.getService().getListingComments(id + "", filter.toMap(1)), new Callback<AuctionListingComments>() {
                @Override
                public void onResponse(Call<AuctionListingComments> call, Response<AuctionListingComments> response) {
                    if (response.body() == null) {
                        // The loading flag is cleared before returning, so later comment loads
                        // are not blocked.
                        loadingMoreComments.postValue(false);
                        return;
                    }
                    Auction auction = ListingViewModel.this.auction.getValue();
                    if (auction == null) {
                        return;
                    }
                    // A count of 0 is not posted, so the previous count stays shown.
                    if (response.body().commentCount != 0) {
                        commentCount.postValue(response.body().commentCount);
                    }

                    if (response.body().comments == null || response.body().comments.isEmpty()) {
                        loadingMoreComments.postValue(false);
                        return;
                    }

                    // Makes sure auction.comments is a list before new comments are appended to
                    // it.
                    validateCurrentComments(auction);
                    lastCommentReached = false;
                    // Page 1 has just been loaded, so the next requestComments call continues at
                    // page 2.
                    commentPage = 2;

                    // Adds only comments whose id is not already present, keeping the existing
                    // entries and their order.
                    updateCurrentComments(response.body().comments, auction);

                    ListingViewModel.this.auction.postValue(auction);
                    updateCommentsList(auction.comments);
                    // Re-filters and sorts auction.comments so only displayable types remain,
                    // newest first.
                    filterComments();

                    loadingMoreComments.postValue(false);
                }

                @Override
                public void onFailure(Call<AuctionListingComments> call, Throwable t) {
                    loadingMoreComments.postValue(false);
                }
            }, 1);
        }
    }

    // if no comments are loaded, use the ones in the comments section
    public void validateCurrentComments(Auction auction) {
        // Only a null list is replaced; an existing empty list is kept as it is. The shared
        // comments list object itself is assigned, not a copy.
        if (auction.comments == null) {
            if (comments.getValue() == null) {
                auction.comments = new ArrayList<>();
            } else {
                auction.comments = comments.getValue();
            }
        }

    }

    // append the new comments to the working copy
    public void updateCurrentComments(List<AuctionComment> newComments, Auction auction) {
        // Linear id lookup per new comment through ModelUtil.getCommentIndex, so n new comments
        // against m existing ones cost about n times m checks.
        for (AuctionComment comment: newComments) {
            if (ModelUtil.getCommentIndex(auction.comments, comment.id) == -1) {
                auction.comments.add(comment);
            }
        }
    }

    /**
     * Returns the position of the first element whose id equals the given comment's id, or -1 when
     * there is none.
     */
    private int indexOfComment(AuctionComment comment, List<AuctionComment> list) {
        for (AuctionComment auctionComment : list) {
            if (Objects.equals(auctionComment.id, comment.id)) {
                return list.indexOf(auctionComment);
            }
        }
        return -1;
    }

    /**
     * Carries the single comment changed by a like push, so the UI can refresh just that row.
     */
    MediatorLiveData<AuctionComment> updatedComment;

    /**
     * Fetches one page of 20 comments at commentPage and merges it into the comments list. Results
     * replace same-id entries in place; new ones are appended. With resetComments the fetch
     * restarts at page 1.
     */
    public void requestComments(boolean resetComments) {
        if (loadingMoreComments.getValue() != null && loadingMoreComments.getValue()) {
            return;
        }
        final Auction auction = this.auction.getValue();
        if (auction == null) {
            return;
        }

        int id = auction.id;
        loadingMoreComments.postValue(true);
        final Filter filter = new Filter();
        filter.setItemsPerPage(20);
        if (resetComments) {
            commentPage = 1;
        }

        load(client.getService().getListingComments(id + "", filter.toMap(commentPage)), new Callback<AuctionListingComments>() {
            @Override
            public void onResponse(Call<AuctionListingComments> call, Response<AuctionListingComments> response) {
                if (response.body() == null) {
                    // As in loadRecentComments, an empty body clears loadingMoreComments.
                    loadingMoreComments.postValue(false);
                    return;
                }
                List<AuctionComment> fetchedComments = response.body().comments;
                // A missing list is treated as empty, so the count and paging are still updated.
                if (fetchedComments == null) {
                    fetchedComments = new ArrayList<>();
                }
                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }
                if (response.body().commentCount != 0) {
                    commentCount.postValue(response.body().commentCount);
                }
                // Compares the comments already held before this merge with the server total. For
                // example 40 held against a total of 40 gives true.
                lastCommentReached = allComments.size() >= response.body().commentCount;

                for (AuctionComment cmm : fetchedComments) {
                    int existingComment = indexOfComment(cmm, allComments);
                    if (existingComment == -1) {
                        allComments.add(cmm);
                    } else {
                        // Keeps the existing slot but swaps in the server's newer copy.
                        allComments.set(existingComment, cmm);
                    }
                }

                // update only the newest comments
                updateSubscriptions(ListingViewModel.this.comments.getValue(), allComments);
                updateCommentsList(allComments);

                // Advances only on a body-bearing reply, so a failed page is requested again on
                // the next call.
                commentPage += 1;
                loadingMoreComments.postValue(false);
            }

            @Override
            public void onFailure(Call<AuctionListingComments> call, Throwable t) {
                loadingMoreComments.postValue(false);
            }
        }, 1);
    }

    /**
     * Fetches a single comment by id. The comment-added push uses this when the event references
     * images or videos, then feeds the full comment into addCommentToList.
     */
    public void loadComment(int id) {
        client.getService().getComment(id).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (response.body() == null) {
                    return;
                }

                AuctionComment comment = response.body().comment;
                addCommentToList(comment);
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Merges a single pushed or fetched comment. An edit replaces the held copy; a new comment
     * plays the user's chosen cue and is appended. The listing's comment count rises by 1 only for
     * a new plain comment.
     */
    private void addCommentToList(AuctionComment comment) {
        List<AuctionComment> allComments;
        if (ListingViewModel.this.comments.getValue() != null) {
            allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
        } else {
            allComments = new ArrayList<>();
        }

        boolean isEdit = false;
        for (int i = 0; i < allComments.size(); i++) {
            AuctionComment cmm = allComments.get(i);
            if (comment.id.equals(cmm.id)) {
                isEdit = true;
                allComments.remove(i);
                // The edited copy is appended here, but updateCommentsList rebuilds the list with
                // the current order first, so the edit ends up back in its original position.
                allComments.add(comment);
                break;
            }
        }
        // Cues play only for new comments, never for edits, and only while the screen is not
        // paused.
        if (!isEdit) {
            // play audio cue
            if (!wasPaused) {
                switch (comment.type) {
                    case "comment":
                        if (prefs.get("bat-play-comment-sound", false)) {
                            HapticSoundPlayer.playCommentSound();
                        }

                        if (prefs.get("bat-play-comment-vibration", false)) {
                            HapticSoundPlayer.playCommentHaptic();
                        }

                        break;
                    case "bat-bid":
                        if (prefs.get("bat-play-bid-sound", false)) {
                            HapticSoundPlayer.playBidSound();
                        }

                        if (prefs.get("bat-play-bid-vibration", false)) {
                            HapticSoundPlayer.playBidHaptic();
                        }
                        break;
                    default:
                        break;
                }

                // This append sits inside the not-paused branch, so a new comment pushed while
                // paused is not added here.
                allComments.add(comment);
            }
        }

        updateSubscriptions(ListingViewModel.this.comments.getValue(), allComments);
        updateCommentsList(allComments);
        // Bids and other types do not change the count. For example a new "bat-bid" gives 0 and a
        // new "comment" gives 1.
        int commentCountChange = isEdit || !"comment".equals(comment.type) ? 0 : 1;
        // Passes the current auction object back through setAuction so the delta is applied and
        // its channels are rebuilt.
        setAuction(auction.getValue(), false, false, commentCountChange);
    }

    /**
     * Sends a like to the server and swaps the returned comment in for the held copy with the same
     * id.
     */
    public void likeComment(int id) {
        client.getService().likeComment(id).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (response.body() == null) {
                    return;
                }
                AuctionComment responseComment = response.body().comment;

                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }

                for (AuctionComment cmm : allComments) {
                    if (Objects.equals(cmm.id, responseComment.id)) {
                        // Safe only because the loop breaks immediately after changing the list.
                        allComments.remove(cmm);
                        allComments.add(responseComment);
                        break;
                    }
                }
                updateSubscriptions(ListingViewModel.this.comments.getValue(), allComments);
                updateCommentsList(allComments);
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Flags a comment on the server and copies the returned vote fields into the held comment
     * object in place.
     */
    public void flagComment(int id) {
        client.getService().flagComment(id).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (response.body() == null) {
                    return;
                }
                AuctionComment responseComment = response.body().comment;

                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }

                for (AuctionComment cmm : allComments) {
                    if (Objects.equals(cmm.id, responseComment.id)) {
                        // Mutates the object shared with the current comments list, so the change
                        // is visible even before the new list is posted.
                        updateCommentFields(cmm, responseComment);
                        break;
                    }
                }
                updateSubscriptions(ListingViewModel.this.comments.getValue(), allComments);
                updateCommentsList(allComments);
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the vote-related fields from the second argument into the first. The comment text and
     * other fields are left as they are.
     */
    private void updateCommentFields(AuctionComment src, AuctionComment dest) {
        src.dislikes = dest.dislikes;
        src.likes = dest.likes;
        src.karma = dest.karma;
        src.highlyRated = dest.highlyRated;
        src.rated = dest.rated;
    }

    /**
     * Rebuilds auction.comments to hold only known comment types, newest first. Unapproved
     * comments are kept only when the signed-in user wrote them. Does nothing when there is no
     * auction or the comment list is null or empty.
     */
    private void filterComments() {
        final Auction auction = this.auction.getValue();
        if (auction == null) {
            return;
        }
        if (auction.comments == null ||
                auction.comments.isEmpty()) {
            return;
        }

        List<AuctionComment> filteredCommentList = new ArrayList<>();
        for (AuctionComment c : auction.comments) {
            if (!COMMENT_TYPES.contains(c.type)) {
                continue;
            }
            if (!c.approved) {
                // c.username must be non-null for unapproved comments; approved ones skip this
                // check.
                if (!c.username.equals(userManager.getUsername())) {
                    continue;
                }
            }
            filteredCommentList.add(c);
        }

        // Sorted with CommentComparator: newest date first, and the higher id first when dates are
        // equal.
        filteredCommentList.sort(new CommentComparator());
        if (oldAuction != null) {
            updateSubscriptions(oldAuction.comments, filteredCommentList);
        } else {
            updateSubscriptions(filteredCommentList);
        }
        // The filtered list replaces the auction's list and is posted, which also re-runs the
        // images, videos and count mediators.
        auction.comments = filteredCommentList;
        this.auction.postValue(auction);
    }


    /**
     * Starts a watch or unwatch of the listing's author and returns watchingSeller, which the
     * repo's state updates. An ERROR state is ignored, so the previous value stays.
     */
    public LiveData<Boolean> watchSeller(boolean shouldWatch, LifecycleOwner lifecycleOwner) {
        if (auction.getValue() == null) {
            return watchingSeller;
        }

        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchUser(auction.getValue().postAuthorUsername, shouldWatch);
        liveData.observe(lifecycleOwner, state -> {
            if (state == WatchingRepo.STATE.ERROR) {
                return;
            }
            watchingSeller.setValue(state == WatchingRepo.STATE.TRUE);
        });
        return watchingSeller;
    }

    /**
     * Starts a watch or unwatch request for this listing and returns the watching LiveData.
     * loadingWatching stays true until the repo reports a final state or an error.
     */
    public LiveData<Boolean> watchListing(boolean shouldWatch, LifecycleOwner lifecycleOwner) {
        loadingWatching.setValue(true);
        if (shouldWatch) {
            analytics.trackAddToWatchList(auction.getValue());
        }
        Auction auction = this.auction.getValue();
        if (auction == null) {
            return watching;
        }
        // The final true argument is passed through to the repo as it is.
        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchListing(auction.id, shouldWatch, true);
        liveData.observe(lifecycleOwner, state -> {
            // loadingWatching is cleared on ERROR, so a spinner bound to it hides after a failed
            // request.
            if (state == WatchingRepo.STATE.ERROR || state == WatchingRepo.STATE.LOADING) {
                if (state == WatchingRepo.STATE.ERROR) {
                    loadingWatching.postValue(false);
                }
                return;
            }
            boolean isWatching = state == WatchingRepo.STATE.TRUE;
            watching.setValue(isWatching);
            // Keeps the auction object's flag in step so a later setAuction does not restore the
            // old watch state.
            auction.isWatched = isWatching;
            loadingWatching.postValue(false);
        });
        return watching;
    }

    public boolean isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled().getValue();
    }

    /**
     * Drops the single-listing channel for an id and rebinds. Id 0 means no listing and is
     * ignored.
     */
    private void removeSubscription(int auctionId) {
        if (auctionId == 0) {
            return;
        }
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auctionId);
        subscriptions.removeChannel(channelName);
        subscriptions.bind();
    }

    /**
     * Subscribes to every push channel for one listing. A reserve channel is added only when the
     * current user is the seller, and only once. The single-listing channel is rebuilt from
     * scratch on each call. The stats channel is added next, and bind runs once at the end.
     */
    private void updateSubscriptions(int auctionId) {
        if (auctionId == 0) {
            return;
        }
        final Auction auction = this.auction.getValue();
        String reserveChannelName = "reserve;" + auctionId;
        if ((auction != null) && (auction.postAuthorUsername != null)) {
            if (auction.postAuthorUsername.equals(userManager.getUsername())) {
                if (!subscriptions.hasChannel(reserveChannelName)) {
                    PusherChannelInfo channelInfo = new PusherChannelInfo(reserveChannelName);
                    channelInfo.addEvent("reserve-updated", ReserveUpdated.class, new PusherChannelInfo.Listener<ReserveUpdated>() {
                        @Override
                        public void onEvent(ReserveUpdated event) {
                            // A reserve change reloads the listing in the foreground without
                            // resetting or requesting comments.
                            loadTheRest(auctionId, false, false, false);
                        }
                    });
                    subscriptions.addChannel(channelInfo);
                }
            }
        }

        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auctionId);
        // Removes any existing listing channel first, so repeated setAuction calls do not stack
        // duplicate listeners.
        if (subscriptions.hasChannel(channelName)) {
            removeSubscription(auctionId);
        }

        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);

        channelInfo.addEvent("comment-added", CommentAdded.class, new PusherChannelInfo.Listener<CommentAdded>() {
            @Override
            public void onEvent(CommentAdded event) {
                // A reserve-met bid marks the listing sold at once, before the comment itself is
                // merged.
                if (event.comment.type.equals("bat-bid-reserve")) {
                    Auction auction = ListingViewModel.this.auction.getValue();
                    if (auction == null) {
                        return;
                    }
                    auction.postStatus = "sold";
                    setAuction(auction, false);
                }
                // Comments with media are fetched in full by id, because the pushed payload is
                // turned into a comment only when there are no media URLs.
                if ((event.comment.videosUrl == null) && (event.comment.imagesUrl == null)) {
                    AuctionComment comment = AuctionComment.from(event.comment);
                    addCommentToList(comment);
                } else {
                    loadComment(event.comment.id);
                }
            }
        });

        channelInfo.addEvent("comment-deleted", CommentDeleted.class, new PusherChannelInfo.Listener<CommentDeleted>() {
            @Override
            public void onEvent(CommentDeleted event) {
                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }

                // The count drops by 1 only when the deleted comment was among those shown, so
                // hidden comments do not skew it.
                int commentCountChange = 0;
                for (AuctionComment c : allComments) {
                    if (c.id == event.id) {
                        commentCountChange = (commentsShown.getValue() != null && commentsShown.getValue().contains(c)) ? -1 : 0;

                        allComments.remove(c);
                        break;
                    }
                }

                // Posted directly instead of through updateCommentsList, because that merge only
                // adds or replaces by id and would put the deleted comment back.
                ListingViewModel.this.comments.postValue(allComments);
                setAuction(ListingViewModel.this.auction.getValue(), false, false, commentCountChange);
            }
        });

        channelInfo.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
            @Override
            public void onEvent(EndtimeUpdated event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                // Creates the meta holder on demand so the new end timestamp always has somewhere
                // to go.
                if (auction.meta == null) {
                    auction.meta = new AuctionMeta();
                }
                auction.meta.auctionEndsTimestamp = event.timestamp;
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        channelInfo.addEvent("gallery-new-images", GalleryAddImages.class, new PusherChannelInfo.Listener<GalleryAddImages>() {
            @Override
            public void onEvent(GalleryAddImages event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                // Appends the pushed images to the live list; the images mediator compares lists,
                // so the change is forwarded.
                auction.images.addAll(event.images);
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        channelInfo.addEvent("gallery-remove-images", GalleryDeleteImages.class, new PusherChannelInfo.Listener<GalleryDeleteImages>() {
            @Override
            public void onEvent(GalleryDeleteImages event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                // Matches are gathered first and removed afterwards, because removing from
                // auction.images while iterating it would throw ConcurrentModificationException.
                List<AuctionImage> imageList = new ArrayList<>();
                for (Integer deleteId : event.images) {
                    for (AuctionImage image : auction.images) {
                        if (image.id == deleteId) {
                            imageList.add(image);
                        }
                    }
                }
                auction.images.removeAll(imageList);
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        channelInfo.addEvent("gallery-new-videos", GalleryAddVideos.class, new PusherChannelInfo.Listener<GalleryAddVideos>() {
            @Override
            public void onEvent(GalleryAddVideos event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                auction.videos.addAll(event.videos);
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        channelInfo.addEvent("gallery-remove-videos", GalleryDeleteVideos.class, new PusherChannelInfo.Listener<GalleryDeleteVideos>() {
            @Override
            public void onEvent(GalleryDeleteVideos event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }

                // Videos are matched by their string identifier; matches are collected first and
                // removed afterwards, as with images.
                List<AuctionVideo> removeVideos = new ArrayList<>();
                for (String deleteId : event.videos) {
                    for (AuctionVideo video : auction.videos) {
                        if (video.identifier.equals(deleteId)) {
                            removeVideos.add(video);
                        }
                    }
                }
                auction.videos.removeAll(removeVideos);
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        channelInfo.addEvent("listing-ended", ListingEnded.class, new PusherChannelInfo.Listener<ListingEnded>() {
            @Override
            public void onEvent(ListingEnded event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }

                // Copies the final status, price and top bidder from the event, then goes through
                // setAuction so the channels and watch state are refreshed as well.
                auction.postStatus = event.postStatus;

                if (auction.currentWinner == null) {
                    auction.currentWinner = new AuctionWinner();
                }

                auction.currentBid = event.currentNumeric;
                auction.currentWinner.id = event.highBidderId;
                auction.currentWinner.username = event.highBidderUsername;
                setAuction(auction, false);
            }
        });

        channelInfo.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
            @Override
            public void onEvent(MetadataUpdated event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                // Applies a bid update: bid count, current and minimum bid, and the top bidder.
                // The event carries only the bidder id and username, so the other winner fields
                // are reset to empty strings.
                auction.bidCount = event.count;
                auction.currentBid = event.currentNumeric;
                if (auction.currentWinner == null) {
                    auction.currentWinner = new AuctionWinner();
                }
                auction.currentWinner.id = event.highBidderId;
                auction.currentWinner.username = event.highBidderUsername;
                auction.currentWinner.phone = "";
                auction.currentWinner.email = "";
                auction.currentWinner.name = "";
                auction.minBid = event.minimumBidNumeric;
                // A withdrawn flag overrides the status. A false flag leaves the existing status
                // as it is.
                if (event.withdrawn) {
                    auction.postStatus = "withdrawn";
                }
                ListingViewModel.this.auction.postValue(auction);
            }
        });
        subscriptions.addChannel(channelInfo);

        String statsChannelName = PusherChannels.LISTING_STATS.getChannelName(auctionId);
        PusherChannelInfo statsChannelInfo = new PusherChannelInfo(statsChannelName);

        // Updates view and watcher counts on the auction, and the count mediators forward them. A
        // pushed count of zero is not forwarded by those mediators.
        statsChannelInfo.addEvent("stats-updated", StatsUpdated.class, new PusherChannelInfo.Listener<StatsUpdated>() {
            @Override
            public void onEvent(StatsUpdated event) {
                Auction auction = ListingViewModel.this.auction.getValue();
                if (auction == null) {
                    return;
                }
                auction.viewCount = event.views;
                auction.watcherCount = event.watchers;
                ListingViewModel.this.auction.postValue(auction);
            }
        });

        subscriptions.addChannel(statsChannelInfo);
        // One bind after all channels are added, so the listing, reserve and stats channels start
        // listening together.
        subscriptions.bind();
    }

    /**
     * Diffs two comment lists by equals. Channels of comments no longer present are removed and
     * channels are added for new ones. For example old [A,B] and new [B,C] remove A and add C.
     * Only per-comment channels are removed; per-user channels stay.
     */
    private void updateSubscriptions(List<AuctionComment> oldComments, List<AuctionComment> newComments) {
        if (oldComments == null) {
            oldComments = new ArrayList<>();
        }
        List<AuctionComment> commentsToRemove = new ArrayList<>(oldComments);
        commentsToRemove.removeAll(newComments);

        List<AuctionComment> commentsToAdd = new ArrayList<>(newComments);
        commentsToAdd.removeAll(oldComments);

        for (AuctionComment comment : commentsToRemove) {
            removeSubscriptions(comment);
        }

        for (AuctionComment comment : commentsToAdd) {
            updateSubscriptions(comment);
        }
        subscriptions.bind();
    }

    /**
     * Subscribes every comment in the list and binds once. A null list is ignored.
     */
    private void updateSubscriptions(List<AuctionComment> comments) {
        if (comments == null) {
            return;
        }
        for (AuctionComment comment : comments) {
            updateSubscriptions(comment);
        }
        subscriptions.bind();
    }

    /**
     * Adds a likes channel for this comment and a likes channel for its author. When the comment's
     * channel already exists the method returns before the author check, so the author channel is
     * not added here either.
     */
    private void updateSubscriptions(AuctionComment comment) {
        String channelName = PusherChannels.COMMENT_ITEM.getChannelName(comment.id);
        if (subscriptions.hasChannel(channelName)) {
            return;
        }
        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);
        channelInfo.addEvent("likes-updated-c", CommentLikesUpdated.class, new PusherChannelInfo.Listener<CommentLikesUpdated>() {
            @Override
            public void onEvent(CommentLikesUpdated event) {
                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }
                for (AuctionComment c : allComments) {
                    if (event.id == c.id) {
                        Log.d("updateSubscriptions", "onEvent: " + event.id + " " + event.numeric);
                        c.likes = event.numeric;
                        // Five likes or more mark the comment highly rated. For example 4 rising
                        // to 5 sets the flag. Dropping below 5 never clears it.
                        if (c.likes >= 5) {
                            c.highlyRated = true;
                        }
                        // The comment object held in the list is mutated before it is posted, so
                        // the single-row update and the list merge show the same values.
                        updatedComment.postValue(c);
                        break;
                    }
                }
                updateCommentsList(allComments);
            }
        });
        subscriptions.addChannel(channelInfo);

        // One channel per author user id serves all of that author's comments, so it is created
        // only once.
        channelName = PusherChannels.COMMENT_USER.getChannelName(comment.userId);
        if (subscriptions.hasChannel(channelName)) {
            return;
        }
        channelInfo = new PusherChannelInfo(channelName);
        channelInfo.addEvent("likes-updated-u", UserLikesUpdated.class, new PusherChannelInfo.Listener<UserLikesUpdated>() {
            @Override
            public void onEvent(UserLikesUpdated event) {
                List<AuctionComment> allComments;
                if (ListingViewModel.this.comments.getValue() != null) {
                    allComments = new ArrayList<>(ListingViewModel.this.comments.getValue());
                } else {
                    allComments = new ArrayList<>();
                }
                for (AuctionComment c : allComments) {
                    // Updates every held comment by this user, not just the first match, because
                    // an author's like total shows on each of their comments.
                    if (event.id == c.userId) {
                        c.authorLikes = event.numeric;
                        updatedComment.postValue(c);
                    }
                }
                updateCommentsList(allComments);
            }
        });
        subscriptions.addChannel(channelInfo);
    }

    /**
     * Removes only the per-comment channel; the caller rebinds afterwards.
     */
    private void removeSubscriptions(AuctionComment comment) {
        String channelName = PusherChannels.COMMENT_ITEM.getChannelName(comment.id);
        subscriptions.removeChannel(channelName);
    }

    /**
     * Forces the next loadTheRest to wait for the network instead of first showing the previous
     * copy.
     */
    public void clearCache() {
        cachedAuction = null;
    }

    public Auction getAuction() {
        return auction.getValue();
    }

    /**
     * Reads the repo's current watch state synchronously and applies it to both the LiveData and
     * the auction object. Only the TRUE state counts as watched.
     */
    public void checkIfWatched() {
        if (auction.getValue() == null || auction.getValue().id == 0) {
            return;
        }

        boolean initialWatchingValue = watchingRepo.isWatchingListing(String.valueOf(auction.getValue().id)).getValue() == WatchingRepo.STATE.TRUE;

        watching.setValue(initialWatchingValue);
        auction.getValue().isWatched = initialWatchingValue;
    }

    public void reloadListing() {
        reloadListing(false, false);
    }

    /**
     * Reloads the current listing by id, without requesting a comments page. It does nothing when
     * no listing with a real id is loaded.
     */
    public void reloadListing(boolean isBackground, boolean resetComments) {
        if (auction.getValue() != null && auction.getValue().id != 0) {
            loadTheRest(auction.getValue().id, resetComments, isBackground, false);
        }
    }

    /**
     * The gallery-open flag lives in shared prefs rather than in this model, so it outlives the
     * ViewModel.
     */
    public boolean isGalleryOpen() {
        return prefs.get("is_from_gallery", false);
    }

    public void setGalleryOpen() {
        prefs.set("is_from_gallery", true);
    }

    public void setGalleryClosed() {
        prefs.set("is_from_gallery", false);
    }

    /**
     * Maps a failed title lookup to an error code: 500 when there is no error body, 404 when there
     * is one. A numeric "code" field in a JSON error body overrides both, so {"code":403} posts
     * 403. Any parse failure keeps 404.
     */
    private void handleErrorResponse(Response<Auction> response) {
        int statusCode = 500;
        if (response.errorBody() != null) {
            statusCode = 404;
            try {
                String jsonBody = response.errorBody().string();
                JsonObject jsonObject = JsonParser.parseString(jsonBody).getAsJsonObject();
                if (jsonObject.has("code")) {
                    statusCode = jsonObject.get("code").getAsInt();
                }
            } catch (Exception ignored) {}
        }
        errorCode.postValue(statusCode);
    }

    /**
     * Merges incoming comments into the current list by id. Existing entries keep their slot,
     * same-id entries are replaced, and new ones are appended. For example [1,2] merged with
     * [2',3] gives [1,2',3]. This merge can never remove a comment.
     */
    private void updateCommentsList(List<AuctionComment> comments) {
        List<AuctionComment> currentComments = this.comments.getValue();
        if (currentComments == null) {
            currentComments = new ArrayList<>();
        }

        // Use LinkedHashMap to preserve order and replace duplicates
        Map<Integer, AuctionComment> uniqueComments = new LinkedHashMap<>();
        for (AuctionComment comment : currentComments) {
            uniqueComments.put(comment.id, comment);
        }

        for (AuctionComment comment : comments) {
            uniqueComments.put(comment.id, comment); // replaces or adds
        }

        // Convert to list for posting
        List<AuctionComment> updatedList = new ArrayList<>(uniqueComments.values());
        // postValue is asynchronous, so comments.getValue() returns the merged list only after the
        // main thread dispatches it.
        this.comments.postValue(updatedList);
    }

    /**
     * Orders comments newest first by date. When dates are equal, the higher id comes first: ids 5
     * and 7 with the same date sort 7, then 5.
     */
    class CommentComparator implements Comparator<AuctionComment> {
        @Override
        public int compare(AuctionComment i, AuctionComment j) {
            if (j.date == i.date) {
                return j.id - i.id;
            }
            return (int) (j.date - i.date);
        }
    }

    /**
     * Records whether the bid history section is expanded; the value is only stored here.
     */
    public void historyViewState(boolean expanded) {
        this.historyViewStateExpanded = expanded;
    }
}
