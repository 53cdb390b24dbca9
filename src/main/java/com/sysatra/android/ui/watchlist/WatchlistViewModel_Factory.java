/*
 * Creates WatchlistViewModel instances for dependency injection. It keeps one Provider per
 * constructor argument, and on each get() it pulls one value from every provider and passes them
 * to newInstance. The static create() builds the factory from the nine providers. newInstance()
 * builds a view model straight from ready values, so both the injector and direct callers share
 * one construction path. Whether two view models share a dependency depends on how that provider
 * is scoped, not on this class.
 */
package com.sysatra.android.ui.watchlist;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchlistViewModel_Factory implements Factory<WatchlistViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public WatchlistViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<Pusher> pusherProvider,
      Provider<Analytics> analyticsProvider, Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pusherProvider = pusherProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public WatchlistViewModel get() {
    // Arguments are passed in the WatchlistViewModel constructor's parameter order. Adding,
    // removing or reordering a constructor parameter requires matching changes in the fields, both
    // constructors and this call.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), historyRepoProvider.get(), userManagerProvider.get(), preferencesProvider.get(), pusherProvider.get(), analyticsProvider.get(), locationManagerProvider.get());
  }

  public static WatchlistViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<HistoryRepo> historyRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<Pusher> pusherProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new WatchlistViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, historyRepoProvider, userManagerProvider, preferencesProvider, pusherProvider, analyticsProvider, locationManagerProvider);
  }

  /**
   * Calls the constructor directly, without providers, so the view model can be built from values
   * already at hand.
   */
  public static WatchlistViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, HistoryRepo historyRepo, UserManager userManager,
      Preferences preferences, Pusher pusher, Analytics analytics, LocationManager locationManager) {
    return new WatchlistViewModel(stateModule, client, watchingRepo, historyRepo, userManager, preferences, pusher, analytics, locationManager);
  }
}
