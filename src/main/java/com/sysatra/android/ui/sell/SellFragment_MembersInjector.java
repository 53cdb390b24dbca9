/*
 * Sets SellFragment's navbarProvider and analytics fields from two Providers. injectMembers takes
 * one instance from each Provider on every call and assigns it through the static helpers. Those
 * helpers can also be called on their own to set a single field. The fields are package-visible,
 * which is what lets this class in the same package write them directly.
 */
package com.sysatra.android.ui.sell;

import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellFragment_MembersInjector implements MembersInjector<SellFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<Analytics> analyticsProvider;

  public SellFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SellFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<Analytics> analyticsProvider) {
    return new SellFragment_MembersInjector(navbarProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SellFragment instance) {
    injectNavbarProvider(instance, navbarProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectNavbarProvider(SellFragment instance, NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectAnalytics(SellFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
