/*
 * Builds OverviewViewModel instances for Dagger from eight dependency providers. The constructor
 * stores one Provider per dependency. get() asks each provider for a value and passes all eight to
 * newInstance, which calls the OverviewViewModel constructor. create is a static way to build the
 * factory from the same providers. newInstance lets code that already holds the dependencies build
 * the view model without any providers.
 */
package com.sysatra.android.ui.auction.overview;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  /**
   * Each provider field is read on every get() call and never replaced after construction.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The parameter order here matches create and the field list, and get() reads the fields back in
   * that same order.
   */
  public OverviewViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<Pusher> pusherProvider, Provider<HistoryRepo> historyRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.pusherProvider = pusherProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public OverviewViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), pusherProvider.get(), historyRepoProvider.get(), userManagerProvider.get(), analyticsProvider.get(), locationManagerProvider.get());
  }

  public static OverviewViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<Pusher> pusherProvider, Provider<HistoryRepo> historyRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new OverviewViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, pusherProvider, historyRepoProvider, userManagerProvider, analyticsProvider, locationManagerProvider);
  }

  /**
   * The arguments are handed to the constructor exactly in this order: state module, client,
   * watching repo, Pusher, history repo, user manager, analytics, location manager.
   */
  public static OverviewViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, Pusher pusher, HistoryRepo historyRepo, UserManager userManager,
      Analytics analytics, LocationManager locationManager) {
    return new OverviewViewModel(stateModule, client, watchingRepo, pusher, historyRepo, userManager, analytics, locationManager);
  }
}
