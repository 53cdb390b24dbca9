/*
 * Fills a MoreFragment's injected fields from four providers. Two of them, for the navbar provider
 * and a user manager, go to members that the base fragment's injector sets. The other two go to
 * this class's userManager and onboardingManager. create and the constructor only store the
 * providers; values are fetched when injectMembers runs.
 */
package com.sysatra.android.ui.more;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  /**
   * There are two separate UserManager providers: this one fills the base fragment's user member,
   * and the next one fills MoreFragment.userManager.
   */
  private final Provider<UserManager> userProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  public MoreFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.userManagerProvider = userManagerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new MoreFragment_MembersInjector(navbarProvider, userProvider, userManagerProvider, onboardingManagerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Base-class members are set first and this class's fields after. Each get() call runs at
    // injection time, so the result depends on the scope each provider is bound with.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectOnboardingManager(instance, onboardingManagerProvider.get());
  }

  /**
   * These static setters are public so that other injectors can set the fields directly without
   * building this object.
   */
  public static void injectUserManager(MoreFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectOnboardingManager(MoreFragment instance,
      OnboardingManager onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }
}
