/*
 * Registers AuctionViewModel with Hilt's view model lookup: BindsModule puts an AuctionViewModel
 * into a map of ViewModel under its fully qualified class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.sysatra.android.ui.auction.landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuctionViewModel_HiltModules {
  // Private constructor: the outer class only groups the two modules.
  private AuctionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.landing.AuctionViewModel")
    public abstract ViewModel binds(AuctionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("ProtoDurationGetSecondsGetNano")
    public static String provide() {
      return "com.sysatra.android.ui.auction.landing.AuctionViewModel";
    }
  }
}
