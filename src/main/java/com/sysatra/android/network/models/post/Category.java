/*
 * A post category that toAuctionGroup converts into an AuctionGroup.
 */
package com.sysatra.android.network.models.post;

import com.sysatra.android.network.models.auction.AuctionGroup;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("ID")
    public Integer id;

    @SerializedName("is_watched")
    public boolean isWatched;

    public String name;

    public String slug;

    public Integer parent;

    public AuctionGroup toAuctionGroup() {
        AuctionGroup auctionGroup = new AuctionGroup();
        auctionGroup.id = id;
        // The slug is set to the empty string rather than copied from this.slug; id, name and
        // isWatched carry over as id, title and watched.
        auctionGroup.slug = "";
        auctionGroup.title = name;
        auctionGroup.watched = isWatched;

        return auctionGroup;
    }

}
