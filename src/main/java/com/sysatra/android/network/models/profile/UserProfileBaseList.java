/*
 * Shared paging fields for the profile lists that extend it, with canLoadMore deciding whether to
 * fetch another page.
 */
package com.sysatra.android.network.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileBaseList implements Serializable {

    public int page;

    @SerializedName("max_num_pages")
    public int maxPages;

    @SerializedName("per_page")
    public int perPage;

    public int found;

    @SerializedName("total_bids")
    public int totalBids;

    public boolean _loading = false;

    /**
     * Returns false while a load is flagged or when maxPages is 0; for example, page 2 of 3 gives
     * true and page 3 of 3 gives false.
     */
    public boolean canLoadMore() {
        if (_loading) return false;
        if (maxPages == 0) return false;
        return page < maxPages;
    }

}
