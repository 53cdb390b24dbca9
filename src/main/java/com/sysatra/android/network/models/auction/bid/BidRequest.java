/*
 * Bid request body for Gson, carrying an amount and a nonce. It can also carry a terms-acceptance
 * flag and an app version, sent under snake-case keys.
 */
package com.sysatra.android.network.models.auction.bid;

import com.google.gson.annotations.SerializedName;

public class BidRequest {
    public long amount;
    public String nonce;

    @SerializedName("terms_of_service_accepted")
    public boolean termOfServicesAccepted;

    @SerializedName("app_version")
    public String appVersion;

    /**
     * Leaves termOfServicesAccepted false and appVersion null. Gson skips null fields by default,
     * so app_version is then left out.
     */
    public BidRequest(long amount, String nonce) {
        this.amount = amount;
        this.nonce = nonce;
    }

    public BidRequest(long amount, String nonce, boolean accept) {
        this.nonce = nonce;
        this.amount = amount;
        this.termOfServicesAccepted = accept;
    }

    /**
     * The only constructor that sets appVersion. The other two leave it null.
     */
    public BidRequest(long amount, String nonce, String appVersion, boolean accept) {
        this.amount = amount;
        this.nonce = nonce;
        this.appVersion = appVersion;
        this.termOfServicesAccepted = accept;
    }
}
