/*
 * Terms-of-service state holding a validity flag and two timestamps in seconds, one of which is
 * formatted for display.
 */
package com.sysatra.android.network.models.tos;

import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TermsOfService {

    @SerializedName("tos_valid")
    public boolean isValid;

    @SerializedName("tos_last_updated")
    public long lastUpdated;

    @SerializedName("user_last_accepted_tos")
    public long lastAccepted;

    public String getLastUpdatedFormatted() {
        // Converts seconds to milliseconds before building the Timestamp; for example, 1500
        // becomes 1500000, and the long multiplication avoids int overflow.
        Timestamp timestamp = new Timestamp(lastUpdated * 1000L);
        Date date = new Date(timestamp.getTime());
        // Formats with the device's default locale and time zone, so the same value can show a
        // different day across zones.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy", Locale.getDefault());
        return sdf.format(date);
    }
}
