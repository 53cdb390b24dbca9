/*
 * Supplies the string key bound by the view model's Hilt key module: get delegates to provide,
 * which returns KeyModule.provide()'s value after a non-null check, and create hands out one
 * shared instance held lazily by a nested holder class.
 */
package com.sysatra.android.ui.auction.plp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
