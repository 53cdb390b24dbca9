/*
 * Supplies the WatchlistViewModel key string as a Factory. create() returns one shared instance
 * held by the InstanceHolder class, which is built only on first use. provide() passes the
 * module's value through a null check.
 */
package com.sysatra.android.ui.watchlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WatchlistViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WatchlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
