/*
 * Linear layout whose background is a RoundedDrawable configured once from XML attributes during
 * construction, then adjusted through setters that take dp and colour resource ids, plus
 * setFillColorInt for a raw colour. When a ripple is enabled the same drawable is both the
 * ripple's content and its mask. On every size change the view reinstalls an outline provider from
 * the drawable, which resizes the drawable to the view and hands over its path, so elevation
 * shadows and outline clipping follow the rounded corners.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

/**
 * LinearLayout drawn with a RoundedDrawable background, optionally wrapped in a ripple, with an outline
 * that follows the rounded shape.
 */
public class RoundedLinearLayout extends LinearLayout {
    /**
     * Shared by the plain and ripple backgrounds, so setter changes show in both.
     */
    RoundedDrawable background = new RoundedDrawable();
    RippleDrawable ripple;

    public RoundedLinearLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Called from each constructor right after the superclass one; subclasses such as ButtonLayout
     * inherit it as is.
     */
    protected void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout, defStyle, 0);

        int strokeColor = a.getColor(R.styleable.RoundedLinearLayout_strokeColor, 0);
        float dashLength = a.getDimension(R.styleable.RoundedLinearLayout_dashLength, 0);
        float dashSpacing = a.getDimension(R.styleable.RoundedLinearLayout_dashSpacing, 0);
        int strokeWidth = (int) a.getDimension(R.styleable.RoundedLinearLayout_strokeWidth, 0);
        int fillColor = a.getColor(R.styleable.RoundedLinearLayout_fillColor, 0);
        // Dimensions are truncated to whole pixels.
        int radius = (int) a.getDimension(R.styleable.RoundedLinearLayout_radius, 0);
        int topLeft = (int) a.getDimension(R.styleable.RoundedLinearLayout_radiusTopLeft, 0);
        int topRight = (int) a.getDimension(R.styleable.RoundedLinearLayout_radiusTopRight, 0);
        int bottomLeft = (int) a.getDimension(R.styleable.RoundedLinearLayout_radiusBottomLeft, 0);
        int bottomRight = (int) a.getDimension(R.styleable.RoundedLinearLayout_radiusBottomRight, 0);
        int rippleColor = a.getColor(R.styleable.RoundedLinearLayout_rippleColor, 0);
        boolean enableRipple = a.getBoolean(R.styleable.RoundedLinearLayout_rippleEnabled, false);

        a.recycle();

        // A zero colour is taken as unset and keeps the drawable's default.
        if (fillColor != 0)
            background.setFillColor(fillColor);
        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);
        // Applied even at zero, which also rebuilds the drawable's paths.
        background.setStrokeWidth(strokeWidth);
        // A non-zero radius overrides the four corner attributes: radius 8px with radiusTopLeft
        // 2px gives 8px on every corner.
        if (radius != 0)
            background.setRadius(radius);
        else
            background.setRadius(topLeft, topRight, bottomLeft, bottomRight);

        // Both dash values must be non-zero; otherwise the stroke stays solid.
        if (dashLength != 0 && dashSpacing != 0)
            background.setStrokeDash(dashLength, dashSpacing);

        // Either flag or a colour enables the ripple; with no colour it falls back to grey7.
        if (enableRipple || rippleColor != 0) {
            if (rippleColor == 0)
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);
            // With the background as mask the ripple is clipped to the rounded shape.
            ripple = new RippleDrawable(ColorStateList.valueOf(rippleColor), background, background);
            setBackground(ripple);
        } else {
            setBackground(background);
        }
    }

    /**
     * Radius and widths are in dp; the int colour setters take colour resource ids.
     */
    public void setRadius(int dp) {
        background.setRadius(ViewUtil.dpToPx(dp));
    }

    public void setFillColor(int color) {
        background.setFillColor(ViewUtil.getColor(getContext(), color));
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setFillColorInt(int color) {
        background.setFillColor(color);
    }

    public void setStrokeColor(int color) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), color));
    }

    public void setStrokeWidth(int dp) {
        background.setStrokeWidth(ViewUtil.dpToPx(dp));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setOutlineProvider invalidates the outline, so it is recomputed at the new size.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Returns a new provider on each call, built on the background drawable rather than a
        // stored field.
        return background.getOutlineProvider();
    }
}
