/*
 * Fills the injectable fields of a FollowedFragment from three providers. The navbar provider and
 * user fields are set through BaseFragment_MembersInjector, then the analytics field directly.
 * Each injectMembers call asks every provider for a fresh value, and the static injectAnalytics
 * lets that one field be set by itself.
 */
package com.sysatra.android.ui.more.settings;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FollowedFragment_MembersInjector implements MembersInjector<FollowedFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are stored unresolved, so values are fetched only when injectMembers runs.
   */
  public FollowedFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FollowedFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new FollowedFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FollowedFragment instance) {
    // Base-class fields are set first, then this class's own analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Names the exact field this method writes, by its fully qualified name.
   */
  @InjectedFieldSignature("com.sysatra.android.ui.more.settings.FollowedFragment.analytics")
  public static void injectAnalytics(FollowedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
