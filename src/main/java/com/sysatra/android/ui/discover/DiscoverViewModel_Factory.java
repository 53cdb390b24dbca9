/*
 * Builds DiscoverViewModel instances for Dagger from eleven providers held in final fields. The
 * constructor and create only store the providers, and nothing is resolved until get runs. Each
 * get call asks every provider for a value in a fixed order and passes the values to newInstance.
 * That means every call constructs a new view model, and the providers' own scoping decides
 * whether its dependencies are shared between view models. newInstance is static, so code that
 * already holds the dependencies can build a view model without going through providers.
 */
package com.sysatra.android.ui.discover;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<CommentRepo> commentRepoProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Only stores the providers and never calls them, so building the factory does not create any
   * dependency.
   */
  public DiscoverViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<Pusher> pusherProvider,
      Provider<CommentRepo> commentRepoProvider, Provider<Preferences> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<LocationManager> locationManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.pusherProvider = pusherProvider;
    this.commentRepoProvider = commentRepoProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Each provider is asked once per call, in the positional order of newInstance's parameters;
    // because all eleven parameter types differ, a swapped argument fails to compile instead of
    // binding the wrong object.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(), historyRepoProvider.get(), userManagerProvider.get(), onboardingManagerProvider.get(), pusherProvider.get(), commentRepoProvider.get(), prefsProvider.get(), analyticsProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, it performs no lookups.
   */
  public static DiscoverViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<HistoryRepo> historyRepoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<Pusher> pusherProvider,
      Provider<CommentRepo> commentRepoProvider, Provider<Preferences> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<LocationManager> locationManagerProvider) {
    return new DiscoverViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, historyRepoProvider, userManagerProvider, onboardingManagerProvider, pusherProvider, commentRepoProvider, prefsProvider, analyticsProvider, locationManagerProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies with no providers involved; get
   * funnels through here, so construction happens in one place.
   */
  public static DiscoverViewModel newInstance(SavedStateModule stateModule, RestClient client,
      WatchingRepo watchingRepo, HistoryRepo historyRepo, UserManager userManager,
      OnboardingManager onboardingManager, Pusher pusher, CommentRepo commentRepo, Preferences prefs,
      Analytics analytics, LocationManager locationManager) {
    return new DiscoverViewModel(stateModule, client, watchingRepo, historyRepo, userManager, onboardingManager, pusher, commentRepo, prefs, analytics, locationManager);
  }
}
