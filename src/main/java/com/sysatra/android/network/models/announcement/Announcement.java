/*
 * Models one announcement post as Gson reads it, with snake_case post keys plus featured image,
 * categories and a link. Fields without an annotation, such as pinged, guid and filter, use their
 * own names as keys.
 */
package com.sysatra.android.network.models.announcement;

import com.google.gson.annotations.SerializedName;

public class Announcement {
    @SerializedName("ID")
    public Integer id;
    @SerializedName("post_author")
    public String postAuthor;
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
    public Integer postParent;
    public String guid;
    @SerializedName("menu_order")
    public Integer menuOrder;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("post_mime_type")
    public String postMimeType;
    /**
     * The comment count is read as text, while id, parent and menu order are Integer and stay null
     * when the key is absent.
     */
    @SerializedName("comment_count")
    public String commentCount;
    @SerializedName("featured_image")
    public String featuredImage;
    /**
     * Categories arrive as an array of AnnouncementCategory, not a List.
     */
    public AnnouncementCategory[] categories;
    public String filter;
    @SerializedName("announcement_url")
    public String announcementUrl;
}
