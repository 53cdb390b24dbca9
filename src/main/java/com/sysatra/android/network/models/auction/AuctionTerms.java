/*
 * Holds the category terms as a list of AuctionCategory objects.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;
import java.util.List;

public class AuctionTerms implements Serializable {
    public List<AuctionCategory> category;
}
