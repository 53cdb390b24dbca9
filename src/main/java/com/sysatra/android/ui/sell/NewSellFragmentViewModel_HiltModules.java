/*
 * Holds two Dagger modules that register the sell view model under its fully qualified class name
 * string.
 */
package com.sysatra.android.ui.sell;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewSellFragmentViewModel_HiltModules {
  private NewSellFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a ViewModel map keyed by that string.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.sell.NewSellFragmentViewModel")
    public abstract ViewModel binds(NewSellFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key string to a set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.sell.NewSellFragmentViewModel";
    }
  }
}
