/*
 * Holds one success flag, which stays false when the key is missing.
 */
package com.sysatra.android.network.models.auction;

public class SuccessResponse {
    public boolean success;
}
