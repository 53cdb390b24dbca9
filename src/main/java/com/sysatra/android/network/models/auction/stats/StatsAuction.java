/*
 * One auction entry in the statistics lists, mapped from JSON by Gson, with several keys renamed
 * to camelCase fields, plus a helper that strips fixed prefixes from the title.
 */
package com.sysatra.android.network.models.auction.stats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatsAuction implements Serializable {
    public int viewOrder;
    @SerializedName("titlesub")
    public String sub;
    public String url;
    public String title;
    public int amount;
    public String image;
    public String currency;
    public int id;
    public String status;
    @SerializedName("is_watched")
    public boolean isWatched;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("country_code_alpha3")
    public String countryCodeAlpha3;
    @SerializedName("timestampms")
    public long timestamp;

    public String getCleanTitle() {
        if(title == null) {
            return null;
        }

        // Each replace removes the prefix anywhere in the title and is case-sensitive, so both
        // capitalisations are listed; e.g. "No Reserve: 1967 Coupe" becomes "1967 Coupe".
        return title.replace("No reserve: ", "")
                .replace("BaT Auction: ", "")
                .replace("No Reserve: ", "");
    }
}
