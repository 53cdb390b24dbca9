/*
 * Wraps one Auction under the field name listing.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionSingle implements Serializable {

    public Auction listing;
}
