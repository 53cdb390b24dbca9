/*
 * A rounded linear layout that acts as a button: each constructor marks it clickable, and every
 * change of pressed state animates the scale towards 0.97 while pressed and back to 1 on release.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Clickable rounded layout used as a button: it shrinks slightly while pressed.
 */
public class ButtonLayout extends RoundedLinearLayout {
    private static final float PRESSED_SCALE = 0.97f;

    public ButtonLayout(Context context) {
        super(context);
        setClickable(true);
    }

    public ButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // A new animation starts from the current scale, so a quick release turns back midway
        // through the 100 ms.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
