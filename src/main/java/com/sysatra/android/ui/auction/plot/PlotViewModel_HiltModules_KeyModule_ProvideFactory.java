/*
 * Supplies KeyModule's class-name string to Dagger. create() returns one shared instance, made
 * when InstanceHolder is first loaded, and provide() throws a NullPointerException if the module
 * returns null.
 */
package com.sysatra.android.ui.auction.plot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlotViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
