/*
 * Builds MyBidsViewModel instances for Dagger from five injected providers. The constructor only
 * stores the providers. Each call to get pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor. The static create builds a factory from
 * providers, and newInstance builds the view model from already-resolved values.
 */
package com.sysatra.android.ui.more.bids;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider is held for the factory's lifetime and asked again on every get, so scoping of the
 * supplied objects is decided by the provider and not by this class.
 */
public final class MyBidsViewModel_Factory implements Factory<MyBidsViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public MyBidsViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Pusher> pusherProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.pusherProvider = pusherProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public MyBidsViewModel get() {
    // Arguments are resolved in constructor order: state module, REST client, Pusher, user
    // manager, then location manager.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), pusherProvider.get(), userManagerProvider.get(), locationManagerProvider.get());
  }

  public static MyBidsViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Pusher> pusherProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationManager> locationManagerProvider) {
    return new MyBidsViewModel_Factory(stateModuleProvider, clientProvider, pusherProvider, userManagerProvider, locationManagerProvider);
  }

  /**
   * Takes concrete instances rather than providers, so the view model can be built without going
   * through the providers.
   */
  public static MyBidsViewModel newInstance(SavedStateModule stateModule, RestClient client,
      Pusher pusher, UserManager userManager, LocationManager locationManager) {
    return new MyBidsViewModel(stateModule, client, pusher, userManager, locationManager);
  }
}
