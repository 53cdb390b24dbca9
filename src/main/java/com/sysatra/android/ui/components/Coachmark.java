/*
 * Draws a rounded tooltip-style view with a title and a description. It starts fully transparent
 * and fades in and out through show and hide. Its text comes from layout attributes or from the
 * setters. Touches are handled only while alpha is exactly 1, so a hidden or still-fading
 * coachmark lets touches reach the views beneath it.
 */
package com.sysatra.android.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedFrameLayout;

public class Coachmark extends RoundedFrameLayout {

    TextView textViewTitle;
    TextView textViewDescription;

    public Coachmark(Context context) {
        super(context);
        init(context, null);
    }

    public Coachmark(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Coachmark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_coachmark, this);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewDescription = findViewById(R.id.textViewDescription);

        // It starts at alpha 0, so it stays invisible and ignores touches until show() runs.
        setRadius(32);
        setAlpha(0);

        // Attributes are read by index. An attribute that is absent returns null and leaves the
        // text from the layout in place. The recycle in finally runs even when a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Coachmark);

        try {
            final String title = ta.getString(1);
            if (title != null) textViewTitle.setText(title);
            final String description = ta.getString(0);
            if (description != null) textViewDescription.setText(description);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //Don't intercept touch events if hidden
        return getAlpha() == 1 && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //Don't handle touch events if hidden
        return isShowing() && super.onTouchEvent(event);
    }

    public void setTitle(String title){
        textViewTitle.setText(title);
    }

    public void setDescription(String description){
        textViewDescription.setText(description);
    }

    /**
     * Fades alpha to 1. The end callback sets exactly 1, so the equality checks in isShowing and
     * onInterceptTouchEvent hold once the fade ends.
     */
    public void show(){
        animate()
            .alpha(1)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    super.onAnimationEnd(animation, isReverse);
                    setAlpha(1);
                }
            })
            .start();
    }

    /**
     * Touch handling stops as soon as alpha drops below 1, which is the first frame of this fade.
     */
    public void hide(){
        animate()
            .alpha(0)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    super.onAnimationEnd(animation, isReverse);
                    setAlpha(0);
                }
            })
            .start();
    }

    /**
     * Uses exact equality, so this is false for the whole of a fade-in or fade-out and true only
     * at full opacity.
     */
    public boolean isShowing(){
        return getAlpha() == 1;
    }

}
