/*
 * Loads the user's bids page by page from the REST service into a saved-state LiveData, and keeps
 * them current through one Pusher channel per open listing. load fetches page 1 or re-emits the
 * held value, and loadMoreBids appends the next page. Both pass old and new bid lists to
 * updateSubscriptions, which removes channels for vanished bids and registers a channel with four
 * event handlers for each new open listing. Each handler looks up its bid by listing id in the
 * current value, changes it in place, and reposts the same Bids object so observers redraw.
 */
package com.sysatra.android.ui.more.bids;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.network.models.bids.Bids;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBidsViewModel extends BaseViewModel {
    /* DEPENDENCIES */
    PusherSubscriptions subscriptions;
    UserManager userManager;
    LocationManager locationManager;

    /* VIEW DATA */
    MutableLiveData<Bids> bids;

    /* PAGINATION */
    private final int PER_PAGE_COUNT = 16;

    /* FLAGS */
    boolean isDataLoaded = false;

    /* CONSTANTS */
    private final String channelName = PusherChannels.LISTING_SINGLE.getChannelName();

    @Inject
    public MyBidsViewModel(SavedStateModule stateModule,
                           RestClient client,
                           Pusher pusher,
                           UserManager userManager,
                           LocationManager locationManager) {
        super("my_bids", stateModule, client);
        // Each view model owns its own subscriptions wrapper over the shared Pusher client.
        this.subscriptions = new PusherSubscriptions(pusher);

        // DEPENDENCIES
        this.userManager = userManager;
        this.locationManager = locationManager;
    }

    @Override
    public void onInitState(SavedStateHandle handle) {
        // The list lives in the saved state handle under "bids" with a null default. isDataLoaded
        // is reset on every state init, so the next load(false) goes to the server whatever value
        // the handle holds.
        bids = handle.getLiveData("bids", null);

        isDataLoaded = false;
    }

    /*
     * LOAD
     */

    public void load(boolean refresh) {
        // we already have data and it does not have to be refreshed
        if(isDataLoaded && !refresh){
            // we reload immediately with prev liveData
            bids.setValue(bids.getValue());
            // When data is already loaded and no refresh is asked for, re-setting the same value
            // makes observers fire again, which redraws the screen.
            return;
        }

        // otherwise we load from server
        Call<Bids> call = client.getService().getAccountBids(1, PER_PAGE_COUNT);
        // Always requests page 1, so a refresh replaces the whole list, including pages that
        // loadMoreBids appended.
        load(call, new Callback<Bids>() {
            @Override
            public void onResponse(Call<Bids> call, Response<Bids> response) {
                // The data is marked loaded even when the body is null. A later load(false) then
                // re-emits whatever is held instead of fetching.
                isDataLoaded = true;
                Bids res = response.body();
                if(res != null){
                    // The first response is compared with an empty list, so every open listing in
                    // it gets a channel. Later refreshes only change channels for bids that
                    // appeared or disappeared.
                    Bids curBids = bids.getValue();
                    if(curBids == null)
                        updateSubscriptions(new ArrayList<>(), res.bids);
                    else
                        updateSubscriptions(curBids.bids, res.bids);

                    bids.setValue(res);
                }
            }

            @Override
            public void onFailure(Call<Bids> call, Throwable t) {

            }
        }, 3);
    }

    public void loadMoreBids() {
        Bids curr = bids.getValue();
        // Nothing can be extended before a first page has arrived.
        if(curr == null || !curr.canLoadMore())
            return;

        // The flag is set on the held object. It is cleared again on a null body or a failure; on
        // success the held object is replaced by the response.
        curr._loading = true;

        // Asks for the page after the one held. After page 1 this requests page 2 with 16 bids per
        // page.
        Call<Bids> call = client.getService().getAccountBids(curr.page+1, PER_PAGE_COUNT);
        load(call, new Callback<Bids>() {
            @Override
            public void onResponse(Call<Bids> call, Response<Bids> response) {
                if(response.body() != null){
                    Bids res = response.body();

                    // Only the new page is compared, against an empty list, so no existing channel
                    // is removed. Listings already subscribed are skipped in updateSubscription.
                    updateSubscriptions(new ArrayList<>(), res.bids);

                    // Earlier pages are inserted in front, so the response object becomes the full
                    // list, and its page field drives the next request.
                    res.bids.addAll(0, curr.bids);
                    bids.setValue(res);
                }else{
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<Bids> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /*
     * PUSHER
     */

    private void updateSubscriptions(List<Bid> cur_bids, List<Bid> new_bids) {
        // The comparison relies on Bid's equals. With old bids [A, B] and new bids [B, C], A's
        // channel is removed, C is subscribed, and B is left alone.
        List<Bid> removed = new ArrayList<>(cur_bids);
        removed.removeAll(new_bids);

        List<Bid> added = new ArrayList<>(new_bids);
        added.removeAll(cur_bids);

        for(Bid bid: removed){
            if(bid.listing == null)
                continue;
            subscriptions.removeChannel(channelName+bid.listing.id);
        }
        for(Bid bid: added){
            updateSubscription(bid);
        }

        // Binding runs once, after all channel changes.
        subscriptions.bind();
    }
    private void updateSubscription(Bid bid) {
        if(bid.listing == null || bid.listing.id == 0 || bid.listing.isClosed()) // skip listings without ID or already closed
            return;
        // The id is captured by the handlers below, which use it to find their bid.
        int id = bid.listing.id;
        String channelNameWithId = channelName+ id;

        // A second bid on the same listing, or a listing that already has a channel, adds nothing.
        if(subscriptions.hasChannel(channelNameWithId))
            return;

        PusherChannelInfo info = new PusherChannelInfo(channelNameWithId);

        // END TIME
        info.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
            @Override
            public void onEvent(EndtimeUpdated data) {
                // Handlers search the current value at event time instead of holding the bid
                // object. This keeps them working after a page load or refresh replaces the Bids
                // object. postValue is used because LiveData accepts it from any thread.
                Bids curr = bids.getValue();

                // no data
                if(curr == null ||curr.bids == null || curr.bids.size() == 0)
                    return;

                Bid curBid = null;
                for(Bid b: curr.bids){
                    if(b.listing != null && b.listing.id == id){
                        curBid = b;
                        break;
                    }
                }
                // no event for this listing on this list
                if(curBid == null)
                    return;
                // replace end time
                curBid.listing.meta.auctionEndsTimestamp = data.timestamp;
                // update
                bids.postValue(bids.getValue());
            }
        });

        // METADATA
        info.addEvent("metadata-updated", MetadataUpdated.class, new PusherChannelInfo.Listener<MetadataUpdated>() {
            @Override
            public void onEvent(MetadataUpdated data) {
                // no data
                Bids curr = bids.getValue();
                if(curr == null || curr.bids == null || curr.bids.size() == 0)
                    return;

                // find bid
                Bid curBid = null;
                for(Bid b: curr.bids){
                    if(b.listing != null && b.listing.id == id){
                        curBid = b;
                        break;
                    }
                }
                // no event for this listing on this list
                if(curBid == null)
                    return;

                // update data
                curBid.listing.bidCount = data.count;
                curBid.listing.currentBid = data.currentNumeric;
                curBid.listing.minBid = data.minimumBidNumeric;
                // A withdrawal only ever sets the status; a later event with withdrawn false does
                // not undo it.
                if(data.withdrawn)
                    curBid.listing.postStatus = "withdrawn";
                // A winner object is created when missing, so the id below always has a target.
                if(curBid.listing.currentWinner == null)
                    curBid.listing.currentWinner = new AuctionWinner();
                curBid.listing.currentWinner.id = data.highBidderId;

                // update
                bids.postValue(bids.getValue());
            }
        });

        // LISTING ENDED.
        info.addEvent("listing-ended", ListingEnded.class, new PusherChannelInfo.Listener<ListingEnded>() {
            @Override
            public void onEvent(ListingEnded data) {
                // no data
                Bids curr = bids.getValue();
                if(curr == null || curr.bids == null || curr.bids.size() == 0)
                    return;

                // find bid
                Bid curBid = null;
                for(Bid b: curr.bids){
                    if(b.listing != null && b.listing.id == id){
                        curBid = b;
                        break;
                    }
                }
                // no event for this listing on this list
                if(curBid == null)
                    return;

                // update data
                curBid.listing.postStatus = data.postStatus;
                // The winner object is created before its id and username are written.
                if(curBid.listing.currentWinner == null)
                    curBid.listing.currentWinner = new AuctionWinner();
                curBid.listing.currentBid = data.currentNumeric;
                curBid.listing.currentWinner.id = data.highBidderId;
                curBid.listing.currentWinner.username = data.highBidderUsername;

                // update
                bids.postValue(bids.getValue());
            }
        });

        // MY BID ADDED
        info.addEvent("comment-added", CommentAdded.class, new PusherChannelInfo.Listener<CommentAdded>() {
            @Override
            public void onEvent(CommentAdded data) {
                // Only bid and bid-cancel comments written by the current user change the list;
                // all other comments are ignored.
                if((data.comment.type.equals("bat-bid") || data.comment.type.equals("bat-bid-canceled")) &&
                data.comment.authorId == userManager.getUserId()){
                    // user bid on this auction

                    // convert
                    AuctionComment newBid = AuctionComment.from(data.comment);

                    // no data
                    Bids curr = bids.getValue();
                    if(curr == null || curr.bids == null || curr.bids.size() == 0)
                        return;

                    // find bid
                    Bid result = null;
                    for(Bid b: curr.bids){
                        if(b.listing != null && b.listing.id == id){
                            result = b;
                            break;
                        }
                    }
                    // no data
                    if(result == null)
                        return;

                    // remove the previous entry of this bid
                    for(AuctionComment bid: result.usersBids){
                        // An entry with the same comment id is replaced, so a cancel of an
                        // existing bid updates it instead of adding a duplicate. Breaking right
                        // after remove keeps the for-each iterator from running on the modified
                        // list.
                        if(newBid.id == bid.id){
                            result.usersBids.remove(bid);
                            break;
                        }
                    }

                    // add user bid
                    result.usersBids.add(0, newBid);

                    // post to adapter
                    bids.postValue(bids.getValue());
                }


            }
        });

        // The channel is only registered here. Binding happens when updateSubscriptions calls
        // subscriptions.bind() after its loop.
        subscriptions.addChannel(info);
    }
}
