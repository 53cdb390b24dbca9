/*
 * Registers StorySearchResultFragmentViewModel with Hilt in the view-model component. One nested
 * module binds the view model into a map keyed by its class name. The other adds the same name to
 * a key set, and the two strings must match.
 */
package com.sysatra.android.ui.stories.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorySearchResultFragmentViewModel_HiltModules {
  // Private constructor: the outer class only groups the two modules and is never created.
  private StorySearchResultFragmentViewModel_HiltModules() {
  }

  // Installed in ViewModelComponent, so the binding exists per view-model scope.
  @Module
  @InstallIn(ViewModelComponent.class)
  @DaggerGenerated
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the concrete view model as a ViewModel map entry under the class-name key, tagged with
    // HiltViewModelMap.
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StorySearchResultFragmentViewModel vm);
  }

  // Adds the key to a separate set so the key is known without building the view model.
  @Module
  @InstallIn(ViewModelComponent.class)
  @DaggerGenerated
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey above, or the set and the map disagree.
      return "com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel";
    }
  }
}
