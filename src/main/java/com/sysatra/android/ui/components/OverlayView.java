package com.sysatra.android.ui.components;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sysatra.android.utilities.ViewUtil;

/**
 * Full-screen layer over an activity's content: a dimmed backdrop with a view centred on it.
 * While shown it takes every touch; a cancelable overlay closes on a tap on the backdrop.
 */
public class OverlayView extends FrameLayout {
    private final Activity activity;
    private boolean cancelable = true;

    /**
     * Created through make.
     */
    private OverlayView(Activity activity, View content) {
        super(activity);
        this.activity = activity;
        // Clickable so that touches on the backdrop never reach the views beneath it.
        setClickable(true);
        setFocusable(true);
        // Default dim: 0.5 * 255 = 127.5, rounded to an alpha of 128.
        setDimAmount(0.5f);
        setOnClickListener(v -> {
            if (cancelable)
                dismiss();
        });

        int margin = ViewUtil.dpToPx(24);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(margin, margin, margin, margin);
        // The content swallows its own taps, so they never reach the backdrop.
        content.setClickable(true);
        addView(content, params);
    }

    public static OverlayView make(Activity activity, View content) {
        return new OverlayView(activity, content);
    }

    /**
     * 0 leaves the backdrop clear, 1 makes it black.
     */
    public OverlayView setDimAmount(float amount) {
        // The amount is clamped to 0..1 before scaling: 0.3 gives alpha 77, and 1.5 gives 255.
        setBackgroundColor(Color.argb(Math.round(Math.max(0, Math.min(1, amount)) * 255), 0, 0, 0));
        return this;
    }

    public OverlayView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        // Any parent counts as showing, so a second show does nothing.
        if (isShowing())
            return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Moves the overlay last among the content root's children, so it draws above them.
        bringToFront();
    }

    public void dismiss() {
        // Removes the overlay from whatever parent holds it; does nothing when it is not shown.
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShowing() {
        return getParent() != null;
    }
}
