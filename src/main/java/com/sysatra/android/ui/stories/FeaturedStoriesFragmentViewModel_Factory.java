/*
 * Creates FeaturedStoriesFragmentViewModel instances for Dagger: get pulls a SavedStateModule and
 * a RestClient from the two providers on every call and passes them to newInstance, which calls
 * the injected constructor. create only wraps the providers, and nothing is cached here, so each
 * get builds a new view model.
 */
package com.sysatra.android.ui.stories;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedStoriesFragmentViewModel_Factory implements Factory<FeaturedStoriesFragmentViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public FeaturedStoriesFragmentViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FeaturedStoriesFragmentViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static FeaturedStoriesFragmentViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new FeaturedStoriesFragmentViewModel_Factory(stateModuleProvider, clientProvider);
  }

  public static FeaturedStoriesFragmentViewModel newInstance(SavedStateModule stateModule,
      RestClient client) {
    return new FeaturedStoriesFragmentViewModel(stateModule, client);
  }
}
