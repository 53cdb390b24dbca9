/*
 * Dagger factory that builds a ListingErrorViewModel from a saved-state module provider and a REST
 * client provider.
 */
package com.sysatra.android.ui.auction.listing.error;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingErrorViewModel_Factory implements Factory<ListingErrorViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;
  private final Provider<RestClient> clientProvider;

  public ListingErrorViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ListingErrorViewModel get() {
    // Each call asks both providers again and constructs a new view model, so two get() calls
    // never return the same instance.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  /**
   * Static creation path, so generated component code can build the factory without calling the
   * constructor directly.
   */
  public static ListingErrorViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new ListingErrorViewModel_Factory(stateModuleProvider, clientProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers entirely.
   */
  public static ListingErrorViewModel newInstance(SavedStateModule stateModuleProvider,
      RestClient clientProvider) {
    return new ListingErrorViewModel(stateModuleProvider, clientProvider);
  }
}
