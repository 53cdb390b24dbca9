/*
 * Registers ActivityFeedViewModel with Hilt's view-model lookup through two modules installed in
 * ViewModelComponent. BindsModule puts the instance into a multibound map of ViewModel keyed by
 * the class's full name, and KeyModule adds that same name to a set of strings. Both use the same
 * literal, so moving or renaming the class means changing both.
 */
package com.sysatra.android.ui.activityfeed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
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
public final class ActivityFeedViewModel_HiltModules {
  // Private constructor; this class only groups the two modules.
  private ActivityFeedViewModel_HiltModules() {
  }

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

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.activityfeed.ActivityFeedViewModel")
    public abstract ViewModel binds(ActivityFeedViewModel vm);
  }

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
    public static String provide() {
      // Must match the StringKey on binds above.
      return "com.sysatra.android.ui.activityfeed.ActivityFeedViewModel";
    }
  }
}
