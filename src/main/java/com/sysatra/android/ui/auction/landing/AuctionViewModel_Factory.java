/*
 * Creates AuctionViewModel instances for Dagger. It keeps one provider per constructor argument,
 * and get() asks each provider for a value in constructor order and passes them to newInstance,
 * which calls the constructor directly. newInstance also lets callers that already hold the
 * dependencies skip the providers.
 */
package com.sysatra.android.ui.auction.landing;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuctionViewModel_Factory implements Factory<AuctionViewModel> {
  // One provider per AuctionViewModel constructor parameter, declared in the same order that get()
  // reads them.
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  // Only stores the providers; none is called until get().
  public AuctionViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<UserManager> userProvider,
      Provider<Pusher> pusherProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.userProvider = userProvider;
    this.pusherProvider = pusherProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public AuctionViewModel get() {
    // Every call builds a new view model and asks every provider again, so whether dependencies
    // are shared between view models depends on how each provider is scoped.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), historyRepoProvider.get(), userProvider.get(), pusherProvider.get(), analyticsProvider.get(), locationManagerProvider.get());
  }

  // Static equivalent of the constructor.
  public static AuctionViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<UserManager> userProvider,
      Provider<Pusher> pusherProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new AuctionViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, historyRepoProvider, userProvider, pusherProvider, analyticsProvider, locationManagerProvider);
  }

  // Argument order must match the AuctionViewModel constructor, since both get() and outside
  // callers pass values straight through.
  public static AuctionViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, HistoryRepo historyRepo, UserManager user, Pusher pusher,
      Analytics analytics, LocationManager locationManager) {
    return new AuctionViewModel(stateModule, client, watchingRepo, historyRepo, user, pusher, analytics, locationManager);
  }
}
