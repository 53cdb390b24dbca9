/*
 * Request sends a name, phone, address block, payment method id and referral fields, all final and
 * fixed by the constructor, with Gson mapping the hyphenated and snake_case keys. Response reads
 * success, message and Data. Data holds an int status and Params, which carry the same eleven
 * fields as Request, but as public, assignable Strings.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

public class JwtRegisterToBid {
    public static class Response {
        /**
         * Defaults to false when the key is missing from the reply.
         */
        public boolean success;

        public String message;
        public Data data;
    }

    public static class Data {
        public int status;

        public Params params;
    }

    public static class Params {
        public String address;
        public String address2;
        public String postal;
        public String state;
        public String country;
        public String city;
        public String name;
        public String phone;
        @SerializedName("payment-method-id")
        public String paymentMethodId;
        @SerializedName("referral_source")
        public String referralSource;
        @SerializedName("referral_descriptor")
        public String referralDescriptor;
    }

    public static class Request {
        final String name;
        final String phone;
        final String address;
        final String address2;
        final String postal;

        final String state;
        final String country;
        final String city;

        @SerializedName("payment-method-id")
        final String paymentMethodId;

        @SerializedName("referral_source")
        final String referralSource;
        @SerializedName("referral_descriptor")
        final String referralDescriptor;

        /**
         * All eleven parameters are Strings, so arguments in the wrong order still compile. The
         * order is name, phone, address, address2, postal, state, country, city, then payment
         * method id, referral source and referral descriptor.
         */
        public Request(String name, String phone, String address, String address2, String postal, String state, String country, String city, String paymentMethodId, String referralSource, String referralDescriptor) {
            this.name = name;
            this.phone = phone;
            this.address = address;
            this.address2 = address2;

            this.postal = postal;
            this.state = state;
            this.country = country;
            this.city = city;

            this.paymentMethodId = paymentMethodId;
            this.referralSource = referralSource;
            this.referralDescriptor = referralDescriptor;
        }
    }
}
