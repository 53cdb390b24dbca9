/*
 * Inflates the sign-in prompt layout into this frame and exposes its call-to-action button, so
 * each screen can attach its own click action.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sysatra.android.databinding.ViewSignInCtaBinding;

/**
 * Prompt card asking a signed-out user to sign in; the screen sets what its button does.
 */
public class SignInCTA extends FrameLayout {
    ViewSignInCtaBinding binding;

    public SignInCTA(Context context) {
        super(context);
        init(context);
    }

    public SignInCTA(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignInCTA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached directly to this view, so the frame holds the card itself.
        binding = ViewSignInCtaBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Callers set the click listener or text on this button; the card itself gives it no action.
     */
    public Button getButton() {
        return binding.buttonCTA;
    }
}
