/*
 * Holds the state of the keyword overview screen: the keyword's content, its live and finished
 * listings, related stories and a display title. load resolves a missing keyword type from the
 * slug, and loadAll then fetches KeywordContent and fills the live, results and stories LiveData.
 * Content and title are published together by setValues only after both readiness flags are set.
 * The title either comes from a listing group whose slug matches the keyword or falls back to a
 * fixed value. Live listings are kept subscribed to Pusher channels whose events patch the live
 * list in place. Watch-related calls go to WatchingRepo.
 */
package com.sysatra.android.ui.auction.overview;

import android.os.Handler;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.keyword.KeywordType;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.Posts;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class OverviewViewModel extends BaseViewModel {

    /**
     * Receives overviewTitle from setValues at the same moment content receives its value.
     */
    MutableLiveData<String> modelTitle = new MutableLiveData<>();

    /**
     * These five are backed by the saved state and are assigned in onInitState.
     */
    MutableLiveData<List<Auction>> live;
    MutableLiveData<List<Auction>> results;
    MutableLiveData<List<Post>> stories;
    MutableLiveData<KeywordContent> content;
    MutableLiveData<Boolean> subscribed;
    String type;
    String name = "";
    String slug;
    String destination;
    String keywordId;
    /**
     * The two ready flags gate setValues. The content half sets isContentReady, and the title half
     * sets isModelTitleReady.
     */
    private boolean isModelTitleReady = false;
    private boolean isContentReady = false;
    private KeywordContent keywordContentReady = null;
    String overviewTitle = null;
    WatchingRepo watchingRepo;
    HistoryRepo historyRepo;
    Pusher pusher;
    PusherSubscriptions subscriptions;
    Analytics analytics;
    UserManager userManager;
    LocationManager locationManager;

    @Inject
    public OverviewViewModel(SavedStateModule savedState, RestClient client, WatchingRepo watchingRepo, Pusher pusher,
                             HistoryRepo historyRepo, UserManager userManager, Analytics analytics, LocationManager locationManager) {
        super(savedState, client);
        this.watchingRepo = watchingRepo;
        this.pusher = pusher;
        this.historyRepo = historyRepo;
        this.analytics = analytics;
        this.userManager = userManager;
        this.locationManager = locationManager;

        // Tracks the channels opened for live listings. It is unbound in onCleared.
        subscriptions = new PusherSubscriptions(pusher);
        updateSubscriptions(new ArrayList<>(), live.getValue());
    }

    @Override
    public void onInitState(SavedStateHandle savedState) {
        // Each LiveData starts with an empty default, so getValue gives a list or an object rather
        // than null on a first launch.
        live = savedState.getLiveData("live", new ArrayList<>());
        stories = savedState.getLiveData("stories", new ArrayList<>());
        results = savedState.getLiveData("results", new ArrayList<>());
        content = savedState.getLiveData("content", new KeywordContent());
        subscribed = savedState.getLiveData("subscribed", false);
        // These four plain fields are read once. loadFromModelId can overwrite them later.
        name = savedState.get("name");
        type = savedState.get("type");
        slug = savedState.get("slug");
        destination = savedState.get("destination");
    }

    @Override
    protected void onCleared() {
        // Unbinds the channels before the superclass clears, so Pusher events stop touching the
        // live list once the model is gone.
        subscriptions.unbind();
        super.onCleared();
    }

    /**
     * loadAll stores content only when the response name is non-null, so this is true after a
     * successful load or a restored state that had a name.
     */
    public boolean isLoaded() {
        return content.getValue().name != null;
    }

    /**
     * When type is missing, it is looked up from the slug first. For example, a returned
     * "category" becomes "auction-categories", and any other value is used unchanged. A failed
     * lookup publishes the error title instead of loading.
     */
    public void load() {
        if (type == null || type.isEmpty()) {
            getKeywordTypeBySlug(slug, new KeywordTypeCallback() {
                @Override
                public void onResult(@NonNull String keywordType) {
                    if ("category".equals(keywordType)) {
                        type = "auction-categories";
                    } else {
                        type = keywordType;
                    }
                    loadAll();
                }

                @Override
                public void onError() {
                    // Both flags are set so setValues publishes the error title.
                    isContentReady = true;
                    overviewTitle = "Loading Error";
                    isModelTitleReady = true;
                    setValues();
                }
            });
        } else {
            loadAll();
        }
    }

    public void loadAll() {
        Call<KeywordContent> call;

        // Country and continent keywords are fetched by keywordId through the listings endpoint.
        // No screen is tracked for them here.
        if ("location_country".equalsIgnoreCase(type) || "location_continent".equalsIgnoreCase(type)) {
            call = client.getService().getListingsByKeywords(keywordId, new HashMap<>());
        } else {
            // Keyword types that are looked up by their destination instead of their slug
            List<String> validKeywordTypes = Arrays.asList("models", "disambiguations", "makes");
            boolean isValidKeywordType = validKeywordTypes.contains(type);
            // For example, type "models" with destination "123" and slug "abc" asks for "123".
            // Type "makes" with a null destination, or any type outside the list, asks for the
            // slug.
            String keywordSlug = destination == null || !isValidKeywordType ? slug : destination;

            // Capitalize the first letter of the string
            String keywordType = type.substring(0, 1).toUpperCase() + type.substring(1);
            analytics.trackScreen(keywordType, "/" + type + "/");
            call = client.getService().getKeywordContent(type, keywordSlug);
        }

        call.enqueue(new retrofit2.Callback<KeywordContent>() {
            @Override
            public void onResponse(Call<KeywordContent> call, Response<KeywordContent> response) {
                if (response.body() != null) {
                    KeywordContent keywordContent = response.body();
                    if (keywordContent != null && keywordContent.name != null) {
                        // Convert to plain text visible string
                        keywordContent.name = Html.fromHtml(keywordContent.name).toString();
                        keywordContentReady = keywordContent;
                        isContentReady = true;
                        setValues();
                    }

                    Auctions active = keywordContent.active;
                    if (active != null) {
                        // Diffs the previous live list against the new one before publishing it,
                        // so channels match the listings shown.
                        updateSubscriptions(live.getValue(), active.auctions);
                        live.setValue(active.auctions);
                    }

                    Auctions historic = keywordContent.results;
                    if (historic != null) {
                        results.setValue(historic.auctions);
                    }

                    Posts stories = keywordContent.stories;
                    if (stories != null) {
                        OverviewViewModel.this.stories.setValue(stories.stories);
                    }

                    // Models try a listing-based title and use the default only on failure.
                    // Disambiguations use the default straight away. Other types start the same
                    // lookup but set the default immediately, so the default is published first
                    // and a later successful lookup republishes with the found title.
                    if ("models".equals(type)) {
                        processModelType(response);
                    } else if ("disambiguations".equals(type)) {
                        // For example, name "Porsche 911" gives the path "/porsche/911/".
                        analytics.trackScreen("Disambiguations" + name, "/" + name.toLowerCase().replace(" ", "/")  + "/");
                        setDefaultOverviewTitle();
                    } else {
                        processOtherType(response);
                        setDefaultOverviewTitle();
                    }
                }
            }

            @Override
            public void onFailure(Call<KeywordContent> call, Throwable t) {
                // Matches load's error path. keywordContentReady stays as it was, so setValues
                // publishes only the error title if nothing loaded before.
                isContentReady = true;
                overviewTitle = "Loading Error";
                isModelTitleReady = true;
                setValues();
            }
        });
    }


    /**
     * On failure the title falls back to the default, so the screen always gets a title.
     */
    private void processModelType(Response<KeywordContent> response) {
        getModelTitle(response.body(), new OverviewViewModel.ModelTitleCallback() {
            @Override
            public void onSuccess(@NonNull String modelTitle) {
                trackAndSetValue(modelTitle);
            }

            @Override
            public void onFailure(@NonNull Exception ex) {
                setDefaultOverviewTitle();
            }
        });
    }

    /**
     * Failure is ignored here, because loadAll sets the default title right after this call.
     */
    private void processOtherType(Response<KeywordContent> response) {
        getModelTitle(response.body(), new OverviewViewModel.ModelTitleCallback() {
            @Override
            public void onSuccess(@NonNull String modelTitle) {
                trackAndSetValue(modelTitle);
            }

            @Override
            public void onFailure(@NonNull Exception ex) {
            }
        });
    }

    /**
     * Builds an analytics path of title prefix plus name, then publishes the title. For example,
     * name "911" and title "Porsche 911" give the prefix "Porsche ", then "porsche-", then
     * "porsche" after the last character is dropped. The result is path "/porsche/911/" and screen
     * "Models 911".
     */
    private void trackAndSetValue(String modelTitle) {
        String htmlStrippedModelTitle = Html.fromHtml(modelTitle).toString();
        String nameSegment = name.toLowerCase().replace(" ", "-");
        String titlePrefix = htmlStrippedModelTitle.replace(name, "");
        titlePrefix = titlePrefix.toLowerCase().replace(" ", "-").replace(nameSegment, "");

        if (titlePrefix.length() > 0) {
            titlePrefix = titlePrefix.substring(0, titlePrefix.length() - 1);
        }

        String path = titlePrefix.isEmpty() ? "/" : "/" + titlePrefix + "/";
        path += nameSegment + "/";
        String type = OverviewViewModel.this.type;
        String typeString = type.substring(0, 1).toUpperCase() + type.substring(1);
        analytics.trackScreen(typeString + " " + nameSegment, path);

        overviewTitle = htmlStrippedModelTitle;
        isModelTitleReady = true;
        setValues();
    }

    private void setDefaultOverviewTitle() {
        // The default title is this fixed string. Marking the title ready lets content publish.
        overviewTitle = "0";
        isModelTitleReady = true;
        setValues();
    }

    /**
     * May run several times. Each later call republishes the current content and title.
     */
    public void setValues() {
        // Publishes only when both halves are ready; whichever finishes last triggers the emit.
        // After a loading error there is no content, so only the title is published.
        if (isModelTitleReady && isContentReady) {
            if (keywordContentReady != null)
                content.setValue(keywordContentReady);
            modelTitle.setValue(overviewTitle);
        }
    }

    /**
     * Returns the stored title at once if one is ready. Otherwise it fetches each active and
     * finished listing in parallel. The first response with a group whose slug equals the
     * keyword's slug supplies that group's title.
     */
    private void getModelTitle(KeywordContent keywordContent, ModelTitleCallback handler) {
        List<Auction> listings = new ArrayList<>();
        List<Call<Auction>> calls = new ArrayList<>();
        // Shared by all callbacks. Once one match sets it, later callbacks return early and the
        // rest of the requests are cancelled.
        AtomicBoolean titleFound = new AtomicBoolean(false);

        if (isModelTitleReady) {
            handler.onSuccess(overviewTitle);
            return;
        }

        if (keywordContent.active != null) {
            listings.addAll(keywordContent.active.auctions);
        }

        if (keywordContent.results != null) {
            listings.addAll(keywordContent.results.auctions);
        }

        // With no listings there is nothing to search, so failure is reported without any request.
        if (listings.isEmpty()) {
            handler.onFailure(new Exception("No model title found"));
            return;
        }

        for (Auction listing : listings) {
            // Stops enqueueing only if a callback has already set the flag while the loop is still
            // running.
            if (titleFound.get()) {
                break;
            }

            Call<Auction> call = client.getService().getListing(listing.id);
            calls.add(call);
            call.enqueue(new retrofit2.Callback<Auction>() {
                @Override
                public void onResponse(Call<Auction> call, Response<Auction> response) {
                    if (titleFound.get()) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        Auction listing = response.body();
                        if (listing != null) {
                            for (AuctionGroup group : listing.groups) {
                                if (keywordContent != null && keywordContent.slug != null &&
                                        keywordContent.slug.equals(group.slug)) {
                                    handler.onSuccess(group.title);
                                    titleFound.set(true);
                                    for (Call<Auction> c : calls) {
                                        c.cancel();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // Any response without a matching group reports failure, so the handler can be
                    // called once per such response before a match arrives.
                    handler.onFailure(new Exception("No model title found"));
                }

                @Override
                public void onFailure(Call<Auction> call, Throwable t) {
                    if (titleFound.get()) {
                        return;
                    }
                    handler.onFailure(new Exception(t));
                }
            });
        }
    }

    public interface ModelTitleCallback {
        void onSuccess(@NonNull String modelTitle);
        void onFailure(@NonNull Exception ex);
    }

    public interface KeywordTypeCallback {
        void onResult(@NonNull String keywordType);
        void onError();
    }

    /**
     * An empty slug fails without a request. A non-success response or a null body also reports an
     * error instead of a type.
     */
    public void getKeywordTypeBySlug(String slug, KeywordTypeCallback handler) {
        if (slug.isEmpty()) {
            handler.onError();
            return;
        }

        Call<KeywordType> call = client.getService().getKeywordType(slug);
        call.enqueue(new retrofit2.Callback<KeywordType>() {
            @Override
            public void onResponse(Call<KeywordType> call, Response<KeywordType> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    handler.onError();
                } else {
                    handler.onResult(response.body().type);
                }
            }

            @Override
            public void onFailure(Call<KeywordType> call, Throwable t) {
                handler.onError();
            }
        });
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

    /**
     * Country keywords are watched as type "locations" keyed by keywordId. Other types use the
     * slug. The navigation destination is always passed as well.
     */
    public LiveData<WatchingRepo.STATE> isWatching(boolean isWatchingHint) {
        String type = this.type;
        String destination = slug;

        if ("location_country".equalsIgnoreCase(type)) {
            destination = keywordId;
            type = "locations";
        }

        return watchingRepo.isWatchingKeyword(type, destination, this.destination, isWatchingHint);
    }

    public LiveData<WatchingRepo.STATE> watch(boolean watch) {
        return watchingRepo.watchKeyword(type, slug, destination, watch);
    }

    /**
     * observeForever keeps the repo's LiveData active until its first value even if the caller
     * never observes it. The observer then removes itself.
     */
    public LiveData<WatchingRepo.STATE> watch(int listingId, boolean watch) {
        LiveData<WatchingRepo.STATE> liveData = watchingRepo.watchListing(listingId, watch);
        liveData.observeForever(new Observer<WatchingRepo.STATE>() {
            @Override
            public void onChanged(WatchingRepo.STATE watchState) {
                liveData.removeObserver(this);
            }
        });
        return liveData;
    }

    /**
     * Only auctions whose id equals listingId are fetched again. Each fetched listing is reported
     * to analytics, and a failure is ignored.
     */
    public void notifyAddToWatchList(List<Auction> auctions, int listingId) {
        if (auctions == null) {
            return;
        }

        for (Auction auction : auctions) {
            if (auction.id == listingId) {
                load(client.getService().getListing(auction.id), new retrofit2.Callback<Auction>() {
                    @Override
                    public void onResponse(Call<Auction> call, Response<Auction> response) {
                        Auction auction = response.body();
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
     * Uses only the first keyword returned. Its name, type, slug and keywordId replace the current
     * fields before load runs. An empty list or a failed request changes nothing.
     */
    public void loadFromModelId(String id) {
        Call<Keywords> keywordsCall = watchingRepo.getClient().getService().getKeywordsById(id);
        keywordsCall.enqueue(new retrofit2.Callback<Keywords>() {
            @Override
            public void onResponse(Call<Keywords> call, Response<Keywords> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Keywords keywords = response.body();
                    if (keywords.keywords.size() > 0) {
                        Keyword keyword = keywords.keywords.get(0);
                        name = keyword.name;
                        type = keyword.type;
                        slug = keyword.slug;
                        destination = keyword.keywordId;
                        load();
                    }
                }
            }

            @Override
            public void onFailure(Call<Keywords> call, Throwable t) {
            }
        });
    }

    /**
     * Uses removeAll, so matching depends on Auction.equals. For example, current [A, B] and
     * updated [B, C] remove A's channel and add C's. bind runs even when nothing changed.
     */
    private void updateSubscriptions(List<Auction> currentListings, List<Auction> updatedListings) {
        // Calculate the difference between the collections
        List<Auction> removedListings = new ArrayList<>(currentListings);
        removedListings.removeAll(updatedListings);
        List<Auction> addedListings = new ArrayList<>(updatedListings);
        addedListings.removeAll(currentListings);

        // Unsubscribe from removed listings
        for (Auction listing : removedListings) {
            removeSubscriptions(listing);
        }

        // Update subscriptions for added listings
        for (Auction listing : addedListings) {
            updateSubscriptions(listing);
        }

        // Ensure that the subscriptions are active even when there are no changes
        subscriptions.bind();
    }

    private void updateSubscriptions(Auction auction) {
        // Listings with id 0 or already closed get no channel, and an existing channel is not
        // registered twice.
        if (auction.id == 0 || auction.isClosed()) {
            return;
            // Don't subscribe for listings without an id or closed listings
        }

        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(auction.id);
        if (subscriptions.hasChannel(channelName)) {
            return;
            // We are already subscribed to this channel
        }

        PusherChannelInfo channel = new PusherChannelInfo(channelName);

        // Bind to future events
        channel.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
            @Override
            public void onEvent(@NonNull EndtimeUpdated payload) {
                // Each handler looks the listing up by id in the current live list and does
                // nothing when it is absent (index -1).
                List<Auction> listings = live.getValue();
                int index = ModelUtil.getAuctionIndex(listings, payload.id);
                if (index != -1) {
                    listings.get(index).meta.auctionEndsTimestamp = payload.timestamp;
                    // The list is changed in place and posted again. postValue can be called from
                    // any thread, unlike setValue.
                    live.postValue(listings);
                }
            }
        });
        channel.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
            @Override
            public void onEvent(@NonNull MetadataUpdated payload) {
                List<Auction> listings = live.getValue();
                int index = ModelUtil.getAuctionIndex(listings, payload.id);
                if (index != -1) {
                    listings.get(index).bidCount = payload.count;
                    listings.get(index).currentBid = payload.currentNumeric;
                    if (payload.withdrawn) {
                        listings.get(index).postStatus = "withdrawn";
                    }
                    live.postValue(listings);
                }
            }
        });
        channel.addEvent("listing-ended", ListingEnded.class, new PusherChannelInfo.Listener<ListingEnded>() {
            @Override
            public void onEvent(@NonNull ListingEnded payload) {
                List<Auction> listings = live.getValue();
                if (listings == null) {
                    return;
                }
                // After marking the listing ended, the whole keyword is reloaded one second later
                // so the live and finished lists are refreshed.
                ModelUtil.updateListingEnded(payload, listings);
                live.postValue(listings);
                // Wait one second, then update the model
                Runnable runnable = () -> load();
                new Handler().postDelayed(runnable, 1000L);
            }
        });

        subscriptions.addChannel(channel);
    }

    private void removeSubscriptions(Auction listing) {
        // Remove listing-level channel
        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(listing.id);
        subscriptions.removeChannel(channelName);
    }

    public void updateResultsWatchedAuctions(MutableLiveData<List<Auction>> updatedResults, int auctionId, boolean watched) {
        ModelUtil.updateWatchStatusAuctionItem(updatedResults, auctionId, watched);
    }

    /**
     * Changes the current content object in place and sets it again so observers are notified.
     */
    public void updateWatchStatus(boolean isWatched) {
        KeywordContent keywordContent = content.getValue();
        keywordContent.isWatched = isWatched;
        content.setValue(keywordContent);
    }

    /**
     * Lets WatchingRepo check the live listings and, when present, the finished results. Each
     * LiveData is then set again so observers redraw with the updated items.
     */
    public void checkAuctions() {
        List<Auction> liveAuctions = live.getValue();
        watchingRepo.checkListings(liveAuctions);
        live.setValue(liveAuctions);

        KeywordContent keywordContent = content.getValue();
        if (keywordContent != null) {
            if (keywordContent.active != null) {
                watchingRepo.checkListings(live.getValue());
            }

            if (keywordContent.results != null) {
                watchingRepo.checkListings(results.getValue());
            }

            content.setValue(keywordContent);
        }
    }
}
