/*
 * Fills an AccountInfoFragment's injected fields from four providers. The providers are stored
 * once, by the constructor or by create, and each injectMembers call takes one value from each
 * provider. The two inherited fields are set through BaseFragment_MembersInjector first. The
 * fragment's own stripeManager and analytics fields are then assigned by the static helpers below.
 */
package com.sysatra.android.ui.more.account;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<StripeManager> stripeManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AccountInfoFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<StripeManager> stripeManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.stripeManagerProvider = stripeManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Creates an injector with the same four providers as the constructor.
   */
  public static MembersInjector<AccountInfoFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<StripeManager> stripeManagerProvider, Provider<Analytics> analyticsProvider) {
    return new AccountInfoFragment_MembersInjector(navbarProvider, userProvider, stripeManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // The base-class navbar and user fields are set before the subclass's own fields.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectStripeManager(instance, stripeManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This helper is static, so it can set the field without an injector instance; the direct
   * assignment needs the field to be visible within this package.
   */
  public static void injectStripeManager(AccountInfoFragment instance, StripeManager stripeManager) {
    instance.stripeManager = stripeManager;
  }

  public static void injectAnalytics(AccountInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
