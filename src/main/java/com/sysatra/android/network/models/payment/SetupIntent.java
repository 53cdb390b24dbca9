/*
 * Gson target for a setup-intent response: its id, status, allowed payment method types, attached
 * payment method, customer and client secret. created is read as a long, and livemode reads false
 * when absent.
 */
package com.sysatra.android.network.models.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SetupIntent response.
 */
public class SetupIntent {

    public String id;
    public String object;
    public long created;
    public String usage;
    public String status;

    @SerializedName("payment_method_types")
    public List<String> paymentMethodTypes;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("client_secret")
    public String clientSecret;

    public boolean livemode;

    public String customer;
}
