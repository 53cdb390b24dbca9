/*
 * Fills a PlotFragment's injected fields from the providers it was built with: first the navbar
 * provider and the user manager through the base fragment's injector, then the keyboard watcher
 * directly. Each provider is asked for a value each time injectMembers runs, not when this object
 * is constructed.
 */
package com.sysatra.android.ui.auction.plot;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlotFragment_MembersInjector implements MembersInjector<PlotFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<KeyboardWatcher> keyboardWatcherProvider;

  public PlotFragment_MembersInjector(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<KeyboardWatcher> keyboardWatcherProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.keyboardWatcherProvider = keyboardWatcherProvider;
  }

  public static MembersInjector<PlotFragment> create(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider, Provider<KeyboardWatcher> keyboardWatcherProvider) {
    return new PlotFragment_MembersInjector(navbarProvider, userProvider, keyboardWatcherProvider);
  }

  @Override
  public void injectMembers(PlotFragment instance) {
    // The base class fields are filled first; each provider is queried once per injection.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectKeyboardWatcher(instance, keyboardWatcherProvider.get());
  }

  // Static, so other code can call it; it writes the package-private field directly, which only
  // works from the fragment's own package.
  public static void injectKeyboardWatcher(PlotFragment instance, KeyboardWatcher keyboardWatcher) {
    instance.keyboardWatcher = keyboardWatcher;
  }
}
