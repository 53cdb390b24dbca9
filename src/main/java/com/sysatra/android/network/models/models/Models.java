package com.sysatra.android.network.models.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Models object from the BAT API.
 * This is a paginable object.
 */
public class Models implements Serializable {

    /**
     * found is the total match count across all pages, while models holds only the current page.
     */
    public int found;
    public int page;
    @SerializedName("per_page")
    public int perPage;
    /**
     * Callers can stop paging once page reaches maxNumPages.
     */
    @SerializedName("max_num_pages")
    public int maxNumPages;

    public List<Model> models;
}
