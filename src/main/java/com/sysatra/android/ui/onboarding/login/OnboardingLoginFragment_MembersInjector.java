/*
 * Fills the three injected fields of OnboardingLoginFragment from providers. The providers are
 * stored at construction, and each is asked for a value only when injectMembers runs, so a
 * provider that yields new objects gives each injected fragment its own. The static inject methods
 * each write one field and can be called without an instance of this class. injectMembers writes
 * the fields in a fixed order: navbar provider, keyboard watcher, analytics.
 */
package com.sysatra.android.ui.onboarding.login;

import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLoginFragment_MembersInjector implements MembersInjector<OnboardingLoginFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<KeyboardWatcher> keyboardWatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnboardingLoginFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<KeyboardWatcher> keyboardWatcherProvider, Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.keyboardWatcherProvider = keyboardWatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnboardingLoginFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<KeyboardWatcher> keyboardWatcherProvider,
      Provider<Analytics> analyticsProvider) {
    return new OnboardingLoginFragment_MembersInjector(navbarProvider, keyboardWatcherProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OnboardingLoginFragment instance) {
    injectNavbarProvider(instance, navbarProvider.get());
    injectKeyboardWatcher(instance, keyboardWatcherProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so that field must be visible from this package for the
   * code to compile.
   */
  public static void injectNavbarProvider(OnboardingLoginFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectKeyboardWatcher(OnboardingLoginFragment instance,
      KeyboardWatcher keyboardWatcher) {
    instance.keyboardWatcher = keyboardWatcher;
  }

  public static void injectAnalytics(OnboardingLoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
