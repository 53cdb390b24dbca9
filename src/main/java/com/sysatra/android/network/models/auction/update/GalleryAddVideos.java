/*
 * Live update adding videos to a post's gallery, keyed by post_id, listing the new AuctionVideo
 * entries.
 */
package com.sysatra.android.network.models.auction.update;

import com.sysatra.android.network.models.auction.AuctionVideo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryAddVideos {
    @SerializedName("post_id")
    public int id;
    public List<AuctionVideo> videos;
}
