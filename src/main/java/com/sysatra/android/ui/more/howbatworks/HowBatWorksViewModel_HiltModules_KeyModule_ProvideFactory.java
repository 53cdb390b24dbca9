/*
 * Supplies KeyModule's class-name string as a Dagger Factory. One stateless instance sits in
 * InstanceHolder and is created when create first touches that class. provide delegates to
 * KeyModule.provide and uses Dagger's precondition check to reject a null result.
 */
package com.sysatra.android.ui.more.howbatworks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HowBatWorksViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
