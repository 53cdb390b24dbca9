/*
 * Supplies KeyModule's key string to Dagger as a Factory<String>. create always returns one shared
 * instance, which is held in a nested holder class and built only when that class is first used.
 * provide runs the module's value through a not-null check, so a null key fails when it is
 * provided instead of later.
 */
package com.sysatra.android.ui.onboarding.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
