/*
 * Hands Dagger the String from InformationViewModel_HiltModules.KeyModule.provide(), checked for
 * null, through a single shared factory; get() and the static provide() return the same value.
 */
package com.sysatra.android.ui.more.wins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the one shared instance; the factory holds no state, so every caller can use the same
  // object.
  public static InformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the module returns null, so no caller receives null from
  // here.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InformationViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM builds INSTANCE only when this holder is first touched, and does it once even when
  // calls run in parallel.
  private static final class InstanceHolder {
    private static final InformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
