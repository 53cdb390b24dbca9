/*
 * Request sends one country under the key country_of_residence; Response reads back only a success
 * flag, which defaults to false.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

public class JwtCountryOfResidence {

    public static class Response {
        public boolean success;
    }

    public static class Request {
        @SerializedName("country_of_residence")
        public String countryOfResidence;

        public Request(String countryOfResidence) {
            this.countryOfResidence = countryOfResidence;
        }
    }
}
