/*
 * Dagger factory for KeyModule's string. get and the static provide both call KeyModule.provide
 * and check the result for null, and create hands out one shared instance.
 */
package com.sysatra.android.ui.discover.endingsoon;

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
public final class EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first call to create, so the shared factory is built
    // lazily without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(EndingSoonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
