/*
 * Fills the four injected fields of Application (preferences, auction timer thread, REST client
 * and analytics), taking each value from its own provider. injectMembers pulls one value from each
 * provider and writes it straight into the package-private field through the matching static
 * inject method. Those static methods can also be called on their own to set a single field.
 * Application's onCreate calls prefs right after super.onCreate, so the fields have to be set
 * before that line runs.
 */
package com.sysatra.android.core;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.AuctionTimerThread;
import com.sysatra.android.utilities.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<Preferences> prefsProvider;

  private final Provider<AuctionTimerThread> auctionTimerThreadProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Analytics> analyticsProvider;

  public Application_MembersInjector(Provider<Preferences> prefsProvider, Provider<AuctionTimerThread> auctionTimerThreadProvider, Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.auctionTimerThreadProvider = auctionTimerThreadProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<Application> create(Provider<Preferences> prefsProvider, Provider<AuctionTimerThread> auctionTimerThreadProvider, Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider) {
    return new Application_MembersInjector(prefsProvider, auctionTimerThreadProvider, clientProvider, analyticsProvider);
  }

  // Fields are set in declaration order: prefs, auction timer thread, client, then analytics. Each
  // provider's get runs here, so any object behind it that does not yet exist is built at this
  // point, in that same order.
  @Override
  public void injectMembers(Application instance) {
    injectPrefs(instance, prefsProvider.get());
    injectAuctionTimerThread(instance, auctionTimerThreadProvider.get());
    injectClient(instance, clientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPrefs(Application instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAuctionTimerThread(Application instance, AuctionTimerThread auctionTimerThread) {
    instance.auctionTimerThread = auctionTimerThread;
  }

  public static void injectClient(Application instance, RestClient client) {
    instance.client = client;
  }

  public static void injectAnalytics(Application instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
