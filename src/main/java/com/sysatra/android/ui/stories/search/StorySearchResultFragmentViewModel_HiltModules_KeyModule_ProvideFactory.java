/*
 * Dagger factory that serves the key string from KeyModule.provide. One shared instance is held in
 * a lazily loaded holder class.
 */
package com.sysatra.android.ui.stories.search;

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
public final class StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so the instance and static paths give the same string.
    return provide();
  }

  // Every call returns the same holder instance.
  public static StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails on a null result; the wrapped method returns a constant
    // string.
    return Preconditions.checkNotNullFromProvides(StorySearchResultFragmentViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class loads, and creates INSTANCE, on the first create call.
  private static final class InstanceHolder {
    private static final StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
