/*
 * Interface through which Hilt injects dependencies into a LegalPrivacyFragment instance.
 */
package com.sysatra.android.ui.more.legal;

public interface LegalPrivacyFragment_GeneratedInjector {
  void injectLegalPrivacyFragment(LegalPrivacyFragment unsafeCasted);
}
