/*
 * Dagger members injector for StripeFragment: it stores a RestClient provider and sets the
 * fragment's client field from it.
 */
package com.sysatra.android.ui.stripe;

import com.sysatra.android.network.RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StripeFragment_MembersInjector implements MembersInjector<StripeFragment> {
  // Asked once for each injectMembers call.
  private final Provider<RestClient> clientProvider;

  public StripeFragment_MembersInjector(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<StripeFragment> create(Provider<RestClient> clientProvider) {
    return new StripeFragment_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(StripeFragment instance) {
    // Fetches a client from the provider at injection time and assigns it.
    injectClient(instance, clientProvider.get());
  }

  // Static so generated code can set the field without an injector instance.
  public static void injectClient(StripeFragment instance, RestClient client) {
    instance.client = client;
  }
}
