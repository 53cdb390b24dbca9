/*
 * Supplies the MultiFactorSetupViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide(), and checkNotNullFromProvides throws if that method ever
 * returns null.
 */
package com.sysatra.android.ui.onboarding.mfa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("deprecation")
  public String get() {
    return provide();
  }

  public static MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultiFactorSetupViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the single shared factory is built on the first create() call, and JVM class
  // initialization makes that happen only once.
  private static final class InstanceHolder {
    private static final MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
