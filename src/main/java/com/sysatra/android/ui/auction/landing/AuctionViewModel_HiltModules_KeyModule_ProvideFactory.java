/*
 * Supplies KeyModule's name string as a Dagger Factory<String>; get and the static provide both
 * return it after a not-null check, and create always returns one shared instance.
 */
package com.sysatra.android.ui.auction.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuctionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("ProtoDurationGetSecondsGetNano")
  public String get() {
    return provide();
  }

  public static AuctionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuctionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on first access, so the single instance is created when
  // create() is first called.
  private static final class InstanceHolder {
    private static final AuctionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuctionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
