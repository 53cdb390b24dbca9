/*
 * Registers RegisterViewModel with Hilt under its fully qualified class name, once as a map
 * binding and once as a set key.
 */
package com.sysatra.android.ui.onboarding.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts RegisterViewModel into the ViewModel map under its class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key string to the set of known keys; it must match the StringKey above
     * exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.register.RegisterViewModel";
    }
  }
}
