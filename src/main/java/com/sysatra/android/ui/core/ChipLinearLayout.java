/*
 * Linear layout whose background is a ChipDrawable set up once from XML attributes at
 * construction. When a ripple is wanted, the same drawable serves as both the ripple's content and
 * its mask, so the ripple stays inside the pill. After each size change the view takes an outline
 * provider that resizes the drawable to the view and returns its path, so shadows and clipping
 * follow the shape.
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
 * LinearLayout on a pill-shaped ChipDrawable with fill, stroke and dash from XML attributes,
 * optionally wrapped in a ripple.
 */
public class ChipLinearLayout extends LinearLayout {
    ChipDrawable background = new ChipDrawable();
    RippleDrawable ripple;

    public ChipLinearLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public ChipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ChipLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With null attributes, as from the code-only constructor, every value below falls back to
        // its default.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChipLinearLayout, defStyle, 0);
        int fillColor = a.getColor(R.styleable.ChipLinearLayout_fillColor, 0);
        int strokeColor = a.getColor(R.styleable.ChipLinearLayout_strokeColor, 0);
        // Truncated to whole pixels, so 1.5px becomes 1.
        int strokeWidth = (int) a.getDimension(R.styleable.ChipLinearLayout_strokeWidth, 0);
        float dashLength = a.getDimension(R.styleable.ChipLinearLayout_dashLength, 0);
        float dashSpacing = a.getDimension(R.styleable.ChipLinearLayout_dashSpacing, 0);
        int rippleColor = a.getColor(R.styleable.ChipLinearLayout_rippleColor, 0);
        boolean enableRipple = a.getBoolean(R.styleable.ChipLinearLayout_rippleEnabled, false);
        a.recycle();

        if (fillColor != 0)
            background.setFillColor(fillColor);
        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);
        // Set even when zero, since the call also rebuilds the fill and stroke paths.
        background.setStrokeWidth(strokeWidth);
        // A dash needs both a length and a spacing; either at zero keeps a solid stroke.
        if (dashLength != 0 && dashSpacing != 0)
            background.setStrokeDash(dashLength, dashSpacing);

        // The rippleEnabled flag or a ripple colour alone turns the ripple on; without a colour it
        // uses grey7.
        if (enableRipple || rippleColor != 0) {
            if (rippleColor == 0)
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);
            setBackground(ripple = new RippleDrawable(ColorStateList.valueOf(rippleColor), background, background));
        } else {
            setBackground(background);
        }
    }

    /**
     * Takes a colour resource id.
     */
    public void setFillColor(int color) {
        background.setFillColor(ViewUtil.getColor(getContext(), color));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Installing the provider again on each resize lets the view's outline be recomputed for
        // the new size.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return background.getOutlineProvider();
    }
}
