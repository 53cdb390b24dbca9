/*
 * Assigns ProfileViewModel's four field-injected dependencies after construction. injectMembers
 * asks each stored provider for a value and passes it to a static setter, in the order user
 * manager, analytics, location manager, watching repo. The same static setters are called directly
 * by ProfileViewModel_Factory, which uses its own providers, so this class is not needed on that
 * path. The setters write the fields directly, so those fields must stay reachable from this
 * package.
 */
package com.sysatra.android.ui.profile;

import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  // Stores the providers untouched; values are pulled only when injectMembers runs, so one
  // injector can serve many instances.
  public ProfileViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<LocationManager> locationManagerProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.watchingRepoProvider = watchingRepoProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector<ProfileViewModel> and
  // not on this concrete class.
  public static MembersInjector<ProfileViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    return new ProfileViewModel_MembersInjector(userManagerProvider, analyticsProvider, locationManagerProvider, watchingRepoProvider);
  }

  // Each call asks every provider once and overwrites whatever those four fields held before, so
  // calling it twice replaces earlier values.
  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectWatchingRepo(instance, watchingRepoProvider.get());
  }

  // The annotation records the qualified name of the field this setter writes; the method itself
  // is a plain assignment with no null check.
  @InjectedFieldSignature("com.sysatra.android.ui.profile.ProfileViewModel.userManager")
  public static void injectUserManager(ProfileViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  // Writes the field-level analytics, which is separate from the Analytics the constructor
  // receives.
  @InjectedFieldSignature("com.sysatra.android.ui.profile.ProfileViewModel.analytics")
  public static void injectAnalytics(ProfileViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  // Direct field write, usable without an injector instance, as the factory does.
  @InjectedFieldSignature("com.sysatra.android.ui.profile.ProfileViewModel.locationManager")
  public static void injectLocationManager(ProfileViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  // Last of the four setters called by injectMembers.
  @InjectedFieldSignature("com.sysatra.android.ui.profile.ProfileViewModel.watchingRepo")
  public static void injectWatchingRepo(ProfileViewModel instance, WatchingRepo watchingRepo) {
    instance.watchingRepo = watchingRepo;
  }
}
