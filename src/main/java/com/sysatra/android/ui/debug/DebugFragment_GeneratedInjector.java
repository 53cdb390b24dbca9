/*
 * Declares the method through which the DI component injects a DebugFragment.
 */
package com.sysatra.android.ui.debug;

public interface DebugFragment_GeneratedInjector {
  void injectDebugFragment(DebugFragment debugFragment);
}
