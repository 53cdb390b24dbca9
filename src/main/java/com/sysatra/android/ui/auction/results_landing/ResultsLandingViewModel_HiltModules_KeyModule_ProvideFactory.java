/*
 * Supplies the ResultsLandingViewModel key string to Dagger by calling KeyModule.provide, and
 * checkNotNullFromProvides rejects a null result. The class keeps no state, so one instance, built
 * lazily by the holder class, serves every create call.
 */
package com.sysatra.android.ui.auction.results_landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultsLandingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
