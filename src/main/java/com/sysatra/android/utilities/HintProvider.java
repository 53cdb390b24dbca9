/*
 * Registers itself with the process lifecycle in the constructor, so that onStart finds the hint
 * view in the current activity and onStop drops it. showMessage looks the view up on demand when
 * it is still missing. Each message replaces the one before and restarts the hide timer, so a
 * burst of messages keeps the hint up for three seconds after the last one.
 */
package com.sysatra.android.utilities;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.ui.components.Hint;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows short messages in the main activity's hint, which hides itself again after a while.
 * Like NavbarProvider, it looks the view up on start and drops it on stop.
 */
@Singleton
public class HintProvider implements DefaultLifecycleObserver {
    private static final long MESSAGE_DURATION_MS = 3000;

    Hint hint;
    /**
     * Reads the field when it runs, so a hint already dropped by onStop is left alone.
     */
    private final Runnable hideRunnable = () -> {
        if (hint != null) hint.hide();
    };

    @Inject
    public HintProvider() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void init() {
        Activity activity = Application.getInstance().getActivity();
        if (activity == null) return;
        hint = activity.findViewById(R.id.verifyEmailHint);
    }

    public void showMessage(String message) {
        if (hint == null) init();
        if (hint == null) return;
        // Cancels the pending hide of an earlier message; without this, the new text could vanish
        // early.
        hint.removeCallbacks(hideRunnable);
        hint.setText(message);
        // Messages carry no action, so the hint's button is hidden.
        hint.getButton().setVisibility(View.GONE);
        hint.show();
        hint.postDelayed(hideRunnable, MESSAGE_DURATION_MS);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        init();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Cancels the queued hide before the reference is dropped, so it does not stay posted on
        // the view of a stopped activity.
        if (hint != null) hint.removeCallbacks(hideRunnable);
        hint = null;
    }
}
