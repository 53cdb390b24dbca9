/*
 * Registers ProfileViewModel with Hilt's view-model lookup. BindsModule adds the instance to a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * string set installed in ViewModelComponent.
 */
package com.sysatra.android.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be exactly the string returned by KeyModule.provide(), or the name in the
     * set will not match any map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a multibound set of strings rather than replacing it, so each view
     * model adds its own name alongside the others.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.profile.ProfileViewModel";
    }
  }
}
