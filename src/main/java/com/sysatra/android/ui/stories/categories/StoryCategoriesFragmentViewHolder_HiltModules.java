/*
 * Registers StoryCategoriesFragmentViewHolder with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts it into a map of ViewModel keyed by its fully qualified class name,
 * and KeyModule adds the identical string to a set of strings.
 */
package com.sysatra.android.ui.stories.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryCategoriesFragmentViewHolder_HiltModules {
  // The outer class only groups the two modules, so it cannot be instantiated.
  private StoryCategoriesFragmentViewHolder_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder")
    public abstract ViewModel binds(StoryCategoriesFragmentViewHolder vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder";
    }
  }
}
