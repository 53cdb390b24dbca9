/*
 * Builds MultiFactorSetupViewModel instances for Dagger from four dependency providers, one for
 * each constructor parameter. get resolves every provider on each call and builds a new view model
 * through newInstance, passing the values in constructor order. create is a static wrapper around
 * the constructor, and newInstance builds a view model directly from values that are already
 * resolved, skipping the providers.
 */
package com.sysatra.android.ui.onboarding.mfa;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultiFactorSetupViewModel_Factory implements Factory<MultiFactorSetupViewModel> {
  // The four providers are kept unresolved, so no dependency is created until get is called.
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public MultiFactorSetupViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MultiFactorSetupViewModel get() {
    // Each call produces a new view model. Whether the dependencies are shared between calls
    // depends on the scope of each provider.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get());
  }

  // Only forwards to the constructor and does no checks, so a null provider fails only when get
  // dereferences it.
  public static MultiFactorSetupViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new MultiFactorSetupViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider);
  }

  // The argument order must match the MultiFactorSetupViewModel constructor and the call in get.
  public static MultiFactorSetupViewModel newInstance(SavedStateModule stateModule,
      RestClient client, OnboardingManager onboardingManager, UserManager userManager) {
    return new MultiFactorSetupViewModel(stateModule, client, onboardingManager, userManager);
  }
}
