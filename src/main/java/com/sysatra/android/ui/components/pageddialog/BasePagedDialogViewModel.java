package com.sysatra.android.ui.components.pageddialog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared state of a paged dialog and its pages. Pages post the id of the step to show to next;
 * the dialog hands it to onNext. The model lives as long as the activity, so the dialog resets it
 * each time it opens.
 */
public abstract class BasePagedDialogViewModel extends ViewModel {
    public MutableLiveData<Integer> next = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>("");
    public MutableLiveData<Boolean> showBack = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showClose = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * True once the dialog is asked to close; watched by the dialog.
     */
    final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>(false);

    /**
     * Clears the state left by an earlier opening, then the subclass's own state.
     */
    public void resetData() {
        next.setValue(null);
        title.setValue("");
        showBack.setValue(false);
        showClose.setValue(true);
        loading.setValue(false);
        dismissRequest.setValue(false);
        resetDataInternal();
    }

    public abstract void resetDataInternal();

    /**
     * Asks the dialog to close; may be called from any thread.
     */
    public void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper())
            dismissRequest.setValue(true);
        else
            dismissRequest.postValue(true);
    }

    /**
     * Asks the dialog to close after the delay.
     */
    public void dismiss(long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delayMs);
    }

    public <T> void load(Call<T> call, Callback<T> callback) {
        load(call, callback, 0);
    }

    /**
     * Enqueues the call; a failed attempt (no response at all) is tried again up to retries more
     * times before the callback hears of the failure.
     */
    public <T> void load(Call<T> call, Callback<T> callback, int retries) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                if (retries > 0 && !call.isCanceled()) {
                    load(call.clone(), callback, retries - 1);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
