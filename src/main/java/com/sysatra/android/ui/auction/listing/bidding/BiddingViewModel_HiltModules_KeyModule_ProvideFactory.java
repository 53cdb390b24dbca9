/*
 * Supplies the BiddingViewModel key string from KeyModule as a Dagger Factory; Preconditions fails
 * with an error if provide() ever returns null.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiddingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BiddingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BiddingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final BiddingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiddingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
