/*
 * Dagger factory for KeyModule's class-name string: get and provide both return
 * KeyModule.provide() after a non-null check. create always returns one shared instance, held in a
 * nested class.
 */
package com.sysatra.android.ui.stories.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoryCategoryFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first call to create, so the shared instance is built lazily
   * by class initialization.
   */
  private static final class InstanceHolder {
    private static final StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
