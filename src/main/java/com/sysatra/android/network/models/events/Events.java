/*
 * One page of event results: number found, page count, page size, current page and the events on
 * that page.
 */
package com.sysatra.android.network.models.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Events implements Serializable {
    public int found;
    @SerializedName("max_num_pages")
    public int maxNumPages;
    @SerializedName("per_page")
    public int perPage;
    public int page;
    public List<Event> events;
}
