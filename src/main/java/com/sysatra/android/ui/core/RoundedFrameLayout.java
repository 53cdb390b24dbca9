/*
 * FrameLayout whose background is a RoundedDrawable set up from styled XML attributes and from
 * setters that take dp values or color resource IDs. When a ripple is requested, the drawable is
 * wrapped in a RippleDrawable that uses it as both content and mask. The view outline comes from
 * the drawable, and onMeasure caps the offered height at maxHeight.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class RoundedFrameLayout extends FrameLayout {
    RoundedDrawable background;
    RippleDrawable ripple;
    /**
     * Integer.MAX_VALUE means no cap, so onMeasure leaves the spec alone.
     */
    private int maxHeight = Integer.MAX_VALUE;

    public RoundedFrameLayout(final Context context) {
        super(context);
        // Each constructor creates the drawable before init, because init configures it.
        background = new RoundedDrawable();
        init(null, 0);
    }

    public RoundedFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        background = new RoundedDrawable();
        init(attrs, 0);
    }

    public RoundedFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        background = new RoundedDrawable();
        init(attrs, defStyle);
    }

    protected void init(final AttributeSet attrs, final int defStyle) {
        // Values are read by styleable index with zero defaults, and later code treats zero as
        // "not set".
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.RoundedFrameLayout, defStyle, 0);

        int strokeColor = a.getColor(10, 0);
        float strokeDashPx1 = a.getDimension(0, 0);
        float strokeDashPx2 = a.getDimension(1, 0);
        int strokeWidthPx = (int) a.getDimension(11, 0);
        int fillColor = a.getColor(2, 0);
        int radius = (int) a.getDimension(3, 0);
        int topLeft = (int) a.getDimension(6, 0);
        int topRight = (int) a.getDimension(7, 0);
        int bottomLeft = (int) a.getDimension(5, 0);
        int bottomRight = (int) a.getDimension(4, 0);
        int rippleColor = a.getColor(8, 0);
        boolean enableRipple = a.getBoolean(9, false);


        // The TypedArray is recycled once all values are copied into locals.
        a.recycle();

        // A zero color counts as unset, so the drawable keeps its own default.
        if (fillColor != 0)
            background.setFillColor(fillColor);
        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);
        background.setStrokeWidth(strokeWidthPx);
        // A nonzero single radius wins over the corner values, which are passed in the order
        // topLeft, topRight, bottomRight, bottomLeft.
        if (radius != 0)
            background.setRadius(radius);
        else
            background.setRadius(topLeft, topRight, bottomRight, bottomLeft);

        // A dash is applied only when both lengths are nonzero.
        if (strokeDashPx1 != 0 && strokeDashPx2 != 0) {
            background.setStrokeDash(strokeDashPx1, strokeDashPx2);
        }

        // Either the flag or a color turns on the ripple; the flag alone uses the grey7 resource.
        if(enableRipple || rippleColor != 0) {
            if(rippleColor == 0)
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);
            final ColorStateList rippleColorStateList = ColorStateList.valueOf(rippleColor);
            // Using the same drawable as the mask keeps the ripple inside the rounded shape.
            ripple = new RippleDrawable(rippleColorStateList, background, background);
            setBackground(ripple);
        } else {
            setBackground(background);
        }
    }

    public void setRadius(final int dp) {
        background.setRadius(ViewUtil.dpToPx(dp));
    }

    public void setFillColor(final int color) {
        // color is a color resource ID, not an ARGB value.
        background.setFillColor(ViewUtil.getColor(getContext(), color));
    }

    public void setFillColor(final String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // strings it cannot parse.
        background.setFillColor(Color.parseColor(color));
    }

    public void setStrokeColor(final int color) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), color));
    }

    public void setStrokeColor(final String color) {
        background.setStrokeColor(Color.parseColor(color));
    }

    public void setStrokeWidth(final int dp) {
        background.setStrokeWidth(ViewUtil.dpToPx(dp));
    }

    public void setStrokeDash(final int dash1Dp, final int dash2Dp) {
        int dash1 = ViewUtil.dpToPx(dash1Dp);
        int dash2 = ViewUtil.dpToPx(dash2Dp);
        background.setStrokeDash(dash1, dash2);
    }

    public void removeStrokeDash() {
        background.removeStrokeDash();
    }

    public void enableRipple(final int color) {
        final ColorStateList rippleColorStateList = ColorStateList.valueOf(ViewUtil.getColor(getContext(), color));
        // Each call builds a new ripple around the same background and replaces the current view
        // background.
        ripple = new RippleDrawable(rippleColorStateList, background, background);
        setBackground(ripple);
    }

    public void refresh() {
        background.invalidate();
        invalidate();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable's outline provider is set again after every size change.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Always returns the drawable's provider, whatever was set earlier.
        return background.getOutlineProvider();
    }

    public void setMaxHeight(final int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap take effect on the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalHeightMeasureSpec = heightMeasureSpec;
        // The mode is kept and only the size is capped: with AT_MOST 800 and maxHeight 500, the
        // child gets AT_MOST 500, and EXACTLY 800 becomes EXACTLY 500.
        if (heightSize > maxHeight) {
            finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec);
    }
}
