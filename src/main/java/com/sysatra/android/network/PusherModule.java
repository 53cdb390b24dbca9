/*
 * Supplies the app's single Pusher client for Dagger. It uses a fixed cluster, allows unlimited
 * reconnection attempts and caps the gap between attempts at 8 seconds.
 */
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
        PusherOptions options = new PusherOptions()
                .setCluster("us3")
                .setMaxReconnectionAttempts(Integer.MAX_VALUE)
                .setMaxReconnectGapInSeconds(8);
        // -Dsysatra.server=localhost:PORT points Pusher at a stand-in server on this machine.
        String server = System.getProperty("sysatra.server");
        if (server != null) {
            // The property is read as host:port. For example, localhost:6001 sets host localhost
            // and WebSocket port 6001, with TLS turned off.
            options.setHost(server.split(":")[0]).setWsPort(Integer.parseInt(server.split(":")[1])).setUseTLS(false);
        }
        final String appKey = "YOUR_PUSHER_APP_KEY";
        return new Pusher(appKey, options);
    }
}
