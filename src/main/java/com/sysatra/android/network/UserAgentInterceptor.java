/*
 * Adds a User-Agent header to every request before passing it down the chain. The header is built
 * from the app package, a fixed version string and the platform's http.agent property.
 */
package com.sysatra.android.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String userAgent = String.format("%s/%s %s", "com.sysatra.android", "1.3.6-1", System.getProperty("http.agent"));
        Request requestWithUserAgent = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgent)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
