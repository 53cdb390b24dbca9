/*
 * Dagger Factory that supplies the String from PostViewModel_HiltModules.KeyModule.provide; get
 * and the static provide return the same value.
 */
package com.sysatra.android.ui.post;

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
public final class PostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the single shared instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the module returns null, so null is never passed on to dependents.
    return Preconditions.checkNotNullFromProvides(PostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
