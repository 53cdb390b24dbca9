// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service that is not served
// here. The inbox is kept in memory; with no Iterable server nothing arrives in it, and removing a
// message or marking it read tells the listeners, as the SDK does.
package com.iterable.iterableapi;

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
