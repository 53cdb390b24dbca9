/*
 * Hilt component interface that injects dependencies into a PlpFragment.
 */
package com.sysatra.android.ui.auction.plp;

public interface PlpFragment_GeneratedInjector {
  void injectPlpFragment(PlpFragment plpFragment);
}
