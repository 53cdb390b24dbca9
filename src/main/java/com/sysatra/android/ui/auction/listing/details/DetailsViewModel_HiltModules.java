/*
 * Registers DetailsViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule puts the instance into a string-keyed map, and KeyModule adds the same string to a
 * set. The two strings must match exactly for the lookup to succeed.
 */
package com.sysatra.android.ui.auction.listing.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.details.DetailsViewModel")
    public abstract ViewModel binds(DetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.listing.details.DetailsViewModel";
    }
  }
}
