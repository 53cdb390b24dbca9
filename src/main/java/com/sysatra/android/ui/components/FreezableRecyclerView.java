/*
 * RecyclerView whose touch handling can be switched off with setFrozen. While frozen, onTouchEvent
 * and onInterceptTouchEvent both return false without calling super. The list then neither scrolls
 * nor intercepts touches meant for its children. Unfreezing restores normal handling from the next
 * event.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FreezableRecyclerView extends RecyclerView {

    public FreezableRecyclerView(Context context) {
        super(context);
    }

    public FreezableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreezableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean frozen;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !frozen && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return !frozen && super.onInterceptTouchEvent(e);
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
