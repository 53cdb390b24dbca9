/*
 * Request body sending a video URL, written under "video_url", with a nonce; the constructor sets
 * both.
 */
package com.sysatra.android.network.models.auction.comment;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VideoLinkRequest {

    @SerializedName("video_url")
    public String videoUrl;
    public String nonce;

    public VideoLinkRequest(String videoUrl, String nonce) {
        this.videoUrl = videoUrl;
        this.nonce = nonce;
    }
}
