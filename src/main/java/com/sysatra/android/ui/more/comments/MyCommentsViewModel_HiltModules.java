/*
 * Holds two Dagger modules that register MyCommentsViewModel with Hilt's view model lookup. One
 * binds the instance into a map keyed by the class name, and the other adds the same name to a set
 * of keys.
 */
package com.sysatra.android.ui.more.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCommentsViewModel_HiltModules {
  private MyCommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.comments.MyCommentsViewModel")
    public abstract ViewModel binds(MyCommentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is the same as the StringKey on binds, because both name this view model.
      return "com.sysatra.android.ui.more.comments.MyCommentsViewModel";
    }
  }
}
