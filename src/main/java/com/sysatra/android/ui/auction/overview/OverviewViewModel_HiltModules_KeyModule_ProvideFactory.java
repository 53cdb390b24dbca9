/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() and the static provide() both
 * delegate to KeyModule.provide() and reject a null result through checkNotNullFromProvides.
 * create() returns one shared instance, because the factory holds no state.
 */
package com.sysatra.android.ui.auction.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OverviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized on the first create() call, which builds the single
   * INSTANCE lazily without locking.
   */
  private static final class InstanceHolder {
    private static final OverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
