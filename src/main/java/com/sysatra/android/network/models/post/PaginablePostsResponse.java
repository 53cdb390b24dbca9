/*
 * One page of posts with paging counts, the category name, an optional featured post, and a watch
 * flag read from the is_watching key.
 */
package com.sysatra.android.network.models.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaginablePostsResponse implements Serializable {

    public Integer found;
    public Integer page;
    @SerializedName("per_page")
    public Integer perPage;
    @SerializedName("max_num_pages")
    public Integer maxNumPages;
    @SerializedName("category_name")
    public String categoryName;
    public List<Post> stories;
    @SerializedName("feature_post")
    public Post featuredPost;

    @SerializedName("is_watching")
    public boolean isWatched;
}
