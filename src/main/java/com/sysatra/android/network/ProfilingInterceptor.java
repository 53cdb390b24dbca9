/*
 * An OkHttp interceptor that asks the server for profiling data on every request and logs what
 * comes back. The nested Iterations, Profile and Profiling classes mirror the expected JSON so
 * that Gson can map the response body onto them. The parsed result is then re-serialised with
 * pretty printing for the log. The response itself is passed through unchanged.
 */
package com.sysatra.android.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProfilingInterceptor implements Interceptor {


    final static String tag = "ProfilingInterceptor";

    public class Iterations {
        double duration;
        double start;
        double end;
    }

    public class Profile {
        String name;
        double min;
        double max;
        int count;
        double avg;
        double total;
        double pct_of_total_runtime;
        List<Iterations> iterations;
    }

    public class Profiling {
        List<Profile> profiling;
    }

    Gson gson = new GsonBuilder().setPrettyPrinting().setLenient().create();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Existing query parameters are kept and the flag is appended, so /items?page=2 becomes
        // /items?page=2&enable_profiling=1.
        HttpUrl newUrl = request.url().newBuilder().addQueryParameter("enable_profiling", "1").build();
        request = request.newBuilder().url(newUrl).build();

        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            // peekBody copies the body without consuming it, so callers further down the chain can
            // still read the original response.
            ResponseBody rb = response.peekBody(Long.MAX_VALUE);
            try {
                Profiling profiling = gson.fromJson(rb.string(), Profiling.class);
                Log.v(tag, gson.toJson(profiling));
            } catch (JsonParseException e) {
                Log.v(tag, "Response body has no profiling object", e);
            }
        }

        return response;
    }
}
