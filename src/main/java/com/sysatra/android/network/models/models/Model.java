/*
 * Holds one model record that Gson reads from BAT API JSON. Snake_case keys map to camelCase
 * fields through @SerializedName, and fields without the annotation are read under their own
 * names. It implements Serializable, so an instance can be passed through Java serialization.
 */
package com.sysatra.android.network.models.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model object from the BAT API.
 */
public class Model implements Serializable {

    public String filter;
    /**
     * The key is upper-case "ID", unlike the other snake_case keys, and a missing key leaves the
     * int at 0.
     */
    @SerializedName("ID")
    public int id;
    @SerializedName("post_author")
    public int postAuthor;
    @SerializedName("post_date")
    public String postDate;
    @SerializedName("post_date_gmt")
    public String postDateGmt;
    @SerializedName("post_content")
    public String postContent;
    @SerializedName("post_title")
    public String postTitle;
    @SerializedName("post_excerpt")
    public String postExcerpt;
    @SerializedName("post_status")
    public String postStatus;
    @SerializedName("comment_status")
    public String commentStatus;
    @SerializedName("ping_status")
    public String pingStatus;
    @SerializedName("post_password")
    public String postPassword;
    @SerializedName("post_name")
    public String postName;
    @SerializedName("to_ping")
    public String toPing;
    public String pinged;
    @SerializedName("post_modified")
    public String postModified;
    @SerializedName("post_modified_gmt")
    public String postModifiedGmt;
    @SerializedName("post_content_filtered")
    public String postContentFiltered;
    @SerializedName("post_parent")
    public int postParent;
    public String guid;
    @SerializedName("menu_order")
    public int menuOrder;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("post_mime_type")
    public String postMimeType;
    @SerializedName("comment_count")
    public int commentCount;
    /**
     * With yearMaximum this gives the model's year range; both are primitives, so an absent key
     * reads as 0 rather than null.
     */
    @SerializedName("year_minimum")
    public int yearMinimum;
    @SerializedName("year_maximum")
    public int yearMaximum;
    public String image;

    /**
     * Watcher count, followed by the is_watched flag; absent keys leave them at 0 and false.
     */
    public int watchers;
    @SerializedName("is_watched")
    public boolean isWatched;
}
