/*
 * Pie-shaped drawable whose path covers a clamped share of its bounds' circle, rebuilt each time
 * the progress is set.
 */
package com.sysatra.android.ui.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Pie of the bounds' circle from twelve o'clock, clockwise, covering the progress (0 to 1).
 */
public class ProgressDrawable extends SimpleDrawable {
    private float progress = 0;

    public void setProgress(float progress) {
        // Clamped, so 1.3 draws a full circle and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected Path getPath(Rect rect) {
        Path path = new Path();
        if (progress <= 0)
            return path;
        RectF oval = new RectF(rect);
        if (progress >= 1) {
            path.addOval(oval, Path.Direction.CW);
            return path;
        }
        path.moveTo(oval.centerX(), oval.centerY());
        // -90 degrees is twelve o'clock; a progress of 0.25 sweeps 90 degrees to three o'clock.
        path.arcTo(oval, -90f, progress * 360f, false);
        path.close();
        return path;
    }
}
