/*
 * Dagger factory that builds VerifyEmailEditViewModel from providers of SavedStateModule,
 * RestClient and UserManager. get() pulls a value from each provider and passes them to
 * newInstance, which just calls the injected constructor, so each get() yields a new ViewModel.
 * create() is the static entry that wires the factory with its providers.
 */
package com.sysatra.android.ui.onboarding.verify;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailEditViewModel_Factory implements Factory<VerifyEmailEditViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  public VerifyEmailEditViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public VerifyEmailEditViewModel get() {
    // Arguments must stay in constructor order: state module, client, user manager.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), userManagerProvider.get());
  }

  public static VerifyEmailEditViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider) {
    return new VerifyEmailEditViewModel_Factory(stateModuleProvider, clientProvider, userManagerProvider);
  }

  public static VerifyEmailEditViewModel newInstance(SavedStateModule stateModule,
      RestClient restClient, UserManager userManager) {
    return new VerifyEmailEditViewModel(stateModule, restClient, userManager);
  }
}
