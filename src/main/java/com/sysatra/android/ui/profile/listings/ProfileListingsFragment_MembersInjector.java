/*
 * Fills a ProfileListingsFragment's injected fields from three Dagger providers. injectMembers
 * first sets the navbar provider and user manager declared on the base fragment, through that
 * fragment's own injector, and then sets this fragment's analytics field. Each provider's get() is
 * called on every injection, so whether instances are shared depends on the providers' bindings.
 * The static injectAnalytics writes the package-private field directly, which works because this
 * class sits in the same package. The static create method builds an injector from the same three
 * providers.
 */
package com.sysatra.android.ui.profile.listings;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileListingsFragment_MembersInjector implements MembersInjector<ProfileListingsFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileListingsFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ProfileListingsFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileListingsFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ProfileListingsFragment instance) {
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.sysatra.android.ui.profile.listings.ProfileListingsFragment.analytics")
  public static void injectAnalytics(ProfileListingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
