/*
 * Supplies the view model's key string from KeyModule.provide, checking that it is not null; one
 * shared instance sits in a holder class that the JVM initializes on first use, and every create
 * call returns it.
 */
package com.sysatra.android.ui.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeaturedStoriesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
