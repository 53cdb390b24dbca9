/*
 * Creates CalendarViewModel for Dagger. It takes no dependencies, so one stateless factory, built
 * lazily by the holder class, returns a new view model on each get.
 */
package com.sysatra.android.ui.calendar;

import dagger.internal.Factory;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  @Override
  public CalendarViewModel get() {
    return newInstance();
  }

  public static CalendarViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarViewModel newInstance() {
    return new CalendarViewModel();
  }

  private static final class InstanceHolder {
    private static final CalendarViewModel_Factory INSTANCE = new CalendarViewModel_Factory();
  }
}
