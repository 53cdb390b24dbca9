/*
 * Holds a code, a message, a JwtProfile and a Data block that pairs Params with an int status. The
 * one-argument constructor sets only the profile and leaves the rest null.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

public class JwtProfileResponse {

    public static class Params {
        public String phone;
        public String address;
        public String postal;
        public String city;
        public String country;
        public String name;

        /**
         * Maps the hyphenated key payment-method-id, which cannot be a Java field name.
         */
        @SerializedName("payment-method-id")
        public String paymentMethodId;

        public String email;
        public String password;
    }

    public static class Data {
        public Params params;
        public int status;
    }

    public String code;
    public Data data;
    public String message;
    public JwtProfile profile;

    public JwtProfileResponse() {

    }

    public JwtProfileResponse(JwtProfile profile) {
        this.profile = profile;
    }
}
