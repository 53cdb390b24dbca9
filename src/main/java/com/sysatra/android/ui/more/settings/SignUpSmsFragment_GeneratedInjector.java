/*
 * Declares the hook through which SignUpSmsFragment's injected fields are filled.
 */
package com.sysatra.android.ui.more.settings;

public interface SignUpSmsFragment_GeneratedInjector {
  void injectSignUpSmsFragment(SignUpSmsFragment signUpSmsFragment);
}
