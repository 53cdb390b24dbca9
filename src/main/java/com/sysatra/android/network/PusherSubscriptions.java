package com.sysatra.android.network;

import android.util.Log;

import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PusherSubscriptions {

  // Keeps track of how many places have bound to a channel
  static Map<String, AtomicInteger> channelUsage = new ConcurrentHashMap<>();
  Map<String, PusherChannelInfo> channels;
  Pusher pusher;

  public PusherSubscriptions(Pusher pusher) {
    channels = new ConcurrentHashMap<>();
    this.pusher = pusher;
  }

  public boolean hasChannel(String channelName) {
    return channels.containsKey(channelName);
  }

  public void addChannel(PusherChannelInfo channel) {
    // Replacing a channel unbinds the old info first so its listeners do not stay attached.
    if( channels.containsKey(channel.name)) {
      unbind(channels.get(channel.name));
    }

    channels.put(channel.name, channel);
  }

  public void removeChannel(String channelName) {
    if( channels.containsKey(channelName)) {
      unbind(channels.get(channelName));
      channels.remove(channelName);
    }
  }

  public void subscribe(String channelName) {
    ChannelEventListener channelEventListener = new ChannelEventListener() {
      @Override
      public void onSubscriptionSucceeded(String s) {
        Log.d("PusherSubscriptions", "channel(" + s + ") subscribed");
        // Binding waits for this callback because getChannel returns null until subscription
        // completes.
        bindPending(s);
      }

      @Override
      public void onEvent(PusherEvent pusherEvent) {
        Log.d("PusherSubscriptions", "channel(" + channelName + ") event=" + pusherEvent.toString());
      }

      @Override
      public void onError(String s, Exception e) {
        SentryLogcatAdapter.e("PusherSubscriptions","on error:  " + s);
      }
    };

    pusher.subscribe(channelName, channelEventListener);
  }

  public void bind() {
    // Bind will attempt to get a channel. If the channel hasn't been subscribed to yet
    // it will subscribe and flag the channel as 'pending'.  When the channel
    // subscribes successfully, it will call bindPending
    for( PusherChannelInfo channel: channels.values() ) {
      bind(channel);
    }
  }

  private void bind(PusherChannelInfo pusherChannelInfo) {
    // Guards against double binding, which would also over count usage.
    if( pusherChannelInfo.bound || pusherChannelInfo.pending ) {
      return;
    }

    // The get then put is not atomic; two instances racing here can each create a counter and lose
    // a count.
    AtomicInteger usage = channelUsage.get(pusherChannelInfo.name);
    if( usage == null ) {
      usage = new AtomicInteger(0);
      channelUsage.put(pusherChannelInfo.name, usage);
    }
    // Incremented even when binding is deferred, so unbind must run to release the channel.
    usage.incrementAndGet();

    Channel channel = pusher.getChannel(pusherChannelInfo.name);
    if( channel != null ) {
      // Channel has been subscribed and is ready to bind
      for( Map.Entry<String, SubscriptionEventListener> el : pusherChannelInfo.events.entrySet() ) {
        channel.bind(el.getKey(), el.getValue());
      }
      // Mark it bound so secondary instances don't bind
      pusherChannelInfo.bound = true;
    } else {
      // Bind will succeed only after subscription. Subscription occurs asynchronously
      // So, we'll flag this instance as pending and upon
      // the onSubscriptionSucceeded completion, we'll do a bindPending.
      pusherChannelInfo.pending = true;
      // Subscribing again is requested each time a pending bind finds no channel.
      subscribe(pusherChannelInfo.name);
    }
  }

  private void bindPending(String channelName) {
    // A subscription no info here tracks is dropped immediately.
    if( !channels.containsKey(channelName) ) {
      unsubscribe(channelName);
    }

    // We didn't subscribe to this and we're not pending a subscription
    PusherChannelInfo pusherChannelInfo = channels.get(channelName);
    if( pusherChannelInfo == null ) {
      channels.remove(channelName);
      return;
    }

    // This class isn't watching for this.
    if( !pusherChannelInfo.pending ) {
      return;
    }
    // Cleared before binding so repeated success callbacks bind only once.
    pusherChannelInfo.pending = false;
    Channel channel = pusher.getChannel(pusherChannelInfo.name);
    if( channel != null ) {
      for(Map.Entry<String, SubscriptionEventListener> el: pusherChannelInfo.events.entrySet()) {
        channel.bind(el.getKey(), el.getValue());
      }
      pusherChannelInfo.bound = true;
    } else {
      // Info stays unbound and no longer pending, so a later bind call retries.
      Log.d("PusherSubscriptions", "bindPending: could not get channel '" + pusherChannelInfo.name + "'" );
    }
  }

  public void unsubscribe(String channelName) {
    pusher.unsubscribe(channelName);
  }

  public void unbind() {
    for( PusherChannelInfo channel: channels.values() ) {
      unbind(channel);
    }
  }


  private void unbind(PusherChannelInfo pusherChannelInfo) {

    // Info that is neither bound nor pending holds no usage here, so nothing is released.
    if( !pusherChannelInfo.bound && !pusherChannelInfo.pending ) {
      // We're not bound, just leave
      return;
    }
    pusherChannelInfo.pending = false;

    Channel channel = pusher.getChannel(pusherChannelInfo.name);
    if( channel != null ) {
      // Remove all event listeners from the channel
      for( Map.Entry<String, SubscriptionEventListener> el : pusherChannelInfo.events.entrySet() ) {
        channel.unbind(el.getKey(), el.getValue());
      }
      // If the channel is gone the flag stays true, though usage is still decremented below.
      pusherChannelInfo.bound = false;
    }

    // Unsubscribe once no one uses the channel anymore
    AtomicInteger usage = channelUsage.get(pusherChannelInfo.name);
    if( usage != null ) {
      // The last user unsubscribes, e.g. two instances bound gives 2, and only the second unbind
      // reaches 0.
      if( usage.decrementAndGet() <= 0 ) {
        channelUsage.remove(pusherChannelInfo.name);
        unsubscribe(pusherChannelInfo.name);
      }
    }
  }

}
