/*
 * Registers FeaturedStoriesFragmentViewModel with Hilt's view model lookup: BindsModule puts the
 * class into a map of ViewModel bindings keyed by its fully qualified name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.sysatra.android.ui.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeaturedStoriesFragmentViewModel_HiltModules {
  private FeaturedStoriesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel")
    public abstract ViewModel binds(FeaturedStoriesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel";
    }
  }
}
