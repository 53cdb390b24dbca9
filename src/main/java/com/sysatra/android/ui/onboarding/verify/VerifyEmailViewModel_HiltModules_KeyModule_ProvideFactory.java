/*
 * Supplies the string key from KeyModule.provide as a Dagger factory and shares one stateless
 * instance through a lazily loaded holder class. Both get and the static provide return the key
 * after a not-null check, which throws if the module method returned null.
 */
package com.sysatra.android.ui.onboarding.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerifyEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * With the holder idiom, the JVM creates INSTANCE on the first call to create, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
