/*
 * Serializable holder of one nonce string, its only field.
 */
package com.sysatra.android.network.models.jwt;

import java.io.Serializable;

public class ConfirmationEmailNonce implements Serializable {
    public String nonce;
}
