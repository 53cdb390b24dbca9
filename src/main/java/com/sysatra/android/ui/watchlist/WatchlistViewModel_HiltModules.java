/*
 * Registers WatchlistViewModel for Hilt's view model lookup. KeyModule adds the class name to a
 * set of keys, and BindsModule maps that same name to the view model. The two strings must match
 * exactly for the lookup to succeed.
 */
package com.sysatra.android.ui.watchlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WatchlistViewModel_HiltModules {
  private WatchlistViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.watchlist.WatchlistViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.watchlist.WatchlistViewModel")
    public abstract ViewModel binds(WatchlistViewModel vm);
  }
}
