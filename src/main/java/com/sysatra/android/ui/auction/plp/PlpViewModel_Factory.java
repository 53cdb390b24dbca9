/*
 * Builds PlpViewModel instances for dependency injection. It holds one provider per constructor
 * dependency, and on each get it asks every provider for a value and passes the values to the
 * constructor in order. create wraps a set of providers in a new factory. newInstance is the
 * direct constructor call that get delegates to, and it can be used when the dependencies are
 * already at hand.
 */
package com.sysatra.android.ui.auction.plp;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.FilterOptionRepo;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlpViewModel_Factory implements Factory<PlpViewModel> {
  /**
   * Providers are kept instead of values, so each get obtains its dependencies from them again;
   * whether a provider returns a shared instance is up to that provider.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<FilterOptionRepo> filterOptionsProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public PlpViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<FilterOptionRepo> filterOptionsProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<Pusher> pusherProvider,
      Provider<Preferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryRepo> historyRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.filterOptionsProvider = filterOptionsProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.pusherProvider = pusherProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public PlpViewModel get() {
    // Argument order must match the PlpViewModel constructor; each call returns a new view model.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), filterOptionsProvider.get(), watchingRepoProvider.get(), pusherProvider.get(), prefsProvider.get(), analyticsProvider.get(), historyRepoProvider.get(), locationManagerProvider.get());
  }

  public static PlpViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<FilterOptionRepo> filterOptionsProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<Pusher> pusherProvider,
      Provider<Preferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryRepo> historyRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    // Static counterpart of the constructor, taking the same providers in the same order.
    return new PlpViewModel_Factory(stateModuleProvider, clientProvider, filterOptionsProvider, watchingRepoProvider, pusherProvider, prefsProvider, analyticsProvider, historyRepoProvider, locationManagerProvider);
  }

  public static PlpViewModel newInstance(SavedStateModule stateModule, RestClient client,
      FilterOptionRepo filterOptionRepo, WatchingRepo watchingRepo, Pusher pusher,
      Preferences prefs, Analytics analytics, HistoryRepo historyRepo,
      LocationManager locationManager) {
    // Passes its arguments straight to the constructor, in the same order as get supplies them.
    return new PlpViewModel(stateModule, client, filterOptionRepo, watchingRepo, pusher, prefs, analytics, historyRepo, locationManager);
  }
}
