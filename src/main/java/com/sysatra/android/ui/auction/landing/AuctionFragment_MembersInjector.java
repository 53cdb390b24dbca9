/*
 * Fills the injected fields of an AuctionFragment. injectMembers asks each of its three providers
 * for an instance at call time, passes the navbar provider and user to the base fragment's
 * injector helpers, and sets analytics through injectAnalytics.
 */
package com.sysatra.android.ui.auction.landing;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AuctionFragment_MembersInjector implements MembersInjector<AuctionFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public AuctionFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AuctionFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    return new AuctionFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AuctionFragment instance) {
    // Base-class fields are filled first, then this subclass's own analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AuctionFragment instance, Analytics analytics) {
    // Direct assignment needs the analytics field to be visible within the package, since this
    // class sits beside the fragment rather than inside it.
    instance.analytics = analytics;
  }
}
