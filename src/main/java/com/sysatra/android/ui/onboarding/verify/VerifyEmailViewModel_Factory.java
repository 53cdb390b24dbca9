/*
 * Builds VerifyEmailViewModel instances for the Dagger graph from four providers: a saved-state
 * module, a REST client, a user manager and an onboarding manager. The instance method get
 * resolves each provider and passes the results to newInstance, which calls the view model
 * constructor directly. create is the static entry point that wraps the four providers in a
 * factory.
 */
package com.sysatra.android.ui.onboarding.verify;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  /**
   * Keeps the providers unresolved, so no dependency is built until get is called.
   */
  public VerifyEmailViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. The argument order matches the constructor's parameter
    // order.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), userManagerProvider.get(), onboardingManagerProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider, Provider<OnboardingManager> onboardingManagerProvider) {
    return new VerifyEmailViewModel_Factory(stateModuleProvider, clientProvider, userManagerProvider, onboardingManagerProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build a view model without
   * wrapping them in providers.
   */
  public static VerifyEmailViewModel newInstance(SavedStateModule stateModule, RestClient client,
      UserManager userManager, OnboardingManager onboardingManager) {
    return new VerifyEmailViewModel(stateModule, client, userManager, onboardingManager);
  }
}
