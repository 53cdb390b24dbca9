/*
 * Live update removing gallery videos from a post, each identified only by a string.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryDeleteVideos {
    @SerializedName("post_id")
    public int id;
    public List<String> videos;
}
