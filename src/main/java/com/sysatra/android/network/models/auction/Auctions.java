/*
 * One page of auction listings with its paging counts. The JSON keys max_num_pages, per_page and
 * listings map onto camel-case fields.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Auctions implements Serializable {

    public int found;

    @SerializedName("max_num_pages")
    public int maxNumPages;

    public int page;

    @SerializedName("per_page")
    public int perPage;

    @SerializedName("listings")
    public List<Auction> auctions;
}
