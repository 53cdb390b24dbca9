/*
 * Dagger members injector for VerifyEmailEditFragment. It holds a provider for NavbarProvider, and
 * on each injectMembers call it fetches an instance and writes it straight into the fragment's
 * package-private field.
 */
package com.sysatra.android.ui.onboarding.verify;

import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailEditFragment_MembersInjector implements MembersInjector<VerifyEmailEditFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  public VerifyEmailEditFragment_MembersInjector(Provider<NavbarProvider> navbarProvider) {
    this.navbarProvider = navbarProvider;
  }

  public static MembersInjector<VerifyEmailEditFragment> create(
      Provider<NavbarProvider> navbarProvider) {
    return new VerifyEmailEditFragment_MembersInjector(navbarProvider);
  }

  @Override
  public void injectMembers(VerifyEmailEditFragment instance) {
    // Calls get() on every injection, so the scope of the NavbarProvider binding decides whether
    // fragments share an instance.
    injectNavbarProvider(instance, navbarProvider.get());
  }

  public static void injectNavbarProvider(VerifyEmailEditFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }
}
