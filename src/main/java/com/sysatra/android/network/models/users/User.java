/*
 * User record whose id is a boxed Integer, so it stays null when absent, and whose avatar_urls
 * object becomes a string-to-string map.
 */
package com.sysatra.android.network.models.users;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class User {

    public Integer id;

    public String name;

    public String url;

    public String description;

    public String link;

    public String slug;

    @SerializedName("avatar_urls")
    public Map<String, String> avatarUrls;

}
