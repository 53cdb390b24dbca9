/*
 * Dagger Factory for the string supplied by KeyModule.provide. create returns one shared instance,
 * and get and provide return that module's value after a null check, which throws if it yields
 * null.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SellerToolsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on the first call to create, so the single instance is built
  // lazily and safely across threads by class initialization.
  private static final class InstanceHolder {
    private static final SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
