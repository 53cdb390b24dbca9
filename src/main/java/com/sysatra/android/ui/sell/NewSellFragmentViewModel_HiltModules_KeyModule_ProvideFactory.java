/*
 * Supplies the view model key string from KeyModule as a Dagger factory, failing if the provided
 * value is null.
 */
package com.sysatra.android.ui.sell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewSellFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder gives one shared, stateless factory instance, returned by every create call.
   */
  private static final class InstanceHolder {
    private static final NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
