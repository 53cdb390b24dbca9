/*
 * Describes one category term attached to an announcement. Most keys are snake_case, but
 * termTaxonomyId is read from the camelCase key of the same name.
 */
package com.sysatra.android.network.models.announcement;

import com.google.gson.annotations.SerializedName;

public class AnnouncementCategory {
    @SerializedName("term_id")
    public Integer termId;
    public String name;
    public String slug;
    @SerializedName("termTaxonomyId")
    public Integer termTaxonomyId;
    public String taxonomy;
    public String description;
    public Integer parent;
    public Integer count;
    public String filter;
    @SerializedName("term_group")
    public Integer termGroup;
}
