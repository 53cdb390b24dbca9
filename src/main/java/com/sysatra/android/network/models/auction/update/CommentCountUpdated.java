/*
 * Live update of a comment count as number, formatted string, display text and header HTML.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class CommentCountUpdated {
    public int numeric;
    public String formatted;
    @SerializedName("header_html")
    public String headerHtml;
    public String display;
    public int content;
}
