/*
 * Sets PlotViewModel's injected fields after construction, either from its own two providers
 * through injectMembers or through the static inject methods that PlotViewModel_Factory calls.
 * Those methods write the fields directly, so watchingRepo and locationManager must stay
 * non-private and this class must stay in the same package.
 */
package com.sysatra.android.ui.auction.plot;

import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlotViewModel_MembersInjector implements MembersInjector<PlotViewModel> {
  private final Provider<WatchingRepo> watchingRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public PlotViewModel_MembersInjector(Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.watchingRepoProvider = watchingRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<PlotViewModel> create(
      Provider<WatchingRepo> watchingRepoProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new PlotViewModel_MembersInjector(watchingRepoProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(PlotViewModel instance) {
    injectWatchingRepo(instance, watchingRepoProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Replaces whatever watchingRepo the constructor stored.
   */
  public static void injectWatchingRepo(PlotViewModel instance, WatchingRepo watchingRepo) {
    instance.watchingRepo = watchingRepo;
  }

  public static void injectLocationManager(PlotViewModel instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
