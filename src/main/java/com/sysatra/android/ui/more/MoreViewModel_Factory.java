/*
 * Builds MoreViewModel instances from a state-module provider and a REST-client provider.
 */
package com.sysatra.android.ui.more;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public MoreViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MoreViewModel get() {
    // Each call reads both providers once and builds a new view model, so two calls give two
    // separate instances.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new MoreViewModel_Factory(stateModuleProvider, clientProvider);
  }

  /**
   * newInstance lets callers that already hold the two dependencies build the view model without
   * providers.
   */
  public static MoreViewModel newInstance(SavedStateModule stateModel, RestClient client) {
    return new MoreViewModel(stateModel, client);
  }
}
