/*
 * Creates FilterOptionRepo instances for Dagger from providers of a RestClient and a Preferences.
 * get pulls both dependencies from their providers on every call and builds a new repository each
 * time. The static newInstance builds one directly from given objects.
 */
package com.sysatra.android.data.filter;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterOptionRepo_Factory implements Factory<FilterOptionRepo> {
  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  public FilterOptionRepo_Factory(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FilterOptionRepo get() {
    return newInstance(clientProvider.get(), prefsProvider.get());
  }

  public static FilterOptionRepo_Factory create(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider) {
    return new FilterOptionRepo_Factory(clientProvider, prefsProvider);
  }

  public static FilterOptionRepo newInstance(RestClient client, Preferences prefs) {
    return new FilterOptionRepo(client, prefs);
  }
}
