package com.sysatra.android.ui.core;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Circle (an oval in non-square bounds) filling the bounds.
 */
public class CircleDrawable extends SimpleDrawable {
    @Override
    protected Path getPath(Rect rect) {
        Path path = new Path();
        // Inscribed in the rect, so bounds of 80 by 40 give an 80 by 40 oval.
        path.addOval(new RectF(rect), Path.Direction.CW);
        return path;
    }

}
