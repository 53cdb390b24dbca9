/*
 * Builds WatchingRepo for Dagger from four providers and reads each dependency only when get()
 * runs, so each get() call constructs a new instance. create wraps the providers, and newInstance
 * calls the constructor directly.
 */
package com.sysatra.android.data.watching;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchingRepo_Factory implements Factory<WatchingRepo> {
  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public WatchingRepo_Factory(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WatchingRepo get() {
    // Each provider is read once per instance, and the argument order must stay aligned with
    // WatchingRepo's constructor: client, prefs, userManager, analytics.
    return newInstance(clientProvider.get(), prefsProvider.get(), userManagerProvider.get(), analyticsProvider.get());
  }

  public static WatchingRepo_Factory create(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new WatchingRepo_Factory(clientProvider, prefsProvider, userManagerProvider, analyticsProvider);
  }

  public static WatchingRepo newInstance(RestClient client, Preferences prefs,
      UserManager userManager, Analytics analytics) {
    return new WatchingRepo(client, prefs, userManager, analytics);
  }
}
