/*
 * Bridges Dagger's Provider interface to AppModule: each get() pulls a Context from
 * contextProvider and calls the module method, which builds a new PasswordStrength every time.
 */
package com.sysatra.android.ui.components;

import android.content.Context;

import com.sysatra.android.utilities.PasswordStrength;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePasswordStrengthFactory implements Factory<PasswordStrength> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePasswordStrengthFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordStrength get() {
    return providePasswordStrength(module, contextProvider.get());
  }

  public static AppModule_ProvidePasswordStrengthFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePasswordStrengthFactory(module, contextProvider);
  }

  public static PasswordStrength providePasswordStrength(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a @Provides method without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordStrength(context));
  }
}
