package com.sysatra.android.network;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PusherModule {

    @Provides
    @Singleton
    public static Pusher providePusher() {
        // Reconnects effectively forever, waiting at most 8 seconds between attempts.
        PusherOptions options = new PusherOptions()
                .setCluster("us3")
                .setMaxReconnectionAttempts(Integer.MAX_VALUE)
                .setMaxReconnectGapInSeconds(8);
        final String appKey = "YOUR_PUSHER_APP_KEY";
        return new Pusher(appKey, options);
    }
}
