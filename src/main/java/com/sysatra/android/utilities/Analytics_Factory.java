/*
 * Dagger factory for Analytics. Each get() call takes a Context from the injected provider and
 * passes it to the Analytics constructor, so each call builds a new instance.
 */
package com.sysatra.android.utilities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public Analytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return newInstance(contextProvider.get());
  }

  public static Analytics_Factory create(Provider<Context> contextProvider) {
    return new Analytics_Factory(contextProvider);
  }

  // The static builder that get() uses; it can also be called directly with a Context.
  public static Analytics newInstance(Context context) {
    return new Analytics(context);
  }
}
