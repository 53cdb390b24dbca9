/*
 * Live update adding images to a post's gallery, keyed by post_id, listing the new AuctionImage
 * entries.
 */
package com.sysatra.android.network.models.auction.update;

import com.sysatra.android.network.models.auction.AuctionImage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryAddImages {
    @SerializedName("post_id")
    public int id;
    public List<AuctionImage> images;
}
