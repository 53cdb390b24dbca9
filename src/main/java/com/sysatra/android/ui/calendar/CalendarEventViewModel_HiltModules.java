/*
 * Registers CalendarEventViewModel with Dagger. BindsModule maps its fully qualified class name to
 * the instance as a ViewModel, KeyModule adds the same name to a set of strings, and both literals
 * must stay identical.
 */
package com.sysatra.android.ui.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarEventViewModel_HiltModules {
  private CalendarEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.calendar.CalendarEventViewModel")
    public abstract ViewModel binds(CalendarEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.calendar.CalendarEventViewModel";
    }
  }
}
