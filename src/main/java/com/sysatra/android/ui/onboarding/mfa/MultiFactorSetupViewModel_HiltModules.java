/*
 * Registers MultiFactorSetupViewModel with Hilt's ViewModel lookup. KeyModule adds the view
 * model's class name to a set of string keys, and BindsModule puts the view model into a ViewModel
 * map under that same string. The two literals must therefore stay identical.
 */
package com.sysatra.android.ui.onboarding.mfa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MultiFactorSetupViewModel_HiltModules {
  private MultiFactorSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel")
    public abstract ViewModel binds(MultiFactorSetupViewModel vm);
  }
}
