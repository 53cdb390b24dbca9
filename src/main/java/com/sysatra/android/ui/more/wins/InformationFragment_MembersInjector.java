/*
 * Dagger members injector for InformationFragment. It holds providers for the navbar provider, the
 * user manager and analytics. On injectMembers it takes one instance from each provider and writes
 * it into the fragment. The first two go into inherited fields through the base fragment's
 * injector, while analytics is assigned directly.
 */
package com.sysatra.android.ui.more.wins;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<Analytics> analyticsProvider;

  public InformationFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider,
      Provider<Analytics> analyticsProvider) {
    return new InformationFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The base-class fields are set first, then the fragment's own analytics field.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.sysatra.android.ui.more.wins.InformationFragment.analytics")
  public static void injectAnalytics(InformationFragment instance, Analytics analytics) {
    // Direct assignment works only because analytics is package-private and this class is in the
    // fragment's package.
    instance.analytics = analytics;
  }
}
