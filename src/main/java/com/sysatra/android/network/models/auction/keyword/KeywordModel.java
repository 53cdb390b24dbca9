/*
 * Raw post record for a model keyword. Gson maps each snake_case JSON key onto a camelCase field,
 * and the record adds model extras: a year range, an image, a watcher count and a watched flag.
 * Keyword.from(KeywordModel) reads the id, title, name, excerpt, image and isWatched from it.
 */
package com.sysatra.android.network.models.auction.keyword;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class KeywordModel implements Serializable {

    /**
     * The JSON key is upper-case "ID"; Keyword.from turns it into the string keywordId.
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
    /**
     * Becomes the Keyword slug in Keyword.from.
     */
    @SerializedName("post_name")
    public String postName;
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
    @SerializedName("to_ping")
    public String toPing;
    public String filter;

    /**
     * A missing numeric key leaves these ints at 0, so a 0 can mean absent rather than a real
     * year.
     */
    @SerializedName("year_minimum")
    public int yearMinimum;
    @SerializedName("year_maximum")
    public int yearMaximum;
    public String image;
    public int watchers;
    @SerializedName("is_watched")
    public boolean isWatched;
}
