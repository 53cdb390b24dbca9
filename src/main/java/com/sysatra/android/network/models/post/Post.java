/*
 * A post as read from JSON, with helpers over its fields. equals compares ids only. Three methods
 * parse postDate with the pattern yyyy-MM-dd HH:mm:ss in the default time zone: for display, for a
 * 30-day recency test and for epoch milliseconds.
 */
package com.sysatra.android.network.models.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Post implements Serializable {

    @SerializedName("post_author")
    public Integer postAuthor;

    @SerializedName("ID")
    public int id;

    @SerializedName("post_parent")
    public Integer postParent;

    @SerializedName("post_date")
    public String postDate;

    @SerializedName("post_modified")
    public String postModified;

    @SerializedName("post_modified_gmt")
    public String postModifiedGMT;

    @SerializedName("post_content")
    public String postContent;

    @SerializedName("post_content_html")
    public String postContentHTML;

    @SerializedName("post_title")
    public String postTitle;

    @SerializedName("post_name")
    public String postName;

    @SerializedName("post_status")
    public String postStatus;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("featured_image")
    public String featuredImage;

    public List<Category> categories;

    public String permalink;

    /**
     * Posts with the same id are equal even if every other field differs.
     */
    @Override
    public boolean equals(Object other) {

        // Null check
        if (other == null) {
            return false;
        }

        // Instance of check
        if (!(other instanceof Post)) {
            return false;
        }

        Post otherPost = (Post) other;

        // Equals check
        return id == otherPost.id;
    }

    public boolean isFromCollections() {
        // A post without a category list is never from Collections; the name match below is
        // case-sensitive, and a null category name throws.
        if (categories == null) {
            return false;
        }

        for (Category category : categories) {
            if (category.name.equals("Collections")) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null postDate gives "", and a null format falls back to MMM dd, yyyy, so 2020-03-05
     * 14:00:00 becomes Mar 05, 2020; an unparsable postDate throws ParseException.
     */
    public String getPostDateFormatted(String format) throws ParseException {

        String specifiedFormat = format;
        if (postDate == null) {
            return "";
        }

        if (specifiedFormat == null) {
            specifiedFormat = "MMM dd, yyyy";
        }

        // Parse a Date from string
        Date parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(postDate);

        // Format and return the date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(specifiedFormat, Locale.US);
        return simpleDateFormat.format(parsedDate);
    }

    public boolean isWithin30Days() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date postDate = simpleDateFormat.parse(this.postDate);

            if (postDate != null) {
                Date currentDate = new Date();
                long difference = currentDate.getTime() - postDate.getTime();
                // convert truncates, so 30 days 23 hours counts as 30 and passes while 31 days
                // fails; a future date gives a negative count and also passes.
                long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

                if (days <= 30) {
                    return true;
                }
            }
        } catch (ParseException e) {
            // An unparsable date is logged and treated as not recent.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns postDate as epoch milliseconds, or 0 when parsing fails; catching Exception rather
     * than only ParseException sends any failure to 0.
     */
    public long getPublishDateTime() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(postDate);

            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
