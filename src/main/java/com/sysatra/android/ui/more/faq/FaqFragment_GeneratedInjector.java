/*
 * Entry point through which Hilt injects FaqFragment's fields.
 */
package com.sysatra.android.ui.more.faq;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
