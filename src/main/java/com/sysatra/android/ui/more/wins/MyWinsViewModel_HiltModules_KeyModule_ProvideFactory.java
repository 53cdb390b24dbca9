/*
 * Exposes KeyModule.provide as a Dagger Factory. The factory holds no state, so create always
 * returns one shared instance that the holder class builds lazily. provide rejects a null result
 * through Preconditions before returning the key.
 */
package com.sysatra.android.ui.more.wins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyWinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyWinsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyWinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyWinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
