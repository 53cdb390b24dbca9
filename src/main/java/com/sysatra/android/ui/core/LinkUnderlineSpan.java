/*
 * Replacement span that redraws its text in a fixed bold 14sp typeface and the link colour over a
 * dashed underline, optionally followed by an icon. getSize and draw must agree on the width: both
 * apply the same font, size and letter spacing, and both add the icon's width plus a 4dp gap when
 * an icon is present.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.res.ResourcesCompat;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.utilities.ViewUtil;

public class LinkUnderlineSpan extends ReplacementSpan {
    UnderlineDrawable drawable = new UnderlineDrawable();
    Drawable linkout = null;
    Rect rect = new Rect();
    Typeface font;
    /**
     * Pixel sizes are fixed when the span is built, from ViewUtil's conversions.
     */
    int sp14 = ViewUtil.spToPx(14);
    int dp4 = ViewUtil.dpToPx(4);
    int dp2 = ViewUtil.dpToPx(2);
    int dp1 = ViewUtil.dpToPx(1);
    int color;

    /**
     * Builds a span with no icon; the underline is 1dp wide with 2dp dash values.
     */
    public LinkUnderlineSpan(Context context) {
        font = ResourcesCompat.getFont(Application.getInstance(), R.font.opensans_700);
        color = ViewUtil.getColor(context, R.color.text_link);

        drawable.setStrokeColor(color);
        drawable.setStrokeWidth(dp1);
        drawable.setStrokeDash(dp2, dp2);
    }

    /**
     * Same setup as the one-argument constructor, plus an icon drawn at the end of the text.
     */
    public LinkUnderlineSpan(Context context, Drawable linkout) {
        this.linkout = linkout;
        font = ResourcesCompat.getFont(Application.getInstance(), R.font.opensans_700);
        color = ViewUtil.getColor(context, R.color.text_link);

        drawable.setStrokeColor(color);
        drawable.setStrokeWidth(dp1);
        drawable.setStrokeDash(dp2, dp2);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured with the same typeface, size and spacing that draw uses, plus the
        // icon and its gap when present.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTypeface(font);
        measurePaint.setTextSize(sp14);
        measurePaint.setLetterSpacing(-.01f);
        // fm is left untouched, so line height comes from the paint the layout passed in.
        int width = Math.round(measurePaint.measureText(text, start, end));
        if(linkout != null)
            width += linkout.getIntrinsicWidth() + dp4;
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Unlike getSize, draw changes the supplied paint itself before drawing the text.
        paint.setColor(color);
        paint.setTypeface(font);
        paint.setTextSize(sp14);
        paint.setLetterSpacing(-.01f);

        // Bounds are relative to the baseline, so rect.top is negative for text that rises above
        // it.
        paint.getTextBounds(text.toString(), start, end, rect);

        if(linkout != null) {
            rect.right += linkout.getIntrinsicWidth() + dp4;

            // If the icon is taller than the text, the top is raised so the underline box spans
            // the icon's height.
            if(rect.height() < linkout.getIntrinsicHeight())
                rect.top = rect.bottom - linkout.getIntrinsicHeight();
        }

        drawable.setBounds(rect);

        canvas.save();
        // Shifts the canvas to the span's start and up from the baseline by the box height less
        // 4dp, then the underline draws inside rect.
        canvas.translate(x, y - (rect.height() - dp4));
        drawable.draw(canvas);
        canvas.restore();

        if(linkout != null) {
            canvas.save();
            // Places the icon so its bottom sits on the baseline near the right edge of the
            // widened box.
            canvas.translate(x + (rect.right - linkout.getIntrinsicHeight()), y - linkout.getIntrinsicHeight());
            linkout.draw(canvas);
            canvas.restore();
        }

        // Text is drawn last so it sits above the underline and the icon.
        canvas.drawText(text, start, end, x, y, paint);
    }
}
