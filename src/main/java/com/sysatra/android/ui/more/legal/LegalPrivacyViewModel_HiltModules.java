/*
 * Registers LegalPrivacyViewModel with Hilt's view-model multibindings. BindsModule puts the
 * instance into a map keyed by the class's fully qualified name, and KeyModule adds that same name
 * to a set of keys. Both strings must stay identical for the lookup to match.
 */
package com.sysatra.android.ui.more.legal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LegalPrivacyViewModel_HiltModules {
  /**
   * Private so the holder class is never instantiated.
   */
  private LegalPrivacyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.legal.LegalPrivacyViewModel")
    public abstract ViewModel binds(LegalPrivacyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.legal.LegalPrivacyViewModel";
    }
  }
}
