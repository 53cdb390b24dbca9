/*
 * Shared single factory that supplies KeyModule's view model key string to Dagger, and checks that
 * the provided value is not null.
 */
package com.sysatra.android.ui.misc.search.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule returns null, so a missing key stops the binding there.
    return Preconditions.checkNotNullFromProvides(SearchResultsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A holder class creates INSTANCE only on first use, and create() always returns that same
   * object.
   */
  private static final class InstanceHolder {
    private static final SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
