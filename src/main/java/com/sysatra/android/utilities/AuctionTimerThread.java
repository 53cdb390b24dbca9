/*
 * Owns the single background HandlerThread whose looper AuctionTimer handlers run on. The
 * constructor starts it and stores it in a static field that getLooper reads, and a
 * process-lifecycle destroy quits it and clears the field.
 */
package com.sysatra.android.utilities;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuctionTimerThread implements DefaultLifecycleObserver {
    static HandlerThread thread;

    @Inject
    public AuctionTimerThread(){
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        thread = new HandlerThread("AuctionTimerThread");
        thread.start();
    }

    public static Looper getLooper() {
        // Before construction or after onDestroy, thread is null and this call throws.
        return thread.getLooper();
    }

    @Override
    public void onDestroy(@androidx.annotation.NonNull LifecycleOwner owner) {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

}
