/*
 * Shows a progress layer over a half-transparent white background layer, or a white-tinted alert
 * icon when marked failed. setProgress moves the progress drawable to a new value. It animates
 * increases with a ValueAnimator and applies decreases at once. The field progress always holds
 * the last value pushed to the drawable, so a later call starts from there. setFailed swaps the
 * whole view background, and the next setProgress call switches back to the layered background.
 */
package com.sysatra.android.ui.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class ProgressView extends View {
    boolean failed = false;
    /**
     * Stays -1 until setSize stores a pixel size, which then overrides all measuring.
     */
    int size = -1;
    /**
     * Default width and height for any axis whose spec is not EXACTLY.
     */
    int dp22 = ViewUtil.dpToPx(22);
    ValueAnimator anim;
    /**
     * Last value given to progressDrawable, used as the start of the next animation.
     */
    float progress = 0;
    LayerDrawable layerDrawable;
    Drawable errorDrawable;
    ProgressDrawable progressDrawable;

    public ProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int alphaColor    = ViewUtil.getColor(context, R.color.white);
        // Alpha 128 of 255 makes the background circle half as opaque as the progress fill.
        int alphaLowColor    = ViewUtil.setAlpha(alphaColor, 128);

        // mutate() gives this view its own drawable state, so the tint does not change other users
        // of the same resource.
        errorDrawable = ViewUtil.getDrawable(context, R.drawable.alert).mutate();
        errorDrawable.setTint(alphaColor);

        progressDrawable = new ProgressDrawable();
        progressDrawable.setFillColor(alphaColor);

        CircleDrawable bg = new CircleDrawable();
        bg.setFillColor(alphaLowColor);

        // Layers draw in array order, so the progress layer sits on top of bg.
        layerDrawable = new LayerDrawable(new Drawable[]{bg, progressDrawable});
        setBackground(layerDrawable);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(size != -1 ) {
            setMeasuredDimension(size, size);
            return;
        }
        // An AT_MOST spec of 500px still yields dp22 here, because only EXACTLY specs are
        // honoured.
        int w = dp22, h = dp22;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
            w = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    public void setProgress(float progress) {
        if (failed) {
            // Leaving the error state clears the drawable before the new value is applied.
            failed = false;
            progressDrawable.setProgress(0f);
            setBackground(layerDrawable);
        }

        if(anim != null) {
            // end() jumps a running animation to its target and fires the listener, so
            // this.progress holds that target before the comparison below.
            anim.end();
            anim = null;
        }

        // Decreases skip animation; setting 0.3 after 0.8 redraws at 0.3 at once.
        if (progress < this.progress) {
            this.progress = progress;
            progressDrawable.setProgress(progress);
            layerDrawable.invalidateSelf();
            invalidate();
            return;
        }

        anim = ValueAnimator.ofFloat(this.progress, progress);
        // One second per full unit of change: going from 0.2 to 0.7 takes 500 ms, and equal values
        // give a zero duration.
        anim.setDuration((long) (Math.abs(progress - this.progress) * 1000f));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // The field is updated on every frame, so an interrupting call continues from the
                // shown value.
                ProgressView.this.progress = (float) animation.getAnimatedValue();
                progressDrawable.setProgress((float) animation.getAnimatedValue());
                layerDrawable.invalidateSelf();
                invalidate();
            }
        });
        anim.start();
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
        if(failed)
            setBackground(errorDrawable);
        else
            setBackground(layerDrawable);
    }

    /**
     * The size is in dp and is converted to pixels, and it is used at the next measure pass.
     */
    public void setSize(int dp) {
        this.size = ViewUtil.dpToPx(dp);
    }
}
