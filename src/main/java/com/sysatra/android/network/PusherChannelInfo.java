package com.sysatra.android.network;

import android.app.Activity;
import android.util.Log;

import com.sysatra.android.core.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one channel's event listeners plus the bound and pending flags that PusherSubscriptions
 * uses to avoid binding twice.
 */
public class PusherChannelInfo {

  String name;
  boolean bound;
  boolean pending;
  /**
   * Keyed by event name, so adding the same event again replaces its listener.
   */
  Map<String,SubscriptionEventListener> events;

  public interface Listener<T> {
    void onEvent(T model);
  }

  public PusherChannelInfo(String name) {
    this.name = name;
    bound = false;
    pending = false;
    events = new ConcurrentHashMap<>();
  }

  /**
   * Wraps the listener so event data is parsed into clazz and delivered on the main thread.
   */
  public <T>void addEvent(String name, Class<T>clazz, Listener<T> listener) {
    SubscriptionEventListener event = new SubscriptionEventListener() {
      @Override
      public void onEvent(PusherEvent pusherEvent) {
        Log.d("PusherEvent", "channel(" + pusherEvent.getChannelName() + ") " +
                "event(" + pusherEvent.getEventName() + ") " + pusherEvent.getData());

        Activity activity = Application.getInstance().getActivity();
        // Events arriving with no current activity are dropped, not queued.
        if( activity == null || listener == null ) {
          // Activity must be ready before handling events
          return;
        }

        // Lenient parsing tolerates loosely formatted payloads; a malformed one throws here on the
        // Pusher thread.
        Gson gson = new GsonBuilder().setLenient().create();
        final T model = gson.fromJson(pusherEvent.getData(), clazz);

        // Pusher delivers events on a background thread but the app likes the result
        // on the main thread.  So, run on UI thread.
        activity.runOnUiThread(new Runnable() {

          @Override
          public void run() {
            listener.onEvent(model);
          }

        });

      }

    };
    events.put(name, event);
  }

  /**
   * Same as the typed overload but passes the raw PusherEvent with no parsing.
   */
  public void addEvent(String name, Listener<PusherEvent> listener) {
    SubscriptionEventListener event = pusherEvent -> {
      Log.d("PusherEvent", "channel(" + pusherEvent.getChannelName() + ") " +
          "event(" + pusherEvent.getEventName() + ") " + pusherEvent.getData());

      Activity activity = Application.getInstance().getActivity();
      if (activity == null || listener == null) {
        // Activity must be ready before handling events
        return;
      }

      // Pusher delivers events on a background thread but the app likes the result
      // on the main thread.  So, run on UI thread.
      activity.runOnUiThread(() -> {
        listener.onEvent(pusherEvent);
      });
    };

    // Only registered here; nothing is bound to the channel until PusherSubscriptions binds this
    // info.
    events.put(name, event);
  }

}
