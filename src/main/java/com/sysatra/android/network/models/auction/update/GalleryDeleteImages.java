/*
 * Live update removing gallery images from a post, each identified only by an integer.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryDeleteImages {
    @SerializedName("post_id")
    public int id;
    public List<Integer> images;
}
