/*
 * Rounded linear layout that handles its own touches. On press it moves the inherited ripple's
 * hotspot to the finger, sets the pressed state and drops elevation to 0, keeping the old value.
 * Release or cancel restores that elevation, and only a release strictly inside the bounds calls
 * callOnClick.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.sysatra.android.R;

public class RippleLinearLayout extends RoundedLinearLayout {
    /**
     * Elevation restored on release; it is captured when a press starts.
     */
    float elevation;

    public RippleLinearLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        super.init(attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (ripple != null)
                    ripple.setHotspot(x, y);

                setPressed(true);
                elevation = getElevation();
                // The elevation read just before this is put back on UP or CANCEL.
                super.setElevation(0f);
                invalidate();
                break;
            // CANCEL shares the UP path to restore state; only UP inside the view fires a click.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                super.setElevation(elevation);
                invalidate();
                int w = getWidth();
                int h = getHeight();
                // Bounds are strict, so a release exactly at x == 0 or y == h fires no click.
                if (action == MotionEvent.ACTION_UP && x > 0 && x < w && y > 0 && y < h)
                    callOnClick();
                break;
        }
        // Returning true for every event, even on a disabled view, keeps the whole gesture coming
        // to this view.
        return true;
    }

    public void setSingleLineHeight() {
        // Reads the height from a dimension resource; if the view has no layout params yet,
        // nothing changes.
        int singleLineHeight = getResources().getDimensionPixelSize(R.dimen.xxs);

        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp != null) {
            lp.height = singleLineHeight;
            setLayoutParams(lp);
        }
    }
}
