/*
 * Builds ResultsLandingViewModel objects for Dagger by taking one value from each of five
 * providers and passing them to the view model's constructor. The create method wires the
 * providers once. Each later get call asks every provider again, so whether dependencies are
 * shared with other objects depends on how those providers are scoped, not on this class. The
 * argument order in newInstance must match the constructor's parameter order, so a change to that
 * constructor has to be made here as well.
 */
package com.sysatra.android.ui.auction.results_landing;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsLandingViewModel_Factory implements Factory<ResultsLandingViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public ResultsLandingViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<Analytics> analyticsProvider, Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ResultsLandingViewModel get() {
    // Each call reads every provider and returns a new view model through newInstance.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), analyticsProvider.get(), locationManagerProvider.get());
  }

  public static ResultsLandingViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new ResultsLandingViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, analyticsProvider, locationManagerProvider);
  }

  /**
   * Being static, this lets a caller that already holds the five dependencies build the view model
   * without any providers.
   */
  public static ResultsLandingViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, Analytics analytics, LocationManager locationManager) {
    return new ResultsLandingViewModel(stateModule, client, watchingRepo, analytics, locationManager);
  }
}
