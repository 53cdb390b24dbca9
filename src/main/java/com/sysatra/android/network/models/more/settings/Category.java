/*
 * Top level of the notification settings tree: each category holds sub-categories, which hold
 * notifications, which hold preferences.
 */
package com.sysatra.android.network.models.more.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category
        implements Serializable {

    public String key;
    public String label;
    public String description;

    @SerializedName("sub_categories")
    public List<SubCategory> subCategories;
}
