/*
 * Live update of a post's bidding metadata: the current amount as a number and in several text
 * forms, the count and its text, the high bidder, the minimum bid, button text, a withdrawn flag
 * and a nested listing card. Most keys are snake_case and renamed to camelCase fields, while
 * currently, count and withdrawn map by name.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class MetadataUpdated {
    @SerializedName("post_id")
    public int id;
    public String currently;

    @SerializedName("current_bid_row")
    public String currentBidRow;

    @SerializedName("current_numeric")
    public int currentNumeric;

    @SerializedName("current_text")
    public String currentText;

    @SerializedName("current_text_expanded")
    public String currentTextExpanded;

    @SerializedName("current_text_home")
    public String currentTextHome;

    @SerializedName("current_text_home_label")
    public String currentTextHomeLabel;

    @SerializedName("current_text_plain")
    public String currentTextPlain;

    public int count;

    @SerializedName("count_text")
    public String countText;

    @SerializedName("high_bidder_link")
    public String highBidderLink;

    @SerializedName("high_bidder_id")
    public int highBidderId;

    @SerializedName("high_bidder_username")
    public String highBidderUsername;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("minimum_bid_numeric")
    public int minimumBidNumeric;

    @SerializedName("minimum_text")
    public String minimumText;

    @SerializedName("listing_card_data")
    public ListingCard listingCard;

    public boolean withdrawn;

    /**
     * Non-static inner class holding its own id; its end timestamp is a long, whereas
     * EndtimeUpdated holds its end timestamp as an int.
     */
    public class ListingCard {
        public int id;

        @SerializedName("timestamp_end")
        public long timestampEnd;
    }
}
