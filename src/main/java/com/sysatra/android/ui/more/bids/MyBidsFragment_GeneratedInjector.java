/*
 * Declares the method Hilt calls to inject a MyBidsFragment.
 */
package com.sysatra.android.ui.more.bids;

public interface MyBidsFragment_GeneratedInjector {
  void injectMyBidsFragment(MyBidsFragment myBidsFragment);
}
