/*
 * Centers an ImageSpan's drawable on the vertical middle of the surrounding text instead of its
 * baseline. getSize widens the line's font metrics around that middle point to fit the drawable,
 * and draw moves the canvas to the same point, so both must keep the same formula.
 */
package com.sysatra.android.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // Example: ascent -20 and descent 6 give a font height of 26 and a center of -7. A
            // 30px drawable then sets ascent and top to -22 and descent and bottom to 8.
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The width is the right edge of the drawable's bounds, so a drawable with unset bounds
        // takes no space.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
        int fontHeight = fmInt.descent - fmInt.ascent;
        // This is the same center: with the numbers above, 6 - 13 = -7 from the baseline, minus 15
        // for half the drawable, puts its top 22px above the baseline, matching getSize's ascent.
        canvas.translate(x, y + fmInt.descent - (fontHeight / 2) - ((d.getBounds().bottom - d.getBounds().top) / 2));
        d.draw(canvas);
        canvas.restore();
    }
}
