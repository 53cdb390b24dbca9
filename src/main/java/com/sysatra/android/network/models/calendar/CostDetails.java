/*
 * Package-private cost breakdown with a currency symbol, its position and a list of value strings.
 */
package com.sysatra.android.network.models.calendar;

import com.google.gson.annotations.SerializedName;

class CostDetails {
    @SerializedName("currency_symbol")
    String currencySymbol;

    @SerializedName("currency_position")
    String currencyPosition;

    String[] values;
}
