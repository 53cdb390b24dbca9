/*
 * Holds the settings read from a form's "sysatra" key through GForm.sysatra: an enabled and a
 * collected entry, then a long list of field_map_* entries, each bound to its camelCase field by
 * @SerializedName. Most entries are strings and five are Integers. Apart from enabled and
 * collected, minimumReserve is the only member without an annotation.
 */
package com.sysatra.android.network.models.gravityforms;

import com.google.gson.annotations.SerializedName;

public class GFormSysatra {
    /**
     * enabled and collected are strings, not Booleans; Gson's string reading also turns a JSON
     * true, false or number into its text, such as "true" or "1".
     */
    public String enabled;
    public String collected;

    /**
     * Each field_map_* value is stored exactly as sent, and nothing in this class checks or
     * converts it.
     */
    @SerializedName("field_map_user_id")
    public String fieldMapUserId;

    @SerializedName("field_map_user_login")
    public String fieldMapUserLogin;

    @SerializedName("field_map_user_name")
    public String fieldMapUserName;

    @SerializedName("field_map_user_email")
    public String fieldMapUserEmail;

    @SerializedName("field_map_user_phone")
    public String fieldMapUserPhone;

    @SerializedName("field_map_user_pass")
    public String fieldMapUserPass;

    @SerializedName("field_map_user_pass_confirm")
    public String fieldMapUserPassConfirm;

    @SerializedName("field_map_user_subscribe")
    public String fieldMapUserSubscribe;

    @SerializedName("field_map_user_name_lo")
    public String fieldMapUserNameLo;

    @SerializedName("field_map_user_email_lo")
    public String fieldMapUserEmailLo;

    @SerializedName("field_map_processing_type")
    public String fieldMapProcessingType;

    @SerializedName("field_map_title")
    public String fieldMapTitle;

    @SerializedName("field_map_owned_time")
    public String fieldMapOwnedTime;

    @SerializedName("field_map_intro")
    public String fieldMapIntro;

    @SerializedName("field_map_location_zip")
    public String fieldMapLocationZip;

    @SerializedName("field_map_location_city")
    public String fieldMapLocationCity;

    @SerializedName("field_map_location_state")
    public String fieldMapLocationState;

    @SerializedName("field_map_location_province")
    public String fieldMapLocationProvince;

    @SerializedName("field_map_location_input")
    public String fieldMapLocationInput;

    @SerializedName("field_map_location_country")
    public String fieldMapLocationCountry;

    @SerializedName("field_map_make_name")
    public String fieldMapMakeName;

    @SerializedName("field_map_make_name_text")
    public String fieldMapMakeNameText;

    @SerializedName("field_map_model_name")
    public String fieldMapModelName;

    @SerializedName("field_map_model_name_text")
    public String fieldMapModelNameText;

    @SerializedName("field_map_make_model_year")
    public String fieldMapMakeModelYear;

    @SerializedName("field_map_chassis")
    public String fieldMapChassis;

    @SerializedName("field_map_mileage")
    public String fieldMapMileage;

    /**
     * fieldMapEngine and the other Integer entries need a JSON number or numeric string; an empty
     * string here makes the whole form fail to parse with a JsonSyntaxException.
     */
    @SerializedName("field_map_engine")
    public Integer fieldMapEngine;

    @SerializedName("field_map_transmission")
    public String fieldMapTransmission;

    @SerializedName("field_map_engine_size")
    public Integer fieldMapEngineSize;

    @SerializedName("field_map_make_whole")
    public String fieldMapMakeWhole;

    @SerializedName("field_map_exterior_color")
    public Integer fieldMapExteriorColor;

    @SerializedName("field_map_interior_color")
    public Integer fieldMapInteriorColor;

    @SerializedName("field_map_wheels")
    public Integer fieldMapWheels;

    @SerializedName("field_map_part_name")
    public String fieldMapPartName;

    @SerializedName("field_map_part_type")
    public String fieldMapPartType;

    @SerializedName("field_map_reserve")
    public String fieldMapReserve;

    /**
     * minimumReserve has no annotation, so under Gson's default naming it binds to the key
     * "minimumReserve", unlike the snake_case keys around it.
     */
    public String minimumReserve;

    @SerializedName("field_map_dealer")
    public String fieldMapDealer;

    @SerializedName("field_map_dealer_fee")
    public String fieldMapDealerFee;

    @SerializedName("field_map_promo_code")
    public String fieldMapPromoCode;

    @SerializedName("field_map_referral_u")
    public String fieldMapReferralU;

    @SerializedName("field_map_referral_o")
    public String fieldMapReferralO;

    @SerializedName("field_map_referral_s")
    public String fieldMapReferralS;

    @SerializedName("field_map_gallery")
    public String fieldMapGallery;

    @SerializedName("field_map_location_data")
    public String fieldMapLocationData;
}
