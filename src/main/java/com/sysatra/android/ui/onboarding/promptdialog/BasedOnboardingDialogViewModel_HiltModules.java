/*
 * Registers BasedOnboardingDialogViewModel with Hilt's ViewModel lookup. KeyModule adds its class
 * name to a set of string keys, and BindsModule puts the view model into a ViewModel map under the
 * same string. Both literals must match exactly.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BasedOnboardingDialogViewModel_HiltModules {
  private BasedOnboardingDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel")
    public abstract ViewModel binds(BasedOnboardingDialogViewModel vm);
  }
}
