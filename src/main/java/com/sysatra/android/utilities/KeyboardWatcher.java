package com.sysatra.android.utilities;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sysatra.android.core.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches the current activity's window for the soft keyboard and tells the listeners, each kept
 * under an id (a new listener under the same id replaces the old one), when it opens or closes.
 */
@Singleton
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /** The keyboard counts as open when it covers more than this share of the window. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    /**
     * Insertion-ordered map: listeners are called in the order first added, and replacing one
     * under the same id keeps its place.
     */
    private final Map<String, OnKeyboardToggleListener> listeners = new LinkedHashMap<>();
    private final Rect visibleFrame = new Rect();
    private View rootView;
    private boolean keyboardShown = false;

    @Inject
    public KeyboardWatcher() {
    }

    public void addListener(String id, OnKeyboardToggleListener listener) {
        listeners.put(id, listener);
        // Every add re-checks the current activity, so the watcher moves to the window of a newly
        // shown activity.
        watchCurrentActivity();
    }

    public void removeListener(String id) {
        listeners.remove(id);
        // With no listeners left, the layout listener is removed and no more layout passes are
        // measured.
        if (listeners.isEmpty()) stopWatching();
    }

    private void watchCurrentActivity() {
        Activity activity = Application.getInstance().getActivity();
        if (activity == null) return;
        View view = activity.getWindow().getDecorView();
        // The same window is already watched; registering again would report every change twice.
        if (view == rootView) return;
        stopWatching();
        rootView = view;
        // A new window starts as closed, so a keyboard already open there is reported on the first
        // layout.
        keyboardShown = false;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void stopWatching() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null) return;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int windowHeight = rootView.getRootView().getHeight();
        // Example: a 2000 px window with visible bottom at 1200 gives 800 px. The threshold is
        // 2000 × 0.15 = 300, so the keyboard counts as shown.
        int keyboardHeight = windowHeight - visibleFrame.bottom;
        boolean shown = keyboardHeight > windowHeight * KEYBOARD_MIN_SHARE;
        // Only open/closed changes are reported, not every layout pass.
        if (shown == keyboardShown) return;
        keyboardShown = shown;
        // Iterates a copy, so a listener may add or remove listeners from inside its callback.
        for (OnKeyboardToggleListener listener : new ArrayList<>(listeners.values())) {
            if (shown) listener.onKeyboardShown(keyboardHeight);
            else listener.onKeyboardClosed();
        }
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardClosed();
    }
}
