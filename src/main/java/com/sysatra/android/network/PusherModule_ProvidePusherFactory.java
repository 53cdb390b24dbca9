/*
 * A stateless Dagger factory whose shared instance is created lazily through the holder class.
 * get() and the static providePusher both call PusherModule.providePusher, and
 * checkNotNullFromProvides throws if that returns null.
 */
package com.sysatra.android.network;

import com.pusher.client.Pusher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PusherModule_ProvidePusherFactory implements Factory<Pusher> {
  @Override
  public Pusher get() {
    return providePusher();
  }

  public static PusherModule_ProvidePusherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pusher providePusher() {
    return Preconditions.checkNotNullFromProvides(PusherModule.providePusher());
  }

  private static final class InstanceHolder {
    private static final PusherModule_ProvidePusherFactory INSTANCE = new PusherModule_ProvidePusherFactory();
  }
}
