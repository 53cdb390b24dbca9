/*
 * Paged user group with the same paging keys as the profile lists but no base class;
 * SearchResponse reads its found total for counting.
 */
package com.sysatra.android.network.models.users;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SimpleUsers implements Serializable {

    public int page;

    @SerializedName("max_num_pages")
    public int maxNumPages;

    @SerializedName("per_page")
    public int perPage;

    public int found;

    public List<SimpleUser> users;

}
