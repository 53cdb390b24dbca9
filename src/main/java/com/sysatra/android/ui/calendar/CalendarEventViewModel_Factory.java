/*
 * Creates CalendarEventViewModel for Dagger. The view model takes no dependencies, so one
 * stateless factory, built lazily by the holder class, returns a new view model on each get.
 */
package com.sysatra.android.ui.calendar;

import dagger.internal.Factory;

public final class CalendarEventViewModel_Factory implements Factory<CalendarEventViewModel> {
  @Override
  public CalendarEventViewModel get() {
    return newInstance();
  }

  public static CalendarEventViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarEventViewModel newInstance() {
    return new CalendarEventViewModel();
  }

  private static final class InstanceHolder {
    private static final CalendarEventViewModel_Factory INSTANCE = new CalendarEventViewModel_Factory();
  }
}
