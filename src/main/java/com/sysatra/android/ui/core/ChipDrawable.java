package com.sysatra.android.ui.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Pill shape: both ends are half circles of half the height, unless a fixed corner radius is set.
 */
public class ChipDrawable extends SimpleDrawable {
    private int fixedRadius = -1;

    /**
     * In pixels; a negative value goes back to the pill shape.
     */
    public void setFixedRadius(int radius) {
        fixedRadius = radius;
        invalidate();
    }

    @Override
    protected Path getPath(Rect rect) {
        // Half the shorter side. For a 100 by 40 rect that is 20, so the ends are half circles.
        float radius = Math.min(rect.width(), rect.height()) / 2f;
        if (fixedRadius >= 0)
            radius = Math.min(fixedRadius, radius);
        Path path = new Path();
        path.addRoundRect(new RectF(rect), radius, radius, Path.Direction.CW);
        return path;
    }
}
