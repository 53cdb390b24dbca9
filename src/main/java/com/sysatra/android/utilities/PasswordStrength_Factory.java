/*
 * Dagger factory for PasswordStrength: it keeps the Context provider it was given, and each get
 * asks that provider for a Context and builds a new PasswordStrength with it; create and
 * newInstance wrap the same two steps.
 */
package com.sysatra.android.utilities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordStrength_Factory implements Factory<PasswordStrength> {
  private final Provider<Context> contextProvider;

  public PasswordStrength_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordStrength get() {
    return newInstance(contextProvider.get());
  }

  public static PasswordStrength_Factory create(Provider<Context> contextProvider) {
    return new PasswordStrength_Factory(contextProvider);
  }

  public static PasswordStrength newInstance(Context context) {
    return new PasswordStrength(context);
  }
}
