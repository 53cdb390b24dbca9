/*
 * Singleton Dagger factory for the key string from KeyModule, which create() hands out through a
 * lazily loaded holder class.
 */
package com.sysatra.android.ui.auction.listing.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method directly and fails with an error if it returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListingErrorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only on the first create() call, so the single instance is built then,
   * and class loading ensures this happens once.
   */
  private static final class InstanceHolder {
    private static final ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
