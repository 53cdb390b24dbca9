/*
 * Registers ListingViewModel with Hilt. BindsModule puts the instance into a map of ViewModel
 * keyed by the class's fully qualified name, and KeyModule adds that same name to a set of
 * strings. The two strings must stay identical because both name the same class.
 */
package com.sysatra.android.ui.auction.listing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListingViewModel_HiltModules {
  private ListingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.ListingViewModel")
    public abstract ViewModel binds(ListingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.listing.ListingViewModel";
    }
  }
}
