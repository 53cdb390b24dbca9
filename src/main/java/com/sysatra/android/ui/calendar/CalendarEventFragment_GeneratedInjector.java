package com.sysatra.android.ui.calendar;

/**
 * The generated component entry point interface for the {@link CalendarEventFragment},
 * used by the root input {@link Hilt_CalendarEventFragment}.
 */
public interface CalendarEventFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject the fragment when it attaches.
   */
  void injectCalendarEventFragment(CalendarEventFragment fragment);
}
