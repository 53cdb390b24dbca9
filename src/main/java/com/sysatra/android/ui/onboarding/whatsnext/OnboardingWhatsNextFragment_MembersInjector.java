/*
 * Fills the two injected fields of OnboardingWhatsNextFragment from providers. injectMembers
 * resolves the navbar provider first, then the onboarding manager. Each value is assigned through
 * a static helper that writes the fragment's package-visible field directly, and the helpers can
 * also be called on their own with ready instances.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWhatsNextFragment_MembersInjector implements MembersInjector<OnboardingWhatsNextFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  public OnboardingWhatsNextFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.navbarProvider = navbarProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  public static MembersInjector<OnboardingWhatsNextFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<OnboardingManager> onboardingManagerProvider) {
    return new OnboardingWhatsNextFragment_MembersInjector(navbarProvider, onboardingManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingWhatsNextFragment instance) {
    // Each injection resolves the providers again, so two fragments get different instances unless
    // a provider is scoped.
    injectNavbarProvider(instance, navbarProvider.get());
    injectOnboardingManager(instance, onboardingManagerProvider.get());
  }

  public static void injectNavbarProvider(OnboardingWhatsNextFragment instance,
      NavbarProvider navbarProvider) {
    // This works only because the helper is in the fragment's package and the field is not
    // private.
    instance.navbarProvider = navbarProvider;
  }

  public static void injectOnboardingManager(OnboardingWhatsNextFragment instance,
      OnboardingManager onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }
}
