/*
 * Registers PlotViewModel with Hilt. BindsModule puts it into a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of strings. Both strings
 * must stay identical to the class name.
 */
package com.sysatra.android.ui.auction.plot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlotViewModel_HiltModules {
  private PlotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.plot.PlotViewModel")
    public abstract ViewModel binds(PlotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.plot.PlotViewModel";
    }
  }
}
