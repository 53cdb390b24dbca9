/*
 * Red, destructive-style variant of Button that picks its own colors and hides itself when
 * disabled. setColors chooses four color resource ids from the theme and outline flag. It then
 * stores the resolved ints in the inherited fields colorNormal, colorSelected, textColorSelected
 * and textColorNormal. setEnabled ties the enabled state to visibility.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class DangerButton extends Button {
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    public DangerButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DangerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DangerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    protected void setColors(int theme, boolean outlineButton) {
        Context context = getContext();

        int textColorSelected;
        int textColorNormal;
        int backgroundSelected, backgroundNormal;

        // Any theme other than THEME_OUTLINED or THEME_TEXT falls to default: primary2 text on a
        // red background that turns pale_red when selected. For the outlined and text themes,
        // outlineButton swaps which of red and pale_red is the normal shade and which is the
        // selected shade, for both text and background.
        switch (theme) {
            default:
                textColorSelected = R.color.primary2;
                textColorNormal = R.color.primary2;
                backgroundSelected = R.color.pale_red;
                backgroundNormal = R.color.red;
                break;
            case THEME_OUTLINED:
            case THEME_TEXT:
                if (outlineButton) {
                    textColorSelected = R.color.red;
                    textColorNormal = R.color.pale_red;
                    backgroundSelected = R.color.red;
                    backgroundNormal = R.color.pale_red;
                } else {
                    textColorSelected = R.color.pale_red;
                    textColorNormal = R.color.red;
                    backgroundSelected = R.color.pale_red;
                    backgroundNormal = R.color.red;
                }
                break;
        }

        // All four ids are resolved through the Resources returned by ViewUtil.getDayResources,
        // not through the view's own context.
        Resources resources = ViewUtil.getDayResources(context);

        // default color
        this.colorNormal = resources.getColor(backgroundNormal, null);
        // selected color
        this.colorSelected = resources.getColor(backgroundSelected, null);

        this.textColorSelected = resources.getColor(textColorSelected, null);
        this.textColorNormal = resources.getColor(textColorNormal, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // A disabled DangerButton is removed from layout (GONE), not just greyed out.
        // setEnabled(true) makes it VISIBLE again and overrides any visibility set earlier.
        setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
