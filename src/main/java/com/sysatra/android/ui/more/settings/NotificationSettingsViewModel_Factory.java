/*
 * Builds NotificationSettingsViewModel from four providers for the dependency graph. get asks each
 * provider for a value on every call and passes the values to the constructor in the order state
 * module, client, preferences, watching repo. create wraps a set of providers in a new factory,
 * and newInstance calls the constructor directly with ready values.
 */
package com.sysatra.android.ui.more.settings;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  public NotificationSettingsViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Preferences> prefsProvider,
      Provider<WatchingRepo> watchingRepoProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.watchingRepoProvider = watchingRepoProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Calls every provider on each get, so whether dependencies are shared between view models
    // depends on how those providers are scoped.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), prefsProvider.get(), watchingRepoProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<WatchingRepo> watchingRepoProvider) {
    return new NotificationSettingsViewModel_Factory(stateModuleProvider, clientProvider, prefsProvider, watchingRepoProvider);
  }

  public static NotificationSettingsViewModel newInstance(SavedStateModule stateModule,
      RestClient client, Preferences prefs, WatchingRepo watchingRepo) {
    return new NotificationSettingsViewModel(stateModule, client, prefs, watchingRepo);
  }
}
