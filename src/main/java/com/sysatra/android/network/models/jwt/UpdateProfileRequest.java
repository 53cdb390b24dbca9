/*
 * Profile update body whose hyphenated and snake_case keys are mapped by Gson; its getters turn a
 * null email or name into an empty string.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    @SerializedName("payment-method-id")
    public String paymentMethodId;
    public String email;
    public String name;
    public String phone;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    public String address;
    public String address2;
    public String city;
    public String country;
    public String postal;
    public String state;
    public String password;
    @SerializedName("confirm-password")
    public String confirmPassword;
    @SerializedName("country_of_residence")
    public String countryOfResidence;


    /**
     * Never returns null, so string methods can be called on the result without a check; the
     * fields themselves stay nullable.
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
