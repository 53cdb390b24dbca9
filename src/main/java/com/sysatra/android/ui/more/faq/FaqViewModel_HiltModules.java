/*
 * Registers FaqViewModel with Hilt's view model support. One module adds the class name to a set
 * of keys, and the other binds the view model into a map of ViewModels under the same name. The
 * two strings must match.
 */
package com.sysatra.android.ui.more.faq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaqViewModel_HiltModules {
  private FaqViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.faq.FaqViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.faq.FaqViewModel")
    public abstract ViewModel binds(FaqViewModel vm);
  }
}
