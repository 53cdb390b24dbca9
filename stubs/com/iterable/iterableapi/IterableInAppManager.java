// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service that is not served
// here. The inbox is kept in memory; messages arrive in it with pushes (IterableFirebaseMessagingService),
// and a message arriving, removed or marked read tells the listeners, as the SDK does.
package com.iterable.iterableapi;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IterableInAppManager {

    public interface Listener {
        void onInboxUpdated();
    }

    private final List<IterableInAppMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    IterableInAppManager() {
    }

    /** The inbox, newest first; a copy, so callers may change it. */
    @NonNull
    public synchronized List<IterableInAppMessage> getInboxMessages() {
        List<IterableInAppMessage> inbox = new ArrayList<>(messages);
        inbox.sort((a, b) -> b.getCreatedAt().compareTo(a.getCreatedAt()));
        return inbox;
    }

    /**
     * Puts a message into the inbox, in place of one with its id, and tells the listeners on the main
     * thread, where they update views; pushes arrive on another.
     */
    void addMessage(@NonNull IterableInAppMessage message) {
        synchronized (this) {
            messages.removeIf(m -> m.getMessageId().equals(message.getMessageId()));
            messages.add(message);
        }
        new Handler(Looper.getMainLooper()).post(this::notifyListeners);
    }

    public void removeMessage(@NonNull IterableInAppMessage message) {
        boolean removed;
        synchronized (this) {
            removed = messages.remove(message);
        }
        if (removed) notifyListeners();
    }

    public void setRead(@NonNull IterableInAppMessage message, boolean read) {
        message.setRead(read);
        notifyListeners();
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    void clear() {
        boolean hadMessages;
        synchronized (this) {
            hadMessages = !messages.isEmpty();
            messages.clear();
        }
        if (hadMessages) notifyListeners();
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
