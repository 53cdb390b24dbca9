/*
 * Builds HistoryRepo instances for dependency injection from four providers of its constructor
 * arguments. get asks each provider for a value and passes them on in constructor order, so every
 * call to get produces a new repository. create wraps the providers in a factory, and newInstance
 * calls the constructor directly without providers.
 */
package com.sysatra.android.data.history;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepo_Factory implements Factory<HistoryRepo> {
  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Pusher> pusherProvider;

  public HistoryRepo_Factory(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<Pusher> pusherProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
    this.pusherProvider = pusherProvider;
  }

  @Override
  public HistoryRepo get() {
    // Providers are called in the order RestClient, Preferences, UserManager, Pusher, matching the
    // constructor parameters.
    return newInstance(clientProvider.get(), prefsProvider.get(), userManagerProvider.get(), pusherProvider.get());
  }

  public static HistoryRepo_Factory create(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<Pusher> pusherProvider) {
    return new HistoryRepo_Factory(clientProvider, prefsProvider, userManagerProvider, pusherProvider);
  }

  public static HistoryRepo newInstance(RestClient client, Preferences prefs,
      UserManager userManager, Pusher pusher) {
    return new HistoryRepo(client, prefs, userManager, pusher);
  }
}
