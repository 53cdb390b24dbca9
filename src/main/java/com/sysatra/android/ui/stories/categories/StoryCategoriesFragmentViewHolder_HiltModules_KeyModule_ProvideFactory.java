/*
 * Supplies the view model's key string to Dagger through a single shared factory. get and the
 * static provide both return KeyModule.provide's value, checked against null. create hands out the
 * one instance held in InstanceHolder.
 */
package com.sysatra.android.ui.stories.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoryCategoriesFragmentViewHolder_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder class on the first create call, so INSTANCE is built once,
  // when first needed, with no explicit locking.
  private static final class InstanceHolder {
    private static final StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory();
  }
}
