/*
 * Declares the method that injects dependencies into a NewSellFragment.
 */
package com.sysatra.android.ui.sell;

public interface NewSellFragment_GeneratedInjector {
  void injectNewSellFragment(NewSellFragment newSellFragment);
}
