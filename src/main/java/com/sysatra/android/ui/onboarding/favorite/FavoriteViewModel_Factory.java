/*
 * Builds FavoriteViewModel instances for Dagger's dependency graph. It holds one Provider per
 * constructor argument, and each get call asks every provider for a value and passes them to
 * newInstance, so each call makes a new view model while the providers decide whether dependencies
 * are shared. create and newInstance are static entry points for wiring code that holds either the
 * providers or the plain values.
 */
package com.sysatra.android.ui.onboarding.favorite;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public FavoriteViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Argument order must match the FavoriteViewModel constructor: state module, client,
    // onboarding manager, user manager.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), onboardingManagerProvider.get(), userManagerProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<OnboardingManager> onboardingManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new FavoriteViewModel_Factory(stateModuleProvider, clientProvider, onboardingManagerProvider, userManagerProvider);
  }

  public static FavoriteViewModel newInstance(SavedStateModule stateModule, RestClient client,
      OnboardingManager onboardingManager, UserManager userManager) {
    return new FavoriteViewModel(stateModule, client, onboardingManager, userManager);
  }
}
