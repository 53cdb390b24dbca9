/*
 * Hilt entry point through which a component injects the fields of VerifyEmailEditFragment.
 */
package com.sysatra.android.ui.onboarding.verify;

public interface VerifyEmailEditFragment_GeneratedInjector {
  void injectVerifyEmailEditFragment(VerifyEmailEditFragment fragment);
}
