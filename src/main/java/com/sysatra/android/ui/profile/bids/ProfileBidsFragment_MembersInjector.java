/*
 * Supplies a ProfileBidsFragment with its dependencies. It keeps one provider each for the navbar
 * provider, the user manager and analytics, and injectMembers pulls a value from each and stores
 * it on the fragment. The first two go to fields declared on the base fragment through that
 * class's own injector, and analytics goes through injectAnalytics.
 */
package com.sysatra.android.ui.profile.bids;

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
public final class ProfileBidsFragment_MembersInjector implements MembersInjector<ProfileBidsFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileBidsFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ProfileBidsFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileBidsFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ProfileBidsFragment instance) {
    // Base-class fields are set before the fragment's own analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.sysatra.android.ui.profile.bids.ProfileBidsFragment.analytics")
  public static void injectAnalytics(ProfileBidsFragment instance, Analytics analytics) {
    // Direct assignment works because analytics is package-private and this class shares the
    // fragment's package.
    instance.analytics = analytics;
  }
}
