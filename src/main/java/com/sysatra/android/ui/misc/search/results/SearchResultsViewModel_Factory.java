/*
 * Builds SearchResultsViewModel for Dagger. The factory holds one Provider for each constructor
 * dependency. get() takes a value from every provider and passes them to newInstance, which calls
 * the constructor. create() is the static way to build the factory from the same six providers.
 */
package com.sysatra.android.ui.misc.search.results;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  /**
   * Each field holds the provider for one constructor argument, kept in the order the constructor
   * takes them.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<UserManager> userManagerProvider;

  public SearchResultsViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider, Provider<Pusher> pusherProvider,
      Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.pusherProvider = pusherProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Calls every provider again each time, so each SearchResultsViewModel gets whatever values
    // the providers return at that moment.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), locationManagerProvider.get(), pusherProvider.get(), userManagerProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider, Provider<Pusher> pusherProvider,
      Provider<UserManager> userManagerProvider) {
    return new SearchResultsViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, locationManagerProvider, pusherProvider, userManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without any
   * providers.
   */
  public static SearchResultsViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo repo, LocationManager locationManager, Pusher pusher, UserManager manager) {
    return new SearchResultsViewModel(stateModule, client, repo, locationManager, pusher, manager);
  }
}
