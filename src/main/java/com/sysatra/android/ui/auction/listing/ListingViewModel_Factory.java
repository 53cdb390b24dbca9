/*
 * Builds ListingViewModel instances for Dagger from eleven providers, one per constructor
 * dependency. The constructor and the static create method store the providers. Each get call asks
 * every provider for a value and passes the results to newInstance, which calls the
 * ListingViewModel constructor. newInstance can also be called directly with ready-made
 * dependencies, without any providers.
 */
package com.sysatra.android.ui.auction.listing;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.ConnectivityMonitor;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingViewModel_Factory implements Factory<ListingViewModel> {
  /**
   * Providers are held instead of values so that dependencies are obtained when get runs. Whether
   * a provider returns a shared or a new object depends on the scope of its binding.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommentRepo> commentRepoProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public ListingViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<CommentRepo> commentRepoProvider,
      Provider<Pusher> pusherProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Preferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.commentRepoProvider = commentRepoProvider;
    this.pusherProvider = pusherProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Each call yields a new ListingViewModel. Values are fetched in the order of the constructor's
   * parameters, which newInstance relies on, so reordering one side requires reordering the other.
   */
  @Override
  public ListingViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), userManagerProvider.get(), commentRepoProvider.get(), pusherProvider.get(), connectivityMonitorProvider.get(), prefsProvider.get(), analyticsProvider.get(), historyRepoProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ListingViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<CommentRepo> commentRepoProvider,
      Provider<Pusher> pusherProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Preferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<LocationManager> locationManagerProvider) {
    return new ListingViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, userManagerProvider, commentRepoProvider, pusherProvider, connectivityMonitorProvider, prefsProvider, analyticsProvider, historyRepoProvider, locationManagerProvider);
  }

  /**
   * Passes its arguments straight to the ListingViewModel constructor, so any change to that
   * constructor's parameters must also be made here, in get and in the provider fields.
   */
  public static ListingViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, UserManager userManager, CommentRepo commentRepo, Pusher pusher,
      ConnectivityMonitor connectivityMonitor, Preferences prefs, Analytics analytics,
      HistoryRepo historyRepo, LocationManager locationManager) {
    return new ListingViewModel(stateModule, client, watchingRepo, userManager, commentRepo, pusher, connectivityMonitor, prefs, analytics, historyRepo, locationManager);
  }
}
