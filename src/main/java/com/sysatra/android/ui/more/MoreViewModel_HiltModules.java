/*
 * Registers MoreViewModel with Hilt's view model machinery through two modules that share the
 * class's full name as their key.
 */
package com.sysatra.android.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into a ViewModel map under its class-name key; the string in
     * KeyModule must stay identical to it.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to a set of strings, separate from the map binding above.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("rawtypes")
    public static String provide() {

      return "com.sysatra.android.ui.more.MoreViewModel";
    }
  }
}
