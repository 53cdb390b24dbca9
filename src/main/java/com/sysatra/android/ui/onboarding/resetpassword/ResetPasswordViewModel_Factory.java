package com.sysatra.android.ui.onboarding.resetpassword;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.PasswordStrength;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PasswordStrength> passwordStrengthProvider;

  private final Provider<StripeManager> stripeManagerProvider;

  public ResetPasswordViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider,
      Provider<StripeManager> stripeManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.passwordStrengthProvider = passwordStrengthProvider;
    this.stripeManagerProvider = stripeManagerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get(), passwordStrengthProvider.get(), stripeManagerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<PasswordStrength> passwordStrengthProvider,
      Provider<StripeManager> stripeManagerProvider) {
    return new ResetPasswordViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider, passwordStrengthProvider, stripeManagerProvider);
  }

  public static ResetPasswordViewModel newInstance(SavedStateModule stateModule, RestClient client,
      OnboardingManager onboardingManager, UserManager userManager, PasswordStrength passwordStrength,
      StripeManager stripeManager) {
    return new ResetPasswordViewModel(stateModule, client, onboardingManager, userManager, passwordStrength, stripeManager);
  }
}
