/*
 * Dagger factory around KeyModule.provide. get and the static provide return its string after a
 * null check, and create returns one lazily made shared instance.
 */
package com.sysatra.android.ui.misc.gallery;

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
public final class GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless factory; the holder class builds it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, since Dagger rejects null from a @Provides method
    // that is not marked nullable.
    return Preconditions.checkNotNullFromProvides(GalleryDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
