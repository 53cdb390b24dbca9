/*
 * Holds the one success flag from a bid response.
 */
package com.sysatra.android.network.models.auction.bid;

public class BidResponse  {
    public boolean success;
}
