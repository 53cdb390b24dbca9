/*
 * Dagger members injector for VerifyEmailFragment. It holds providers for NavbarProvider and
 * HintProvider, and on each injectMembers call it fetches one instance of each and assigns them to
 * the fragment's package-private fields. The static inject methods can set a single field without
 * building the injector.
 */
package com.sysatra.android.ui.onboarding.verify;

import com.sysatra.android.utilities.HintProvider;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<HintProvider> hintProvider;

  public VerifyEmailFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<HintProvider> hintProvider) {
    this.navbarProvider = navbarProvider;
    this.hintProvider = hintProvider;
  }

  public static MembersInjector<VerifyEmailFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<HintProvider> hintProvider) {
    return new VerifyEmailFragment_MembersInjector(navbarProvider, hintProvider);
  }

  @Override
  public void injectMembers(VerifyEmailFragment instance) {
    // get() runs on each injection, so whether instances are shared depends on how the bindings
    // are scoped.
    injectNavbarProvider(instance, navbarProvider.get());
    injectHintProvider(instance, hintProvider.get());
  }

  public static void injectNavbarProvider(VerifyEmailFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectHintProvider(VerifyEmailFragment instance, HintProvider hintProvider) {
    instance.hintProvider = hintProvider;
  }
}
