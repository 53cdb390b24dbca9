/*
 * Parsed reply to a photo delete, holding only its success flag.
 */
package com.sysatra.android.network.models.auction.comment;

@SuppressWarnings("unused")
public class PhotoDeleteResponse {
    public boolean success;
}
