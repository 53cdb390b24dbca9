/*
 * Adds the stored bearer token to outgoing requests, with three exceptions: no token is stored,
 * the path is an account call that must work signed out, or the request is an auction search whose
 * query matches one of three fixed parameter sets. The query is parsed into a map once per request
 * and compared against those sets.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.EncryptedPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class JwtInterceptor implements Interceptor {

    private final EncryptedPreferences prefs;

    public JwtInterceptor(EncryptedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The path stays encoded, and the contains() checks below match a fragment anywhere in it.
        String path = originalRequest.url().encodedPath();
        Map<String, String> originalQueryParams = parseQueryParams(originalRequest.url().encodedQuery());

        String token = prefs.get(JwtAuthenticator.JWT_TOKEN_ALIAS, "");
        // Account endpoints and these auction search queries are sent without the token
        if (!token.isEmpty()
                && !path.contains("/account/login")
                && !path.contains("/account/update-token")
                && !path.contains("/account/email-exists")
                && !path.contains("/account/username-exists")
                && !path.contains("/calculate-tax-nonce")
                && !(path.contains("/auctions/search")
                        && (isMatchingQuery(originalQueryParams, Map.of("auction_status", "active", "sort", "ta"))
                        || isMatchingQuery(originalQueryParams, Map.of("auction_status", "active", "sort", "vd", "per_page", "14"))
                        || isMatchingQuery(originalQueryParams, Map.of("auction_status", "past", "sort", "td", "per_page", "16")))))
        {
            // Method and body are carried over unchanged; only the header is added.
            return chain.proceed(originalRequest.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .method(originalRequest.method(), originalRequest.body())
                    .build());
        } else {
            return chain.proceed(originalRequest);
        }
    }

    /**
     * Splits the still-encoded query on & and =. A pair without exactly one '=', such as "flag" or
     * "a=b=c", is dropped, and a repeated key keeps its last value.
     */
    private Map<String, String> parseQueryParams(String query) {
        Map<String, String> queryParams = new HashMap<>();

        if (query == null || query.isEmpty()) {
            return queryParams;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                queryParams.put(keyValue[0], keyValue[1]);
            }
        }

        return queryParams;
    }

    /**
     * True when every target pair is present with the same encoded value. Extra parameters are
     * allowed, so auction_status=active&sort=ta&page=2 matches the first set, while sort=td fails
     * it.
     */
    private boolean isMatchingQuery(Map<String, String> actualQueryParams, Map<String, String> targetQueryParams) {
        for (Map.Entry<String, String> entry : targetQueryParams.entrySet()) {
            if (!actualQueryParams.containsKey(entry.getKey()) || !actualQueryParams.get(entry.getKey()).equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }
}
