/*
 * Wraps an event's category list, read from the key "tribe_events_cat" into the category field.
 */
package com.sysatra.android.network.models.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventTerms implements Serializable {
    @SerializedName("tribe_events_cat")
    public List<EventCategory> category;
}
