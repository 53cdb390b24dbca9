/*
 * Registers the view model with Hilt's multibindings. BindsModule puts the instance into a
 * ViewModel map keyed by the fully qualified class name, and KeyModule adds that same name to a
 * set of strings. The key string is identical in both modules.
 */
package com.sysatra.android.ui.stories.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoryCategoryFragmentViewModel_HiltModules {
  /**
   * Private constructor, so this outer class is only a holder for the two modules.
   */
  private StoryCategoryFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel")
    public abstract ViewModel binds(StoryCategoryFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel";
    }
  }
}
