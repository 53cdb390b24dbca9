/*
 * Fills FaqFragment's injected fields from four providers. injectMembers first sets the two fields
 * on the base fragment through BaseFragment_MembersInjector, then the fragment's own analytics and
 * client. It takes a new value from each provider on every call. The static inject methods assign
 * package-visible fields directly, which requires those fields not to be private.
 */
package com.sysatra.android.ui.more.faq;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RestClient> clientProvider;

  public FaqFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * create only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<FaqFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider) {
    return new FaqFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider, clientProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * This is a plain assignment, so whatever the provider returned is stored without any check.
   */
  public static void injectAnalytics(FaqFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectClient(FaqFragment instance, RestClient client) {
    instance.client = client;
  }
}
