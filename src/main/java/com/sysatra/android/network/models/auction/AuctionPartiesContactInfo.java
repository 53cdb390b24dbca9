/*
 * Pairs buyer and seller contact details, each an AuctionPartyContactInfo.
 */
package com.sysatra.android.network.models.auction;

public class AuctionPartiesContactInfo {
    public AuctionPartyContactInfo buyer;
    public AuctionPartyContactInfo seller;
}
