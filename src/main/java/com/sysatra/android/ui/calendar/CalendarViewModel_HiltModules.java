/*
 * Registers CalendarViewModel with Dagger. BindsModule maps its fully qualified class name to the
 * instance as a ViewModel, KeyModule adds that same name to a string set, and the two literals
 * must match.
 */
package com.sysatra.android.ui.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.calendar.CalendarViewModel")
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.calendar.CalendarViewModel";
    }
  }
}
