package com.sysatra.android.ui.calendar;

/**
 * The generated component entry point interface for the {@link CalendarFragment},
 * used by the root input {@link Hilt_CalendarFragment}.
 */
public interface CalendarFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject the fragment, filling in its client.
   */
  void injectCalendarFragment(CalendarFragment fragment);
}
