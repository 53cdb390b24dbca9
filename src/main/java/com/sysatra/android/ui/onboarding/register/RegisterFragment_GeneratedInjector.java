/*
 * Declares the single call that fills a RegisterFragment's injected fields.
 */
package com.sysatra.android.ui.onboarding.register;

public interface RegisterFragment_GeneratedInjector {
    void injectRegisterFragment(RegisterFragment registerFragment);
}
