/*
 * Fills the injectable fields of a NotificationSettingsCategoryFragment from three providers. The
 * navbar provider and user fields inherited from the base fragment are set through
 * BaseFragment_MembersInjector, and then the analytics field is set here. Every injectMembers call
 * requests new values from all three providers, and injectAnalytics can also be called alone to
 * set just that field.
 */
package com.sysatra.android.ui.more.settings;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationSettingsCategoryFragment_MembersInjector implements MembersInjector<NotificationSettingsCategoryFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps the providers themselves, so nothing is resolved until injection.
   */
  public NotificationSettingsCategoryFragment_MembersInjector(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NotificationSettingsCategoryFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationSettingsCategoryFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsCategoryFragment instance) {
    // Base-class fields are set before this class's analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Names the exact field this method writes, by its fully qualified name.
   */
  @InjectedFieldSignature("com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment.analytics")
  public static void injectAnalytics(NotificationSettingsCategoryFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
