/*
 * Registers PlpViewModel for injection: BindsModule puts it into a map of ViewModel bindings keyed
 * by its class name, and KeyModule adds that same name to a set of keys.
 */
package com.sysatra.android.ui.auction.plp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlpViewModel_HiltModules {
  private PlpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.plp.PlpViewModel")
    public abstract ViewModel binds(PlpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule so that the key set and the map agree.
      return "com.sysatra.android.ui.auction.plp.PlpViewModel";
    }
  }
}
