/*
 * Builds ProfileViewModel instances for Dagger in two stages. get() first calls the constructor
 * with values from the saved-state, REST client and first Analytics providers. It then fills the
 * user manager, analytics, location manager and watching repo fields through the static setters of
 * ProfileViewModel_MembersInjector. create() only wraps the seven providers, and newInstance()
 * runs the constructor stage alone.
 */
package com.sysatra.android.ui.profile;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  // A second Analytics provider, separate from analyticsProvider, so the constructor argument and
  // the injected analytics field are each resolved on their own.
  private final Provider<Analytics> analyticsProvider2;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  // Keeps the providers without calling them, so no dependency is resolved until get() runs.
  public ProfileViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider,
      Provider<UserManager> userManagerProvider, Provider<Analytics> analyticsProvider2,
      Provider<LocationManager> locationManagerProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.locationManagerProvider = locationManagerProvider;
    this.watchingRepoProvider = watchingRepoProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Construction has to come first because the field setters need an existing instance; each
    // provider is asked once per get() call.
    ProfileViewModel instance = newInstance(stateModuleProvider.get(), clientProvider.get(), analyticsProvider.get());
    // The four field assignments go through the same static setters that
    // ProfileViewModel_MembersInjector.injectMembers uses, so both paths write the same fields.
    ProfileViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ProfileViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider2.get());
    ProfileViewModel_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    ProfileViewModel_MembersInjector.injectWatchingRepo(instance, watchingRepoProvider.get());
    return instance;
  }

  // Static entry point that only builds the factory; no provider is called here.
  public static ProfileViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider,
      Provider<UserManager> userManagerProvider, Provider<Analytics> analyticsProvider2,
      Provider<LocationManager> locationManagerProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    return new ProfileViewModel_Factory(stateModuleProvider, clientProvider, analyticsProvider, userManagerProvider, analyticsProvider2, locationManagerProvider, watchingRepoProvider);
  }

  // Runs only the constructor, so callers that use this directly get an instance whose four
  // field-injected members are still unassigned.
  public static ProfileViewModel newInstance(SavedStateModule stateModule, RestClient client,
      Analytics analytics) {
    return new ProfileViewModel(stateModule, client, analytics);
  }
}
