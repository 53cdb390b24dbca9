/*
 * Builds AccountInfoViewModel instances for the dependency graph. The factory keeps one Provider
 * for each constructor dependency, and get() pulls a value from all five providers and passes them
 * to newInstance, which calls the view model constructor. create is the static way to wrap a set
 * of providers, and newInstance can be called directly when the dependencies are already at hand.
 * The factory holds no state besides the providers.
 */
package com.sysatra.android.ui.more.account;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.PasswordStrength;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PasswordStrength> passwordStrengthProvider;

  public AccountInfoViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.passwordStrengthProvider = passwordStrengthProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. The argument order here must match the AccountInfoViewModel
    // constructor.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get(), passwordStrengthProvider.get());
  }

  public static AccountInfoViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider) {
    return new AccountInfoViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider, passwordStrengthProvider);
  }

  public static AccountInfoViewModel newInstance(SavedStateModule stateModule, RestClient client,
      OnboardingManager onboardingManager, UserManager userManager,
      PasswordStrength passwordStrength) {
    return new AccountInfoViewModel(stateModule, client, onboardingManager, userManager, passwordStrength);
  }
}
