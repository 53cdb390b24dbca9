package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

/**
 * Combined live update of listing counters; the end time is a floating point number.
 */
public class CommentUpdate {
    public double auctionEndsTimestamp;

    public int listingId;
    public int viewCount;
    public int bidCount;
    public int bidCurrent;
    public int watcherCount;
    public int commentCount;

    /**
     * e.g. "328,232"
     */
    public String formatted;

    /**
     * e.g. 328232
     */
    public int numeric;

    /**
     * e.g. "328,232 Comments"
     */
    public String display;

    /**
     * HTML containing a span element with text similar to "328,232 Comments".
     */
    @SerializedName("header_html")
    public String headerHtml;

    /**
     * e.g. 328232
     */
    public int content;
}
