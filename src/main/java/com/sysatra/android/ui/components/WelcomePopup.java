/*
 * Card that starts hidden and transparent. show fades it in while a timeout bar shrinks to nothing
 * over SHOWN_MILLIS. hide, or a tap on the card, fades it out and then sets it to GONE. show does
 * not schedule a hide, so hiding is left to the caller.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sysatra.android.databinding.ViewWelcomePopupBinding;

/**
 * Greeting card that fades in at the top of the screen; a bar shrinks over the time it stays
 * (four seconds, the delay the activity waits before hiding it).
 */
public class WelcomePopup extends FrameLayout {
    static final long SHOWN_MILLIS = 4000;
    static final long FADE_MILLIS = 250;

    ViewWelcomePopupBinding binding;

    public WelcomePopup(Context context) {
        super(context);
        init(context);
    }

    public WelcomePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WelcomePopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = ViewWelcomePopupBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        setAlpha(0);
        setOnClickListener(v -> hide());
    }

    public void setTitle(String title) {
        binding.textViewTitle.setText(title);
    }

    public void setMessage(String message) {
        binding.textViewMessage.setText(message);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancelling stops a running hide fade, whose end action would otherwise set the view to
        // GONE. setListener(null) clears any listener left on the view's reused animator.
        animate().cancel();
        animate().alpha(1).setDuration(FADE_MILLIS).setListener(null).start();

        // A pivot of 0 makes the bar shrink toward its left edge. Resetting the scale to 1 makes
        // the bar start full on every show.
        binding.viewTimeout.setPivotX(0);
        binding.viewTimeout.setScaleX(1);
        binding.viewTimeout.animate().cancel();
        binding.viewTimeout.animate().scaleX(0).setDuration(SHOWN_MILLIS).start();
    }

    public void hide() {
        animate().cancel();
        animate().alpha(0).setDuration(FADE_MILLIS).withEndAction(() -> setVisibility(GONE)).start();
    }
}
