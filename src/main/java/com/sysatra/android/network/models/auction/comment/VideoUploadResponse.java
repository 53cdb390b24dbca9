/*
 * Parsed reply to a video upload, holding only its numeric id.
 */
package com.sysatra.android.network.models.auction.comment;

@SuppressWarnings("unused")
public class VideoUploadResponse {
    public int id;
}
