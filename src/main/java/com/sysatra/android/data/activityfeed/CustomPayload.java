/*
 * Gson-mapped custom payload of a feed message, carrying grouping, link, title style, event and
 * image fields.
 */
package com.sysatra.android.data.activityfeed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomPayload implements Serializable {

    public boolean groupable;
    public String link;

    /**
     * Reads title_style and also accepts tile_style as an alternate JSON name.
     */
    @SerializedName(value = "title_style", alternate = {"tile_style"})
    public String titleStyle;

    @SerializedName("group_type")
    public String groupType;

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("event_name")
    public String eventName;

    @SerializedName("image_url")
    public String imageUrl;
}
