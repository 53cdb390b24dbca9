/*
 * Dagger Factory for JwtCookieJar. get() reads the preferences provider and builds a new jar on
 * each call, and each new jar reloads the saved cookies from preferences.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.EncryptedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JwtCookieJar_Factory implements Factory<JwtCookieJar> {
  private final Provider<EncryptedPreferences> prefsProvider;

  public JwtCookieJar_Factory(Provider<EncryptedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public JwtCookieJar get() {
    return newInstance(prefsProvider.get());
  }

  public static JwtCookieJar_Factory create(Provider<EncryptedPreferences> prefsProvider) {
    return new JwtCookieJar_Factory(prefsProvider);
  }

  public static JwtCookieJar newInstance(EncryptedPreferences prefs) {
    return new JwtCookieJar(prefs);
  }
}
