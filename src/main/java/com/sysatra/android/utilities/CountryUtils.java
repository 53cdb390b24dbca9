package com.sysatra.android.utilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Country names and ISO codes (from the platform's locale data, in English), EU membership and
 * US state and Canadian province abbreviations.
 */
public class CountryUtils {

    /** State or province name, as an address lookup gives it, to its postal abbreviation. */
    public static final Map<String, String> STATE_ABBREVIATIONS;

    static {
        // Alternating name then abbreviation; the array must have even length, or the loop below
        // reads past its end.
        String[] pairs = {
                "Alabama", "AL", "Alaska", "AK", "Arizona", "AZ", "Arkansas", "AR", "California", "CA",
                "Colorado", "CO", "Connecticut", "CT", "Delaware", "DE", "District of Columbia", "DC",
                "Florida", "FL", "Georgia", "GA", "Hawaii", "HI", "Idaho", "ID", "Illinois", "IL",
                "Indiana", "IN", "Iowa", "IA", "Kansas", "KS", "Kentucky", "KY", "Louisiana", "LA",
                "Maine", "ME", "Maryland", "MD", "Massachusetts", "MA", "Michigan", "MI", "Minnesota", "MN",
                "Mississippi", "MS", "Missouri", "MO", "Montana", "MT", "Nebraska", "NE", "Nevada", "NV",
                "New Hampshire", "NH", "New Jersey", "NJ", "New Mexico", "NM", "New York", "NY",
                "North Carolina", "NC", "North Dakota", "ND", "Ohio", "OH", "Oklahoma", "OK", "Oregon", "OR",
                "Pennsylvania", "PA", "Rhode Island", "RI", "South Carolina", "SC", "South Dakota", "SD",
                "Tennessee", "TN", "Texas", "TX", "Utah", "UT", "Vermont", "VT", "Virginia", "VA",
                "Washington", "WA", "West Virginia", "WV", "Wisconsin", "WI", "Wyoming", "WY",
                "Puerto Rico", "PR",
                "Alberta", "AB", "British Columbia", "BC", "Manitoba", "MB", "New Brunswick", "NB",
                "Newfoundland and Labrador", "NL", "Nova Scotia", "NS", "Ontario", "ON",
                "Prince Edward Island", "PE", "Quebec", "QC", "Saskatchewan", "SK",
                "Northwest Territories", "NT", "Nunavut", "NU", "Yukon", "YT"
        };
        Map<String, String> map = new HashMap<>();
        // Names are matched exactly, case and spacing included; a repeated name keeps its last
        // abbreviation.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        STATE_ABBREVIATIONS = Collections.unmodifiableMap(map);
    }

    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    /** Other names that addresses and profiles use for a country. */
    private static final String[] ALIASES = {
            "USA", "US", "United States of America", "US", "UK", "GB", "Great Britain", "GB"
    };

    /**
     * Built on first use and then kept; the synchronized getter means only one thread builds it.
     */
    private static Map<String, String> codesByName;

    /** Lower-case English country names (and aliases) to alpha-2 codes. */
    private static synchronized Map<String, String> codesByName() {
        if (codesByName == null) {
            Map<String, String> map = new HashMap<>();
            for (String code : Locale.getISOCountries()) {
                String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
                // Skips codes the platform has no English name for, where it returns an empty
                // string or the code itself.
                if (!name.isEmpty() && !name.equals(code)) map.put(name.toLowerCase(Locale.ENGLISH), code);
            }
            // Aliases go in after the platform names, so on a clash the alias wins.
            for (int i = 0; i < ALIASES.length; i += 2) map.put(ALIASES[i].toLowerCase(Locale.ENGLISH), ALIASES[i + 1]);
            codesByName = map;
        }
        return codesByName;
    }

    /**
     * The alpha-2 code for a country name ("Canada" gives "CA"); a 2-letter code is returned in
     * upper case. Null when the name is unknown.
     */
    public static String getCountryCodeFromName(String name) {
        if (name == null) return null;
        String trimmed = name.trim();
        // Names are tried before codes, so a two-letter input that is also a known name resolves
        // as that name.
        String code = codesByName().get(trimmed.toLowerCase(Locale.ENGLISH));
        if (code != null) return code;
        String upper = trimmed.toUpperCase(Locale.ENGLISH);
        // A two-letter code is accepted in any case: "de" gives "DE".
        if (upper.length() == 2 && Arrays.asList(Locale.getISOCountries()).contains(upper)) return upper;
        return null;
    }

    public static boolean isValidCountryName(String name) {
        return name != null && codesByName().containsKey(name.trim().toLowerCase(Locale.ENGLISH));
    }

    /**
     * The alpha-3 code for a country name ("Canada" gives "CAN"), or null when it is unknown.
     */
    public static String getCountryIso3Code(String name) {
        String code = getCountryCodeFromName(name);
        return code == null ? null : iso3(code);
    }

    /**
     * The alpha-3 code, upper case, for an alpha-2 or alpha-3 code; other text comes back as it is.
     */
    public static String get3LetterCountryCode(String code) {
        if (code == null) return null;
        String upper = code.trim().toUpperCase(Locale.ENGLISH);
        if (upper.length() == 2) {
            String iso3 = iso3(upper);
            // An unknown two-letter code comes back exactly as given, untrimmed and in its own
            // case.
            return iso3 != null ? iso3 : code;
        }
        return upper.length() == 3 ? upper : code;
    }

    private static String iso3(String alpha2) {
        try {
            String iso3 = new Locale("", alpha2).getISO3Country();
            // The platform gives an empty string when it knows no alpha-3 code and throws when it
            // lacks the data; both give null.
            return iso3.isEmpty() ? null : iso3;
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * True when a country name appears as whole words in the text, e.g. an address ending in "USA".
     */
    public static boolean containsCountryName(String text) {
        if (text == null || text.isEmpty()) return false;
        String lower = text.toLowerCase(Locale.ENGLISH);
        for (String name : codesByName().keySet()) {
            // The plain contains test screens out most names before a regex is built; the
            // word-boundary match then stops "oman" matching inside "woman".
            if (lower.contains(name) && Pattern.compile("(^|\\W)" + Pattern.quote(name) + "($|\\W)").matcher(lower).find()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCountryInEU(String alpha2) {
        // Upper-cased so "de" and "DE" both match.
        return alpha2 != null && EU_COUNTRIES.contains(alpha2.toUpperCase(Locale.ENGLISH));
    }

    /**
     * True when amounts can be shown in the country's currency: the euro for EU members, else the
     * currency that the platform knows for the country.
     */
    public static boolean isSupportedCountryCurrency(String alpha2) {
        if (isCountryInEU(alpha2)) return true;
        try {
            // Null input or an unknown country throws and yields false; the platform returns null
            // for a region with no currency.
            return Currency.getInstance(new Locale("", alpha2)) != null;
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }
}
