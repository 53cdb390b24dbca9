package com.sysatra.android.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysatra.android.network.models.jwt.JwtAuth;
import com.sysatra.android.utilities.EncryptedPreferences;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On a 401 challenge, swaps the token via update-token and retries once with the new bearer
 * header.
 */
public class JwtAuthenticator implements Authenticator {

    public static final String JWT_TOKEN_ALIAS = "jwt_token";

    private final JwtAPI service;
    private final EncryptedPreferences prefs;

    public JwtAuthenticator(JwtAPI service, EncryptedPreferences prefs) {
        this.service = service;
        this.prefs = prefs;
    }

    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, @NonNull Response response) throws IOException {
        // An empty string in preferences means signed out; clearTokens writes that value.
        String token = prefs.get(JWT_TOKEN_ALIAS, "");

        if (token.isEmpty()) {
            // If there is no stored token, you probably can't authenticate the response
            return null;
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("device", Device.getId());
        // Blocking call; it runs on the OkHttp thread that received the challenge.
        retrofit2.Response<JwtAuth> jwtAuthResponse = service.updateToken(data).execute();
        if (jwtAuthResponse.isSuccessful() && jwtAuthResponse.body() != null) {
            JwtAuth jwtAuth = jwtAuthResponse.body();
            if (!jwtAuth.success) {
                // If the update-token request fails, you probably can't authenticate the response
                return null;
            }
            // Save the new token
            token = jwtAuth.data.token;
            // Persisted before retrying so later requests pick it up through JwtInterceptor.
            prefs.set(JWT_TOKEN_ALIAS, token);

            // return the new request with the updated token
            return response.request().newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        } else {
            // If the update-token request was unsuccessful, do not attempt to authenticate
            return null;
        }
    }
}
