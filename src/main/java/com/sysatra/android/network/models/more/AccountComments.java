/*
 * A page of account comments, adding the comments list to UserProfileBaseList's fields.
 */
package com.sysatra.android.network.models.more;

import com.sysatra.android.network.models.profile.UserProfileBaseList;

import java.util.List;

public class AccountComments extends UserProfileBaseList {

    public List<AccountComment> comments;
}
