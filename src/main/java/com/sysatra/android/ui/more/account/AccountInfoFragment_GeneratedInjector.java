/*
 * Declares the one method that injects an AccountInfoFragment's members.
 */
package com.sysatra.android.ui.more.account;

public interface AccountInfoFragment_GeneratedInjector {
  void injectAccountInfoFragment(AccountInfoFragment invectedAccountInfoFragment);
}
