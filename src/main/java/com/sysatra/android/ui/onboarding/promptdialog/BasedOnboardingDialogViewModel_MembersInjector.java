/*
 * Sets the analytics field of BasedOnboardingDialogViewModel, the only field this injector fills,
 * from a provider. injectMembers fetches one Analytics per call, and the static injectAnalytics
 * lets the factory set the field right after construction. The direct assignment needs the field
 * to be non-private and in this package.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasedOnboardingDialogViewModel_MembersInjector implements MembersInjector<BasedOnboardingDialogViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public BasedOnboardingDialogViewModel_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BasedOnboardingDialogViewModel> create(
      Provider<Analytics> analyticsProvider) {
    return new BasedOnboardingDialogViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BasedOnboardingDialogViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BasedOnboardingDialogViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
