// Stand-in for World (com.blongho:worldCountryData), which is not served here: the country list comes from
// countries.csv beside this file (alpha2;alpha3;English name), the flags from res/values/country_flags.xml
// under stubs/ (placeholders: one solid colour a country, flag_globe for one that is not known).
package com.blongho.country_data;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class World {

    private static List<Country> countries;
    private static Map<String, Country> byKey;

    private World() {
    }

    /** Every country of the list, in the order of their alpha-2 codes. */
    @NonNull
    public static List<Country> getAllCountries() {
        load();
        return countries;
    }

    /** The country with this English name, alpha-2 or alpha-3 code (any case), or null. */
    @Nullable
    public static Country getCountryFrom(@Nullable String nameOrCode) {
        if (nameOrCode == null) return null;
        load();
        return byKey.get(nameOrCode.trim().toLowerCase(Locale.ROOT));
    }

    /** The flag of the country with this English name, alpha-2 or alpha-3 code; the globe when there is none. */
    @DrawableRes
    public static int getFlagOf(@Nullable String nameOrCode) {
        Country country = getCountryFrom(nameOrCode);
        return country != null ? country.getFlagResource() : R.drawable.flag_globe;
    }

    /**
     * Loaded on first use from the class path, so no init call is needed; the real World needs
     * World.init(context) first.
     */
    private static synchronized void load() {
        if (countries != null) return;
        List<Country> list = new ArrayList<>();
        Map<String, Country> keys = new HashMap<>();
        try (InputStream in = World.class.getResourceAsStream("countries.csv")) {
            if (in == null) throw new IOException("countries.csv is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(";");
                Country c = new Country(f[2], f[0], f[1], flagOf(f[0]));
                list.add(c);
                for (String key : f) keys.put(key.toLowerCase(Locale.ROOT), c);
            }
        } catch (IOException e) {
            throw new IllegalStateException("World: can't read the country list", e);
        }
        byKey = keys;
        countries = Collections.unmodifiableList(list);
    }

    private static int flagOf(String alpha2) {
        try {
            return R.drawable.class.getField("flag_" + alpha2.toLowerCase(Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return R.drawable.flag_globe;
        }
    }
}
