/*
 * Declares the method through which Hilt injects the fields of a MultiFactorSetupFragment.
 */
package com.sysatra.android.ui.onboarding.mfa;

public interface MultiFactorSetupFragment_GeneratedInjector {
  void injectMultiFactorSetupFragment(MultiFactorSetupFragment multiFactorSetupFragment);
}
