/*
 * Hilt modules that register InformationViewModel so Hilt can look it up. BindsModule puts it into
 * a map keyed by its fully qualified class name, and KeyModule adds the same name to the key set.
 * Both strings must stay equal to the class's full name.
 */
package com.sysatra.android.ui.more.wins;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InformationViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated.
   */
  private InformationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.wins.InformationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InformationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.sysatra.android.ui.more.wins.InformationViewModel";
    }
  }
}
