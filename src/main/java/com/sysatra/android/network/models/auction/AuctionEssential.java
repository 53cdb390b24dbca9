/*
 * A single key and value pair, both held as serializable strings.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionEssential implements Serializable {
    public String key;
    public String value;
}
