/*
 * Dagger factory that exposes the string returned by KeyModule.provide(). create() always returns
 * one shared instance, built through the holder class. provide() throws if the module returns
 * null.
 */
package com.sysatra.android.ui.more.legal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LegalPrivacyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
