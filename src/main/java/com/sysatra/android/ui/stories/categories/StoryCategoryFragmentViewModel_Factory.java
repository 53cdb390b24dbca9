/*
 * Dagger factory that builds StoryCategoryFragmentViewModel from three providers. Each get() call
 * takes a value from every provider, in constructor order, and hands them to newInstance, which
 * calls the injected constructor. create only wraps the providers, so no dependency is resolved
 * until get runs.
 */
package com.sysatra.android.ui.stories.categories;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryCategoryFragmentViewModel_Factory implements Factory<StoryCategoryFragmentViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  public StoryCategoryFragmentViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
  }

  /**
   * Each call builds a new view model; whether the dependencies are shared between view models
   * depends on how those providers are bound.
   */
  @Override
  public StoryCategoryFragmentViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get());
  }

  public static StoryCategoryFragmentViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    return new StoryCategoryFragmentViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider);
  }

  /**
   * Static form, so a view model can be built directly from ready dependencies without any
   * providers.
   */
  public static StoryCategoryFragmentViewModel newInstance(SavedStateModule stateModule,
      RestClient client, WatchingRepo watchingRepo) {
    return new StoryCategoryFragmentViewModel(stateModule, client, watchingRepo);
  }
}
