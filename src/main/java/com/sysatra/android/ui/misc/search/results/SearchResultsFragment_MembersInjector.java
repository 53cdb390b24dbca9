/*
 * Fills a SearchResultsFragment's injected fields from four providers: the navigation bar provider
 * and user manager go through BaseFragment_MembersInjector, while analytics and prefs are written
 * straight into this fragment's fields.
 */
package com.sysatra.android.ui.misc.search.results;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.Preferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Preferences> prefsProvider;

  // Only stores the providers; nothing is fetched from them until injectMembers runs.
  public SearchResultsFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider,
      Provider<Preferences> prefsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<SearchResultsFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider, Provider<Preferences> prefsProvider) {
    return new SearchResultsFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider, prefsProvider);
  }

  // Calls get() on each provider once per injection, filling the base-class members before this
  // class's own fields.
  @Override
  public void injectMembers(SearchResultsFragment instance) {
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // The annotation names the field it writes; the field must stay package-visible for this setter
  // to reach it.
  @InjectedFieldSignature("com.sysatra.android.ui.misc.search.results.SearchResultsFragment.analytics")
  public static void injectAnalytics(SearchResultsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  // Same as injectAnalytics for the prefs field.
  @InjectedFieldSignature("com.sysatra.android.ui.misc.search.results.SearchResultsFragment.prefs")
  public static void injectPrefs(SearchResultsFragment instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
