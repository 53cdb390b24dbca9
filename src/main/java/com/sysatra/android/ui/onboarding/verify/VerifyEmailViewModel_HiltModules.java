/*
 * Registers VerifyEmailViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * class into a map of ViewModel keyed by its fully qualified name. KeyModule adds that same name
 * to a set of strings. The two string literals must stay identical, or the key set and the map
 * will not line up.
 */
package com.sysatra.android.ui.onboarding.verify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyEmailViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private VerifyEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel")
    public abstract ViewModel binds(VerifyEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel";
    }
  }
}
