/*
 * Scrolling list that limits fling speed and hands mostly vertical drags to its parent. fling
 * clamps each axis through adjustFlingVelocity before delegating. onInterceptTouchEvent records
 * the touch-down point in startX and startY. onTouchEvent reads the same fields, so both judge a
 * move against the same starting point.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that caps the fling velocity and hands mostly vertical drags
 * over to its parent.
 */
public class FrictionAdjustableRecyclerView extends RecyclerView {

    public FrictionAdjustableRecyclerView(Context context) {
        super(context);
    }

    public FrictionAdjustableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrictionAdjustableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fling velocities, as passed to fling, are capped at this magnitude. The margin is a distance
     * in raw event pixels along the y axis.
     */
    private static final int FLING_THRESHOLD = 8000;
    private static final int MAX_VERTICAL_SCROLL_MARGIN = 50;

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = adjustFlingVelocity(velocityX);
        velocityY = adjustFlingVelocity(velocityY);

        return super.fling(velocityX, velocityY);
    }

    private float startX = 0;
    private float startY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Prevent the parent from intercepting touch events until a vertical drag is detected.
                startX = e.getX();
                startY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag lets the parent intercept again
                float xDiff = Math.abs(e.getX() - startX);
                float yDiff = Math.abs(e.getY() - startY);
                // Example: down at (100,100) and a move to (110,170) give xDiff 10 and yDiff 70.
                // Since 70 exceeds both 10 and 50, the parent may take over. A move to (160,140)
                // keeps the parent blocked.
                if (yDiff > xDiff && yDiff > MAX_VERTICAL_SCROLL_MARGIN)
                    getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {

            float xDiff = Math.abs(e.getX() - startX);
            float yDiff = Math.abs(e.getY() - startY);

            // Returning false skips RecyclerView's own handling of this move. It uses the same
            // test and start point as onInterceptTouchEvent.
            if (yDiff > xDiff && yDiff > MAX_VERTICAL_SCROLL_MARGIN) {
                // allow vertical scroll
                return false;
            }
        }
        return super.onTouchEvent(e);
    }

    private int adjustFlingVelocity(int velocity) {
        // The sign is kept and only the magnitude is clamped: 12000 becomes 8000 and -9500 becomes
        // -8000, while 5000 or exactly 8000 pass unchanged.
        if (Math.abs(velocity) > FLING_THRESHOLD) {
            if (velocity > 0) {
                velocity = FLING_THRESHOLD;
            } else {
                velocity = -FLING_THRESHOLD;
            }
        }

        return velocity;
    }
}
