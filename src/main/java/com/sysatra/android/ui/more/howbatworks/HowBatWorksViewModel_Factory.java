/*
 * Builds HowBatWorksViewModel for Dagger. get takes a SavedStateModule and a RestClient from the
 * stored providers and passes them to the constructor, so each get call returns a new view model.
 * create only wraps the providers, and newInstance calls the constructor directly with ready
 * values.
 */
package com.sysatra.android.ui.more.howbatworks;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowBatWorksViewModel_Factory implements Factory<HowBatWorksViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public HowBatWorksViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HowBatWorksViewModel get() {
    // The providers are read on every get, not at construction, so each instance gets whatever the
    // providers return at that moment.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static HowBatWorksViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new HowBatWorksViewModel_Factory(stateModuleProvider, clientProvider);
  }

  public static HowBatWorksViewModel newInstance(SavedStateModule stateModule, RestClient client) {
    return new HowBatWorksViewModel(stateModule, client);
  }
}
