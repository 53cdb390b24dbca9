package com.sysatra.android.network.models.payment;

/**
 * Response holding a public key.
 */
public class PublicKey {

    public String publicKey;
}
