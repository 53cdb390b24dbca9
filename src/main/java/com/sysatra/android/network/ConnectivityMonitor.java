/*
 * Publishes two LiveData flags for observers: whether the device has a validated internet network
 * on Wi-Fi, cellular or Ethernet, and whether the Pusher connection is up. The constructor seeds
 * the network flag from the active network, registers a ConnectivityManager callback whose events
 * recompute it, and binds a Pusher listener for the second flag. Both flags start false. The
 * callbacks update them with postValue because their events arrive off the main thread. cleanup()
 * unregisters the network callback.
 */
package com.sysatra.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import io.sentry.android.core.SentryLogcatAdapter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityMonitor {

    /**
     * Null when the system service was unavailable; the constructor then returns before anything
     * that uses it is set up, and cleanup() checks for it.
     */
    private final ConnectivityManager connectivityManager;
    private final MutableLiveData<Boolean> connected;
    private final MutableLiveData<Boolean> pusherConnected;
    private final ConnectivityManager.NetworkCallback networkCallback;

    @Inject
    public ConnectivityMonitor(Context context, Pusher pusher) {
        this.connected = new MutableLiveData<>(false);
        this.pusherConnected = new MutableLiveData<>(false);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the manager, neither the network callback nor the Pusher listener is registered,
        // so both flags stay false for the life of this object.
        if (connectivityManager == null) {
            SentryLogcatAdapter.w("ConnectivityMonitor", "Failed to get connectivity manager");
            this.networkCallback = null;
            return;
        }

        // Runs before the callback is registered so observers get a value even if no callback
        // event arrives; it uses setValue, so the constructor has to run on the main thread.
        updateInitialConnectivityState();

        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Capabilities can be null if the network has already gone, and isNetworkConnected
                // treats that as disconnected.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                boolean isConnected = isNetworkConnected(capabilities);
                connected.postValue(isConnected);
                Log.i("ConnectivityMonitor", "Network Available - Connected: " + isConnected);
            }

            @Override
            public void onLost(@NonNull Network network) {
                Log.i("ConnectivityMonitor", "Network Lost");
                // Stays true while any other network is still connected.
                boolean isConnected = false;
                // For example, with Wi-Fi and cellular both up, losing Wi-Fi still posts true
                // because cellular passes isNetworkConnected.
                for (Network other : connectivityManager.getAllNetworks()) {
                    if (!other.equals(network)
                            && isNetworkConnected(connectivityManager.getNetworkCapabilities(other))) {
                        isConnected = true;
                        break;
                    }
                }
                connected.postValue(isConnected);
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
                boolean isConnected = isNetworkConnected(capabilities);
                connected.postValue(isConnected);
                Log.i("ConnectivityMonitor", "Network Capabilities Changed - Connected: " + isConnected);
            }
        };

        // The request limits callbacks to networks that are internet-capable and have passed
        // validation.
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .build(),
                networkCallback
        );

        ConnectionEventListener pusherConnectionListener = new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {
                // The listener is bound only for CONNECTED and DISCONNECTED, so other states such
                // as CONNECTING fall through and leave the flag unchanged.
                switch (change.getCurrentState()) {
                    case CONNECTED:
                        pusherConnected.postValue(true);
                        Log.i("ConnectivityMonitor", "Pusher Connected");
                        break;
                    case DISCONNECTED:
                        pusherConnected.postValue(false);
                        Log.i("ConnectivityMonitor", "Pusher Disconnected");
                        break;
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                // Any Pusher error is treated as a disconnect until the next CONNECTED event.
                pusherConnected.postValue(false);
                SentryLogcatAdapter.e("ConnectivityMonitor", "Pusher Error: " + message, e);
            }
        };

        pusher.getConnection().bind(ConnectionState.CONNECTED, pusherConnectionListener);
        pusher.getConnection().bind(ConnectionState.DISCONNECTED, pusherConnectionListener);
    }

    private void updateInitialConnectivityState() {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            boolean isConnected = isNetworkConnected(capabilities);
            connected.setValue(isConnected);
        } else {
            connected.setValue(false);
        }
    }

    /**
     * Requires both INTERNET and VALIDATED plus a Wi-Fi, cellular or Ethernet transport; a
     * validated network whose only transport is Bluetooth returns false.
     */
    private boolean isNetworkConnected(@Nullable NetworkCapabilities capabilities) {
        if (capabilities == null) return false;

        boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        boolean hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        return hasInternet && hasTransport;
    }

    /**
     * Exposed as read-only LiveData so that only this class can change the value.
     */
    public LiveData<Boolean> isConnected() {
        return connected;
    }

    public LiveData<Boolean> isPusherConnected() {
        return pusherConnected;
    }

    /**
     * Unregisters only the network callback; the Pusher bindings made in the constructor remain in
     * place.
     */
    public void cleanup() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
