package com.sysatra.android.ui.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;

/**
 * A line of the stroke width along the bottom edge of the bounds; no fill. Dashing applies to the
 * line.
 */
public class UnderlineDrawable extends SimpleDrawable {

    public UnderlineDrawable() {
        strokeColor = 0xFFBDBDBD;
    }

    @Override
    public void draw(Canvas canvas) {
        if (strokeWidth <= 0 || Color.alpha(strokeColor) == 0)
            return;
        Rect bounds = getBounds();
        strokePaint.setColor(strokeColor);
        // The colour's own alpha is scaled by the drawable's alpha. A colour alpha of 200 at
        // drawable alpha 128 gives 100.
        strokePaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        strokePaint.setStrokeWidth(strokeWidth);
        // The line's centre sits half a stroke above the bottom, so the whole stroke stays inside
        // the bounds. A width of 4 with a bottom of 100 gives y 98.
        float y = bounds.bottom - strokeWidth / 2f;
        canvas.drawLine(bounds.left, y, bounds.right, y, strokePaint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRect(getBounds());
        outline.setAlpha(0);
    }
}
