/*
 * Registers OnboardingLoginViewModel with Hilt in two parts. BindsModule places the view model in
 * a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same
 * string to a set of keys. Because the two strings are identical, the map entry and the set entry
 * point at the same view model.
 */
package com.sysatra.android.ui.onboarding.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingLoginViewModel_HiltModules {
  private OnboardingLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel")
    public abstract ViewModel binds(OnboardingLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel";
    }
  }
}
