/*
 * Builds BrowseViewModel for Dagger. get takes one value from each of the four constructor
 * providers, constructs the model through newInstance and then sets its analytics field through
 * BrowseViewModel_MembersInjector. Each get call asks the providers again and returns a new
 * instance, while create only wraps the five providers in a factory.
 */
package com.sysatra.android.ui.auction.browse;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<HistoryRepo> historyRepoProvider;

  /**
   * Used only after construction, because the constructor takes no Analytics.
   */
  private final Provider<Analytics> analyticsProvider;

  public BrowseViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<RestClient> clientProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<Analytics> analyticsProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.clientProvider = clientProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BrowseViewModel get() {
    // Analytics can only be set once the instance exists, so the field is null during
    // construction.
    BrowseViewModel instance = newInstance(stateModuleProvider.get(), watchingRepoProvider.get(), clientProvider.get(), historyRepoProvider.get());
    BrowseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static BrowseViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<WatchingRepo> watchingRepoProvider, Provider<RestClient> clientProvider,
      Provider<HistoryRepo> historyRepoProvider, Provider<Analytics> analyticsProvider) {
    return new BrowseViewModel_Factory(stateModuleProvider, watchingRepoProvider, clientProvider, historyRepoProvider, analyticsProvider);
  }

  /**
   * Returns a model without analytics; a caller using this directly must still call
   * injectAnalytics before any path that tracks screens.
   */
  public static BrowseViewModel newInstance(SavedStateModule stateModule,
      WatchingRepo watchingRepo, RestClient client, HistoryRepo historyRepo) {
    return new BrowseViewModel(stateModule, watchingRepo, client, historyRepo);
  }
}
