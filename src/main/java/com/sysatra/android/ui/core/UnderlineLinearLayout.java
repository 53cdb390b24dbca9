/*
 * Gives a LinearLayout an UnderlineDrawable background, optionally wrapped in a RippleDrawable,
 * set up from styleable attributes at construction. Each constructor creates the drawable before
 * init, because init configures it and installs it as the background. The setters, showUnderline
 * and hideUnderline then change that same drawable, and the view's outline is always taken from
 * it.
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

public class UnderlineLinearLayout extends LinearLayout {

    UnderlineDrawable background;
    RippleDrawable ripple;

    public UnderlineLinearLayout(Context context) {
        super(context);
        background = new UnderlineDrawable();
        init(null, 0);
    }

    public UnderlineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new UnderlineDrawable();
        init(attrs, 0);
    }

    public UnderlineLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        background = new UnderlineDrawable();
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        // Indices 2 and 3 feed the stroke, 0 and 1 the ripple; getDimension returns pixels,
        // truncated to int.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UnderlineLinearLayout, defStyle, 0);

        int strokeColor = a.getColor(2, 0);
        int strokeWidth = (int) a.getDimension(3, 0);

        int rippleColor = a.getColor(0, 0);
        boolean enableRipple = a.getBoolean(1, false);

        a.recycle();

        // A colour of 0 counts as unset, leaving the drawable's own colour.
        if (strokeColor != 0) {
            background.setStrokeColor(strokeColor);
        }
        background.setStrokeWidth(strokeWidth);

        // Enable a ripple if necessary
        if (enableRipple || rippleColor != 0) {
            if (rippleColor == 0) {
                rippleColor = ViewUtil.getColor(getContext(), R.color.grey7);
            }

            ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);

            ripple = new RippleDrawable(colorStateList, background, background);
            setBackground(ripple);
        } else {
            setBackground(background);
        }
    }

    /**
     * Takes a colour resource id and resolves it, whereas init receives an already resolved
     * colour.
     */
    public void setStrokeColor(int strokeColor) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), strokeColor));
    }

    /**
     * Widths set here pass through ViewUtil.dpToPx, while the XML width is used as read.
     */
    public void setStrokeWidth(int strokeWidth) {
        background.setStrokeWidth(ViewUtil.dpToPx(strokeWidth));
    }

    public void setStrokeWidth(float strokeWidth) {
        background.setStrokeWidth(ViewUtil.dpToPx(strokeWidth));
    }

    public void showUnderline() {
        // Alpha 255 or 0 on the drawable shows or hides it; invalidate redraws the view.
        background.setAlpha(255);
        invalidate();
    }

    public void hideUnderline() {
        background.setAlpha(0);
        invalidate();
    }

    public void refresh() {
        background.invalidate();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reinstalls the drawable's provider after each size change so the outline is rebuilt for
        // the new size.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Always answers with the drawable's provider, whatever setOutlineProvider was given.
        return background.getOutlineProvider();
    }
}
