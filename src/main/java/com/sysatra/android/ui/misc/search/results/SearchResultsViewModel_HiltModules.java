/*
 * Registers SearchResultsViewModel with Hilt: BindsModule puts it into a map of ViewModels under
 * its class name, and KeyModule adds the same name to a set of keys.
 */
package com.sysatra.android.ui.misc.search.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchResultsViewModel_HiltModules {
  private SearchResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.misc.search.results.SearchResultsViewModel")
    public abstract ViewModel binds(SearchResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the key that matches the entry made by BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.misc.search.results.SearchResultsViewModel";
    }
  }
}
