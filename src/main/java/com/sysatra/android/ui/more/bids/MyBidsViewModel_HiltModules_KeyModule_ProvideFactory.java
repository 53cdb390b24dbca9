/*
 * Supplies the MyBidsViewModel key string through one shared factory instance held in a lazily
 * initialised holder class. Both get and the static provide delegate to KeyModule.provide and
 * reject a null result.
 */
package com.sysatra.android.ui.more.bids;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyBidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a key is never null.
    return Preconditions.checkNotNullFromProvides(MyBidsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is only initialised on the first create call, and every later call returns
  // the same instance.
  private static final class InstanceHolder {
    private static final MyBidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBidsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
