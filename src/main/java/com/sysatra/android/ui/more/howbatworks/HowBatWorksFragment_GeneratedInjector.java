/*
 * Declares the injection entry point that fills a HowBatWorksFragment's injected fields.
 */
package com.sysatra.android.ui.more.howbatworks;

public interface HowBatWorksFragment_GeneratedInjector {
  void injectHowBatWorksFragment(HowBatWorksFragment howBatWorksFragment);
}
