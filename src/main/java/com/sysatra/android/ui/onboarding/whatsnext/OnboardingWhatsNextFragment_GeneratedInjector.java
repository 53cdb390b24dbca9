/*
 * Declares the hook a component uses to fill the injected fields of an
 * OnboardingWhatsNextFragment.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

public interface OnboardingWhatsNextFragment_GeneratedInjector {
  void injectOnboardingWhatsNextFragment(OnboardingWhatsNextFragment onboardingWhatsNextFragment);
}
