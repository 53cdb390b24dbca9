/*
 * Fills a BrowseFragment's injected fields from three providers. The navbar provider and user are
 * set through BaseFragment's injector, and analytics is written straight into the fragment's
 * field. Each provider's get is called once per injectMembers call.
 */
package com.sysatra.android.ui.auction.browse;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public BrowseFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BrowseFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    return new BrowseFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    // The base-class fields are injected before analytics. Whether each get returns a new or
    // shared instance depends on the provider's binding.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the package-private field
   * directly.
   */
  public static void injectAnalytics(BrowseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
