/*
 * Builds DetailsViewModel instances for the injector from a RestClient provider and a UserManager
 * provider. get() asks each provider for a value on every call and passes both to newInstance, so
 * the factory never holds a view model itself. The static create and newInstance methods let
 * wiring code use it without first making an instance.
 */
package com.sysatra.android.ui.auction.listing.details;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  public DetailsViewModel_Factory(Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider) {
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DetailsViewModel get() {
    return newInstance(clientProvider.get(), userManagerProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider) {
    return new DetailsViewModel_Factory(clientProvider, userManagerProvider);
  }

  /**
   * Arguments go in the constructor's order: client first, then user manager.
   */
  public static DetailsViewModel newInstance(RestClient client, UserManager userManager) {
    return new DetailsViewModel(client, userManager);
  }
}
