/*
 * Builds FaqViewModel instances for dependency injection from two providers, one for the
 * saved-state module and one for the REST client.
 */
package com.sysatra.android.ui.more.faq;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public FaqViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  // Asks both providers on every call, so each get creates a new view model from whatever
  // instances they hand out at that moment.
  @Override
  public FaqViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  // Only stores the providers; nothing is resolved until get runs.
  public static FaqViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    return new FaqViewModel_Factory(stateModuleProvider, clientProvider);
  }

  // Calls the constructor directly; get uses it, and it also works without providers.
  public static FaqViewModel newInstance(SavedStateModule stateModule, RestClient client) {
    return new FaqViewModel(stateModule, client);
  }
}
