/*
 * Hilt modules that register ListingErrorViewModel: KeyModule adds its fully qualified class name
 * to a set of view model keys, and BindsModule maps that same string to the instance inside a
 * ViewModel map.
 */
package com.sysatra.android.ui.auction.listing.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListingErrorViewModel_HiltModules {
  private ListingErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule adds to the set, or a lookup by key will not
     * find this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel")
    public abstract ViewModel binds(ListingErrorViewModel viewModel);
  }
}
