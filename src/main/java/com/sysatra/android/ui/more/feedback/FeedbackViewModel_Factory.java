/*
 * Builds FeedbackViewModel instances for dependency injection. get asks the held provider for a
 * RestClient each time and passes it to newInstance, which calls the constructor, so every call
 * yields a new view model.
 */
package com.sysatra.android.ui.more.feedback;

import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<RestClient> clientProvider;

  public FeedbackViewModel_Factory(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(clientProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<RestClient> clientProvider) {
    return new FeedbackViewModel_Factory(clientProvider);
  }

  public static FeedbackViewModel newInstance(RestClient client) {
    return new FeedbackViewModel(client);
  }
}
