/*
 * Supplies the String binding from CommentDialogViewModel_HiltModules.KeyModule.provide() to
 * Dagger, rejecting a null result; get() and the static provide() share that path, and create()
 * hands back one instance built on first use by the holder class.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
