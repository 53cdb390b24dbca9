/*
 * Dagger factory for AuctionTimerThread. create returns one shared factory held in InstanceHolder,
 * while each get or newInstance call builds a new instance and so starts a new thread.
 */
package com.sysatra.android.utilities;

import dagger.internal.Factory;

public final class AuctionTimerThread_Factory implements Factory<AuctionTimerThread> {
  @Override
  public AuctionTimerThread get() {
    return newInstance();
  }

  public static AuctionTimerThread_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuctionTimerThread newInstance() {
    return new AuctionTimerThread();
  }

  private static final class InstanceHolder {
    private static final AuctionTimerThread_Factory INSTANCE = new AuctionTimerThread_Factory();
  }
}
