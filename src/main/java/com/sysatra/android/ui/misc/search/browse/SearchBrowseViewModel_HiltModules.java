/*
 * Registers the view model with Hilt: BindsModule puts it into a ViewModel map under its class
 * name, and KeyModule adds that same name to a set of keys. The private constructors keep all
 * three classes from being instantiated.
 */
package com.sysatra.android.ui.misc.search.browse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchBrowseViewModel_HiltModules {
  private SearchBrowseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel")
    public abstract ViewModel binds(SearchBrowseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set and the map disagree.
      return "com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel";
    }
  }
}
