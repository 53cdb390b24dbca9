package com.sysatra.android.network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that tells a response served from OkHttp's disk cache apart from one that came over
 * the network (a conditional request that the server answered counts as network).
 */
public abstract class CachedCallback<T> implements Callback<T> {

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        okhttp3.Response raw = response.raw();
        // Only a pure cache hit counts as cached. A revalidated response has both a network and a
        // cache response, so it goes to onNetworkResponse.
        if (raw.networkResponse() == null && raw.cacheResponse() != null) {
            onCachedResponse(call, response);
        } else {
            onNetworkResponse(call, response);
        }
    }

    public abstract void onNetworkResponse(Call<T> call, Response<T> response);

    public abstract void onCachedResponse(Call<T> call, Response<T> response);
}
