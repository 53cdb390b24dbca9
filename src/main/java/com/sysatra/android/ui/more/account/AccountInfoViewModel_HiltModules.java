/*
 * Registers AccountInfoViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds the same
 * string to a set, so the two keys must stay identical.
 */
package com.sysatra.android.ui.more.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountInfoViewModel_HiltModules {
  private AccountInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.more.account.AccountInfoViewModel")
    public abstract ViewModel binds(AccountInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysatra.android.ui.more.account.AccountInfoViewModel";
    }
  }
}
