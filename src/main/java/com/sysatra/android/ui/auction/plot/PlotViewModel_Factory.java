/*
 * Builds PlotViewModel for Dagger. get() takes one value from each provider, passes four of them
 * to the constructor, and then sets watchingRepo and locationManager through
 * PlotViewModel_MembersInjector. Because field injection runs after the constructor, the
 * watchingRepo from the second provider replaces the one passed to the constructor.
 */
package com.sysatra.android.ui.auction.plot;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlotViewModel_Factory implements Factory<PlotViewModel> {
  /**
   * Providers are stored instead of values, so each get() asks them again; whether that returns a
   * new or a shared object depends on the scope of each binding.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  /**
   * Separate provider for the field-injected watchingRepo, used after the constructor-supplied
   * one.
   */
  private final Provider<WatchingRepo> watchingRepoProvider2;

  private final Provider<LocationManager> locationManagerProvider;

  public PlotViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Preferences> prefsProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<WatchingRepo> watchingRepoProvider2,
      Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.watchingRepoProvider2 = watchingRepoProvider2;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public PlotViewModel get() {
    // The constructor runs first and field injection second; the order matters because the
    // injected fields overwrite what the constructor set.
    PlotViewModel instance = newInstance(stateModuleProvider.get(), clientProvider.get(), prefsProvider.get(), watchingRepoProvider.get());
    PlotViewModel_MembersInjector.injectWatchingRepo(instance, watchingRepoProvider2.get());
    PlotViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  public static PlotViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Preferences> prefsProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<WatchingRepo> watchingRepoProvider2,
      Provider<LocationManager> locationManagerProvider) {
    return new PlotViewModel_Factory(stateModuleProvider, clientProvider, prefsProvider, watchingRepoProvider, watchingRepoProvider2, locationManagerProvider);
  }

  /**
   * Calls only the constructor, with no field injection, so locationManager stays null on an
   * instance made this way.
   */
  public static PlotViewModel newInstance(SavedStateModule stateModule, RestClient client,
      Preferences prefs, WatchingRepo watchingRepo) {
    return new PlotViewModel(stateModule, client, prefs, watchingRepo);
  }
}
