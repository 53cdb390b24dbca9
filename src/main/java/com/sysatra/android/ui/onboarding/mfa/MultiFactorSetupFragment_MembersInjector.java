/*
 * Fills MultiFactorSetupFragment's two @Inject fields, navbarProvider and keyboardWatcher, from
 * their providers. injectMembers resolves each provider in turn and passes the result to a static
 * helper that writes the package-private field directly. The fragment uses keyboardWatcher in
 * onStart, so injection has to have run before then.
 */
package com.sysatra.android.ui.onboarding.mfa;

import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiFactorSetupFragment_MembersInjector implements MembersInjector<MultiFactorSetupFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<KeyboardWatcher> keyboardWatcherProvider;

  public MultiFactorSetupFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<KeyboardWatcher> keyboardWatcherProvider) {
    this.navbarProvider = navbarProvider;
    this.keyboardWatcherProvider = keyboardWatcherProvider;
  }

  public static MembersInjector<MultiFactorSetupFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<KeyboardWatcher> keyboardWatcherProvider) {
    return new MultiFactorSetupFragment_MembersInjector(navbarProvider, keyboardWatcherProvider);
  }

  @Override
  public void injectMembers(MultiFactorSetupFragment instance) {
    // Each call asks the providers again, so whether a repeated injection gets the same instances
    // depends on the providers' scope.
    injectNavbarProvider(instance, navbarProvider.get());
    injectKeyboardWatcher(instance, keyboardWatcherProvider.get());
  }

  // The static helpers allow a field to be set from an already resolved value without any
  // provider.
  public static void injectNavbarProvider(MultiFactorSetupFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectKeyboardWatcher(MultiFactorSetupFragment instance,
      KeyboardWatcher keyboardWatcher) {
    instance.keyboardWatcher = keyboardWatcher;
  }
}
