/*
 * Gson target for one page of content from the BAT API, with every JSON key named explicitly
 * through @SerializedName, even where it matches the field name. Numeric fields are boxed Integer,
 * so an absent key reads as null rather than 0, unlike the int fields of Model.
 */
package com.sysatra.android.network.models.pagecontent;

import com.google.gson.annotations.SerializedName;

/**
 * PageContent object from the BAT API.
 */
public class PageContent {

    /**
     * Upper-case "ID" key; null if the response omits it.
     */
    @SerializedName("ID")
    public Integer id;

    @SerializedName("post_status")
    public String postStatus;

    @SerializedName("post_parent")
    public Integer postParent;

    @SerializedName("post_password")
    public String postPassword;

    @SerializedName("post_name")
    public String postName;

    @SerializedName("post_modified_gmt")
    public String postModifiedGmt;

    @SerializedName("post_modified")
    public String postModified;

    @SerializedName("post_mime_type")
    public String postMimeType;

    @SerializedName("post_content")
    public String postContent;

    @SerializedName("post_content_filtered")
    public String postContentFiltered;

    @SerializedName("post_excerpt")
    public String postExcerpt;

    @SerializedName("post_type")
    public String postType;

    @SerializedName("post_date_gmt")
    public String postDateGmt;

    @SerializedName("post_date")
    public String postDate;

    @SerializedName("pinged")
    public String pinged;

    @SerializedName("post_title")
    public String postTitle;

    @SerializedName("post_author")
    public Integer postAuthor;

    @SerializedName("ping_status")
    public String pingStatus;

    @SerializedName("comment_count")
    public Integer commentCount;

    @SerializedName("comment_status")
    public String commentStatus;

    @SerializedName("to_ping")
    public String toPing;

    @SerializedName("guid")
    public String guid;

    @SerializedName("menu_order")
    public Integer menuOrder;

    @SerializedName("filter")
    public String filter;

    /**
     * permalink and featured_image are the keys here that Model does not read.
     */
    @SerializedName("permalink")
    public String permalink;

    @SerializedName("featured_image")
    public String featuredImage;
}
