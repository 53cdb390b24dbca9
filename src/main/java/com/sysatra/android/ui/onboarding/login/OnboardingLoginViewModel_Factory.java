/*
 * Builds OnboardingLoginViewModel instances for Dagger from seven dependency providers, one for
 * each constructor parameter. create wraps the providers in a factory. Each get call asks every
 * provider for a value and hands the results, in constructor order, to newInstance. newInstance
 * calls the view model's constructor directly, so code that already holds resolved dependencies
 * can skip the providers.
 */
package com.sysatra.android.ui.onboarding.login;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.PasswordStrength;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is created when the factory is built; dependencies are resolved only when get runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingLoginViewModel_Factory implements Factory<OnboardingLoginViewModel> {
  // The seven provider fields are stored unresolved and kept in the same order as the constructor
  // parameters they feed.
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StripeManager> stripeManagerProvider;

  private final Provider<PasswordStrength> passwordStrengthProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnboardingLoginViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StripeManager> stripeManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider, Provider<Analytics> analyticsProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.stripeManagerProvider = stripeManagerProvider;
    this.passwordStrengthProvider = passwordStrengthProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingLoginViewModel get() {
    // Each call resolves every provider and builds a new view model. Whether the dependencies are
    // shared between calls depends on how each provider is scoped, not on this factory.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get(), stripeManagerProvider.get(), passwordStrengthProvider.get(), analyticsProvider.get());
  }

  // A static entry point that only forwards to the constructor. It does no validation, so a null
  // provider surfaces only when get dereferences it.
  public static OnboardingLoginViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StripeManager> stripeManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider, Provider<Analytics> analyticsProvider) {
    return new OnboardingLoginViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider, stripeManagerProvider, passwordStrengthProvider, analyticsProvider);
  }

  // Bypasses the providers entirely. The argument order here must stay in step with the view model
  // constructor and with the call in get.
  public static OnboardingLoginViewModel newInstance(SavedStateModule stateModule,
      RestClient client, OnboardingManager onboardingManager, UserManager userManager,
      StripeManager stripeManager, PasswordStrength passwordStrength, Analytics analytics) {
    return new OnboardingLoginViewModel(stateModule, client, onboardingManager, userManager, stripeManager, passwordStrength, analytics);
  }
}
