/*
 * Supplies UserManager instances in two steps. The five constructor dependencies are read from
 * their providers and passed to the constructor. Then the Preferences dependency is set on the new
 * object through UserManager_MembersInjector. Every get() call builds a new manager, and the
 * static create and newInstance methods let callers build the factory or a manager directly.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.EncryptedPreferences;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<JwtClient> clientProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<EncryptedPreferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectivityMonitor> connectivityProvider;

  private final Provider<Preferences> prefsMainProvider;

  public UserManager_Factory(Provider<JwtClient> clientProvider,
      Provider<RestClient> restClientProvider, Provider<EncryptedPreferences> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<ConnectivityMonitor> connectivityProvider,
      Provider<Preferences> prefsMainProvider) {
    this.clientProvider = clientProvider;
    this.restClientProvider = restClientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityProvider = connectivityProvider;
    this.prefsMainProvider = prefsMainProvider;
  }

  @Override
  public UserManager get() {
    // prefsMain is set only after the constructor returns, so any code in the UserManager
    // constructor runs before this factory assigns it.
    UserManager instance = newInstance(clientProvider.get(), restClientProvider.get(), prefsProvider.get(), analyticsProvider.get(), connectivityProvider.get());
    UserManager_MembersInjector.injectPrefsMain(instance, prefsMainProvider.get());
    return instance;
  }

  public static UserManager_Factory create(Provider<JwtClient> clientProvider,
      Provider<RestClient> restClientProvider, Provider<EncryptedPreferences> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<ConnectivityMonitor> connectivityProvider,
      Provider<Preferences> prefsMainProvider) {
    return new UserManager_Factory(clientProvider, restClientProvider, prefsProvider, analyticsProvider, connectivityProvider, prefsMainProvider);
  }

  public static UserManager newInstance(JwtClient jwt, RestClient restClient,
      EncryptedPreferences prefs, Analytics analytics, ConnectivityMonitor connectivity) {
    // newInstance skips field injection, so a manager built this way gets no prefsMain from this
    // factory unless injectPrefsMain is called on it.
    return new UserManager(jwt, restClient, prefs, analytics, connectivity);
  }
}
