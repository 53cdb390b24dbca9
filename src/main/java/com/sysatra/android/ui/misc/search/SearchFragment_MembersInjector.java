/*
 * Dagger members injector for SearchFragment. It keeps one provider each for the navbar provider,
 * the user manager and analytics. On each injectMembers call it calls get on each provider once.
 * The first two values go through BaseFragment's injector, and analytics is written straight onto
 * SearchFragment's own field. The static create method only builds an instance from the three
 * providers.
 */
package com.sysatra.android.ui.misc.search;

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
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchFragment_MembersInjector(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    return new SearchFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Base-class fields are filled first, then the fields that SearchFragment declares.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the package-private field directly, which works because this class shares
  // SearchFragment's package.
  public static void injectAnalytics(SearchFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
