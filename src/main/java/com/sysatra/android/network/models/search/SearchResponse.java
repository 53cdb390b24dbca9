/*
 * Search results split into models, active and past listings, users and stories, each a paged
 * group with a found total. getCount sums those totals and isEmpty builds on it. Each has method
 * checks one group and treats a missing group as empty.
 */
package com.sysatra.android.network.models.search;

import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.models.Models;
import com.sysatra.android.network.models.post.Posts;
import com.sysatra.android.network.models.users.SimpleUsers;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResponse implements Serializable {

    @SerializedName("models")
    public Models models;

    @SerializedName("active_listings")
    public Auctions activeListings;

    @SerializedName("past_listings")
    public Auctions pastListings;

    @SerializedName("users")
    public SimpleUsers users;

    public Posts stories;

    /**
     * True only when every present group reports found 0, including when all five groups are null.
     */
    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * Sums found over listings, models, users and stories.
     */
    public int getCount() {
        // Null groups add nothing; for example, activeListings.found 3 and users.found 2 with the
        // rest null give 5.
        int count = 0;
        if (activeListings != null) count += activeListings.found;
        if (pastListings != null) count += pastListings.found;
        if (models != null) count += models.found;
        if (users != null) count += users.found;
        if (stories != null) count += stories.found;
        return count;
    }

    public boolean hasActiveListings() {
        return activeListings == null ? false : activeListings.found != 0;
    }

    public boolean hasPastListings() {
        return pastListings == null ? false : pastListings.found != 0;
    }

    public boolean hasModels() {
        return models == null ? false : models.found != 0;
    }

    public boolean hasUsers() {
        return users == null ? false : users.found != 0;
    }

    public boolean hasStories() {
        return stories == null ? false : stories.found != 0;
    }

    /**
     * Returns a constant false, as does hasPastEvents below; no field of this response feeds
     * either one.
     */
    public boolean hasUpcomingEvents() {
        return false;
    }

    public boolean hasPastEvents() {
        return false;
    }

}
