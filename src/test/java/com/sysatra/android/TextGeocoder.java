package com.sysatra.android;

import android.location.Address;
import android.location.Geocoder;

import com.sysatra.android.utilities.CountryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host: a plain stand-in for the platform's geocoding, which Robolectric's Geocoder lacks (its
 * getFromLocationName finds nothing). An address is read from the typed text itself: its
 * comma-separated parts are street, city and state or region, up to the last part that names a
 * country, which is given as CountryUtils knows it ("USA" gives United States, US); text that names
 * no country finds nothing. Only what BiddingViewModel.executeGeocodingLookUp calls. Registered for
 * every run in src/test/resources/robolectric.properties.
 */
@Implements(Geocoder.class)
public class TextGeocoder {

    @Implementation
    protected static boolean isPresent() {
        // Geocoding is always reported as present.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<String> parts = new ArrayList<>();
        for (String part : locationName.split(",")) {
            if (!part.trim().isEmpty()) parts.add(part.trim());
        }
        // The search runs from the end, so the rightmost part that names a country wins.
        int country = parts.size() - 1;
        while (country >= 0 && !CountryUtils.isValidCountryName(parts.get(country))) country--;
        // A maxResults below 1 also finds nothing.
        if (country < 0 || maxResults < 1) {
            return Collections.emptyList();
        }
        String code = CountryUtils.getCountryCodeFromName(parts.get(country));
        Address address = new Address(Locale.getDefault());
        address.setCountryCode(code);
        // The name comes from the code, in English, not from the typed text.
        address.setCountryName(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        // Only parts before the country count. "1 Main St, Austin, Texas, USA" gives a street, a
        // city and a region, and any parts between the third one and the country are dropped.
        if (country > 0) {
            address.setThoroughfare(parts.get(0));
        }
        if (country > 1) {
            // The city, where a geocoder puts a town and the district around it.
            address.setLocality(parts.get(1));
            address.setSubAdminArea(parts.get(1));
        }
        if (country > 2) {
            address.setAdminArea(parts.get(2));
        }
        return Collections.singletonList(address);
    }
}
