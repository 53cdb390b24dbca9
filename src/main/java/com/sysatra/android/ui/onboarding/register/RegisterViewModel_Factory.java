/*
 * Builds RegisterViewModel instances for Dagger from four providers: saved state, REST client,
 * onboarding manager and user manager. get() pulls one value from each provider and passes them to
 * newInstance, which calls the injected constructor. create and newInstance are static, so callers
 * can build either the factory or a view model without holding a factory instance.
 */
package com.sysatra.android.ui.onboarding.register;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public RegisterViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
                                   Provider<RestClient> clientProvider,
                                   Provider<OnboardingManager> onboardingManagerProvider, Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * The providers are asked again on every call, and every call builds a new view model.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get());
  }

  /**
   * Wraps the four providers as given; it does not call them until get() runs.
   */
  public static RegisterViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
                                                 Provider<RestClient> clientProvider,
                                                 Provider<OnboardingManager> onboardingManagerProvider, Provider<UserManager> userManagerProvider) {
    return new RegisterViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider);
  }

  /**
   * The arguments go to the constructor in order: state module, client, onboarding manager, user
   * manager.
   */
  public static RegisterViewModel newInstance(SavedStateModule stateModule, RestClient restClient,
                                              OnboardingManager onboardingManager, UserManager userManager) {
    return new RegisterViewModel(stateModule, restClient, onboardingManager, userManager);
  }
}
