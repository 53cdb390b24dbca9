/*
 * Fills FavoriteFragment's two @Inject fields from Dagger providers. The instance is built with
 * one provider per field. Each injectMembers call asks both providers for a value and assigns it
 * through static helpers that write the fragment's fields directly, which is why those fields
 * cannot be private.
 */
package com.sysatra.android.ui.onboarding.favorite;

import com.sysatra.android.utilities.KeyboardWatcher;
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
public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<KeyboardWatcher> keyboardWatcherProvider;

  public FavoriteFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<KeyboardWatcher> keyboardWatcherProvider) {
    this.navbarProvider = navbarProvider;
    this.keyboardWatcherProvider = keyboardWatcherProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<KeyboardWatcher> keyboardWatcherProvider) {
    return new FavoriteFragment_MembersInjector(navbarProvider, keyboardWatcherProvider);
  }

  // Both providers are queried on every call, so whether instances are shared depends on the
  // scopes of their bindings.
  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectNavbarProvider(instance, navbarProvider.get());
    injectKeyboardWatcher(instance, keyboardWatcherProvider.get());
  }

  // The annotation records the fully qualified field that this helper writes.
  @InjectedFieldSignature("com.sysatra.android.ui.onboarding.favorite.FavoriteFragment.navbarProvider")
  public static void injectNavbarProvider(FavoriteFragment instance, NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  @InjectedFieldSignature("com.sysatra.android.ui.onboarding.favorite.FavoriteFragment.keyboardWatcher")
  public static void injectKeyboardWatcher(FavoriteFragment instance,
      KeyboardWatcher keyboardWatcher) {
    instance.keyboardWatcher = keyboardWatcher;
  }
}
