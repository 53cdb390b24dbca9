/*
 * Holds the signed-in account's state for the app and performs its account network calls:
 * existence checks, registration, sign-in with an optional MFA step, profile and country updates,
 * bid registration, password reset, email confirmation and sign-out. Retrofit callbacks write
 * results into MutableLiveData holders for the login flag, user, profile, app settings and
 * blacklist status, which screens observe. The same results are written to encrypted preferences
 * so the user survives restarts. Each successful sign-in path goes through updateToken, which
 * persists the token and user, marks the session logged in and reloads the profile before the
 * caller hears of success. removeTokens undoes this on sign-out, while per-account flags stay in
 * preferences under keys built from the user's email.
 */
package com.sysatra.android.network;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.jwt.ConfirmationEmailNonce;
import com.sysatra.android.network.models.jwt.JwtAccountExists;
import com.sysatra.android.network.models.jwt.JwtAuth;
import com.sysatra.android.network.models.jwt.JwtCountryOfResidence;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.network.models.jwt.JwtProfileResponse;
import com.sysatra.android.network.models.jwt.JwtRegister;
import com.sysatra.android.network.models.jwt.JwtRegisterToBid;
import com.sysatra.android.network.models.jwt.JwtRequestPassword;
import com.sysatra.android.network.models.jwt.JwtResetPassword;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.network.models.jwt.UpdateProfileRequest;
import com.sysatra.android.network.models.profile.UserBlacklistStatus;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.EncryptedPreferences;
import com.sysatra.android.utilities.Preferences;
import com.iterable.iterableapi.IterableApi;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * User authentication manager.
 */
@Singleton
public class UserManager {

    /**
     * Preference key holding the persisted JwtUser; the constructor checks it to restore the
     * session at startup.
     */
    private static final String JWT_USER_ALIAS = "jwt_user";
    /**
     * This key, HAS_USER_REGISTERED_IN_APP and NEEDS_TO_DISPLAY_DATA_CLEANUP_POPUP are global
     * rather than per-email, and removeTokens deletes all three on sign-out.
     */
    private static final String WELCOME_POPUP_SHOWN = "welcome_popup_shown";
    private static final String HAS_USER_REGISTERED_IN_APP = "has_user_registered_in_app";
    private static final String NEEDS_TO_DISPLAY_DATA_CLEANUP_POPUP = "needs_to_display_data_cleanup_popup";
    private static final String REGISTERED_TO_BID = "_registered_to_bid";
    private static final String HAS_SHOWN_SELLER_TOOLS = "has_shown_seller_tools";
    private static final String HAS_CONFIRMED_BILLING_ADDRESS = "has_confirmed_billing_address";
    private static final String ONBOARDING_MFA_SETUP = "onboarding_mfa_setup";

    /**
     * Service for all account endpoints; restClient below is used in this class only for app
     * settings.
     */
    JwtClient client;
    RestClient restClient;
    EncryptedPreferences prefs;
    Analytics analytics;
    /**
     * Starts false and becomes true when a stored user is restored or updateToken commits a
     * sign-in; removeTokens sets it back to false.
     */
    MutableLiveData<Boolean> loggedIn;
    /**
     * The cached user. During an MFA challenge it holds the partial user whose session and
     * challenge name the second signIn sends back, and loggedIn is not set at that point.
     */
    MutableLiveData<JwtUser> user;
    /**
     * Becomes null whenever a profile load fails and on sign-out, so MFA queries then read false
     * and null.
     */
    MutableLiveData<JwtProfile> profile;
    MutableLiveData<AppSettings> appSettings;
    /**
     * In this class it is only set to false, at construction and in removeTokens.
     */
    MutableLiveData<Boolean> hasShowBanner;
    public MutableLiveData<Boolean> onEmailVerified;

    public MutableLiveData<Boolean> hasResetPassword;

    /**
     * Empty until the first blacklist response arrives, so bidBlacklisted and commentBlacklisted
     * read false before then.
     */
    MutableLiveData<UserBlacklistStatus> userBlacklistStatus = new MutableLiveData<>();

    @Inject
    Preferences prefsMain;

    public Boolean hasChangedCountryOfResidence = false;

    /*
    * Creates a new user manager.
    *
    * @param client Jwt client.
    * @param prefs  Encrypted preferences.
    *
     */
    @Inject
    public UserManager(JwtClient client, RestClient restClient, EncryptedPreferences prefs, Analytics analytics, ConnectivityMonitor connectivityMonitor) {
        // The persisted user is restored before the observer and requests below are set up, so
        // isLoggedIn is already correct when the connectivity callback first runs.
        this.client = client;
        this.restClient = restClient;
        this.prefs = prefs;
        this.analytics = analytics;
        loggedIn = new MutableLiveData<Boolean>(false);
        user = new MutableLiveData<JwtUser>();
        profile = new MutableLiveData<JwtProfile>();
        appSettings = new MutableLiveData<>();
        onEmailVerified = new MutableLiveData<Boolean>(false);
        hasShowBanner = new MutableLiveData<Boolean>(false);

        // If the key exists but the read yields null, user holds null and loggedIn stays false.
        if (prefs.has(JWT_USER_ALIAS)) {
            JwtUser u = prefs.get(JWT_USER_ALIAS, JwtUser.class);
            user.setValue(u);
            loggedIn.setValue(u != null);
        }

        // Retrieve account info on connection if possible.
        Observer<Boolean> connectivityListener = new Observer<Boolean>() {
            // Refreshes account info once, on the first true connectivity report. The observer
            // removes itself so later reconnects trigger nothing more, and its listener is empty
            // because updateToken already updates the shared state.
            public void onChanged(Boolean isConnected) {
                if (isConnected) {
                    connectivityMonitor.isConnected().removeObserver(this);
                    if (UserManager.this.isLoggedIn()) {
                        UserManager.this.getAccountInfo(new Listener<String>() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(String error) {

                            }

                            @Override
                            public void onMFARequired() {

                            }
                        });
                    }
                }
            }
        };
        // observeForever needs no lifecycle owner, which fits this singleton; like the setValue
        // calls elsewhere, LiveData requires it on the main thread, where Retrofit's Android
        // callbacks are also delivered.
        connectivityMonitor.isConnected().observeForever(connectivityListener);
        // Both requests run on every construction whatever the login state; the blacklist status
        // is fetched again after each successful sign-in.
        getUserBlacklistStatus();
        loadAppSettings();
    }

    /**
     * Check if an account exists with the email.
     *
     * @param email    Email to check.
     * @param listener Account listener.
     */
    public void accountExists(final String email, final UsernameListener listener) {

        // The value is tried as an email first. A match resolves at once only when it has a
        // non-blank username, and the server's username is reported instead of the input.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("email", email);

        client.getService().emailExists(data).enqueue(new Callback<JwtAccountExists>() {
            @Override
            public void onResponse(Call<JwtAccountExists> call,
                                   Response<JwtAccountExists> response) {
                if (response.isSuccessful()) {
                    JwtAccountExists accountExists = response.body();
                    // For example, exists true with username "  " fails the trim check and falls
                    // through to the username lookup below.
                    if (accountExists != null && accountExists.exists && accountExists.username != null && !accountExists.username.trim().isEmpty()) {
                        listener.onSuccess(accountExists.username);
                        return;
                    }
                }
                // Fall back to checking the value as a username.
                userNameExists(email, listener);
            }

            @Override
            public void onFailure(Call<JwtAccountExists> call, Throwable t) {
                // Fall back to checking the value as a username.
                userNameExists(email, listener);
            }
        });
    }

    // Checks whether an account exists with the given username.
    private void userNameExists(final String username, final UsernameListener listener) {

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("username", username);

        client.getService().usernameExists(data).enqueue(new Callback<JwtAccountExists>() {
            @Override
            public void onResponse(Call<JwtAccountExists> call,
                                   Response<JwtAccountExists> response) {
                if (response.isSuccessful()) {
                    JwtAccountExists accountExists = response.body();
                    if (accountExists != null && accountExists.exists) {
                        listener.onSuccess(username);
                        return;
                    }
                }
                listener.onSuccess("");
            }

            @Override
            public void onFailure(Call<JwtAccountExists> call, Throwable t) {
                listener.onFailure();
            }
        });
    }


    /**
     * Register a new user.
     * @param email           User email
     * @param username        User name
     * @param password        User password
     * @param confirmPassword User confirm password
     * @param firstName       User first name
     * @param lastName        User last name
     * @param countryCode     User country code
     * @param trailerUpdates  User agreed to receive trailer updates via email
     * @param dailyMail       User agreed to daily mail
     * @param listener        User registration listener
     */
    public void register(
            @NonNull String email,
            @NonNull String username,
            @NonNull String password,
            @NonNull String confirmPassword,
            String firstName,
            String lastName,
            @NonNull String countryCode,
            @NonNull Boolean trailerUpdates,
            @NonNull Boolean dailyMail,
            @NonNull final Listener<JwtRegister.Response> listener) {

        // Required fields go through the constructor. First and last names are set only when
        // non-empty, so an empty string is treated the same as null and the request field keeps
        // its default.
        JwtRegister.Request request = new JwtRegister.Request(
                email,
                username,
                password,
                confirmPassword,
                countryCode,
                trailerUpdates,
                dailyMail
        );
        if (firstName != null && !firstName.isEmpty()) {
            request.firstName = firstName;
        }
        if (lastName != null && !lastName.isEmpty()) {
            request.lastName = lastName;
        }

        client.getService().register(request).enqueue(new Callback<JwtRegister.Response>() {
            @Override
            public void onResponse(
                    Call<JwtRegister.Response> call,
                    Response<JwtRegister.Response> response
            ) {
                if (response.isSuccessful()) {
                    // Events are logged on any successful HTTP status, before the body's success
                    // flag is examined; email_signup is added only when dailyMail is true.
                    analytics.trackEvent("sign_up", new Bundle());
                    if (dailyMail) {
                        Bundle payload = new Bundle();
                        payload.putString("form_type", "sign_up");
                        analytics.trackEvent("email_signup", payload);
                    }
                    JwtRegister.Response responseBody = response.body();
                    if (responseBody != null) {
                        // A 2xx body with success false is handed to onFailure as the error
                        // details. A 2xx without a body falls through to the error-body parse
                        // below.
                        if (responseBody.success == true) {
                            listener.onSuccess();
                            return;
                        }
                        listener.onFailure(responseBody);
                        return;
                    }
                }
                // Non-2xx responses carry details in the error body, parsed with the client's Gson
                // into the same response type. A missing or unparseable error body throws, which
                // is caught, and then onFailure receives null.
                try {
                    JwtRegister.Response responseBody = client.getGson()
                            .fromJson(response.errorBody().charStream(), JwtRegister.Response.class);
                    listener.onFailure(responseBody);
                } catch (Exception ignored) {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtRegister.Response> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Load application settings from the server.
     * Triggered after instantiation of UserManager.
     */
    public void loadAppSettings() {
        // The request runs synchronously on a new single-thread executor so the caller is not
        // blocked. postValue is used because setValue is only allowed on the main thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Response<AppSettings> response = restClient.getService().getAppSettings().execute();
                // An unsuccessful or empty result leaves appSettings unchanged, so getAppSettings
                // keeps returning a default instance; only IOException is caught and logged
                // through the Sentry adapter.
                if (response.isSuccessful() && response.body() != null) {
                    AppSettings settings = response.body();
                    appSettings.postValue(settings);
                }
            } catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
            }
        });
    }

    /**
     * Sign the user in.
     *
     * @param username Email address or username.
     * @param password Password.
     * @param listener on completion listener.
     */
    public void signIn(String username, String password, final Listener<JwtAuth.Error> listener) {
        // The device identifier is sent along with the credentials; the MFA variant below sends
        // the same three fields plus the challenge data.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("username", username);
        data.put("password", password);
        data.put("device", Device.getId());

        client.getService().signIn(data).enqueue(new Callback<JwtAuth>() {
            @Override
            public void onResponse(Call<JwtAuth> call, Response<JwtAuth> response) {
                if (response.isSuccessful()) {
                    analytics.trackEvent("login", new Bundle());
                    JwtAuth user = response.body();
                    if (user != null && user.success && user.data != null) {
                        // Check if MFA is required.
                        if (user.isMFAVerificationRequired()) {
                            UserManager.this.user.setValue(user.data);
                            listener.onMFARequired();
                        } else {
                            // Success is reported only after updateToken has stored the user and
                            // the profile request has finished, whether or not the profile
                            // actually loaded.
                            updateToken(user.data, () -> listener.onSuccess());
                            // Runs in parallel with the profile load; its result only updates
                            // userBlacklistStatus.
                            getUserBlacklistStatus();
                        }
                        return;
                    }
                }
                // Same error handling as register: the error body is parsed as JwtAuth.Error, or
                // onFailure receives null when that fails, including for a 2xx with an empty or
                // unsuccessful body.
                try {
                    JwtAuth.Error responseBody = client.getGson()
                            .fromJson(response.errorBody().charStream(), JwtAuth.Error.class);
                    listener.onFailure(responseBody);
                } catch (Exception ignored) {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtAuth> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Sign in the user with mfa verification required.
     *
     * @param username   Email address or username.
     * @param password   Password.
     * @param mfaCode    MFA verification code.
     * @param listener   Listener.
     */
    public void signIn(String username, String password, String mfaCode, final Listener<JwtAuth.Error> listener) {
        // Without the partial user from the first step there is no session to answer the challenge
        // with. The method returns without calling the listener, so the caller gets no callback at
        // all.
        if (user.getValue() == null) {
            return;
        }

        JwtUser authUser = user.getValue();

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("username", username);
        data.put("password", password);
        data.put("device", Device.getId());
        data.put("mfa_verification_code", mfaCode);
        // Echoes the session and challenge name the server returned in the first sign-in step.
        data.put("session", authUser.session);
        data.put("challenge", authUser.challengeName);

        client.getService().signIn(data).enqueue(new Callback<JwtAuth>() {
            @Override
            public void onResponse(Call<JwtAuth> call, Response<JwtAuth> response) {
                if (response.isSuccessful()) {
                    analytics.trackEvent("login", new Bundle());
                    JwtAuth user = response.body();
                    if (user != null && user.success && user.data != null) {
                        // This response is not checked for another MFA requirement; a successful
                        // body is committed directly.
                        updateToken(user.data, () -> listener.onSuccess());
                        getUserBlacklistStatus();
                        return;
                    }
                }
                try {
                    JwtAuth.Error responseBody = client.getGson()
                            .fromJson(response.errorBody().charStream(), JwtAuth.Error.class);
                    listener.onFailure(responseBody);
                } catch (Exception ignored) {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtAuth> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Get account info of the current account.
     *
     * @param listener on completion listener.
     */
    public void getAccountInfo(final Listener<String> listener) {

        // A returned user passes through updateToken, so besides refreshing the cached user this
        // stores the response's token, sets loggedIn and reloads the profile before success. Every
        // other outcome gives onFailure(null), and onMFARequired is not called.
        client.getService().getAccountInfo().enqueue(new Callback<JwtUser>() {
            @Override
            public void onResponse(Call<JwtUser> call, Response<JwtUser> response) {
                if (response.isSuccessful()) {
                    JwtUser user = response.body();
                    if (user != null) {
                        updateToken(user, () -> listener.onSuccess());
                        return;
                    }
                }
                listener.onFailure(null);
            }

            @Override
            public void onFailure(Call<JwtUser> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Get profile info for the current account.
     *
     * @param listener on completion listener.
     */
    public void getAccountProfile(InfoListener listener) {

        // onFinish runs in every outcome. Any failure replaces the cached profile with null rather
        // than keeping the old one.
        client.getService().getAccountProfile().enqueue(new Callback<JwtProfileResponse>() {
            @Override
            public void onResponse(Call<JwtProfileResponse> call, Response<JwtProfileResponse> response) {
                if (response.isSuccessful()) {
                    JwtProfileResponse profileResponse = response.body();
                    if (profileResponse != null && profileResponse.profile != null) {
                        UserManager.this.profile.setValue(profileResponse.profile);
                        listener.onFinish();
                        return;
                    }
                }
                UserManager.this.profile.setValue(null);
                listener.onFinish();
            }

            @Override
            public void onFailure(Call<JwtProfileResponse> call, Throwable t) {
                UserManager.this.profile.setValue(null);
                listener.onFinish();
            }
        });
    }

    /**
     * Update profile info for the current account.
     *
     * @param listener on completion listener.
     */
    public void updateAccountProfile(UpdateProfileRequest request, Listener<JwtProfileResponse> listener) {
        // A 2xx body whose profile is null counts as a failure and is passed on as the error
        // details.
        client.getService().postAccountProfile(request).enqueue(new Callback<JwtProfileResponse>() {
            @Override
            public void onResponse(Call<JwtProfileResponse> call, Response<JwtProfileResponse> response) {
                if (response.isSuccessful()) {
                    JwtProfileResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.profile != null) {
                            // Refresh the account info when the email was changed.
                            if (request.email != null) {
                                UserManager.this.getAccountInfo(new Listener<String>() {
                                    @Override
                                    public void onSuccess() {
                                        listener.onSuccess();
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        listener.onSuccess();
                                    }

                                    @Override
                                    public void onMFARequired() {

                                    }
                                });
                            } else {
                                UserManager.this.profile.setValue(responseBody.profile);
                                listener.onSuccess();
                            }

                        } else {
                            listener.onFailure(responseBody);
                        }
                        return;
                    }
                }
                try {
                    JwtProfileResponse responseBody = client.getGson()
                            .fromJson(response.errorBody().charStream(), JwtProfileResponse.class);
                    listener.onFailure(responseBody);
                } catch (Exception ignored) {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtProfileResponse> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Update country of residence for the current account.
     *
     * @param request  Request containing the new country of residence, and new state.
     * @param listener on completion listener.
     */
    public void updateCountryOfResidence(JwtCountryOfResidence.Request request, Listener<JwtCountryOfResidence.Response> listener) {
        // The response body is not inspected: any 2xx status counts as accepted.
        client.getService().updateCountryOfResidence(request).enqueue(new Callback<JwtCountryOfResidence.Response>() {
            @Override
            public void onResponse(Call<JwtCountryOfResidence.Response> call, Response<JwtCountryOfResidence.Response> response) {
                if (response.isSuccessful()) {
                    // The profile is reloaded before success is reported, so observers see the new
                    // country. An HTTP error or a transport failure calls onFailure.
                    UserManager.this.getAccountProfile(() -> listener.onSuccess());
                } else {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtCountryOfResidence.Response> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Register to bid.
     *
     * @param request  Registration request.
     * @param listener on completion listener.
     */
    public void registerToBid(JwtRegisterToBid.Request request, Listener<JwtRegisterToBid.Response> listener) {
        // On success the cached user is not changed, so isRegisteredToBid reflects the new state
        // only after the user is reloaded; updateRegisterToBid keeps a separate per-email flag.
        client.getService().registerToBid(request).enqueue(new Callback<JwtRegisterToBid.Response>() {
            @Override
            public void onResponse(Call<JwtRegisterToBid.Response> call, Response<JwtRegisterToBid.Response> response) {
                if (response.isSuccessful()) {
                    JwtRegisterToBid.Response responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.success) {
                            Bundle payload = new Bundle();
                            payload.putBoolean("adds_credit_card", true);
                            // The adds_credit_card flag is a constant true in this payload.
                            analytics.trackEvent("register_to_bid", payload);
                            listener.onSuccess();
                        } else {
                            listener.onFailure(responseBody);
                        }
                        return;
                    }
                }
                try {
                    JwtRegisterToBid.Response responseBody = client.getGson()
                            .fromJson(response.errorBody().charStream(), JwtRegisterToBid.Response.class);
                    listener.onFailure(responseBody);
                } catch (Exception ignored) {
                    listener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<JwtRegisterToBid.Response> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Sign the user out.
     */
    public void signOut() {

        // disable push notifications
        IterableApi.getInstance().disablePush();
        // Sign out of Iterable account
        IterableApi.getInstance().setEmail(null);

        // Local state is cleared in both callbacks, so the app signs out locally even when the
        // server call errors or fails. The clearing happens only once the request completes, and
        // isLoggedIn stays true until then.
        client.getService().signOut().enqueue(new Callback<JwtAuth>() {
            @Override
            public void onResponse(Call<JwtAuth> call, Response<JwtAuth> response) {
                removeTokens();
            }

            @Override
            public void onFailure(Call<JwtAuth> call, Throwable t) {
                removeTokens();
            }
        });
    }

    /**
     * Submit a password reset request for a user.
     *
     * @param login    Email address or username.
     * @param listener on completion listener.
     */
    public void submitPasswordReset(String login, final Listener<JwtRequestPassword> listener) {
        // Only a 2xx body with success true counts. Every other outcome gives onFailure(null) with
        // no details.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("login", login);

        client.getService().requestPasswordReset(data).enqueue(new Callback<JwtRequestPassword>() {
            @Override
            public void onResponse(Call<JwtRequestPassword> call,
                                   Response<JwtRequestPassword> response) {
                if (response.isSuccessful()) {
                    JwtRequestPassword requestPwdResponse = response.body();
                    if (requestPwdResponse != null && requestPwdResponse.success) {
                        listener.onSuccess();
                        return;
                    }
                }
                listener.onFailure(null);
            }

            @Override
            public void onFailure(Call<JwtRequestPassword> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Reset the password.
     *
     * @param login           User email or username.
     * @param token           Reset token (received from email).
     * @param password        New password.
     * @param confirmPassword New password confirmation.
     * @param listener        on completion listener.
     */
    public void resetPassword(String login, String token, String password, String confirmPassword, final Listener<JwtRequestPassword> listener) {
        // A successful reset also signs the user in. The nested auth result goes through
        // updateToken like a normal sign-in, the blacklist status is refreshed, and a login event
        // is logged.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("login", login);
        data.put("token", token);
        data.put("password", password);
        data.put("confirm-password", confirmPassword);
        data.put("device", Device.getId());

        client.getService().resetPassword(data).enqueue(new Callback<JwtResetPassword>() {
            @Override
            public void onResponse(Call<JwtResetPassword> call,
                                   Response<JwtResetPassword> response) {
                if (response.isSuccessful()) {
                    analytics.trackEvent("login", new Bundle());
                    JwtAuth user = response.body().auth;
                    if (user != null && user.success && user.data != null) {
                        updateToken(user.data, () -> listener.onSuccess());
                        getUserBlacklistStatus();
                        return;
                    }
                }
                listener.onFailure(null);
            }

            @Override
            public void onFailure(Call<JwtResetPassword> call, Throwable t) {
                listener.onFailure(null);
            }
        });
    }

    /**
     * Resend the confirmation email to the user.
     *
     * @param listener on completion listener.
     */
    public void resendConfirmationEmail(final Listener<String> listener) {
        // Two chained requests: fetch a nonce, then post it back. Neither step checks the HTTP
        // status, and an error response has a null body, so it takes the failure branch with a
        // fixed message.
        client.getService().getResendConfirmationEmailNonce().enqueue(new Callback<ConfirmationEmailNonce>() {
            @Override
            public void onResponse(
                    Call<ConfirmationEmailNonce> call,
                    Response<ConfirmationEmailNonce> response
            ) {
                ConfirmationEmailNonce data = response.body();
                if (data != null && data.nonce != null) {

                    client.getService().resendConfirmationEmail(data).enqueue(new Callback<JwtAuth>() {
                        @Override
                        public void onResponse(Call<JwtAuth> call, Response<JwtAuth> response) {
                            JwtAuth user = response.body();
                            if (user != null && user.success) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure("Fail to retrieve nonce from server.");
                            }
                        }

                        @Override
                        public void onFailure(Call<JwtAuth> call, Throwable t) {
                            listener.onFailure("Invalid connection error.");
                        }
                    });
                } else {
                    listener.onFailure("Fail to retrieve nonce from server.");
                }
            }

            @Override
            public void onFailure(Call<ConfirmationEmailNonce> call, Throwable t) {
                listener.onFailure("Invalid connection error.");
            }
        });
    }

    /**
     * Verify the email account with the token received from the email prompt.
     *
     * @param email    User email.
     * @param token    Verification token (received from email).
     * @param listener on completion listener.
     */
    public void confirmVerifyEmail(String email, String token, final Listener<String> listener) {
        // On confirmation, account info is reloaded so the cached user's emailConfirmed flag
        // updates. Success is reported even if that reload fails, and onEmailVerified is not
        // touched here.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("email", email);
        data.put("token", token);

        client.getService().confirmEmail(data).enqueue(new Callback<JwtAuth>() {
            @Override
            public void onResponse(Call<JwtAuth> call, Response<JwtAuth> response) {
                JwtAuth user = response.body();
                if (user != null && user.success) {
                    UserManager.this.getAccountInfo(new Listener<String>() {
                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                        }

                        @Override
                        public void onFailure(String error) {
                            listener.onSuccess();
                        }

                        @Override
                        public void onMFARequired() {

                        }
                    });
                    return;
                }
                listener.onFailure("Unable to verify email.");
            }

            @Override
            public void onFailure(Call<JwtAuth> call, Throwable t) {
                listener.onFailure("Unable to verify email.");
            }
        });
    }


    /**
     * Any response without a body, including HTTP errors, stores a newly constructed
     * UserBlacklistStatus. A transport failure leaves the previous value in place.
     */
    public void getUserBlacklistStatus() {

        client.getService().getBlacklistStatus().enqueue(new Callback<UserBlacklistStatus>() {
            @Override
            public void onResponse(
                    Call<UserBlacklistStatus> call,
                    Response<UserBlacklistStatus> response
            ) {
                if (response.body() != null) {
                    userBlacklistStatus.setValue(response.body());
                } else {
                    UserBlacklistStatus userBlacklistStatus = new UserBlacklistStatus();
                    UserManager.this.userBlacklistStatus.setValue(userBlacklistStatus);
                }
            }

            @Override
            public void onFailure(Call<UserBlacklistStatus> call, Throwable t) {

            }
        });
    }

    /**
     * Commits a signed-in user in a fixed order. The token and user are persisted, then the
     * LiveData values are updated, the user's email is handed to the Iterable SDK, and finally the
     * profile is fetched. The listener runs when that fetch finishes.
     */
    private void updateToken(
            JwtUser user,
            InfoListener listener
    ) {
        prefs.set("jwt_token", user.token);
        prefs.set(JWT_USER_ALIAS, user);
        this.user.setValue(user);
        this.loggedIn.setValue(true);

        IterableApi.getInstance().setEmail(this.user.getValue().email);
        getAccountProfile(listener);
    }

    public void updateRegisterToBid() {
        // Objects.requireNonNull throws NullPointerException when no user is cached, so this is
        // only usable while signed in; the same holds for setHasShownMFASetup,
        // hasShowRegisteredToBid and hasShownMFASetup.
        prefs.set(Objects.requireNonNull(user.getValue()).email + REGISTERED_TO_BID, true);
    }

    public void setHasShownMFASetup(boolean hasShown) {
        prefs.set(Objects.requireNonNull(user.getValue()).email + ONBOARDING_MFA_SETUP, hasShown);
    }

    /**
     * Clears the in-memory state and the three global preference flags. Per-email keys for bid
     * registration, MFA setup, seller tools and billing address remain and apply again to the same
     * email. The client's own tokens are cleared last.
     */
    public void removeTokens() {
        user.setValue(null);
        profile.setValue(null);
        loggedIn.setValue(false);
        onEmailVerified.setValue(false);
        hasShowBanner.setValue(false);
        prefs.remove(JWT_USER_ALIAS);
        prefs.remove(WELCOME_POPUP_SHOWN);
        prefs.remove(HAS_USER_REGISTERED_IN_APP);
        prefs.remove(NEEDS_TO_DISPLAY_DATA_CLEANUP_POPUP);
        client.clearTokens();
    }

    public boolean isLoggedIn() {
        // LiveData can hold null even though this one starts as false; null is read as logged out.
        if (loggedIn.getValue() != null) {
            return loggedIn.getValue();
        }
        return false;
    }

    public LiveData<Boolean> getLoggedInObservable() {
        return loggedIn;
    }

    public void refreshLoggedIn() {
        // Sets the same value again so that active observers are notified once more, even though
        // the value has not changed.
        loggedIn.setValue(loggedIn.getValue());
    }

    public boolean isRegisteredToBid() {
        // Reads the flag on the cached user, not the per-email preference that updateRegisterToBid
        // writes and hasShowRegisteredToBid reads.
        return user.getValue() != null && user.getValue().registeredToBid;
    }

    public boolean hasMFAEnabled() {
        // False when the profile is null, which is the case after sign-out or after a failed
        // profile load.
        return profile.getValue() != null && profile.getValue().isMFAEnabled();
    }

    // Always check for hasMFAEnabled() first.
    public String getMFAType() {
        if (profile.getValue() != null) {
            return profile.getValue().mfaType;
        }
        return null;
    }

    public boolean hasShownWelcomePopup() {
        return prefs.get(WELCOME_POPUP_SHOWN, false);
    }

    public void setShowWelcomePopup(boolean shown) {
        prefs.set(WELCOME_POPUP_SHOWN, shown);
    }

    public boolean hasShowRegisteredToBid() {
        // Default false when the key was never written for this email; throws when no user is
        // cached.
        return prefs.get(Objects.requireNonNull(user.getValue()).email + REGISTERED_TO_BID, false);
    }

    public boolean hasShownMFASetup() {
        return prefs.get(Objects.requireNonNull(user.getValue()).email + ONBOARDING_MFA_SETUP, false);
    }

    public boolean isEmailVerified() {
        // Gives the same result as hasVerifiedEmail below.
        return user.getValue() != null && user.getValue().emailConfirmed;
    }

    public boolean hasVerifiedEmail() {
        if (user.getValue() != null) {
            return user.getValue().emailConfirmed;
        }
        return false;
    }

    public boolean bidBlacklisted() {
        // False until a status has been fetched; commentBlacklisted below behaves the same way.
        if (userBlacklistStatus.getValue() != null) {
            return userBlacklistStatus.getValue().bidBlacklisted;
        }
        return false;
    }

    public boolean commentBlacklisted() {
        if (userBlacklistStatus.getValue() != null) {
            return userBlacklistStatus.getValue().commentBlacklisted;
        }
        return false;
    }

    public boolean hasShownSellerTools() {
        // An empty email returns false without touching preferences. The check expects a non-null
        // email on the cached user.
        if (user.getValue() != null && !user.getValue().email.isEmpty()) {
            // Built with Locale.US, as is the matching key in setHasShownSellerTools, so the
            // getter and setter read and write the same key.
            String key = String.format(Locale.US, "%s_%s", HAS_SHOWN_SELLER_TOOLS, user.getValue().email);
            return prefs.get(key, false);
        }
        return false;
    }

    public boolean hasConfirmedBillingAddress() {
        if (user.getValue() != null && !user.getValue().email.isEmpty()) {
            // Built with the default locale, as is the key in setHasConfirmedBillingAddress, so
            // the two stay paired on the same key.
            String key = String.format(Locale.getDefault(), "%s_%s", HAS_CONFIRMED_BILLING_ADDRESS, user.getValue().email);
            return prefs.get(key, false);
        }
        return false;
    }

    public void setHasShownSellerTools(boolean shown) {
        // With no user or an empty email the flag is silently not stored.
        if (user.getValue() != null && !user.getValue().email.isEmpty()) {
            String key = String.format(Locale.US, "%s_%s", HAS_SHOWN_SELLER_TOOLS, user.getValue().email);
            prefs.set(key, shown);
        }
    }

    public void setHasConfirmedBillingAddress(boolean confirmed) {
        if (user.getValue() != null && !user.getValue().email.isEmpty()) {
            String key = String.format(Locale.getDefault(), "%s_%s", HAS_CONFIRMED_BILLING_ADDRESS, user.getValue().email);
            prefs.set(key, confirmed);
        }
    }

    public boolean isNewUserRegisteredInApp() {
        return prefs.get(HAS_USER_REGISTERED_IN_APP, false);
    }

    public void setIsNewUserRegisteredInApp(boolean value) {
        prefs.set(HAS_USER_REGISTERED_IN_APP, value);
    }

    public void resetUserEngagementCounters() {
    }

    public boolean needsToDisplayDataCleanupPopup() {
        return prefs.get(NEEDS_TO_DISPLAY_DATA_CLEANUP_POPUP, false);
    }

    public void setNeedsToDisplayDataCleanupPopup(boolean value) {
        prefs.set(NEEDS_TO_DISPLAY_DATA_CLEANUP_POPUP, value);
    }

    public String getUsername() {
        // Returns the cached user's displayName, or an empty string when signed out.
        if (user.getValue() == null) return "";
        return user.getValue().displayName;
    }

    public String getUserEmail() {
        if (user.getValue() == null) return "";
        return user.getValue().email;
    }

    public int getUserId() {
        // Zero stands for "no user" when nothing is cached.
        if (user.getValue() == null) return 0;
        return user.getValue().id;
    }


    public JwtUser getUser() {
        return user.getValue();
    }

    public LiveData<JwtUser> getUserObservable() {
        return user;
    }

    public JwtProfile getProfile() {
        return profile.getValue();
    }

    public LiveData<JwtProfile> getProfileObservable() {
        return profile;
    }

    public AppSettings getAppSettings() {
        // Until settings arrive a new default AppSettings is built on every call and not stored,
        // so callers get a fresh object each time, never null.
        if (appSettings.getValue() == null) {
            return new AppSettings();
        }
        return appSettings.getValue();
    }

    public LiveData<AppSettings> getAppSettingsObservable() {
        return appSettings;
    }

    /**
     * Listener for requests.
     *
     * @param <T> data type of parameters.
     */
    public interface Listener<T> {

        /**
         * Triggered on success.
         */
        void onSuccess();

        /**
         * Triggered by failure.
         *
         * @param error Generic type error data.
         */
        void onFailure(@Nullable T error);

        /**
         * Triggered when MFA verification is required.
         */
        void onMFARequired();
    }

    /**
     * Listener for requests that only report completion.
     */
    public interface InfoListener {

        /**
         * Triggered when the request finishes.
         */
        void onFinish();
    }

    /**
     * Listener for username exists requests.
     */
    public interface UsernameListener {

        /**
         * Triggered on success and username exists.
         */
        void onSuccess(String userName);

        /**
         * Triggered by failure.
         */
        void onFailure();
    }

}
