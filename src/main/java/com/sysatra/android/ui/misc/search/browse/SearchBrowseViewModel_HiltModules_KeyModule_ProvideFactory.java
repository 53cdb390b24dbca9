/*
 * Dagger factory for KeyModule's string; it holds no state, so create hands out one shared
 * instance, and get and provide both return the registered view-model key.
 */
package com.sysatra.android.ui.misc.search.browse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided value is null.
    return Preconditions.checkNotNullFromProvides(SearchBrowseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, so the instance is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
