/*
 * Dagger factory for KeyModule's string binding. get() and provide() both return the ViewModel
 * class name from KeyModule.provide(), checked to be non-null. create() hands out one shared
 * instance held in a nested class, which the JVM initializes on first access.
 */
package com.sysatra.android.ui.onboarding.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerifyEmailEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
