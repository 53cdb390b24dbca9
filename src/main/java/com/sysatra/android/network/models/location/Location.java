package com.sysatra.android.network.models.location;

import java.io.Serializable;

/**
 * Holds coordinates as strings plus a zip code; isValid requires all three to be present.
 */
public class Location
        implements Serializable {

    public String lat;
    public String lon;
    public String zipCode;

    /**
     * Checks if the location is valid, depending of it's fields.
     *
     * @return true if the location is valid, false otherwise
     */
    public boolean isValid() {
        // Checks only for null, so empty strings still count as valid.
        return zipCode != null && lat != null && lon != null;
    }
}
