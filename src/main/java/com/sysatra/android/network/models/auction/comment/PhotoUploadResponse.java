/*
 * Parsed reply to a photo upload, carrying the new image id read from "image_id".
 */
package com.sysatra.android.network.models.auction.comment;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PhotoUploadResponse {
    @SerializedName("image_id")
    public String imageId;
}
