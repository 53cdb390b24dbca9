/*
 * Fills in CalendarFragment's RestClient field. injectMembers takes one client from the provider
 * and assigns it directly to the package-visible field, which is why that field cannot be private.
 */
package com.sysatra.android.ui.calendar;

import com.sysatra.android.network.RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<RestClient> clientProvider;

  public CalendarFragment_MembersInjector(Provider<RestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<RestClient> clientProvider) {
    return new CalendarFragment_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(CalendarFragment instance, RestClient client) {
    instance.client = client;
  }
}
