/*
 * Registers the view model with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts it into a multibound map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds the same name to a set of strings. The two literals must stay identical, or the
 * map entry and the set entry would name different view models.
 */
package com.sysatra.android.ui.more.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of {@link Module @Modules} that are used to generate {@link Binds} methods.
 */
public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.settings.NotificationSettingsViewModel")
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.settings.NotificationSettingsViewModel";
    }
  }
}
