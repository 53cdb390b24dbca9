/*
 * Fills a ResultsLandingFragment's injected fields from three providers. injectMembers asks each
 * provider for a value at injection time, hands the navbar provider and user to the base
 * fragment's injector, then sets analytics directly. The static injectAnalytics lets other
 * injectors set that one field alone.
 */
package com.sysatra.android.ui.auction.results_landing;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultsLandingFragment_MembersInjector implements MembersInjector<ResultsLandingFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public ResultsLandingFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ResultsLandingFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new ResultsLandingFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ResultsLandingFragment instance) {
    // Base-class fields are set before the fragment's own analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the package-private field directly, which is why this class lives in the fragment's
  // package.
  public static void injectAnalytics(ResultsLandingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
