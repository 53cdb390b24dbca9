/*
 * Supplies the analytics field that BrowseViewModel does not take in its constructor.
 * injectMembers fetches a value from the provider, and the static injectAnalytics writes it
 * straight into the package-private field, which this class can reach because it sits in the same
 * package.
 */
package com.sysatra.android.ui.auction.browse;

import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseViewModel_MembersInjector implements MembersInjector<BrowseViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public BrowseViewModel_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BrowseViewModel> create(Provider<Analytics> analyticsProvider) {
    return new BrowseViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BrowseViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BrowseViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
