/*
 * Dagger members injector that fills a ListingFragment's injected fields from three providers. The
 * navbar provider and user manager go through the base fragment's injector helpers, and analytics
 * is written straight into the fragment's own analytics field.
 */
package com.sysatra.android.ui.auction.listing;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingFragment_MembersInjector implements MembersInjector<ListingFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public ListingFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ListingFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new ListingFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  /**
   * Calls get() on every provider at each injection, so each instance receives whatever its
   * provider supplies at that moment. Base-class fields are set before the subclass field.
   */
  @Override
  public void injectMembers(ListingFragment instance) {
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so it needs no injector instance; it assigns without any check, so a null argument
   * leaves the field null.
   */
  public static void injectAnalytics(ListingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
