package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that tells a listener when its list opens and when it closes again.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    private OnSpinnerEventsListener listener;
    private boolean opened = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Marked open before the popup shows, so the focus loss and return that follow are tied to
        // this click.
        opened = true;
        if (listener != null)
            listener.onSpinnerOpened();
        return super.performClick();
    }

    /**
     * The list is a popup that takes the window focus; focus coming back means it closed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes with no click before them are ignored. Each opening reports closed only
        // once, because the flag is cleared first.
        if (opened && hasWindowFocus) {
            opened = false;
            if (listener != null)
                listener.onSpinnerClosed();
        }
    }
}
