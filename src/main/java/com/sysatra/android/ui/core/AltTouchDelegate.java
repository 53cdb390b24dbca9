package com.sysatra.android.ui.core;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Touch delegate that hands a gesture begun inside the enlarged bounds to the delegate view, with
 * the touch point moved into that view's own coordinates and kept inside it, so the view sees a
 * press on itself wherever in the bounds the finger is.
 */
public class AltTouchDelegate extends TouchDelegate {
    private final Rect bounds;
    private final View delegateView;
    private boolean delegating = false;

    public AltTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        // Copied, so later changes to the caller's Rect do not move the touch area.
        this.bounds = new Rect(bounds);
        this.delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a gesture whose down lands inside the bounds is delegated, and that choice
                // holds until up or cancel.
                delegating = bounds.contains(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!delegating)
                    return false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (!delegating)
                    return false;
                break;
            default:
                break;
        }
        if (!delegating)
            return false;

        boolean last = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        // Parent coordinates become the delegate's own, clamped to 0..width-1. With left 40 and
        // width 20, x 10 gives 0 and x 90 gives 19.
        float localX = Math.max(0, Math.min(delegateView.getWidth() - 1, x - delegateView.getLeft()));
        float localY = Math.max(0, Math.min(delegateView.getHeight() - 1, y - delegateView.getTop()));
        // A copy, so the parent's event keeps its coordinates. It is recycled once dispatched.
        MotionEvent local = MotionEvent.obtain(event);
        local.setLocation(localX, localY);
        boolean handled = delegateView.dispatchTouchEvent(local);
        local.recycle();
        // Cleared only after dispatch, so the final up or cancel still reaches the view.
        if (last)
            delegating = false;
        return handled;
    }
}
