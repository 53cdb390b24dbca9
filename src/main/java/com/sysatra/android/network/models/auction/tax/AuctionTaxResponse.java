/*
 * Tax calculation result mapped from snake_case JSON: the taxed country and zip code, a
 * calculation id, subtotal and total amounts as longs, an integer tax rate percentage, the tax
 * amount in inclusive and exclusive forms, and a line-item reference string.
 */
package com.sysatra.android.network.models.auction.tax;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuctionTaxResponse implements Serializable {
    @SerializedName("tax_country")
    public String taxCountry;
    @SerializedName("tax_zip_code")
    public String taxZipCode;
    @SerializedName("tax_calculation_id")
    public String taxCalculationId;
    @SerializedName("amount_subtotal")
    public long amountSubTotal;
    @SerializedName("amount_total")
    public long amountTotal;
    @SerializedName("tax_rate_percentage")
    public int taxRatePercentage;
    @SerializedName("tax_amount_inclusive")
    public long taxAmountInclusive;
    @SerializedName("tax_amount_exclusive")
    public long taxAmountExclusive;
    @SerializedName("tax_line_item_reference")
    public String taxLineItemReference;
}
