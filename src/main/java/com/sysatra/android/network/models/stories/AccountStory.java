/*
 * Story summary read from JSON, carrying its categories as a list of nested StoryCategory objects,
 * each holding its own id, parent id and watch flag.
 */
package com.sysatra.android.network.models.stories;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountStory implements Serializable {
    @SerializedName("ID")
    public int id;

    /**
     * postDate stays a raw string; this model does no parsing.
     */
    @SerializedName("post_date")
    public String postDate;

    @SerializedName("post_title")
    public String postTitle;

    @SerializedName("post_excerpt")
    public String postExcerpt;

    @SerializedName("permalink")
    public String permalink;

    @SerializedName("categories")
    public List<StoryCategory> storyCategory;

    @SerializedName("featured_image")
    public String featuredImage;

    /**
     * Static nested, so it can be built without an AccountStory instance; parent is a plain int
     * and reads as 0 when its key is missing.
     */
    public static class StoryCategory implements Serializable {
        @SerializedName("ID")
        public int id;

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;

        @SerializedName("parent")
        public int parent;

        @SerializedName("is_watching")
        public boolean isWatching;
    }

}
