/*
 * Registers OverviewViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * view model into a map keyed by its fully qualified class name. KeyModule adds that same name to
 * a set of string keys. Both strings must stay identical for the lookup to work.
 */
package com.sysatra.android.ui.auction.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OverviewViewModel_HiltModules {
  /**
   * Private so the class serves only as a holder for the two nested modules.
   */
  private OverviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.overview.OverviewViewModel")
    public abstract ViewModel binds(OverviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.overview.OverviewViewModel";
    }
  }
}
