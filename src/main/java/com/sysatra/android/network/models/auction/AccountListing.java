/*
 * Holds a user's listing summary in three lists (active, results and pending), with found counts
 * for the first two. Each entry is a ListingItem read from snake_case keys. toAuction lets a
 * summary item be passed to code that expects a full Auction.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountListing implements Serializable {
    @SerializedName("active_found")
    public Integer activeFound;
    public List<ListingItem> active;
    @SerializedName("results_found")
    public Integer resultsFound;
    public List<ListingItem> results;
    public List<ListingItem> pending;

    /**
     * A non-static inner class, so each instance is tied to an enclosing AccountListing.
     */
    public class ListingItem implements Serializable {
        public Integer id;
        @SerializedName("is_watched")
        public Boolean isWatched;
        public String status;
        @SerializedName("status_label")
        public String statusLabel;
        public String title;
        @SerializedName("auction_ends")
        public Integer auctionEnds;
        @SerializedName("auction_starts")
        public Integer  auctionStarts;
        @SerializedName("current_bid")
        public Integer currentBid;
        public String image;
        public Integer reserve;
        @SerializedName("current_winner")
        public AuctionWinner currentWinner;
        @SerializedName("new_messages")
        public Integer newMessages;
        @SerializedName("remaining_todos")
        public Integer remainingTodos;
        @SerializedName("caramel_checkout_available")
        public Boolean isCaramelCheckoutAvailable;
        @SerializedName("caramel_checkout_complete")
        public Boolean isCaramelCheckoutComplete;
        public String vin;

        /**
         * Copies only id, reserve, bid, winner, title, image, status, watch flag, the two checkout
         * flags and vin. Title, image and status map onto postTitle, featuredImage and postStatus,
         * so status checks such as isLive work on the result. Timing fields are not copied and
         * meta stays null, so getSecondsRemaining on the result reports 0 and hasTimeLeft reports
         * false.
         */
        public Auction toAuction() {
            Auction auction = new Auction();
            auction.id = this.id;
            auction.reserve = this.reserve;
            auction.currentBid = this.currentBid;
            auction.currentWinner = this.currentWinner;
            auction.postTitle = this.title;
            auction.featuredImage = this.image;
            auction.postStatus = this.status;
            auction.isWatched = this.isWatched;
            auction.isCaramelCheckoutAvailable = this.isCaramelCheckoutAvailable;
            auction.isCaramelCheckoutComplete = this.isCaramelCheckoutComplete;
            auction.vin = this.vin;
            return auction;
        }
    }

}
