/*
 * Two flags mapped from the bid_blacklisted and comment_blacklisted JSON keys; each stays false
 * when its key is missing.
 */
package com.sysatra.android.network.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBlacklistStatus implements Serializable {

    @SerializedName("bid_blacklisted")
    public boolean bidBlacklisted = false;

    @SerializedName("comment_blacklisted")
    public boolean commentBlacklisted = false;

}
