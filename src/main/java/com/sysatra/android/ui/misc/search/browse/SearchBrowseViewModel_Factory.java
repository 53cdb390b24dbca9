/*
 * Dagger factory that builds SearchBrowseViewModel from three providers, one for each constructor
 * argument. get pulls a value from each provider at call time, and the static create and
 * newInstance helpers let generated code build the factory or the view model directly.
 */
package com.sysatra.android.ui.misc.search.browse;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBrowseViewModel_Factory implements Factory<SearchBrowseViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<RestClient> clientProvider;

  public SearchBrowseViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchBrowseViewModel get() {
    // Each call constructs a new view model; whether the dependencies are shared depends on the
    // providers' scopes.
    return newInstance(stateModuleProvider.get(), watchingRepoProvider.get(), clientProvider.get());
  }

  public static SearchBrowseViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<RestClient> clientProvider) {
    return new SearchBrowseViewModel_Factory(stateModuleProvider, watchingRepoProvider, clientProvider);
  }

  public static SearchBrowseViewModel newInstance(SavedStateModule stateModule, WatchingRepo watchingRepo,
      RestClient client) {
    return new SearchBrowseViewModel(stateModule, watchingRepo, client);
  }
}
