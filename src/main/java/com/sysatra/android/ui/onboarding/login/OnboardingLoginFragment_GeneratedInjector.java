/*
 * Declares the single call through which an OnboardingLoginFragment receives its injected
 * dependencies.
 */
package com.sysatra.android.ui.onboarding.login;

public interface OnboardingLoginFragment_GeneratedInjector {
  void injectOnboardingLoginFragment(OnboardingLoginFragment onboardingLoginFragment);
}
