/*
 * Builds DebugViewModel instances for Dagger. get() draws a Pusher from the held provider on each
 * call and passes it to newInstance, so every call yields a new view model.
 */
package com.sysatra.android.ui.debug;

import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<Pusher> pusherProvider;

  public DebugViewModel_Factory(Provider<Pusher> pusherProvider) {
    this.pusherProvider = pusherProvider;
  }

  @Override
  public DebugViewModel get() {
    return newInstance(pusherProvider.get());
  }

  public static DebugViewModel_Factory create(Provider<Pusher> pusherProvider) {
    return new DebugViewModel_Factory(pusherProvider);
  }

  // Lets callers that already hold a Pusher build the view model without a provider.
  public static DebugViewModel newInstance(Pusher pusher) {
    return new DebugViewModel(pusher);
  }
}
