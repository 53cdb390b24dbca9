/*
 * Fills the fragment's analytics field when the injector asks for its members to be set.
 * injectMembers takes one Analytics from the provider on each call and passes it to the static
 * setter, which writes the field directly, so that field cannot be private.
 */
package com.sysatra.android.ui.auction.listing.details;

import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public DetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<Analytics> analyticsProvider) {
    return new DetailsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(DetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
