/*
 * Supplies the AccountInfoViewModel key string from KeyModule as a Dagger Factory. One shared
 * instance is created lazily through the holder class, and provide() rejects a null return from
 * the module method.
 */
package com.sysatra.android.ui.more.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
