/*
 * One autocomplete or search result whose string fields, except url, start as empty rather than
 * null.
 */
package com.sysatra.android.network.models.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchEntry implements Serializable {

    public String title = "";
    public String slug = "";
    public String destination = "";
    public String url;
    @SerializedName("result_type")
    public String resultType = "";
    public boolean isSubscribed;

    /**
     * Equality rests on title alone, so entries that differ only in slug or type compare equal; a
     * null title makes this entry unequal to every other instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchEntry that = (SearchEntry) o;
        return title != null ? title.equals(that.title) : false;
    }
}
