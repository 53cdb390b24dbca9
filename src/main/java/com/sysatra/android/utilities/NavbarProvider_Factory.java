/*
 * Supplies NavbarProvider objects for Dagger: get and newInstance each call the no-argument
 * constructor, and create returns one shared factory created lazily in InstanceHolder.
 */
package com.sysatra.android.utilities;

import dagger.internal.Factory;

public final class NavbarProvider_Factory implements Factory<NavbarProvider> {
  @Override
  public NavbarProvider get() {
    return newInstance();
  }

  public static NavbarProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavbarProvider newInstance() {
    return new NavbarProvider();
  }

  private static final class InstanceHolder {
    private static final NavbarProvider_Factory INSTANCE = new NavbarProvider_Factory();
  }
}
