package com.sysatra.android.network.models.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Posts object from the BAT API.
 * This is a paginable object.
 */
public class Posts implements Serializable {

    /**
     * Primitive fields read as 0 when absent.
     */
    public int found;
    public int page;

    @SerializedName("per_page")
    public int perPage;

    @SerializedName("max_num_pages")
    public int maxNumPages;

    /**
     * Only the current page of stories.
     */
    public List<Post> stories;
}
