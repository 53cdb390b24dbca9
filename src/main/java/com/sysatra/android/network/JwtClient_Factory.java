/*
 * Dagger Factory for JwtClient. get() takes the preferences and the cookie jar from their
 * providers and constructs a new client each time, and nothing is cached in this class.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.EncryptedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JwtClient_Factory implements Factory<JwtClient> {
  private final Provider<EncryptedPreferences> prefsProvider;

  private final Provider<JwtCookieJar> cookieJarProvider;

  public JwtClient_Factory(Provider<EncryptedPreferences> prefsProvider,
      Provider<JwtCookieJar> cookieJarProvider) {
    this.prefsProvider = prefsProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public JwtClient get() {
    return newInstance(prefsProvider.get(), cookieJarProvider.get());
  }

  public static JwtClient_Factory create(Provider<EncryptedPreferences> prefsProvider,
      Provider<JwtCookieJar> cookieJarProvider) {
    return new JwtClient_Factory(prefsProvider, cookieJarProvider);
  }

  /**
   * Builds a client directly from values; each call runs Device.initialize and creates a new
   * OkHttp client and Retrofit instance.
   */
  public static JwtClient newInstance(EncryptedPreferences prefs, JwtCookieJar cookieJar) {
    return new JwtClient(prefs, cookieJar);
  }
}
