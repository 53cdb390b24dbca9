/*
 * Registers CommentDialogViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map under its class name string, and KeyModule adds the same string to a
 * set of keys.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentDialogViewModel_HiltModules {
  private CommentDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel")
    public abstract ViewModel binds(CommentDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel";
    }
  }
}
