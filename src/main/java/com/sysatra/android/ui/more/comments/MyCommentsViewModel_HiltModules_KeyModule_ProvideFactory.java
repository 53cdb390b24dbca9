/*
 * Serves the key string from MyCommentsViewModel_HiltModules.KeyModule. The class has no state, so
 * create returns the single instance held by InstanceHolder. Both get and the static provide
 * delegate to KeyModule.provide, and checkNotNullFromProvides fails if that returns null.
 */
package com.sysatra.android.ui.more.comments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyCommentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
