/*
 * Identity and contact details of an auction winner, together with a numeric id.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionWinner implements Serializable {
    public int id;
    public String username;
    public String email;
    public String phone;
    public String name;
}
