/*
 * Serializable holder whose field names match the JSON keys directly, since none carries a
 * SerializedName annotation.
 */
package com.sysatra.android.network.models.profile;

import java.io.Serializable;

public class UserProfile implements Serializable {

    public int id;

    public String username;

    public long registered;

    public long likes;

    public boolean watching;

}
