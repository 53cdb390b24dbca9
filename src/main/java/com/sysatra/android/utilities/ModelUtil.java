/*
 * Static helpers for auction model lists: linear lookups by id, in-place updates of watch state
 * and ended listings, a watched-only filter, and conversion between Auction and StatsAuction. Each
 * lookup returns -1 for a null list or no match, and the getter and LiveData updaters build on
 * that sentinel. The updaters change an element inside the LiveData's current list and then pass
 * the same list back to setValue so observers are notified.
 */
package com.sysatra.android.utilities;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionMeta;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.bids.RecentBid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModelUtil {
    /**
     * Scans from the start and returns the first match, so with duplicate ids the earliest
     * position wins.
     */
    public static int getAuctionIndex(List<Auction> auctions, int auctionId) {
        if (auctions == null) return -1;
        for (int i = 0; i < auctions.size(); i++) {
            Auction auction = auctions.get(i);
            if (auction.id == auctionId) return i;
        }
        return -1;
    }

    public static int getRecentBidIndex(List<RecentBid> listings, int listingId) {
        if (listings == null) return -1;
        for (int i = 0; i < listings.size(); i++) {
            RecentBid listing = listings.get(i);
            // RecentBid.listing holds the id as text, so the int is turned into a string before
            // comparing; listingId 42 matches "42" but not "042".
            if (listing.listing.equals(String.valueOf(listingId))) return i;
        }
        return -1;
    }

    /**
     * Same scan as getAuctionIndex, keyed on the comment id.
     */
    public static int getCommentIndex(List<AuctionComment> comments, int commentId) {
        if (comments == null) return -1;
        for (int i = 0; i < comments.size(); i++) {
            AuctionComment comment = comments.get(i);
            if (comment.id == commentId) return i;
        }
        return -1;
    }

    @Nullable
    public static Auction getAuction(List<Auction> auctions, int auctionId) {
        int auctionIndex = getAuctionIndex(auctions, auctionId);
        // The -1 sentinel becomes null, which also covers a null list because the index lookup
        // returns -1 for it.
        if (auctionIndex == -1) return null;
        return auctions.get(auctionIndex);
    }

    public static void updateWatchStatusAuctionItem(MutableLiveData<List<Auction>> liveData, int auctionId, boolean isWatched) {
        // MutableLiveData.setValue must run on the main thread, so both updaters must be called
        // from it; a LiveData with no value yet is left alone.
        if (liveData.getValue() == null) return;
        List<Auction> auctions = liveData.getValue();
        int index = getAuctionIndex(auctions, auctionId);
        if (index == -1) return;
        auctions.get(index).isWatched = isWatched;
        // The list reference does not change, but setValue still dispatches it, so observers see
        // the changed isWatched flag.
        liveData.setValue(auctions);
    }

    public static void updateWatchStatusRecentBidItem(MutableLiveData<List<RecentBid>> liveData, int listingId, boolean isWatched) {
        if (liveData.getValue() == null) return;
        int index = getRecentBidIndex(liveData.getValue(), listingId);
        if(index == -1) return; // current live datas don't have this item.
        List<RecentBid> listings = liveData.getValue();
        listings.get(index).isWatched = isWatched;
        liveData.setValue(listings);
    }

    /**
     * Returns a new list of auctions that are not closed, in the same order; the input list is not
     * changed.
     */
    public static List<Auction> removeClosedAuctionFromList(List<Auction> auctions) {
        List<Auction> finalList = new ArrayList<>();
        for (Auction auction : auctions)
            if (!auction.isClosed()) finalList.add(auction);
        return finalList;
    }

    /**
     * Keeps only watched auctions, and lets a pending state from watchingRepo override the flag:
     * no state keeps the auction, TRUE keeps it, FALSE drops it. Unwatched auctions are always
     * dropped. Dropped entries are also removed from the caller's list through the iterator, so
     * that list must support removal.
     */
    public static List<Auction> removeNotWatchedFromList(List<Auction> auctions, WatchingRepo watchingRepo) {
        List<Auction> finalList = new ArrayList<>();

        for (Iterator<Auction> iter = auctions.iterator(); iter.hasNext();) {
            Auction auction = iter.next();
            WatchingRepo.STATE watchTempState = watchingRepo.isWatchingListing(auction.id);
            // Example: isWatched true and no pending state gives keep; isWatched true and state
            // FALSE gives drop and removal from the input.
            if (auction.isWatched && watchTempState == null) {
                finalList.add(auction);
            } else if (auction.isWatched) {
                if (watchTempState == WatchingRepo.STATE.FALSE) iter.remove();
                else if (watchTempState == WatchingRepo.STATE.TRUE) finalList.add(auction);
            } else {
                // An unwatched auction is dropped even if the repo reports TRUE for it, because
                // the repo state is checked only in the watched branch.
                iter.remove();
            }
        }

        return finalList;
    }

    /**
     * Updates the first auction whose id matches the event, copying the status, the numeric
     * current bid and the high bidder, then stops; with no match the list is left as it was.
     */
    public static void updateListingEnded(ListingEnded listingEnded, List<Auction> auctions) {
        for (Auction auction : auctions) {
            if (auction.id != listingEnded.id) continue;
            auction.postStatus = listingEnded.postStatus;
            // A winner object is created first so the id and username assignments below have
            // something to write to.
            if (auction.currentWinner == null) auction.currentWinner = new AuctionWinner();
            auction.currentBid = listingEnded.currentNumeric;
            auction.currentWinner.id = listingEnded.highBidderId;
            auction.currentWinner.username = listingEnded.highBidderUsername;
            break;
        }
    }

    public static StatsAuction fromAuctionToStatsAuction(Auction auction) {
        StatsAuction statsAuction = new StatsAuction();
        statsAuction.id = auction.id;
        statsAuction.amount = auction.currentBid;
        // The meta timestamp is in seconds and StatsAuction keeps milliseconds; 90 seconds becomes
        // 90000, and meta must be non-null.
        statsAuction.timestamp = auction.meta.auctionStartsTimestamp * 1000L;
        statsAuction.image = auction.featuredImage;
        // The cleaned title is stored, while the reverse conversion writes it into postTitle, so a
        // round trip keeps the cleaned title, not the raw one.
        statsAuction.title = auction.getCleanPostTitle();
        statsAuction.sub = auction.listingSoldText;
        statsAuction.url = auction.permalink;
        statsAuction.status = auction.postStatus;
        statsAuction.isWatched = auction.isWatched;
        statsAuction.currency = auction.currency;
        statsAuction.countryCode = auction.countryCode;
        statsAuction.countryCodeAlpha3 = auction.countryCodeAlpha3;
        return statsAuction;
    }

    public static Auction fromStatsAuctionToAuction(StatsAuction statsAuction) {
        Auction auction = new Auction();
        auction.id = statsAuction.id;
        auction.currentBid = statsAuction.amount;
        // Only the start timestamp is set on the new meta; any other meta fields keep their
        // defaults.
        auction.meta = new AuctionMeta();
        // Converts the milliseconds from StatsAuction back into seconds for the meta field.
        auction.meta.auctionStartsTimestamp = statsAuction.timestamp / 1000;
        auction.featuredImage = statsAuction.image;
        auction.postTitle = statsAuction.title;
        auction.listingSoldText = statsAuction.sub;
        auction.permalink = statsAuction.url;
        auction.postStatus = statsAuction.status;
        auction.isWatched = statsAuction.isWatched;
        auction.currency = statsAuction.currency;
        auction.countryCode = statsAuction.countryCode;
        auction.countryCodeAlpha3 = statsAuction.countryCodeAlpha3;
        return auction;
    }

    /**
     * Converts each auction in order with fromAuctionToStatsAuction, so every auction needs a
     * non-null meta.
     */
    public static List<StatsAuction> fromAuctionListToStatsAuctionList(List<Auction> auctions) {
        List<StatsAuction> statsAuctions = new ArrayList<>();
        for (Auction auction : auctions)
            statsAuctions.add(fromAuctionToStatsAuction(auction));
        return statsAuctions;
    }
}
