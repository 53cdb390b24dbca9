/*
 * Holds server-set settings: a two-factor release flag, a cleanup cutoff in Unix seconds, and
 * buyer fee figures kept as display text. Gson reads the fields from the keys in the
 * SerializedName annotations. Gson builds the object through the no-argument constructor when one
 * exists, so the defaults set there remain for any key the JSON omits. The String getters fall
 * back to the same defaults as the constructor. The AsDouble and AsLong getters strip thousands
 * commas and parse the text into numbers for fee arithmetic.
 */
package com.sysatra.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppSettings implements Serializable {

    @SerializedName("2fa_released")
    private boolean mfaReleased;

    @SerializedName("cleanup_grace_period_cutoff")
    private long cleanUpGracePeriodCutoff;

    @SerializedName("buyer_fee_percentage")
    private String buyerFeePercentage;

    @SerializedName("buyer_fee_maximum")
    private String buyerFeeMaximum;

    @SerializedName("buyer_fee_minimum")
    private String buyerFeeMinimum;

    public AppSettings() {
        initializeDefaults();
    }

    /**
     * In the constructor each fee field is still null, so all three are filled, while the flag and
     * cutoff are set outright. Deserialized values may overwrite any of them afterwards.
     */
    private void initializeDefaults() {
        if (this.buyerFeePercentage == null) {
            this.buyerFeePercentage = "5";
        }
        if (this.buyerFeeMaximum == null) {
            this.buyerFeeMaximum = "7,500";
        }
        if (this.buyerFeeMinimum == null) {
            this.buyerFeeMinimum = "250";
        }
        this.mfaReleased = true;
        this.cleanUpGracePeriodCutoff = 1765267200L;
    }

    public String getBuyerFeePercentage() {
        return buyerFeePercentage != null ? buyerFeePercentage : "5";
    }

    public String getBuyerFeeMaximum() {
        return buyerFeeMaximum != null ? buyerFeeMaximum : "7,500";
    }

    public String getBuyerFeeMaximumWithKiloPrefix() {
        // Commas are stripped before parsing, so the default "7,500" becomes 7500, which the
        // format below prints as "7.5K" with one decimal in the default locale.
        int buyerFeeMax = Integer.parseInt(buyerFeeMaximum.replace(",", ""));
        if (buyerFeeMax < 1000) {
            return buyerFeeMax + "K";
        }
        return String.format("%.1fK", (double) buyerFeeMax / (double) 1000);
    }

    public String getBuyerFeeMinimum() {
        return buyerFeeMinimum != null ? buyerFeeMinimum : "250";
    }

    /**
     * The percentage is decimal text, so "5" becomes 0.05 and "7.5" 0.075. Null or unparseable
     * text falls back to 0.05.
     */
    public Double getBuyerFeePercentageAsDouble() {
        try {
            return Double.parseDouble(buyerFeePercentage.replace(",", "").trim()) / 100;
        } catch (NullPointerException | NumberFormatException e) {
            return 0.05;
        }
    }

    /**
     * Parses through parseStringToLong, so "7,500" gives 7500. Null, empty or unparseable text
     * falls back to 7500.
     */
    public Long getBuyerFeeMaximumAsLong() {
        Long longFeeMaximum = parseStringToLong(buyerFeeMaximum);
        if (longFeeMaximum != null) {
            return longFeeMaximum.longValue();
        }
        return 7500L;
    }

    /**
     * Uses the same parse path as the maximum, with 250 as the fallback.
     */
    public Long getBuyerFeeMinimumAsLong() {
        Long longFeeMinimum = parseStringToLong(buyerFeeMinimum);
        if (longFeeMinimum != null) {
            return longFeeMinimum.longValue();
        }
        return 250L;
    }

    /**
     * Only reports whether the percentage field is non-null. The constructor sets that field, so
     * this is false only if it has been set to null after construction.
     */
    public boolean isDataUploaded() {
        return buyerFeePercentage != null;
    }

    public boolean isMfaReleased() {
        return mfaReleased;
    }

    public boolean isMfaReleasedAndGracePeriodPassed() {
        if (!mfaReleased) return false;
        // The cutoff is stored in seconds, so it is scaled by 1000 to compare against the
        // millisecond clock. The check passes from the cutoff instant onward, and never while the
        // flag is false.
        long currentTimeMs = System.currentTimeMillis();
        return currentTimeMs >= cleanUpGracePeriodCutoff * 1000L;
    }

    public String getFormattedGracePeriodDate() {
        // A zero or negative cutoff counts as unset and yields an empty string. Otherwise the
        // seconds become milliseconds and print as full month name, day and year in the device
        // locale.
        if (cleanUpGracePeriodCutoff <= 0) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        return sdf.format(new Date(cleanUpGracePeriodCutoff * 1000L));
    }


    /**
     * Returns null for null, empty or unparseable text. Any fractional part after a period is
     * dropped, so "7.5" parses as 7.
     */
    private Long parseStringToLong(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(value.replace(",", "").trim().split("\\.")[0]); // Remove commas, drop any fraction
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Lists only the three fee fields and leaves out the flag and the cutoff.
     */
    @Override
    public String toString() {
        return "AppSettings{" +
                "buyerFeePercentage=" + buyerFeePercentage +
                ", buyerFeeMaximum='" + buyerFeeMaximum + '\'' +
                ", buyerFeeMinimum='" + buyerFeeMinimum + '\'' +
                '}';
    }
}
