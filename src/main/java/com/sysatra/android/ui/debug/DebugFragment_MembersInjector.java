/*
 * Fills the navbarProvider and user fields of an existing DebugFragment from two Dagger providers.
 * injectMembers takes one value from each provider per call, navbar first and then user, and
 * passes each to a static setter that writes the field directly. The static setters also accept
 * values obtained elsewhere.
 */
package com.sysatra.android.ui.debug;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  public DebugFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<DebugFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider) {
    return new DebugFragment_MembersInjector(navbarProvider, userProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // No value is cached here, so each injectMembers call asks both providers again; the
    // provider's scope decides whether the instance is new or shared.
    injectNavbarProvider(instance, navbarProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectNavbarProvider(DebugFragment instance, NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectUser(DebugFragment instance, UserManager user) {
    instance.user = user;
  }
}
