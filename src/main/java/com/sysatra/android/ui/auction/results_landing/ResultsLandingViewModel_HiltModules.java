/*
 * Registers ResultsLandingViewModel with Dagger in two ways. BindsModule puts the instance into a
 * map of ViewModel bindings under its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.sysatra.android.ui.auction.results_landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultsLandingViewModel_HiltModules {
  private ResultsLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel")
    public abstract ViewModel binds(ResultsLandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds so the set entry and the map
      // key pair up.
      return "com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel";
    }
  }
}
