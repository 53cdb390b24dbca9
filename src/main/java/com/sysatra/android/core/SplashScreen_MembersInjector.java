/*
 * Sets SplashScreen's client field from a RestClient provider. injectMembers asks the provider on
 * every call and passes the result to the static injectClient, which can also be called directly.
 */
package com.sysatra.android.core;

import com.sysatra.android.network.RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<RestClient> clientProvider;

  public SplashScreen_MembersInjector(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<SplashScreen> create(Provider<RestClient> clientProvider) {
    return new SplashScreen_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(SplashScreen instance, RestClient client) {
    instance.client = client;
  }
}
