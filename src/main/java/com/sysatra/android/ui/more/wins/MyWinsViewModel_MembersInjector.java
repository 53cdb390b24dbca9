/*
 * Fills the two @Inject fields of MyWinsViewModel after construction. injectMembers takes one
 * value from each provider per call and passes them to the static setters, which factory code can
 * also call directly. The setters assign the fields directly; this works because the fields are
 * package-private and this class is in the same package.
 */
package com.sysatra.android.ui.more.wins;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWinsViewModel_MembersInjector implements MembersInjector<MyWinsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RestClient> clientProvider;

  public MyWinsViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MyWinsViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider) {
    return new MyWinsViewModel_MembersInjector(analyticsProvider, clientProvider);
  }

  @Override
  public void injectMembers(MyWinsViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectAnalytics(MyWinsViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectClient(MyWinsViewModel instance, RestClient client) {
    instance.client = client;
  }
}
