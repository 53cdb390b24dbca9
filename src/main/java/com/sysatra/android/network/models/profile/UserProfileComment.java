/*
 * Paged list of AccountComment entries under the comments key, reusing the base list's paging
 * fields and its canLoadMore check.
 */
package com.sysatra.android.network.models.profile;

import com.sysatra.android.network.models.more.AccountComment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileComment extends UserProfileBaseList {

    @SerializedName("comments")
    public List<AccountComment> comments;
}
