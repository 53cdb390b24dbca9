/*
 * Gson target for a response that carries a single nonce string.
 */
package com.sysatra.android.network.models.more.feedback;

public class FeedbackNonceResponse {

    public String nonce;
}
