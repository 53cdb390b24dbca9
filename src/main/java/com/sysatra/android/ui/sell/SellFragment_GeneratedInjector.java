/*
 * Declares the single method through which SellFragment receives its injected fields.
 */
package com.sysatra.android.ui.sell;

public interface SellFragment_GeneratedInjector {
  void injectSellFragment(SellFragment fragment);
}
