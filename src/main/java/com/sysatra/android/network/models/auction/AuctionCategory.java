/*
 * Describes one auction category term: name, slug, ordering, taxonomy ids and parent, with
 * snake_case keys mapped onto int fields.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionCategory implements Serializable {
    public String name;
    public String slug;
    @SerializedName("term_order")
    public int termOrder;
    @SerializedName("term_taxonomy_id")
    public int termTaxonomyId;
    @SerializedName("term_id")
    public int termId;
    public int parent;
}
