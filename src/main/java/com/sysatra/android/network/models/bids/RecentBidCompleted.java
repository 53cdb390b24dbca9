/*
 * Holds two HTML fragments for a recent bid and turns them, via jsoup, into a RecentBid. The bid
 * markup yields the end time and amount, the image markup yields bid id, listing id, title and
 * image, and authorId is copied across unchanged.
 */
package com.sysatra.android.network.models.bids;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class RecentBidCompleted implements Serializable {
    @SerializedName("markup_bid")
    public String bidMarkup;

    @SerializedName("markup_bid_image")
    public String imageMarkup;

    public int authorId;

    public RecentBid toBid() {
        RecentBid bid = new RecentBid();

        Document doc = Jsoup.parse(bidMarkup, "UTF-8");

        Elements elements = doc.getElementsByClass("recent-bids-list-item-datum-inner");
        // The second matching element holds the amount text and the third carries the end-time
        // attribute; with fewer than three matches, ends stays null and amount stays 0.
        if (elements.size() >= 3) {

            if (elements.get(2).hasAttr("data-recent_bid_auction_ends")) {
                bid.ends = elements.get(2).attr("data-recent_bid_auction_ends");
            }

            // Strips commas and dollar signs, e.g. "$12,500" becomes "12500" and parses to 12500;
            // any other leftover text fails to parse and sets the amount to 0.
            String amountString = elements.get(1).text().replace(",", "").replace("$", "");
            try {
                bid.amount = Long.valueOf(amountString);
            } catch (NumberFormatException nfe) {
                bid.amount = 0;
            }
        }

        doc = Jsoup.parse(imageMarkup, "UTF-8");
        Elements a = doc.getElementsByTag("a");
        // The image markup must contain an a tag and an img tag, and only the first of each is
        // read; Elements.first() returns null on an empty match, which makes attributes() throw.
        Attributes aAtts = a.first().attributes();

        if (aAtts.hasKey("data-bid")) {
            bid.id = aAtts.get("data-bid");
        }

        if (aAtts.hasKey("data-listing")) {
            bid.listing = aAtts.get("data-listing");
        }

        // Title comes from the image alt text and the image URL from src; either stays null when
        // its attribute is absent.
        Elements img = doc.getElementsByTag("img");
        Attributes imgAtts = img.first().attributes();

        if (imgAtts.hasKey("alt")) {
            bid.title = imgAtts.get("alt");
        }

        if (imgAtts.hasKey("src")) {
            bid.featuredImage = imgAtts.get("src");
        }

        bid.authorId = authorId;

        return bid;
    }
}
