/*
 * Declares the account endpoints as a Retrofit interface. Each method maps to a fixed path under
 * /wp-json/m/v1/account and returns a Call that the caller executes synchronously or enqueues.
 * @Body arguments are serialized as JSON by the Gson converter that JwtClient sets up, while
 * @FormUrlEncoded methods send their map entries as form fields. Because the paths start with a
 * slash, they resolve against the host root of the base URL.
 */
package com.sysatra.android.network;

import com.sysatra.android.network.models.jwt.ConfirmationEmailNonce;
import com.sysatra.android.network.models.jwt.JwtAccountExists;
import com.sysatra.android.network.models.jwt.JwtAuth;
import com.sysatra.android.network.models.jwt.JwtCountryOfResidence;
import com.sysatra.android.network.models.jwt.JwtProfileResponse;
import com.sysatra.android.network.models.jwt.JwtRegister;
import com.sysatra.android.network.models.jwt.JwtRegisterToBid;
import com.sysatra.android.network.models.jwt.JwtRequestPassword;
import com.sysatra.android.network.models.jwt.JwtResetPassword;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.network.models.jwt.UpdateProfileRequest;
import com.sysatra.android.network.models.profile.UserBlacklistStatus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface JwtAPI {
    @POST("/wp-json/m/v1/account/register")
    Call<JwtRegister.Response> register(@Body JwtRegister.Request register);

    @POST("/wp-json/m/v1/account/register-to-bid")
    Call<JwtRegisterToBid.Response> registerToBid(@Body JwtRegisterToBid.Request registerToBid);

    @GET("/wp-json/m/v1/account/resend-confirmation-email-nonce")
    Call<ConfirmationEmailNonce> getResendConfirmationEmailNonce();

    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/email-exists")
    Call<JwtAccountExists> emailExists(@FieldMap Map<String, String> email);

    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/confirm-email")
    Call<JwtAuth> confirmEmail(@FieldMap Map<String, String> userData);

    @POST("/wp-json/m/v1/account/resend-confirmation-email")
    Call<JwtAuth> resendConfirmationEmail(@Body ConfirmationEmailNonce confirmationEmailNonce);

    /**
     * JwtInterceptor sends login, update-token, email-exists and username-exists without the
     * Authorization header, so these calls work with no stored token.
     */
    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/login")
    Call<JwtAuth> signIn(@FieldMap Map<String, String> userData);

    @POST("/wp-json/m/v1/account/logout")
    Call<JwtAuth> signOut();

    @GET("/wp-json/m/v1/account/info")
    Call<JwtUser> getAccountInfo();

    @GET("/wp-json/m/v1/account/blacklist-status")
    Call<UserBlacklistStatus> getBlacklistStatus();

    @NoCache
    @GET("/wp-json/m/v1/account/profile")
    Call<JwtProfileResponse> getAccountProfile();

    @POST("/wp-json/m/v1/account/profile")
    Call<JwtProfileResponse> postAccountProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * JwtAuthenticator calls this with a single "device" field holding Device.getId() and stores
     * the token it returns.
     */
    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/update-token")
    Call<JwtAuth> updateToken(@FieldMap Map<String, String> deviceId);

    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/request-password-reset")
    Call<JwtRequestPassword> requestPasswordReset(@FieldMap Map<String, String> user);

    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/reset-password")
    Call<JwtResetPassword> resetPassword(@FieldMap Map<String, String> user);

    @FormUrlEncoded
    @POST("/wp-json/m/v1/account/username-exists")
    Call<JwtAccountExists> usernameExists(@FieldMap Map<String, String> user);

    @PUT("/wp-json/m/v1/account/country-of-residence")
    Call<JwtCountryOfResidence.Response> updateCountryOfResidence(@Body JwtCountryOfResidence.Request countryOfResidence);
}
