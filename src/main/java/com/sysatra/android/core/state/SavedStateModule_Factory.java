/*
 * Supplies SavedStateModule instances: create returns one shared stateless factory, and get builds
 * a new module on every call, leaving any single-instance guarantee to the component that scopes
 * it.
 */
package com.sysatra.android.core.state;

import dagger.internal.Factory;

public final class SavedStateModule_Factory implements Factory<SavedStateModule> {
  @Override
  public SavedStateModule get() {
    return newInstance();
  }

  public static SavedStateModule_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateModule newInstance() {
    return new SavedStateModule();
  }

  private static final class InstanceHolder {
    private static final SavedStateModule_Factory INSTANCE = new SavedStateModule_Factory();
  }
}
