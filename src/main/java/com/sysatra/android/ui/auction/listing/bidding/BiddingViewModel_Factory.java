/*
 * Builds BiddingViewModel instances for Dagger from seven providers, one per constructor
 * dependency. The constructor only stores the providers. get() asks each provider for a value at
 * the moment of the call and hands the values to newInstance, so whether two view models share a
 * dependency depends on how each provider is scoped. create() is a static shorthand for the
 * constructor, and newInstance() builds a view model directly from values already at hand.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import com.sysatra.android.data.notifications.NotificationPreferences;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiddingViewModel_Factory implements Factory<BiddingViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<NotificationPreferences> notifyPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public BiddingViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<RestClient> clientProvider, Provider<Pusher> pusherProvider,
      Provider<NotificationPreferences> notifyPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.clientProvider = clientProvider;
    this.pusherProvider = pusherProvider;
    this.notifyPrefsProvider = notifyPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.watchingRepoProvider = watchingRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public BiddingViewModel get() {
    // Builds a new view model on every call, querying the providers in the same order as
    // BiddingViewModel's constructor parameters.
    return newInstance(userManagerProvider.get(), clientProvider.get(), pusherProvider.get(), notifyPrefsProvider.get(), analyticsProvider.get(), watchingRepoProvider.get(), locationManagerProvider.get());
  }

  public static BiddingViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<RestClient> clientProvider, Provider<Pusher> pusherProvider,
      Provider<NotificationPreferences> notifyPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new BiddingViewModel_Factory(userManagerProvider, clientProvider, pusherProvider, notifyPrefsProvider, analyticsProvider, watchingRepoProvider, locationManagerProvider);
  }

  /**
   * Builds directly from the given values without touching any provider.
   */
  public static BiddingViewModel newInstance(UserManager userManager, RestClient client,
      Pusher pusher, NotificationPreferences notifyPrefs, Analytics analytics,
      WatchingRepo watchingRepo, LocationManager locationManager) {
    return new BiddingViewModel(userManager, client, pusher, notifyPrefs, analytics, watchingRepo, locationManager);
  }
}
