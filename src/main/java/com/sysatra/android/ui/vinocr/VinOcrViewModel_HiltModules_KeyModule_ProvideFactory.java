/*
 * Wraps KeyModule.provide as a Dagger Factory. create hands out one shared instance kept in a
 * holder class that loads on first use. get and the static provide both return the key string,
 * checked against null as Dagger checks any @Provides result.
 */
package com.sysatra.android.ui.vinocr;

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
public final class VinOcrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VinOcrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VinOcrViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VinOcrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VinOcrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
