/*
 * Watched auctions split into closed and live lists, plus a third list named listings.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;
import java.util.List;

public class AuctionWatchedListings implements Serializable {
    public List<Auction> closed;
    public List<Auction> live;
    public List<Auction> listings;
}
