/*
 * Builds the single Retrofit client for the account API. It combines an OkHttp client carrying the
 * persistent cookie jar and two application interceptors with a lenient Gson, and exposes the
 * JwtAPI proxy through getService(). Construction initializes Device first, so its id is ready
 * before any request. clearTokens() signs the client out locally by wiping cookies and the stored
 * token.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.EncryptedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class JwtClient {

    private Retrofit retrofit;

    private Gson gson;
    private JwtAPI service;

    private JwtCookieJar cookieJar;
    private EncryptedPreferences prefs;

    JwtInterceptor jwtInterceptor;
    UserAgentInterceptor userAgentInterceptor;

    @Inject
    public JwtClient(EncryptedPreferences prefs, JwtCookieJar cookieJar) {
        this.prefs = prefs;
        this.cookieJar = cookieJar;

        Device.initialize(this.prefs);

        OkHttpClient.Builder browser = new OkHttpClient.Builder();
        browser.cookieJar(cookieJar);

        // Application interceptors run in the order they are added, so the Authorization header is
        // attached before UserAgentInterceptor sees the request.
        jwtInterceptor = new JwtInterceptor(this.prefs);
        browser.addInterceptor(jwtInterceptor);

        userAgentInterceptor = new UserAgentInterceptor();
        browser.addInterceptor(userAgentInterceptor);

        OkHttpClient client = browser.build();

        // Lenient parsing accepts slightly malformed JSON from the server instead of failing the
        // call.
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .setLenient()
                .create();

        // -Dsysatra.server=localhost:PORT points the client at a stand-in server on this machine.
        String server = System.getProperty("sysatra.server");
        String baseUrl = server == null ? "https://sysatra.com/" : "http://" + server + "/";

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        service = retrofit.create(JwtAPI.class);
    }

    public JwtAPI getService() {
        return service;
    }

    public Retrofit getRetrofit() { return retrofit; }

    public Gson getGson() {
        return gson;
    }

    public JwtCookieJar getCookieJar() { return cookieJar; }

    public void clearTokens() {
        cookieJar.clear();
        // An empty string is what JwtInterceptor and JwtAuthenticator treat as no token, so later
        // requests stop carrying Authorization.
        prefs.set(JwtAuthenticator.JWT_TOKEN_ALIAS, "");
    }
}
