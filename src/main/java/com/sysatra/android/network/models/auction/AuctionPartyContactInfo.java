/*
 * Contact details for one party, all held as plain strings.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionPartyContactInfo implements Serializable {
    public String username;
    public String email;
    public String phone;
    public String name;
}
