/*
 * Fills the four @Inject fields of OnboardingNotifiedFragment from Dagger providers. injectMembers
 * asks each provider for an instance and passes it to the matching static inject method, which
 * assigns the field directly. That direct assignment is why the fragment's fields are not private.
 * The static methods can also be called on their own to set a single field.
 */
package com.sysatra.android.ui.onboarding.notified;

import com.sysatra.android.data.notifications.NotificationPreferences;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingNotifiedFragment_MembersInjector implements MembersInjector<OnboardingNotifiedFragment> {
  // These are held as Providers rather than instances, so each injectMembers call asks them anew.
  // Whether the values are shared objects depends on the scopes of the bindings.
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NotificationPreferences> notifyPrefsProvider;

  public OnboardingNotifiedFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NotificationPreferences> notifyPrefsProvider) {
    this.navbarProvider = navbarProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.notifyPrefsProvider = notifyPrefsProvider;
  }

  public static MembersInjector<OnboardingNotifiedFragment> create(
      Provider<NavbarProvider> navbarProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NotificationPreferences> notifyPrefsProvider) {
    return new OnboardingNotifiedFragment_MembersInjector(navbarProvider, onboardingManagerProvider, userManagerProvider, notifyPrefsProvider);
  }

  @Override
  public void injectMembers(OnboardingNotifiedFragment instance) {
    // Fields are assigned in a fixed order: nav bar, onboarding manager, user manager, then
    // notification preferences. A provider that throws leaves the later fields unset.
    injectNavbarProvider(instance, navbarProvider.get());
    injectOnboardingManager(instance, onboardingManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectNotifyPrefs(instance, notifyPrefsProvider.get());
  }

  public static void injectNavbarProvider(OnboardingNotifiedFragment instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectOnboardingManager(OnboardingNotifiedFragment instance,
      OnboardingManager onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }

  public static void injectUserManager(OnboardingNotifiedFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  // The fragment reads this field in checkNotification from onCreateView, so injection has to
  // happen before the view is created.
  public static void injectNotifyPrefs(OnboardingNotifiedFragment instance,
      NotificationPreferences notifyPrefs) {
    instance.notifyPrefs = notifyPrefs;
  }
}
