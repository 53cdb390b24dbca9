/*
 * Request body for a tax calculation on an amount for a country and zip code.
 */
package com.sysatra.android.network.models.auction.tax;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionTaxRequest implements Serializable {
    public String nonce;
    public long amount;
    public String country;
    @SerializedName("zip_code")
    public String zipCode;
    /**
     * Final and initialised, so every request built in code carries this one line-item reference.
     */
    @SerializedName("tax_line_item_ref")
    public final String taxLineItemRef = "winning_bid_fee";
}
