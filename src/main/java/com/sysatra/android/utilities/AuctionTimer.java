/*
 * Runs per-id countdowns on a shared background looper and reports them to listeners on the UI
 * thread. start() posts the first message, and the handler then reposts itself once per interval.
 * On each pass it sends onTick or onFinished for every entry to the current activity's UI thread,
 * where finished entries are removed. running ends the loop at the next message. paused keeps the
 * loop posting but skips the work; it is set when the map empties and cleared by addTimer or
 * start.
 */
package com.sysatra.android.utilities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sysatra.android.core.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AuctionTimer implements DefaultLifecycleObserver {
    /**
     * One countdown: the listener to notify and the end time in epoch milliseconds.
     */
    public class Entry {
        Listener listener;
        long end;
    }

    public interface Listener {
        void onFinished(int id);
        void onTick(int id);
    }
    String name;
    /**
     * Shared by all instances; each constructor copies it into index and increments it, which
     * numbers timers in creation order for the log tags.
     */
    static long counter = 0;
    long index;

    Map<Integer, Entry> map = new ConcurrentHashMap<>();
    Handler handler;
    static final long interval = 1000;
    AtomicBoolean running;
    AtomicBoolean paused;
    static final int MSG = 1;

    public AuctionTimer(String name) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.name = name;
        index = counter;
        counter++;
        running = new AtomicBoolean(false);
        paused = new AtomicBoolean(false);
        // The handler takes the looper of AuctionTimerThread, so that thread must already exist
        // when any timer is constructed.
        handler = new Handler(AuctionTimerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (!running.get())
                    return;
                if (paused.get()) {
                    Message message = obtainMessage(MSG);
                    sendMessageDelayed(message, AuctionTimer.interval);
                    return;
                }
                synchronized (AuctionTimer.this) {
                    long now = System.currentTimeMillis();

                    Activity activity = Application.getInstance().getActivity();
                    // With no current activity the pass returns before it reschedules, so ticking
                    // stops until onResume posts a new message; start cannot restart it while
                    // running is still true.
                    if (activity == null){
                        return;
                    }
                    for (Map.Entry<Integer, Entry> e : map.entrySet()) {
                        int id = e.getKey();
                        Entry value = e.getValue();

                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                // now is read once per pass, and an entry finishes on the first
                                // pass strictly after its end. For example, end 90 s is stored as
                                // 90000 ms, and a pass at exactly 90000 still ticks.
                                if (now > value.end) {
                                    Log.v("AuctionTimer(" + index + ")", name + " finished");
                                    value.listener.onFinished(id);
                                    // Removal happens on the UI thread after onFinished and only
                                    // drops this entry, so a re-added id keeps its new entry.
                                    map.remove(id, value);
                                }
                                else {
                                    value.listener.onTick(id);
                                }
                            }
                        });
                    }
                    Message message = obtainMessage(MSG);
                    sendMessageDelayed(message, AuctionTimer.interval);
                }
                Log.v("AuctionTimer(" + index + ")", name + " tick " + System.currentTimeMillis());
            }
        };
    }

    @Override
    public void onPause(@androidx.annotation.NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (handler == null) {
            return;
        }
        // Dropping the queued message halts the loop while the process is in the background;
        // running stays true so onResume can restart it.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume(@androidx.annotation.NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // What 1 is the same value as MSG; the removal just before ensures that only one loop
            // message is pending.
            if (running.get()) {
                Message message = handler.obtainMessage(1);
                handler.sendMessage(message);
            }
        }
    }

    public void addTimer(int id, long end, Listener listener) {
        Log.i("AuctionTimer(" + index + ")", name + " add " + id);

        Entry entry = new Entry();
        entry.listener = listener;
        // end is given in seconds
        entry.end = end * 1000;

        // put replaces any entry already held for the id, so adding it again restarts that
        // countdown with the new end and listener.
        map.put(id, entry);

        paused.set(false);
    }

    public void removeTimer(int id) {
        Log.i("AuctionTimer(" + index + ")", name + " remove " + id);
        map.remove(id);
        if (map.isEmpty()) {
            paused.set(true);
        }
    }

    public void start() {
        Log.i("AuctionTimer(" + index + ")", name + " start");
        // Returning early prevents a second self-rescheduling loop on the same handler.
        if (running.get()) {
            return;
        }
        paused.set(false);
        running.set(true);

        // A message still queued after stop() is removed, so that only the new one drives the
        // loop.
        handler.removeMessages(MSG);
        Message message = handler.obtainMessage(MSG);
        handler.sendMessage(message);
    }

    public void stop()
    {
        Log.i("AuctionTimer(" + index + ")", name + " stop");
        // The next queued message sees running false and returns without reposting, which ends the
        // loop; entries stay in the map.
        running.set(false);
        paused.set(false);
    }

    public void clear()
    {
        Log.i("AuctionTimer(" + index + ")", name + " clear");
        map.clear();

        stop();
    }
}
