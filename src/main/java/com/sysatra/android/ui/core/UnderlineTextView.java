/*
 * Gives a text view an UnderlineDrawable background configured from styleable attributes at
 * construction. Each constructor creates the drawable before init, because init configures it and
 * installs it as the background. The setters and show or hide methods then change that same
 * drawable, and the view's outline always comes from it.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class UnderlineTextView extends AppCompatTextView {
    UnderlineDrawable background;

    public UnderlineTextView(Context context) {
        super(context);
        background = new UnderlineDrawable();
        init(null, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new UnderlineDrawable();
        init(attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        background = new UnderlineDrawable();
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        // Index 0 feeds the stroke colour and index 1 the width; getDimension returns pixels,
        // truncated to int.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UnderlineTextView, defStyle, 0);

        int strokeColor = a.getColor(0, 0);
        int strokeWidth = (int) a.getDimension(1, 0);

        a.recycle();

        // A colour of 0 counts as unset, so the drawable's own colour stays.
        if (strokeColor != 0) {
            background.setStrokeColor(strokeColor);
        }
        background.setStrokeWidth(strokeWidth);

        setBackground(background);
    }

    /**
     * Expects a colour resource id and resolves it, unlike init, which gets a resolved colour.
     */
    public void setStrokeColor(int strokeColor) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), strokeColor));
    }

    public void setStrokeWidth(int strokeWidth) {
        // A width of 0 also hides the drawable and any other width shows it, overriding an earlier
        // showUnderline or hideUnderline; the width goes through ViewUtil.dpToPx.
        if (strokeWidth == 0) {
            background.setAlpha(0);
        } else {
            background.setAlpha(255);
        }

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

        // Reinstalls the drawable's provider after each size change so the outline follows the new
        // size.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Always answers with the drawable's provider, whatever setOutlineProvider was given.
        return background.getOutlineProvider();
    }
}
