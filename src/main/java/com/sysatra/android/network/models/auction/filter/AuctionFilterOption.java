/*
 * One filter option: its name, a required flag and the raw JSON array of its values.
 */
package com.sysatra.android.network.models.auction.filter;

import com.google.gson.JsonArray;

@SuppressWarnings("unused")
public class AuctionFilterOption {

    public String name;
    public boolean required;
    public JsonArray options;
}
