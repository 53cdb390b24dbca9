/*
 * Holds the single nonce string carried by a response.
 */
package com.sysatra.android.network.models.auction;

public class NonceResponse {
    public String nonce;
}
