/*
 * Lets Retrofit interface methods choose per-request cache rules: the @Cache or @NoCache
 * annotation on the called method is turned into a Cache-Control setting before the request
 * continues down the OkHttp chain. Requests without a Retrofit Invocation tag pass through
 * unchanged.
 */
package com.sysatra.android.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class CacheInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Retrofit attaches the Invocation tag, which names the interface method being called;
        // without it there is no annotation to read.
        Invocation invocation = request.tag(Invocation.class);

        if (invocation != null) {
            Cache cacheAnnotation = invocation.method().getAnnotation(Cache.class);
            NoCache noCacheAnnotation = invocation.method().getAnnotation(NoCache.class);

            // @NoCache takes priority, so a method carrying both annotations goes to the network.
            if (noCacheAnnotation != null) {
                request = build(request, CacheControl.FORCE_NETWORK);
            } else if (cacheAnnotation != null) {
                CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();

                // Only positive values are applied, so the default -1 and 0 both leave the
                // directive out; for example maxAge = 5 with MINUTES sets max-age=300.
                if (cacheAnnotation.maxAge() > 0) {
                    cacheControlBuilder.maxAge(cacheAnnotation.maxAge(), cacheAnnotation.maxAgeUnit());
                }

                if (cacheAnnotation.maxStale() > 0) {
                    cacheControlBuilder.maxStale(cacheAnnotation.maxStale(), cacheAnnotation.maxStaleUnit());
                }

                // With neither value set, the CacheControl has no directives, which clears any
                // Cache-Control headers already on the request.
                request = build(request, cacheControlBuilder.build());
            }
        }

        return chain.proceed(request);
    }

    private Request build(Request request, CacheControl cacheControl) {
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        builder.cacheControl(cacheControl);
        return builder.build();
    }
}
