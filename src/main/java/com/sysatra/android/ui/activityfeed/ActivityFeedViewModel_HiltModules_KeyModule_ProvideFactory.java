/*
 * Supplies the view model's key string to Dagger as a Factory<String>. create returns one shared
 * instance, and get and provide both return KeyModule.provide's value after a null check.
 */
package com.sysatra.android.ui.activityfeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivityFeedViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM builds INSTANCE on the first create call, once, under
  // class-initialization rules.
  private static final class InstanceHolder {
    private static final ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
