package com.sysatra.android.ui.more.wins;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds InformationViewModel into Hilt's view model map. The map key and the key in the set must
 * stay equal to the class's full name.
 */
public final class InformationViewModel_HiltModules {
  private InformationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.wins.InformationViewModel")
    public abstract ViewModel binds(InformationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.wins.InformationViewModel";
    }
  }
}
