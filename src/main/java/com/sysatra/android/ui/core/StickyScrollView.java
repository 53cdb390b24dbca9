/*
 * Pins a chosen descendant view to the top of the visible area once scrolling carries it past that
 * edge, by drawing it a second time over the scrolled content. onScrollChanged decides whether the
 * header is pinned. dispatchDraw then paints a shadow rectangle and the header at the current
 * scroll offset. dispatchTouchEvent sends gestures that start on the pinned copy to the header.
 * scrollTo animates a child into the space below the header, and isChildOnScreen leaves out the
 * header's height when testing visibility. The header given to setHeader must be a descendant,
 * because its position comes from offsetDescendantRectToMyCoords.
 */
package com.sysatra.android.ui.core;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sysatra.android.utilities.ViewUtil;

/**
 * This class implements a subclass of NestedScrollView that shows a child view at the top of the Layout
 * that is sticky.  The sticky header adheres to the layout of the content below.
 */
public class StickyScrollView extends NestedScrollView {
    View header;
    /**
     * Recomputed on every scroll change; drawing and touch routing both read it.
     */
    boolean headerShown = false;
    /**
     * Set by an ACTION_DOWN on the pinned header and kept until the matching up or cancel, so the
     * whole gesture stays with the header.
     */
    boolean scrollingHeader = false;
    /**
     * Scratch rectangles; onScrollChanged and isChildOnScreen each refill rect before reading it.
     */
    Rect rect = new Rect();
    Rect rect2 = new Rect();

    /**
     * The colour is fixed at construction from the night-mode setting; setHeader adds or removes
     * the blur.
     */
    Paint shadowPaint = new Paint();
    Rect shadowRect = new Rect();

    public StickyScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);

        if (ViewUtil.isNightMode()) {
            shadowPaint.setColor(Color.BLACK);
        }
        else {
            shadowPaint.setColor(Color.GRAY);
        }
    }

    /**
     * While the header is pinned, a gesture that starts inside its height goes entirely to the
     * header until ACTION_UP or ACTION_CANCEL; other gestures scroll normally.
     */
    public boolean dispatchTouchEvent (MotionEvent ev) {
        if (header != null && headerShown) {

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // ev.getY() is measured from this view's top, where the pinned copy is drawn,
                    // so no scroll offset is added, and the event goes to the header unchanged.
                    if (ev.getY() < header.getHeight()) {
                        scrollingHeader = true;
                    }
                    break;
            }

            if (scrollingHeader) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The flag is cleared before forwarding, so the up or cancel event itself
                        // still reaches the header.
                        scrollingHeader = false;
                }
                return header.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && headerShown) {
            canvas.save();
            // Children are drawn in content coordinates, so shifting by the scroll position puts
            // the header at the top of the visible area; it also still draws at its own place
            // underneath.
            canvas.translate(0, getScrollY());

            // The shadow rectangle is drawn first so the header covers it, leaving only a blurred
            // edge when the header has elevation.
            header.getDrawingRect(shadowRect);
            canvas.drawRect(shadowRect, shadowPaint);
            header.draw(canvas);

            canvas.restore();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (header == null) {
            headerShown = false;
        } else {
            int scrolledY = getScrollY();
            int padding = getVerticalFadingEdgeLength();

            // The header's bounds in content coordinates.
            header.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(header, rect);

            int topOffset;
            // The fading-edge length is added unless the header sits at the very top of the
            // content. Example: header top 300 and fading edge 20 pin once scrollY exceeds 280;
            // header top 0 pins once scrollY exceeds 0.
            if (rect.top > 0) {
                topOffset = padding + scrolledY;
            } else {
                topOffset = scrolledY;
            }

            headerShown = rect.top < topOffset;
        }
    }

    public void setHeader(View header) {
        this.header = header;

        // The elevation in pixels becomes the blur radius; zero or less removes the mask filter,
        // leaving a hard-edged shadow. header must not be null.
        float elevation = header.getElevation();

        shadowPaint.setMaskFilter(elevation > 0
                ? new BlurMaskFilter(elevation, BlurMaskFilter.Blur.NORMAL)
                : null
        );
    }

    public void scrollTo(View child) {
        scrollTo(child, null);
    }

    /**
     * Scrolls the child's top to just below the pinned header, as far as the content allows,
     * animated over 250 ms. Nothing happens if the child's top is already there.
     */
    public void scrollTo(View child, final AnimatorListenerAdapter animationCompleteCallback) {
        Rect rect = new Rect();
        // Child bounds in content coordinates; the child must be a descendant.
        child.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(child, rect);

        // Bottom of the viewport in content coordinates; minChildScroll is its top, moved down by
        // the header's height whenever a header is set, pinned or not.
        int maxChildScroll = getHeight() + getScrollY();
        int padding = getVerticalFadingEdgeLength();

        int minChildScroll;
        if (header != null) {
            minChildScroll = getScrollY() + header.getHeight();
        } else {
            minChildScroll = getScrollY();
        }

        // try offsetting to handle fading edge
        if (rect.top > 0) {
            minChildScroll += padding;
        }

        int amountToScroll = 0;

        // Fading-edge space is kept below the child only when it does not end at the content's
        // bottom.
        if (rect.bottom < getChildAt(0).getHeight()) {
            maxChildScroll -= padding;
        }

        // Scrolling down is capped by the content left below the viewport. Example: viewport 1000
        // tall at scrollY 0, header 100, no fading edge, child top 600, content bottom 1300:
        // hidden 500, room 300, so it scrolls 300.
        if (rect.top > minChildScroll) {
            int amountHidden = rect.top - minChildScroll;
            int amountOfScroll = getChildAt(0).getBottom() - maxChildScroll;

            amountToScroll = Math.min(amountHidden, amountOfScroll);
        } else if (rect.top < minChildScroll) {
            int amountAbove = minChildScroll - rect.top;

            amountToScroll = 0 - amountAbove;

            // Scrolling up stops at scrollY 0. Example: scrollY 50, header 100, child top 20:
            // wanted -130, clamped to -50.
            if (amountToScroll < -getScrollY()) {
                amountToScroll = -getScrollY();
            }
        }

        if (amountToScroll != 0) {
            clearAnimation();

            // Animates the scrollY property, that is setScrollY, from the current position to the
            // target.
            ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(this, "scrollY", getScrollY() + amountToScroll);
            scrollAnimator.setDuration(250);
            if (animationCompleteCallback != null) {
                scrollAnimator.addListener(animationCompleteCallback);
            }
            scrollAnimator.start();
        }
    }

    public boolean isChildOnScreen(View child) {
        // Global visible rectangles put both views in screen coordinates; the top is trimmed by
        // the header's height only while it is pinned.
        this.getGlobalVisibleRect(rect);

        if ((header != null) && headerShown) {
            rect.top += header.getHeight();
        }

        child.getGlobalVisibleRect(rect2);
        // intersect reports any overlap, so partial visibility counts, and it overwrites rect with
        // the overlap.
        return rect.intersect(rect2);
    }
}
