// Stand-in for World (com.blongho:worldCountryData), which is not served here: one country of its list.
package com.blongho.country_data;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class Country {

    private final String name;
    private final String alpha2;
    private final String alpha3;
    private final int flagResource;

    Country(String name, String alpha2, String alpha3, int flagResource) {
        this.name = name;
        this.alpha2 = alpha2;
        this.alpha3 = alpha3;
        this.flagResource = flagResource;
    }

    /** The English name, e.g. "Germany". */
    @NonNull
    public String getName() {
        return name;
    }

    /** ISO 3166-1 alpha-2 code, e.g. "DE". */
    @NonNull
    public String getAlpha2() {
        return alpha2;
    }

    /** ISO 3166-1 alpha-3 code, e.g. "DEU". */
    @NonNull
    public String getAlpha3() {
        return alpha3;
    }

    @DrawableRes
    public int getFlagResource() {
        return flagResource;
    }
}
