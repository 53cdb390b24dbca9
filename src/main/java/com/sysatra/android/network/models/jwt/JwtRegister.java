/*
 * Request carries the registration form, with Gson renaming its hyphenated and snake_case keys.
 * Its first seven fields are final and set only by the constructor, while firstName and lastName
 * are public and stay null until assigned. Response reads success, message and Data; through
 * ErrorsOuter, Password and ErrorsInner, Data reaches a list of invalid-password messages, and its
 * Params hold username, email, password, tos and captcha as strings.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JwtRegister {

    public static class Response {
        public boolean success;
        public String message;
        public Data data;
    }

    public static class Data {
        public int status;
        public ErrorsOuter errors;
        public Params params;
        public String message;
    }

    public static class ErrorsOuter {
        public Password password;
    }

    public static class ErrorsInner {
        /**
         * Reached from a Response as data.errors.password.errors.invalid_password; each object
         * along that path, and the list itself, is null when its key is absent.
         */
        @SerializedName("invalid_password")
        public List<String> invalidPassword = null;
    }

    public static class Password {
        public ErrorsInner errors;
        public List<Object> errorData = null;
    }

    public static class Params {
        public String username;
        public String email;
        public String password;
        public String tos;

        @SerializedName("g-captcha-response")
        public String captcha;
    }

    public static class Request {

        final String email;
        final String username;
        final String password;
        @SerializedName("confirm-password")
        final String confirmPassword;
        @SerializedName("country_of_residence")
        final String countryOfResidence;
        final Boolean tos;
        @SerializedName("daily-mail")
        final Boolean dailyMail;

        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;

        /**
         * Does not touch firstName or lastName; they stay null unless the public fields are
         * assigned directly after construction.
         */
        public Request(String email, String username, String password, String confirmPassword, String countryOfResidence, Boolean tos, Boolean dailyMail) {
            this.email = email;
            this.username = username;
            this.password = password;
            this.confirmPassword = confirmPassword;
            this.countryOfResidence = countryOfResidence;
            this.tos = tos;
            this.dailyMail = dailyMail;
        }
    }
}
