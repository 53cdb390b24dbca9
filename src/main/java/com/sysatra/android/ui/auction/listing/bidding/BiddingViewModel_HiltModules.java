/*
 * Registers BiddingViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its class name string, and KeyModule adds that same string to a
 * set of keys.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BiddingViewModel_HiltModules {
  private BiddingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel")
    public abstract ViewModel binds(BiddingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the key set and the map will not
      // agree.
      return "com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel";
    }
  }
}
