/*
 * Registers DebugViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * injected instance into a map keyed by the class's fully qualified name, and KeyModule adds that
 * same name to a set of known keys. Both strings must stay identical for the lookup to find the
 * model.
 */
package com.sysatra.android.ui.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugViewModel_HiltModules {
  private DebugViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.debug.DebugViewModel")
    public abstract ViewModel binds(DebugViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.debug.DebugViewModel";    }
  }
}
