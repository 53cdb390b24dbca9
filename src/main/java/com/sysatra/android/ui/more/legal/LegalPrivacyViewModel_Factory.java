/*
 * Dagger factory that builds LegalPrivacyViewModel. It keeps one provider each for the saved-state
 * module, REST client and user manager. Each get() pulls a value from all three providers and
 * passes them through newInstance to the constructor.
 */
package com.sysatra.android.ui.more.legal;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LegalPrivacyViewModel_Factory implements Factory<LegalPrivacyViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  public LegalPrivacyViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LegalPrivacyViewModel get() {
    // The providers are asked on every call, so whether the returned dependencies are shared
    // depends on how they are bound, not on this factory.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), userManagerProvider.get());
  }

  /**
   * Wraps the three providers in a new factory; the argument order must match the constructor's.
   */
  public static LegalPrivacyViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider) {
    return new LegalPrivacyViewModel_Factory(stateModuleProvider, clientProvider, userManagerProvider);
  }

  /**
   * Builds the view model from ready values without any providers; the arguments go straight to
   * the constructor in the same order.
   */
  public static LegalPrivacyViewModel newInstance(SavedStateModule stateModule,
      RestClient restClient, UserManager userManager) {
    return new LegalPrivacyViewModel(stateModule, restClient, userManager);
  }
}
