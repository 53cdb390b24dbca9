/*
 * Fills a ProfileWinsFragment's injected fields from three providers. It sets the base fragment's
 * navigation bar provider and user manager first, then the fragment's own analytics. Each
 * injectMembers call asks every provider for a value again, so the providers' scoping decides
 * whether instances are shared.
 */
package com.sysatra.android.ui.profile.wins;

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
public final class ProfileWinsFragment_MembersInjector implements MembersInjector<ProfileWinsFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileWinsFragment_MembersInjector(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ProfileWinsFragment> create(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    return new ProfileWinsFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ProfileWinsFragment instance) {
    // The base-class fields are set through BaseFragment's own injector, before this class's
    // field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the package-visible field directly. injectMembers calls it with the provider's value.
  public static void injectAnalytics(ProfileWinsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
