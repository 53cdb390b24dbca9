/*
 * Hilt entry point through which a component injects the fields of VerifyEmailFragment.
 */
package com.sysatra.android.ui.onboarding.verify;

public interface VerifyEmailFragment_GeneratedInjector {
  void injectVerifyEmailFragment(VerifyEmailFragment fragment);
}
