/*
 * Dagger factory for InformationViewModel. Each get call takes a state module and a REST client
 * from their providers and builds a new view model. The static create and newInstance methods
 * build the factory or the model directly.
 */
package com.sysatra.android.ui.more.wins;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public InformationViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public InformationViewModel get() {
    // Nothing is cached here, so every call returns a different instance.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static InformationViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new InformationViewModel_Factory(stateModuleProvider, clientProvider);
  }

  public static InformationViewModel newInstance(SavedStateModule stateModule, RestClient client) {
    return new InformationViewModel(stateModule, client);
  }
}
