/*
 * Declares the method that fills an OnboardingNotifiedFragment's @Inject fields.
 */
package com.sysatra.android.ui.onboarding.notified;

public interface OnboardingNotifiedFragment_GeneratedInjector {
  void injectOnboardingNotifiedFragment(OnboardingNotifiedFragment onboardingNotifiedFragment);
}
