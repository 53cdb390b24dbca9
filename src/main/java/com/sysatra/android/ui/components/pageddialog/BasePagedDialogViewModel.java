package com.sysatra.android.ui.components.pageddialog;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysatra.android.core.BaseViewModel;

import retrofit2.Call;
import retrofit2.Callback;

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

    private final Handler dismissHandler = new Handler(Looper.getMainLooper());

    /**
     * Clears the state left by an earlier opening, then the subclass's own state.
     */
    public void resetData() {
        // Without this, the observer of the next opening would be handed the last step id again.
        // Null carries no step.
        next.setValue(null);
        title.setValue("");
        showBack.setValue(false);
        showClose.setValue(true);
        loading.setValue(false);
        dismissRequest.setValue(false);
        // Drops a delayed dismiss still pending from an earlier opening, so it cannot close the
        // new one.
        dismissHandler.removeCallbacksAndMessages(null);
        resetDataInternal();
    }

    public abstract void resetDataInternal();

    /**
     * Asks the dialog to close; may be called from any thread.
     */
    public void dismiss() {
        // setValue works only on the main thread. From other threads, postValue delivers the value
        // on a later pass of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper())
            dismissRequest.setValue(true);
        else
            dismissRequest.postValue(true);
    }

    /**
     * Closes the dialog after the delay, in milliseconds.
     */
    public void dismiss(long delay) {
        // The handler runs on the main looper, so the delayed call takes the setValue branch.
        // resetData cancels it if still pending.
        dismissHandler.postDelayed(this::dismiss, delay);
    }

    /**
     * Enqueues the call, trying a failed attempt again up to retries more times.
     */
    public <T> void load(Call<T> call, Callback<T> callback, int retries) {
        BaseViewModel.enqueue(call, callback, retries);
    }
}
