/*
 * One page of announcements with paging counts. The per_page field is read from the camelCase key
 * perPage.
 */
package com.sysatra.android.network.models.announcement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Announcements {
    public Integer page;
    @SerializedName("max_num_pages")
    public Integer maxNumPages;
    @SerializedName("perPage")
    public Integer per_page;
    public Integer found;
    public List<Announcement> announcements;
}
