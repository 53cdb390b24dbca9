/*
 * Supplies the MoreViewModel key string as a factory, using one shared factory instance.
 */
package com.sysatra.android.ui.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built the first time InstanceHolder is touched, and JVM class initialisation
    // makes that happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("rawtypes")
  public static String provide() {
    // Throws if the module's provide method returns null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(MoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
