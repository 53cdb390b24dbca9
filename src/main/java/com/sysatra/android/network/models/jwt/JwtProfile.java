/*
 * Profile record mapped by Gson, with snake_case keys for the name, MFA and residence fields, plus
 * helpers that interpret it. MFA state is read from mfaType, forceMFA and mfaSetupUrl.
 * toUpdateProfileRequest copies identity fields into an UpdateProfileRequest, and copies the
 * address fields only on request.
 */
package com.sysatra.android.network.models.jwt;

import com.google.gson.annotations.SerializedName;

public class JwtProfile {

    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;

    @SerializedName("mfa_phone_number")
    public String mfaPhoneNumber;
    @SerializedName("mfa_setup_url")
    public String mfaSetupUrl;
    public String name;
    public String email;
    public String phone;
    @SerializedName("country_of_residence")
    public String countryOfResidence;
    @SerializedName("force_mfa")
    public Boolean forceMFA;
    @SerializedName("user_cognito_mfa_type")
    public String mfaType;

    public String username;
    public String address;
    public String address2;
    public String city;
    public String postal;

    public String country;
    public String  state;
    public String card;


    public JwtProfile() {
    }

    /**
     * Sets thirteen fields; firstName, lastName, mfaPhoneNumber, mfaSetupUrl and forceMFA stay
     * null, so isForceMFA and isDataCleanupRequired return false on such an instance.
     */
    public JwtProfile(String email, String username, String name, String phone, String address, String address2, String postal, String state, String country, String city, String card, String countryOfResidence, String mfaType) {
        this.email = email;
        this.username = username;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.address2 = address2;
        this.postal= postal;
        this.state = state;
        this.country = country;
        this.city = city;
        this.card = card;
        this.countryOfResidence = countryOfResidence;
        this.mfaType = mfaType;
    }


    /**
     * Email, name, phone and countryOfResidence are always copied; with editUserAddress false, the
     * six address fields stay null in the request. username, card, firstName and lastName are
     * never copied.
     */
    public UpdateProfileRequest toUpdateProfileRequest(boolean editUserAddress) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.email = this.email;
        updateProfileRequest.name = this.name;
        updateProfileRequest.phone = this.phone;
        updateProfileRequest.countryOfResidence = this.countryOfResidence;
        if (editUserAddress) {
            updateProfileRequest.address = this.address;
            updateProfileRequest.address2 = this.address2;
            updateProfileRequest.city = this.city;
            updateProfileRequest.country = this.country;
            updateProfileRequest.postal = this.postal;
            updateProfileRequest.state = this.state;
        }
        return updateProfileRequest;
    }

    public boolean isMFAEnabled() {
        // Case-sensitive: only the exact lowercase values sms, app or email count, so "SMS", an
        // empty string or null all give false.
        return "sms".equals(this.mfaType) || "app".equals(this.mfaType) || "email".equals(this.mfaType);
    }

    public boolean isSMSMFAEnabled() {
        return "sms".equals(this.mfaType);
    }

    public boolean isForceMFA() {
        // A missing or null force_mfa reads as false.
        return forceMFA != null && forceMFA;
    }

    public boolean isDataCleanupRequired() {
        // Plain substring test that needs the ampersand: "...?a=1&f=cleanup" gives true, while
        // "...?f=cleanup" gives false.
        return mfaSetupUrl != null && mfaSetupUrl.contains("&f=cleanup");
    }

    public String getMFALastFourDigits() {
        if (mfaPhoneNumber != null && mfaPhoneNumber.length() >= 4) {
            return mfaPhoneNumber;
        }
        return "••••";
    }
}
