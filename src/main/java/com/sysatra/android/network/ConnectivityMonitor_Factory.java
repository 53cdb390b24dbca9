/*
 * Dagger Factory that builds ConnectivityMonitor from a Context provider and a Pusher provider.
 * get() reads both providers on every call and constructs a new monitor, and nothing is cached in
 * this class.
 */
package com.sysatra.android.network;

import android.content.Context;

import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityMonitor_Factory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<Pusher> pusherProvider;

  public ConnectivityMonitor_Factory(Provider<Context> contextProvider,
      Provider<Pusher> pusherProvider) {
    this.contextProvider = contextProvider;
    this.pusherProvider = pusherProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Each call constructs a separate monitor, which registers its own network callback.
    return newInstance(contextProvider.get(), pusherProvider.get());
  }

  public static ConnectivityMonitor_Factory create(Provider<Context> contextProvider,
      Provider<Pusher> pusherProvider) {
    return new ConnectivityMonitor_Factory(contextProvider, pusherProvider);
  }

  /**
   * Lets callers build a monitor directly from values instead of providers.
   */
  public static ConnectivityMonitor newInstance(Context context, Pusher pusher) {
    return new ConnectivityMonitor(context, pusher);
  }
}
