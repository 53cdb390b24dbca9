/*
 * Fills the three injected fields of HowBatWorksFragment. The constructor and create only store
 * the providers, so nothing is resolved until injectMembers runs. injectMembers then takes one
 * value from each provider. The navbar provider and user manager go through the shared
 * BaseFragment injector helpers, and the analytics value is written to the fragment's own field.
 */
package com.sysatra.android.ui.more.howbatworks;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowBatWorksFragment_MembersInjector implements MembersInjector<HowBatWorksFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowBatWorksFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowBatWorksFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new HowBatWorksFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HowBatWorksFragment instance) {
    // Base-class fields are set first through BaseFragment's static helpers, so this injector
    // needs no access to the base class's fields.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so other code can set the field without an injector instance. It writes the field
   * directly, so analytics must stay visible inside this package.
   */
  public static void injectAnalytics(HowBatWorksFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
