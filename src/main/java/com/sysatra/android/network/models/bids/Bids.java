/*
 * Profile list type extending UserProfileBaseList with a list of Bid entries.
 */
package com.sysatra.android.network.models.bids;

import com.sysatra.android.network.models.profile.UserProfileBaseList;

import java.util.List;

public class Bids extends UserProfileBaseList {
    public List<Bid> bids;
}
