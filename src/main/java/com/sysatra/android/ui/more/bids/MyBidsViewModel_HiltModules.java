/*
 * Registers MyBidsViewModel with Hilt. BindsModule puts the view model into a map keyed by its
 * class-name string, and KeyModule adds the same string to a set of keys, so the two literals must
 * stay identical.
 */
package com.sysatra.android.ui.more.bids;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyBidsViewModel_HiltModules {
  private MyBidsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.bids.MyBidsViewModel")
    public abstract ViewModel binds(MyBidsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.bids.MyBidsViewModel";
    }
  }
}
