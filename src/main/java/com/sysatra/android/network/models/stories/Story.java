/*
 * Full post record whose fields mirror snake_case JSON keys one for one, with ints for numeric ids
 * and counts and plain strings for every date and text value.
 */
package com.sysatra.android.network.models.stories;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {

    @SerializedName("ID")
    public int id;

    @SerializedName("post_author")
    public int postAuthor;

    /**
     * Both postDate and its gmt counterpart stay unparsed strings; nothing here converts or
     * compares them.
     */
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

    /**
     * pinged, guid, filter and image lack SerializedName, so Gson matches them on their exact
     * field names.
     */
    public String pinged;

    @SerializedName("post_modified")
    public String postModified;

    @SerializedName("post_modified_gmt")
    public String postModifiedGmt;

    @SerializedName("post_content_filtered")
    public String postContentFiltered;

    /**
     * Ints such as postParent, menuOrder and commentCount read as 0 when their key is absent, so a
     * real 0 cannot be told apart from a missing value.
     */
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

    public String filter;

    public String image;
}
