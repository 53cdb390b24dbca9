/*
 * A bid confirmation disclaimer with its figures: the bid amount, currency symbol, and buyer fee
 * range. The amounts are nullable Long values mapped from snake-case keys.
 */
package com.sysatra.android.network.models.auction.bid;

import com.google.gson.annotations.SerializedName;

public class ConfirmationDisclaimer {

    public String disclaimer;

    @SerializedName("bid_amount")
    public Long bidAmount;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("buyer_fee_maximum")
    public Long buyerFeeMaximum;
    @SerializedName("buyer_fee_minimum")
    public Long buyerFeeMinimum;
}
