/*
 * Supplies NotificationPreferences to Dagger: create stores providers for the Context, RestClient
 * and Preferences, and each get call pulls one value from each provider and passes them to the
 * constructor through newInstance. newInstance can also be called directly with ready
 * dependencies. The factory keeps no instance of its own, so each get builds a new object.
 */
package com.sysatra.android.data.notifications;

import android.content.Context;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferences_Factory implements Factory<NotificationPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  public NotificationPreferences_Factory(Provider<Context> contextProvider,
      Provider<RestClient> clientProvider, Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationPreferences get() {
    // Providers are read on every call, so each instance gets whatever the providers return at
    // that moment.
    return newInstance(contextProvider.get(), clientProvider.get(), prefsProvider.get());
  }

  public static NotificationPreferences_Factory create(Provider<Context> contextProvider,
      Provider<RestClient> clientProvider, Provider<Preferences> prefsProvider) {
    return new NotificationPreferences_Factory(contextProvider, clientProvider, prefsProvider);
  }

  public static NotificationPreferences newInstance(Context context, RestClient client,
      Preferences prefs) {
    return new NotificationPreferences(context, client, prefs);
  }
}
