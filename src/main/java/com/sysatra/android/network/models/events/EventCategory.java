/*
 * One category term attached to an event, with numeric term ids, a parent value and a sort order;
 * Serializable so it can travel inside Event.
 */
package com.sysatra.android.network.models.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventCategory implements Serializable {
    public String slug;
    public String name;
    @SerializedName("term_id")
    public int termId;
    public int parent;
    @SerializedName("term_order")
    public int termOrder;
    @SerializedName("term_taxonomy_id")
    public int termTaxonomyId;
}
