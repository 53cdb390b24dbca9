/*
 * Fills the three @Inject fields of a ResetPasswordFragment from Dagger providers. The providers
 * are captured once at construction, and each injectMembers call asks every provider for a value,
 * so whether fragments share an instance depends on how each binding is scoped. The static inject
 * methods write a single field directly, which is why those fields cannot be private.
 */
package com.sysatra.android.ui.onboarding.resetpassword;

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
public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  public ResetPasswordFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<Analytics> analyticsProvider, Provider<UserManager> userManagerProvider) {
    this.navbarProvider = navbarProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<Analytics> analyticsProvider,
      Provider<UserManager> userManagerProvider) {
    return new ResetPasswordFragment_MembersInjector(navbarProvider, analyticsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Fields are filled in the order navbarProvider, analytics, userManager; a provider that
    // throws leaves the later fields unset.
    injectNavbarProvider(instance, navbarProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  // The annotation records the fully qualified field this method writes.
  @InjectedFieldSignature("com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment.navbarProvider")
  public static void injectNavbarProvider(ResetPasswordFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  @InjectedFieldSignature("com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment.analytics")
  public static void injectAnalytics(ResetPasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment.userManager")
  public static void injectUserManager(ResetPasswordFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
