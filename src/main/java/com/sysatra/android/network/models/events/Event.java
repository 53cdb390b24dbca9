/*
 * Holds one event record from a JSON listing, mapping its snake_case and upper-case keys to
 * camelCase fields through @SerializedName. It implements Serializable, as do EventTerms and
 * EventCategory beneath it, so the whole object can pass through Java serialization.
 */
package com.sysatra.android.network.models.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Event implements Serializable {
    public String guid;
    public String filter;
    public String permalink;
    public String image;
    public boolean elasticsearch;

    /**
     * The JSON key is "ID" in upper case, so the annotation is needed to bind it to the lower-case
     * id field.
     */
    @SerializedName("ID")
    public int id;
    @SerializedName("site_id")
    public int siteId;
    @SerializedName("post_date_gmt")
    public String postDateGmt;
    @SerializedName("post_date")
    public String postDate;
    @SerializedName("post_title")
    public String postTitle;
    @SerializedName("post_excerpt")
    public String postExcerpt;
    @SerializedName("post_content")
    public String postContent;
    @SerializedName("post_content_filtered")
    public String postContentFiltered;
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
    @SerializedName("post_modified")
    public String postModified;
    @SerializedName("post_modified_gmt")
    public String postModifiedGmt;
    @SerializedName("post_parent")
    public int postParent;
    @SerializedName("menu_order")
    public int menuOrder;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("post_mime_type")
    public String postMimeType;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("post_author")
    public int postAuthor;
    /**
     * eventStart and eventEnd are long numbers, not date strings; like the other primitive fields
     * they read as 0 when the key is absent.
     */
    @SerializedName("event_start")
    public long eventStart;
    @SerializedName("event_end")
    public long eventEnd;
    @SerializedName("to_ping")
    public String toPing;
    public String pinged;

    public EventTerms terms;
}
