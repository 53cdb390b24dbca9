/*
 * Two-thumb horizontal range selector that stores its ends as fractions from 0 to 1. onDraw turns
 * the fractions into pixel offsets along a track shortened by one thumb diameter. It stores width,
 * minOffset and maxOffset, which onTouchEvent later reads for hit-testing and for mapping x back
 * to a fraction, so touch math depends on a draw having run first. A drag keeps at least 0.05
 * between the ends and reports each change to the Listener. setValues accepts values set from code
 * after checking their range.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class RangeSeekbar extends View {
    /**
     * Usable track length in pixels: the canvas width less horizontal padding and one 16dp thumb.
     */
    int width;
    int height;
    int dp32 = ViewUtil.dpToPx(32);
    int dp16 = ViewUtil.dpToPx(16);
    int dp8 = ViewUtil.dpToPx(8);
    int dp3 = ViewUtil.dpToPx(3);
    /**
     * Places the top of the 3dp bar so it is centred in the 16dp thumb; at density 2 that is 16 -
     * 3 = 13 px, and the bar's centre then falls at 16 px.
     */
    int barOffset = dp8 - (dp3 / 2);
    float percentMin = 0;
    float percentMax = 1;
    /**
     * Both flags can be true after a press lands near both thumbs.
     */
    boolean trackingMin = false;
    boolean trackingMax = false;
    /**
     * Holds x from ACTION_DOWN and is not updated on moves. It is used only to choose a thumb when
     * both are grabbed.
     */
    int lastX;

    ChipDrawable background;
    ChipDrawable progress;
    CircleDrawable thumbMin;
    CircleDrawable thumbMax;
    Listener listener;


    public RangeSeekbar(final Context context) {
        super(context);
        init(context);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Pixel positions of the thumbs along the track, written in onDraw and read in onTouchEvent.
     */
    int minOffset, maxOffset, saveCount;
    private void init(final Context context) {
        int greyColor = ViewUtil.getColor(context, R.color.grey3);
        int primaryColor = ViewUtil.getColor(context, R.color.primary1);

        background = new ChipDrawable();
        background.setFillColor(greyColor);

        progress = new ChipDrawable();
        progress.setFillColor(primaryColor);

        thumbMin = new CircleDrawable();
        thumbMin.setFillColor(primaryColor);
        // Thumb bounds stay at the origin; each draw moves them by translating the canvas.
        thumbMin.setBounds(0, 0, dp16, dp16);

        thumbMax = new CircleDrawable();
        thumbMax.setFillColor(primaryColor);
        thumbMax.setBounds(0, 0, dp16, dp16);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // AT_MOST takes all the offered width, and UNSPECIFIED falls back to 100dp. Height is
        // always one thumb plus vertical padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        switch(MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
                width = ViewUtil.dpToPx(100);
                break;
            default:
                width = 0;
        }

        setMeasuredDimension(width, dp16 + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Taking off one thumb diameter lets a thumb at fraction 1 still fit inside the padding.
        this.width = canvas.getWidth() - getPaddingLeft() - getPaddingRight() - dp16;
        this.height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        // With a width of 200 px and percentMin 0.25, the min thumb sits 50 px along the track.
        minOffset = (int) (width * percentMin);
        maxOffset = (int) (width * percentMax);

        // Each piece is drawn in its own saved state, so its translation does not carry into the
        // next piece.
        saveCount = canvas.save();
        // The extra dp8 puts the bar's ends under the thumb centres.
        canvas.translate(getPaddingLeft() + dp8, getPaddingTop() + barOffset);
        background.setBounds(0, 0, width, dp3);
        background.draw(canvas);
        canvas.restoreToCount(saveCount);

        saveCount = canvas.save();
        canvas.translate(getPaddingLeft() + dp8 + minOffset, getPaddingTop() + barOffset);
        progress.setBounds(0, 0, maxOffset - minOffset, dp3);
        progress.draw(canvas);
        canvas.restoreToCount(saveCount);

        saveCount = canvas.save();
        // The thumb is not shifted by dp8 because its centre is already dp8 from its left edge,
        // which puts it at the bar point minOffset + dp8.
        canvas.translate(getPaddingLeft() + minOffset, getPaddingTop());
        thumbMin.draw(canvas);
        canvas.restoreToCount(saveCount);

        saveCount = canvas.save();
        canvas.translate(getPaddingLeft() + maxOffset, getPaddingTop());
        thumbMax.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int x = Math.round(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within dp32 of a thumb centre grabs that thumb, so close thumbs can both
                // be grabbed.
                if (Math.abs(x - (getPaddingLeft() + minOffset + dp8)) < dp32) {
                    trackingMin = true;
                }
                if (Math.abs(x - (getPaddingLeft() + maxOffset + dp8)) < dp32) {
                    trackingMax = true;
                }
                lastX = x;
                setPressed(true);
                attemptClaimDrag(true);
                if (listener != null)
                    listener.onInteractionStarted();
                break;
            case MotionEvent.ACTION_MOVE:
                // When both thumbs are held, moving left of the down point keeps the min thumb;
                // any other move keeps the max thumb.
                if (trackingMin && trackingMax) {
                    if (lastX - x > 0) { // moving left
                        trackingMax = false;
                    } else {
                        trackingMin = false;
                    }
                }

                if (trackingMin) {
                    if (x < getPaddingLeft() + dp8) {
                        percentMin = 0;
                    } else if (x > width + getPaddingLeft() + dp8) {
                        percentMin = 1;
                    } else {
                        // With no padding, dp8 = 16, width = 200 and x = 116, percentMin becomes
                        // 100 / 200 = 0.5.
                        percentMin = (float) (x - getPaddingLeft() - dp8) / (float) width;
                    }
                    // Holds min at least 0.05 below max; with max at 0.5, a drag to 0.48 gives
                    // 0.45.
                    if (percentMin >= percentMax - 0.05f)
                        percentMin = percentMax - 0.05f;

                    if (listener != null)
                        listener.onChanged(percentMin, percentMax);
                }
                if (trackingMax) {
                    if (x < getPaddingLeft() + dp8) {
                        percentMax = 0;
                    } else if (x > width + getPaddingLeft() + dp8) {
                        percentMax = 1;
                    } else {
                        percentMax = (float) (x - getPaddingLeft() - dp8) / (float) width;
                    }
                    // Holds max at least 0.05 above min; with min at 0.4, a drag to 0.42 gives
                    // 0.45.
                    if (percentMax <= percentMin + 0.05f)
                        percentMax = percentMin + 0.05f;

                    if (listener != null)
                        listener.onChanged(percentMin, percentMax);
                }
                invalidate();

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel releases the parent and stops tracking, but does not call
                // setPressed(false) as ACTION_UP does.
                attemptClaimDrag(false);
                trackingMin = false;
                trackingMax = false;
                invalidate();
                if (listener != null)
                    listener.onInteractionStopped();

                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                attemptClaimDrag(false);
                trackingMin = false;
                trackingMax = false;
                invalidate();
                if (listener != null)
                    listener.onInteractionStopped();

                break;
            default:
                // Other actions are consumed without changing anything.
                return true;
        }

        return true;
    }

    /**
     * While true, a parent such as a scrolling container cannot take over the drag.
     */
    private void attemptClaimDrag(final boolean flag) {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(flag);
    }

    public float getMin() {
        return percentMin;
    }

    public float getMax() {
        return percentMax;
    }

    public boolean setValues(final float min, final float max) {
        Log.i("RangeSeekbar", "setValues(" + min + "," + max + ")");
        // Rejects empty or inverted ranges and values outside 0 to 1, leaving the current values
        // as they were; for example, (0.2, 0.2) returns false.
        if (max <= min || max > 1 || min < 0) // invalid
            return false;
        percentMin = min;
        percentMax = max;
        invalidate();
        return true;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * onInteractionStarted runs on a press and onChanged on each move of a held thumb.
     * onInteractionStopped runs on release or cancel.
     */
    public interface Listener {
        void onInteractionStarted();

        void onInteractionStopped();

        void onChanged(float min, float max);
    }
}
