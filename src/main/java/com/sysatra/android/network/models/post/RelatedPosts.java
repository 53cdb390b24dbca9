/*
 * A page of related posts with paging counts; the stories key is read into the field named posts.
 */
package com.sysatra.android.network.models.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RelatedPosts implements Serializable {

    public Integer found;
    public Integer page;
    @SerializedName("per_page")
    public Integer perPage;
    @SerializedName("max_num_pages")
    public Integer maxNumPages;
    @SerializedName("stories")
    public List<Post> posts;
}
