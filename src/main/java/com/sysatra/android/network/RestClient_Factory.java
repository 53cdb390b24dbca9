/*
 * Supplies RestClient instances from four providers. get() reads the current value of each
 * provider and passes them to the constructor through newInstance, so every get() call builds a
 * new RestClient. The static create and newInstance methods let callers build the factory, or a
 * client, without going through get().
 */
package com.sysatra.android.network;

import android.content.Context;

import com.sysatra.android.utilities.EncryptedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<JwtClient> jwtProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptedPreferences> prefsProvider;

  private final Provider<JwtCookieJar> cookieJarProvider;

  public RestClient_Factory(
      Provider<JwtClient> jwtProvider,
      Provider<Context> contextProvider,
      Provider<EncryptedPreferences> prefsProvider,
      Provider<JwtCookieJar> cookieJarProvider) {
    this.jwtProvider = jwtProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public RestClient get() {
    // Each call constructs a new client, so sharing one client relies on whoever holds this
    // factory keeping the first result.
    return newInstance(jwtProvider.get(), contextProvider.get(), prefsProvider.get(), cookieJarProvider.get());
  }

  public static RestClient_Factory create(Provider<JwtClient> jwtProvider,
      Provider<Context> contextProvider, Provider<EncryptedPreferences> prefsProvider,
      Provider<JwtCookieJar> cookieJarProvider) {
    return new RestClient_Factory(jwtProvider, contextProvider, prefsProvider, cookieJarProvider);
  }

  public static RestClient newInstance(JwtClient jwtClient, Context c, EncryptedPreferences e,
      JwtCookieJar ck) {
    return new RestClient(jwtClient, c, e, ck);
  }
}
