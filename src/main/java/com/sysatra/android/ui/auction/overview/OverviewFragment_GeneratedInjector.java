/*
 * Hilt-style injector contract that injects dependencies into OverviewFragment.
 */
package com.sysatra.android.ui.auction.overview;

public interface OverviewFragment_GeneratedInjector {
  void injectOverviewFragment(OverviewFragment overviewFragment);
}
