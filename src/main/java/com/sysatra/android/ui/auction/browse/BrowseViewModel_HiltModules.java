/*
 * Registers BrowseViewModel for lookup by class name: KeyModule adds the name to a set of keys,
 * and BindsModule maps that same name to the model as a ViewModel.
 */
package com.sysatra.android.ui.auction.browse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowseViewModel_HiltModules {
  private BrowseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.browse.BrowseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, or the two bindings will not
     * refer to the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.browse.BrowseViewModel")
    public abstract ViewModel binds(BrowseViewModel vm);
  }
}
