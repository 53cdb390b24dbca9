/*
 * Text view drawn over a rounded, optionally stroked and dashed background, optionally under a
 * ripple. Every constructor runs init, which reads the styled attributes once and installs the
 * background. Later setters change that same background instance, so their changes show through
 * any ripple, and refresh forces a redraw. The outline also comes from the background, so shadows
 * follow the rounded shape.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class RoundedTextView extends AppCompatTextView {

    RippleDrawable ripple;
    /**
     * Shared by the plain and the ripple backgrounds, so the setters still apply after a ripple is
     * added.
     */
    RoundedDrawable background = new RoundedDrawable();

    public RoundedTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        // Dimensions arrive here already in pixels, unlike the dp-based setters. A zero result
        // stands for an unset value in the checks below.
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedTextView, defStyle, 0);

        int fillColor = attributes.getColor(2, 0);
        int strokeColor = attributes.getColor(10, 0);
        float dashLength = attributes.getDimension(0, 0);
        float dashGap = attributes.getDimension(1, 0);
        int strokeWidth = (int) attributes.getDimension(11, 0);

        int radius = (int) attributes.getDimension(3, 0);
        int radiusTopLeft = (int) attributes.getDimension(6, 0);
        int radiusTopRight = (int) attributes.getDimension(7, 0);
        int radiusBottomLeft = (int) attributes.getDimension(4, 0);
        int radiusBottomRight = (int) attributes.getDimension(5, 0);

        int rippleColor = attributes.getColor(8, 0);
        boolean rippleActive = attributes.getBoolean(9, false);

        attributes.recycle();

        // A zero colour counts as unset and keeps the drawable's default.
        if (fillColor != 0)
            background.setFillColor(fillColor);

        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);

        background.setStrokeWidth(strokeWidth);

        // A uniform radius wins; the corner radii are used only when it is zero.
        if (radius != 0)
            background.setRadius(radius);
        else
            background.setRadius(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);

        // Unless both a length and a gap are given, the stroke stays solid.
        if (dashLength != 0 && dashGap != 0)
            background.setStrokeDash(dashLength, dashGap);

        // The flag alone is enough for a ripple, which then falls back to the grey7 colour.
        if (rippleActive || rippleColor != 0) {
            if (rippleColor == 0)
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);

            ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
            // The background serves as both content and mask, which confines the ripple to the
            // rounded shape.
            setBackground(ripple = new RippleDrawable(colorStateList, background, background));
        } else {
            setBackground(background);
        }

    }

    public void setRadius(int radius) {
        // Unlike init, the setters take dp and convert it to pixels before passing it on.
        radius = ViewUtil.dpToPx(radius);
        background.setRadius(radius);
    }

    public void setFillColor(int fillColor) {
        // The value goes through ViewUtil.getColor in the same way as the grey7 resource id in
        // init.
        fillColor = ViewUtil.getColor(getContext(), fillColor);
        background.setFillColor(fillColor);
    }

    public void setStrokeColor(int strokeColor) {
        strokeColor = ViewUtil.getColor(getContext(), strokeColor);
        background.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        strokeWidth = ViewUtil.dpToPx(strokeWidth);
        background.setStrokeWidth(strokeWidth);
    }

    public void setStrokeDash(int dashLength, int dashGap) {
        dashLength = ViewUtil.dpToPx(dashLength);
        dashGap = ViewUtil.dpToPx(dashGap);

        background.setStrokeDash(dashLength, dashGap);
    }

    public void removeStrokeDash() {
        background.removeStrokeDash();
    }

    public void enableRipple(int rippleColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(ViewUtil.getColor(getContext(), rippleColor));
        setBackground(ripple = new RippleDrawable(colorStateList, background, background));
    }

    public void refresh() {
        background.invalidate();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Setting the provider again makes the view rebuild its outline for the new size.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return background.getOutlineProvider();
    }

}
