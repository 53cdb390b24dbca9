/*
 * Supplies StripeManager instances. get() reads a RestClient, a UserManager and a Context from its
 * providers and builds a new manager through newInstance on every call. The StripeManager
 * constructor starts the key fetch, so each get() call also sends one such request when the user
 * is logged in.
 */
package com.sysatra.android.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeManager_Factory implements Factory<StripeManager> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  public StripeManager_Factory(Provider<RestClient> restClientProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.restClientProvider = restClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeManager get() {
    return newInstance(restClientProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  public static StripeManager_Factory create(Provider<RestClient> restClientProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new StripeManager_Factory(restClientProvider, userManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers.
   */
  public static StripeManager newInstance(RestClient restClient, UserManager userManager,
      Context context) {
    return new StripeManager(restClient, userManager, context);
  }
}
