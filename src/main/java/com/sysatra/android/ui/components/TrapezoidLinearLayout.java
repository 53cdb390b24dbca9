/*
 * Layout whose background is a fill-coloured shape with a slanted top, built by a SimpleDrawable
 * subclass from the rect it is given. The slant comes from the same dp constant as
 * TrapezoidImageView, so under such an image the two slanted edges run parallel.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.SimpleDrawable;
import com.sysatra.android.utilities.ViewUtil;

/**
 * LinearLayout on a trapezoid of the fill colour: the top edge rises from left to right by
 * TrapezoidImageView's slant, so it meets the slanted bottom of that image.
 */
public class TrapezoidLinearLayout extends LinearLayout {

    public TrapezoidLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TrapezoidLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrapezoidLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidLinearLayout);
        // A missing attribute gives 0, so the fill is transparent.
        int fillColor = a.getColor(R.styleable.TrapezoidLinearLayout_fillColor, 0);
        a.recycle();

        final int slant = ViewUtil.dpToPx(TrapezoidImageView.SLANT_DP);
        SimpleDrawable background = new SimpleDrawable() {
            @Override
            protected Path getPath(Rect rect) {
                Path path = new Path();
                // The top-left corner sits slant below the top-right corner. The min keeps it
                // inside the rect: in a rect 30 px tall with a 48 px slant it lands on the bottom
                // edge, and the shape becomes a triangle.
                path.moveTo(rect.left, rect.top + Math.min(slant, rect.height()));
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.close();
                return path;
            }
        };
        background.setFillColor(fillColor);
        setBackground(background);
    }
}
