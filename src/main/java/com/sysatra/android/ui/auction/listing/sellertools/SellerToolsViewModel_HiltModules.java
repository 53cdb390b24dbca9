/*
 * Registers the view model with Dagger under its fully qualified class name. BindsModule puts the
 * instance into a map of ViewModel keyed by that name, and KeyModule adds the same name to a set
 * of strings. The two strings must match for the key to find the binding, and the private
 * constructors keep either holder from being instantiated.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SellerToolsViewModel_HiltModules {
  private SellerToolsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel")
    public abstract ViewModel binds(SellerToolsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel";
    }
  }
}
