/*
 * Registers HowBatWorksViewModel for Hilt. BindsModule puts the class into a ViewModel map under
 * its fully qualified name. KeyModule adds the same name to a string set. Both places use the same
 * literal, so a rename has to change both.
 */
package com.sysatra.android.ui.more.howbatworks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HowBatWorksViewModel_HiltModules {
  private HowBatWorksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel")
    public abstract ViewModel binds(HowBatWorksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel";
    }
  }
}
