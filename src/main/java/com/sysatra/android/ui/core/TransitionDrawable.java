/*
 * Cross-fades from one drawable to another over a set time, advancing the fade from inside draw.
 * fadeTo and setTo move the current target into the outgoing slot and install a new target sized
 * to the current bounds. draw runs a three-state machine: on the first frame it records the start
 * time. It then blends both drawables by elapsed time and invalidates itself until the fade
 * completes, after which only the target is drawn.
 */
package com.sysatra.android.ui.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class TransitionDrawable extends Drawable {
    private static final int TRANSITION_STARTING = 0;
    private static final int TRANSITION_RUNNING = 1;
    private static final int TRANSITION_NONE = 2;

    Drawable fromDrawable = null;
    private int fromAlpha = 0;
    Drawable toDrawable = null;
    private int toAlpha = 0;

    private int duration = 0;
    private int state = TRANSITION_NONE;
    private long start = 0;
    private float percentage = 0;
    private int alpha = 255;

    public TransitionDrawable() {
    }

    /**
     * Swaps the target without starting a fade: when no fade is running the next draw shows only
     * the new drawable, while a fade in progress keeps blending towards it.
     */
    public void setTo(Drawable to) {
        fromDrawable = toDrawable;
        fromAlpha = toAlpha;

        to.setBounds(getBounds());
        toDrawable = to;
        toAlpha = 255;

        invalidateSelf();
    }

    public void fadeTo(Drawable to, int duration) {
        fromDrawable = toDrawable;
        fromAlpha = toAlpha;

        to.setBounds(getBounds());

        toDrawable = to;
        toAlpha = 0;

        percentage = 0;

        this.duration = duration;
        // The start time is taken at the first draw after this call, so elapsed time counts from
        // when drawing begins.
        this.state = TRANSITION_STARTING;

        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (fromDrawable != null) {
            fromDrawable.setBounds(bounds);
        }
        if (toDrawable != null) {
            toDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Advance!
        switch (state) {
            case TRANSITION_STARTING:
                start = SystemClock.uptimeMillis();
                state = TRANSITION_RUNNING;
                break;
            case TRANSITION_RUNNING:
                // Example: duration 200 and 50 ms elapsed give 0.25, so with alpha 255 the
                // outgoing drawable gets 191 and the target 63. Reaching 1 falls through to the
                // finished case.
                if (start >= 0) {
                    percentage = (float) (SystemClock.uptimeMillis() - start) / duration;
                    percentage = Math.min(percentage, 1);

                    if (percentage != 1) {
                        break;
                    }
                }
                // Transition finished or not running: draw only the target drawable.
            default:
                state = TRANSITION_NONE;
                // Once finished, the target is drawn at 255 whatever setAlpha last set.
                toAlpha = 255;

                if (toDrawable != null) {
                    toDrawable.setAlpha(255);
                    toDrawable.draw(canvas);
                }

                return;
        }

        if (fromDrawable != null) {
            fromAlpha = (int) ((1 - percentage) * alpha);
            fromDrawable.setAlpha(fromAlpha);

            fromDrawable.draw(canvas);
        }

        if (toDrawable != null) {
            toAlpha = (int) (percentage * alpha);
            toDrawable.setAlpha(toAlpha);

            toDrawable.draw(canvas);
        }

        // A starting frame also reaches here with percentage 0, and because state is now RUNNING
        // it invalidates to schedule the next frame.
        if (state == TRANSITION_RUNNING) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Scales both drawables only while a fade is blending.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
