/*
 * Declares the single method through which the dependency-injection component injects a
 * DiscoverFragment.
 */
package com.sysatra.android.ui.discover;

public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
