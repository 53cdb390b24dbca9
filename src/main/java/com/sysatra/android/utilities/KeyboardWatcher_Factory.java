/*
 * Supplies KeyboardWatcher objects for Dagger: get and newInstance each build a new one with no
 * arguments, while create returns one shared factory created lazily in InstanceHolder.
 */
package com.sysatra.android.utilities;

import dagger.internal.Factory;

public final class KeyboardWatcher_Factory implements Factory<KeyboardWatcher> {
  @Override
  public KeyboardWatcher get() {
    return newInstance();
  }

  public static KeyboardWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardWatcher newInstance() {
    return new KeyboardWatcher();
  }

  private static final class InstanceHolder {
    private static final KeyboardWatcher_Factory INSTANCE = new KeyboardWatcher_Factory();
  }
}
