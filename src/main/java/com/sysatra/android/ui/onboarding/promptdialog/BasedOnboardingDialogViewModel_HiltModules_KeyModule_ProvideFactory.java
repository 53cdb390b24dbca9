/*
 * Supplies the BasedOnboardingDialogViewModel key string as a Dagger Factory. get() delegates to
 * provide(), which calls KeyModule.provide() and throws if that returns null.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("deprecation")
  public String get() {
    return provide();
  }

  public static BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BasedOnboardingDialogViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class: the shared factory is created once, on the first create() call.
  private static final class InstanceHolder {
    private static final BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
