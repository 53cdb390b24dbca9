/*
 * Builds BasedOnboardingDialogViewModel instances from four providers. get() passes the client,
 * the user manager and the onboarding manager to the constructor through newInstance. It then sets
 * the analytics field through the members injector, so analytics is only set once construction has
 * finished. Each get() call returns a new view model.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasedOnboardingDialogViewModel_Factory implements Factory<BasedOnboardingDialogViewModel> {
  // Providers are stored rather than instances, so each get() asks them anew for its dependencies.
  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public BasedOnboardingDialogViewModel_Factory(Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BasedOnboardingDialogViewModel get() {
    BasedOnboardingDialogViewModel instance = newInstance(clientProvider.get(), userManagerProvider.get(), onboardingManagerProvider.get());
    BasedOnboardingDialogViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static BasedOnboardingDialogViewModel_Factory create(
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new BasedOnboardingDialogViewModel_Factory(clientProvider, userManagerProvider, onboardingManagerProvider, analyticsProvider);
  }

  // Constructs the view model without field injection, so analytics stays null on an instance made
  // here unless injectAnalytics is called afterwards.
  public static BasedOnboardingDialogViewModel newInstance(RestClient client,
      UserManager userManager, OnboardingManager onboardingManager) {
    return new BasedOnboardingDialogViewModel(client, userManager, onboardingManager);
  }
}
