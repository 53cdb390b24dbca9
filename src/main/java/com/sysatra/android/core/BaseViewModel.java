package com.sysatra.android.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model whose state lives in a SavedStateHandle: the handle registered under the identifier
 * (so it is saved with the process and shared by every view model of that identifier), or a
 * fresh unsaved one when there is no identifier. The constructor hands the handle to onInitState,
 * so the subclass's state fields are set before its own constructor body runs.
 */
public abstract class BaseViewModel extends ViewModel {

    protected RestClient client;

    /**
     * onInitState runs inside this constructor, before the subclass's field initializers and
     * constructor body. A subclass field initializer would therefore overwrite what onInitState
     * set.
     */
    public BaseViewModel(String identifier, SavedStateModule stateModule, RestClient client) {
        // Set before onInitState so the subclass can already use client there.
        this.client = client;
        SavedStateHandle handle = identifier != null ? stateModule.get(identifier) : stateModule.getUnique();
        onInitState(handle);
    }

    public BaseViewModel(SavedStateModule stateModule, RestClient client) {
        this(null, stateModule, client);
    }

    public abstract void onInitState(SavedStateHandle state);

    /**
     * No retries: the first failure goes straight to the callback.
     */
    public <T> void load(Call<T> call, Callback<T> callback) {
        load(call, callback, 0);
    }

    /**
     * Enqueues the call; a failed attempt (no response at all) is tried again up to retries more
     * times before the callback hears of the failure.
     */
    public <T> void load(Call<T> call, Callback<T> callback, int retries) {
        enqueue(call, callback, retries);
    }

    /**
     * The retrying enqueue behind load, for view models that don't extend this class.
     */
    public static <T> void enqueue(Call<T> call, Callback<T> callback, int retries) {
        // Every retry reuses the same callback. Any HTTP response, error codes included, goes
        // straight to onResponse; only failures with no response retry.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // A cancelled call is not retried. The clone is needed because a Retrofit call can
                // be enqueued only once. For example, retries 2 gives at most three attempts.
                if (retries > 0 && !call.isCanceled()) {
                    enqueue(call.clone(), callback, retries - 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
