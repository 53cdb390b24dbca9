/*
 * Builds one OkHttp client and one Retrofit instance for the REST API, and hands out the resulting
 * service, Retrofit and Gson objects. The constructor adds three application interceptors, the
 * injected cookie jar, a token authenticator built on the separate JwtClient service, and a disk
 * cache. It then binds Retrofit to that client with a lenient Gson converter.
 */
package com.sysatra.android.network;

import android.content.Context;

import com.sysatra.android.utilities.EncryptedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class RestClient {

    private Retrofit retrofit;

    private RestAPI service;
    private Gson gson;

    JwtInterceptor jwtInterceptor;
    CacheInterceptor cacheInterceptor;
    UserAgentInterceptor userAgentInterceptor;

    @Inject
    public RestClient(JwtClient jwtClient, Context c, EncryptedPreferences e, JwtCookieJar ck) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the JWT interceptor sees
        // each request first and the user-agent interceptor sees it last.
        b.addInterceptor(jwtInterceptor = new JwtInterceptor(e));
        b.addInterceptor(cacheInterceptor = new CacheInterceptor());
        b.addInterceptor(userAgentInterceptor = new UserAgentInterceptor());
        b.cookieJar(ck);
        // OkHttp calls the authenticator after a 401 response. It is given JwtClient's own
        // service, not the service this class builds.
        b.authenticator(new JwtAuthenticator(jwtClient.getService(), e));
        // 5 * 1024 * 1024 caps the response cache at 5,242,880 bytes, stored under the app cache
        // directory.
        b.cache(new Cache(c.getCacheDir(), 5 * 1024 * 1024));

        OkHttpClient okHttpClient = b.build();
        gson = new GsonBuilder().setPrettyPrinting().setLenient().create();
        // -Dsysatra.server=localhost:PORT points the client at a stand-in server on this machine.
        String server = System.getProperty("sysatra.server");
        retrofit = new Retrofit.Builder()
                .baseUrl(server == null ? "https://auctions.example/" : "http://" + server + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        service = retrofit.create(RestAPI.class);
    }

    /** Get Retrofit service for the API calls. */
    public RestAPI getService() { return service; }

    /** Get retrofit object that runs the service. */
    public Retrofit getRetrofit() { return retrofit; }

    public Gson getGson() { return gson; }

}
