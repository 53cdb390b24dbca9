/*
 * Hands Dagger the CalendarEventViewModel key string from KeyModule.provide, and
 * checkNotNullFromProvides fails if that string is null. The class is stateless, so one lazily
 * created instance answers every create call.
 */
package com.sysatra.android.ui.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CalendarEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
