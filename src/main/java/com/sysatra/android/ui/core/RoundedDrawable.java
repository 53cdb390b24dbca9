/*
 * Rounded rectangle drawable: the setters store four corner radii and rebuild the path, and
 * getPath caps each radius at half the shorter side before building it.
 */
package com.sysatra.android.ui.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rectangle with a radius for each corner (in pixels), filled and optionally stroked.
 */
public class RoundedDrawable extends SimpleDrawable {
    protected int radiusTopLeft;
    protected int radiusTopRight;
    protected int radiusBottomLeft;
    protected int radiusBottomRight;

    public void setRadius(int radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        radiusTopLeft = topLeft;
        radiusTopRight = topRight;
        radiusBottomLeft = bottomLeft;
        radiusBottomRight = bottomRight;
        // Rebuilds both the fill and stroke paths with the new radii and redraws.
        invalidate();
    }

    public int getRadiusTopLeft() {
        return radiusTopLeft;
    }

    public int getRadiusTopRight() {
        return radiusTopRight;
    }

    public int getRadiusBottomLeft() {
        return radiusBottomLeft;
    }

    public int getRadiusBottomRight() {
        return radiusBottomRight;
    }

    @Override
    protected Path getPath(Rect rect) {
        // A corner never takes more than half of the shorter side.
        float max = Math.min(rect.width(), rect.height()) / 2f;
        // In a 100x40 rectangle the cap is 20, so a radius of 30 draws as 20 while 8 stays 8.
        float tl = Math.min(radiusTopLeft, max);
        float tr = Math.min(radiusTopRight, max);
        float br = Math.min(radiusBottomRight, max);
        float bl = Math.min(radiusBottomLeft, max);
        Path path = new Path();
        // The array runs clockwise from top-left with an x and y radius per corner, unlike the
        // setter's top-left, top-right, bottom-left, bottom-right order.
        path.addRoundRect(new RectF(rect), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }
}
