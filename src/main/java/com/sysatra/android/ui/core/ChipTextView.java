/*
 * Text view drawn on a ChipDrawable, styled from XML attributes at construction and later through
 * setters that take colour resource ids and dp. It records whether a fill or stroke colour was
 * ever given, which callers can read through hasFillColor and hasStrokeColor. The same drawable
 * acts as ripple content and mask, and an outline provider built from it is reinstalled on each
 * size change so clipping and shadows follow the pill or fixed-radius shape.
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

/**
 * Text view on a pill-shaped ChipDrawable with fill, stroke and dash from XML attributes,
 * optionally wrapped in a ripple.
 */
public class ChipTextView extends AppCompatTextView {
    ChipDrawable background = new ChipDrawable();
    RippleDrawable ripple;
    /**
     * Both flags only go from false to true: nothing here clears them.
     */
    boolean hasFillColor = false;
    boolean hasStrokeColor = false;

    public ChipTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public ChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ChipTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChipTextView, defStyle, 0);
        int fillColor = a.getColor(R.styleable.ChipTextView_fillColor, 0);
        int strokeColor = a.getColor(R.styleable.ChipTextView_strokeColor, 0);
        // Cast to int, dropping any fraction of a pixel.
        int strokeWidth = (int) a.getDimension(R.styleable.ChipTextView_strokeWidth, 0);
        float dashLength = a.getDimension(R.styleable.ChipTextView_dashLength, 0);
        float dashSpacing = a.getDimension(R.styleable.ChipTextView_dashSpacing, 0);
        int rippleColor = a.getColor(R.styleable.ChipTextView_rippleColor, 0);
        boolean enableRipple = a.getBoolean(R.styleable.ChipTextView_rippleEnabled, false);
        a.recycle();

        // A zero colour counts as not set.
        if (fillColor != 0) {
            background.setFillColor(fillColor);
            hasFillColor = true;
        }
        if (strokeColor != 0) {
            background.setStrokeColor(strokeColor);
            hasStrokeColor = true;
        }
        // Applied even when zero; the call rebuilds the paths.
        background.setStrokeWidth(strokeWidth);
        if (dashLength != 0 && dashSpacing != 0)
            background.setStrokeDash(dashLength, dashSpacing);

        if (enableRipple || rippleColor != 0) {
            if (rippleColor == 0)
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);
            // Passing the background as the mask keeps the ripple inside the pill shape.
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
        hasFillColor = true;
    }

    /**
     * Takes a colour resource id.
     */
    public void setStrokeColor(int color) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), color));
        hasStrokeColor = true;
    }

    /**
     * Takes dp.
     */
    public void setStrokeWidth(int dp) {
        // Converted to pixels before it reaches the drawable, which rebuilds its stroke path inset
        // by half the new width.
        background.setStrokeWidth(ViewUtil.dpToPx(dp));
    }

    public boolean hasFillColor() {
        return hasFillColor;
    }

    public boolean hasStrokeColor() {
        return hasStrokeColor;
    }

    /**
     * A fixed radius keeps 12dp corners whatever the height; otherwise the ends are half circles.
     */
    public void setFixedRadius(boolean fixed) {
        // ChipDrawable still caps the radius at half the shorter side: on a 20dp-tall chip the
        // 12dp radius draws as 10dp.
        background.setFixedRadius(fixed ? ViewUtil.dpToPx(12) : -1);
        // The drawable has already rebuilt its path; this asks the view itself to redraw.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Each call hands out a new provider tied to the background, so any caller gets the
        // drawable's shape sized to this view.
        return background.getOutlineProvider();
    }
}
