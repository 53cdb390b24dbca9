/*
 * Builds LocationManager instances for Dagger. create wraps the two providers, and get() takes a
 * Preferences and a RestClient from them and passes both to newInstance, which calls the injected
 * constructor. Each get() call constructs a new LocationManager, because nothing is cached in this
 * class.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Preferences> prefsMainProvider;

  private final Provider<RestClient> restClientProvider;

  public LocationManager_Factory(Provider<Preferences> prefsMainProvider,
      Provider<RestClient> restClientProvider) {
    this.prefsMainProvider = prefsMainProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public LocationManager get() {
    return newInstance(prefsMainProvider.get(), restClientProvider.get());
  }

  public static LocationManager_Factory create(Provider<Preferences> prefsMainProvider,
      Provider<RestClient> restClientProvider) {
    return new LocationManager_Factory(prefsMainProvider, restClientProvider);
  }

  public static LocationManager newInstance(Preferences prefsMain, RestClient restClient) {
    return new LocationManager(prefsMain, restClient);
  }
}
