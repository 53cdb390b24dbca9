/*
 * Creates OnboardingManager for the dependency graph from four providers. get resolves each
 * provider once and passes the results to newInstance, which calls the constructor. That
 * constructor reads preferences, sets LiveData and starts the settings request, so each get
 * repeats that work. create is the static way to wrap the providers, and newInstance lets other
 * code build the manager from dependencies it already has.
 */
package com.sysatra.android.ui.onboarding;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingManager_Factory implements Factory<OnboardingManager> {
  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NavbarProvider> navbarProvider;

  public OnboardingManager_Factory(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<NavbarProvider> navbarProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
    this.navbarProvider = navbarProvider;
  }

  @Override
  public OnboardingManager get() {
    return newInstance(clientProvider.get(), prefsProvider.get(), userManagerProvider.get(), navbarProvider.get());
  }

  public static OnboardingManager_Factory create(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider,
      Provider<NavbarProvider> navbarProvider) {
    return new OnboardingManager_Factory(clientProvider, prefsProvider, userManagerProvider, navbarProvider);
  }

  public static OnboardingManager newInstance(RestClient client, Preferences prefs,
      UserManager userManager, NavbarProvider navbarProvider) {
    return new OnboardingManager(client, prefs, userManager, navbarProvider);
  }
}
