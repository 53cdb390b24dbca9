/*
 * Supplies CommentVideoLinksFragment with its Analytics dependency. injectMembers asks the
 * provider for a value on each call and writes it straight into the fragment's package-private
 * field, which needs this class to be in the same package.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentVideoLinksFragment_MembersInjector implements MembersInjector<CommentVideoLinksFragment> {
  private final Provider<Analytics> analyticsProvider;

  public CommentVideoLinksFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CommentVideoLinksFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new CommentVideoLinksFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CommentVideoLinksFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(CommentVideoLinksFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
