/*
 * Dagger factory that builds NewSellFragmentViewModel from six providers, one per constructor
 * argument. get pulls a value from each provider on every call and passes them to newInstance in
 * constructor order, so each call produces a new view model from whatever instances the providers
 * hand out. create is the static entry for building the factory, and newInstance lets callers
 * construct the model directly from ready values.
 */
package com.sysatra.android.ui.sell;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSellFragmentViewModel_Factory implements Factory<NewSellFragmentViewModel> {
  /**
   * Providers are held rather than values, so resolution waits until get is called.
   */
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<Analytics> analyticsProvider;

  public NewSellFragmentViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<UserManager> userManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<Pusher> pusherProvider,
      Provider<Analytics> analyticsProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pusherProvider = pusherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NewSellFragmentViewModel get() {
    // Argument order must match the view model constructor: state module, client, user manager,
    // preferences, pusher, analytics.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), userManagerProvider.get(), preferencesProvider.get(), pusherProvider.get(), analyticsProvider.get());
  }

  public static NewSellFragmentViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<UserManager> userManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<Pusher> pusherProvider, Provider<Analytics> analyticsProvider) {
    return new NewSellFragmentViewModel_Factory(stateModuleProvider, clientProvider, userManagerProvider, preferencesProvider, pusherProvider, analyticsProvider);
  }

  public static NewSellFragmentViewModel newInstance(SavedStateModule stateModule,
      RestClient client, UserManager userManager, Preferences preferences, Pusher pusherInstance,
      Analytics analytics) {
    return new NewSellFragmentViewModel(stateModule, client, userManager, preferences, pusherInstance, analytics);
  }
}
