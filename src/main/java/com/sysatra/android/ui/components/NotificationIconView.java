/*
 * A notifications icon with two IconView states: 0 shows the plain notifications drawable and 1
 * the version with an indicator. It starts in state 0, and showDot and hideDot switch between the
 * two.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.sysatra.android.R;

public class NotificationIconView extends IconView {

    public NotificationIconView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NotificationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NotificationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        addState(0, R.drawable.notifications);
        addState(1, R.drawable.notification_with_indicator);
        setState(0);
    }

    public void showDot() {
        setState(1);
    }

    public void hideDot() {
        setState(0);
    }
}
