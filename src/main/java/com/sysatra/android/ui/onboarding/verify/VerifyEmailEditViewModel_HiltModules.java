/*
 * Registers VerifyEmailEditViewModel with Hilt's ViewModel support. BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set, so both strings must match the class name exactly.
 */
package com.sysatra.android.ui.onboarding.verify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyEmailEditViewModel_HiltModules {
  private VerifyEmailEditViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel")
    public abstract ViewModel binds(VerifyEmailEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel";
    }
  }
}
