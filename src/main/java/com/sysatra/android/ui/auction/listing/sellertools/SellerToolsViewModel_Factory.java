/*
 * Dagger factory that builds SellerToolsViewModel by passing the RestClient from its provider to
 * the constructor.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerToolsViewModel_Factory implements Factory<SellerToolsViewModel> {
  private final Provider<RestClient> clientProvider;

  public SellerToolsViewModel_Factory(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SellerToolsViewModel get() {
    // Every get asks the provider for a client and returns a new view model instance.
    return newInstance(clientProvider.get());
  }

  public static SellerToolsViewModel_Factory create(Provider<RestClient> clientProvider) {
    return new SellerToolsViewModel_Factory(clientProvider);
  }

  public static SellerToolsViewModel newInstance(RestClient client) {
    return new SellerToolsViewModel(client);
  }
}
