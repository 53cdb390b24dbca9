/*
 * Registers FeedbackViewModel with dependency injection under its fully qualified class name.
 * BindsModule adds it to a map of ViewModel keyed by that string, and KeyModule adds the same
 * string to a set, so the two keys must stay identical.
 */
package com.sysatra.android.ui.more.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.feedback.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.feedback.FeedbackViewModel";
    }
  }
}
