/*
 * Fills a WatchlistFragment's injected fields from three providers. injectMembers asks each
 * provider with get() on every call. The navbar provider and user go through
 * BaseFragment_MembersInjector's helpers, and analytics is written here.
 */
package com.sysatra.android.ui.watchlist;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchlistFragment_MembersInjector implements MembersInjector<WatchlistFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public WatchlistFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WatchlistFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    return new WatchlistFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(WatchlistFragment instance) {
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so WatchlistFragment.analytics must stay visible within this
   * package.
   */
  public static void injectAnalytics(WatchlistFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
