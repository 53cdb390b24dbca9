/*
 * Seller contact details: id, phone, email, name and username.
 */
package com.sysatra.android.network.models.bids;

import java.io.Serializable;

public class SellerInfo implements Serializable {
    public int id;
    public String phone;
    public String email;
    public String name;
    public String username;
}
