/*
 * Auction timing and made-whole details whose JSON keys contain hyphens, so every field is mapped
 * by SerializedName. The two long timestamps stay 0 when their keys are absent.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionMeta implements Serializable {
    @SerializedName("auction-starts-timestamp")
    public long auctionStartsTimestamp;

    @SerializedName("auction-ends-timestamp")
    public long auctionEndsTimestamp;

    @SerializedName("made-whole-amount")
    public String madeWholeAmount;

    @SerializedName("made-whole-method")
    public String madeWholeMethod;
}
