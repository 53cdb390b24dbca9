/*
 * Carries a checkout url, read from the JSON key checkout_url.
 */
package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

public class CheckoutURL {
    @SerializedName("checkout_url")
    public String checkoutUrl;
}
