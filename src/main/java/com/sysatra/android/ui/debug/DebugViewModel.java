/*
 * Exposes the Pusher connection's state and latest error message as LiveData for a debug screen.
 * The constructor seeds the state from the connection's current state and the error with an empty
 * string, then registers itself for every connection state change. onCleared unregisters it so the
 * connection stops calling a discarded model.
 */
package com.sysatra.android.ui.debug;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import javax.inject.Inject;

public class DebugViewModel extends ViewModel implements ConnectionEventListener {
    MutableLiveData<String> connectionState = new MutableLiveData<>();
    MutableLiveData<String> errorState = new MutableLiveData<>();
    Pusher pusher;

    @Inject
    public DebugViewModel(Pusher pusher) {
        this.pusher = pusher;

        connectionState.setValue(pusher.getConnection().getState().toString());
        errorState.setValue("");

        pusher.getConnection().bind(ConnectionState.ALL, this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        pusher.getConnection().unbind(ConnectionState.ALL, this);
    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        // postValue lets Pusher callbacks run off the main thread; several posts before the main
        // thread runs collapse into the latest value.
        connectionState.postValue(change.getCurrentState().toString());
    }

    @Override
    public void onError(String message, String code, Exception e) {
        errorState.postValue(message);
    }
}
