/*
 * Registers FavoriteViewModel with Hilt under its fully qualified class name: KeyModule adds that
 * name to a set of view-model keys, and BindsModule maps the same string to the instance as a
 * ViewModel, so the two strings must stay identical.
 */
package com.sysatra.android.ui.onboarding.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }
}
