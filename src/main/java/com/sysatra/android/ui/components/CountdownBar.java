/*
 * Draws a thin horizontal bar for the last two minutes of a countdown. setSecondsLeft maps seconds
 * to a fill fraction of seconds/120, picks yellow or red at the halfway point and hides the bar
 * outside 1 to 120 seconds. The field percent is shared by setProgress, animateProgress and
 * onDraw. onDraw paints a grey track and a fill that is width × percent long, both 3dp tall. To
 * hide the bar it uses whichever non-visible value setVisibility last received, GONE by default.
 */
package com.sysatra.android.ui.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ChipDrawable;
import com.sysatra.android.utilities.ViewUtil;

public class CountdownBar extends View {

    /**
     * Bar thickness in pixels; the measured height is this plus the vertical padding.
     */
    int dp3 = ViewUtil.dpToPx(3);
    int width;
    int height;
    int offset;
    int saveCount;
    int red;
    int yellow;
    /**
     * setSecondsLeft reuses this value to hide the bar, so a caller that once set INVISIBLE keeps
     * the bar's layout space while it is hidden.
     */
    int hiddenFlag = GONE;
    float percent = 0.0f;
    ChipDrawable background;
    ChipDrawable progress;

    public CountdownBar(Context context) {
        super(context);
        init(context, null);
    }

    public CountdownBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountdownBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        background = new ChipDrawable();
        background.setFillColor(ViewUtil.getColor(context, R.color.grey3));

        progress = new ChipDrawable();
        progress.setFillColor(ViewUtil.getColor(context, R.color.countdown_yellow));

        red = ViewUtil.getColor(getContext(), R.color.countdown_red);
        yellow = ViewUtil.getColor(getContext(), R.color.countdown_yellow);

        // In the layout editor preview, the bar shows one third full.
        if (isInEditMode()) {
            setProgress(.33f);
        }

        // Attributes are read by index. A nonzero color replaces the fill. An integer progress
        // goes straight to setProgress, which clamps it to 0..1, so 0 gives an empty bar and any
        // value of 1 or more gives a full one.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);
        try {
            final int barColor = ta.getColor(1, 0);
            if (barColor != 0) progress.setFillColor(barColor);
            final int progressValue = ta.getInt(0, -1);
            if (progressValue != -1) setProgress((float) progressValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // EXACTLY and AT_MOST keep the offered width, and UNSPECIFIED falls back to 100dp. The
        // height ignores the spec and is always 3dp plus padding.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
                desiredWidth = ViewUtil.dpToPx(100);
                break;
            default:
                desiredWidth = 0;
        }

        setMeasuredDimension(desiredWidth, dp3 + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        // With 300px of inner width and percent at 0.4, the fill is 120px long.
        offset = (int) (width * percent);

        saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        background.setBounds(0, 0, width, dp3);
        background.draw(canvas);
        canvas.restoreToCount(saveCount);

        saveCount = canvas.save();
        progress.setBounds(0, 0, offset, dp3);
        progress.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Changes the track color and the stored colors only. The fill takes the new colors at the
     * next setSecondsLeft or setProgress call.
     */
    public void forceNight() {
        background.setFillColor(ViewUtil.getNightColor(getContext(), R.color.grey3));
        red = ViewUtil.getNightColor(getContext(), R.color.countdown_red);
        yellow = ViewUtil.getNightColor(getContext(), R.color.countdown_yellow);
    }

    public void forceDay() {
        background.setFillColor(ViewUtil.getDayColor(getContext(), R.color.grey3));
        red = ViewUtil.getDayColor(getContext(), R.color.countdown_red);
        yellow = ViewUtil.getDayColor(getContext(), R.color.countdown_yellow);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) hiddenFlag = visibility;
    }

    /**
     * 90 seconds gives 0.75 and yellow; 30 seconds gives 0.25 and red; 1 second gives an empty
     * bar. The color is read from percent after animateProgress has started. A downward animation
     * has not moved percent yet, so the color follows its starting value until the next call.
     */
    public void setSecondsLeft(long seconds) {
        if (seconds > 120L || seconds <= 0) {
            super.setVisibility(hiddenFlag);
            return;
        }
        if (seconds > 1) {
            animateProgress(seconds / 120.0f);
        } else {
            animateProgress(0.0f);
        }
        progress.setFillColor(percent > 0.5 ? yellow : red);
        super.setVisibility(VISIBLE);
    }

    /**
     * Clamps the value to 0..1, so 1.4 becomes 1 and -0.2 becomes 0. It does not invalidate, so
     * the change appears at the next redraw.
     */
    public void setProgress(float percent) {
        this.percent = Math.max(0.0f, this.percent = percent);
        this.percent = Math.min(1.0f, this.percent);
        progress.setFillColor(this.percent < 0.5 ? yellow : red);
    }

    /**
     * Increases and equal values apply at once with a single redraw. Only decreases animate, over
     * 1000 ms from the current value, with a redraw on each frame.
     */
    public void animateProgress(float progress) {
        clearAnimation();
        if (percent <= progress) {
            percent = progress;
            invalidate();
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(percent, progress);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
