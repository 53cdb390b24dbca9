/*
 * Builds a rounded card, slightly raised, that holds an icon and a label and serves as a carousel
 * footer. The constructor inflates the layout into this view and looks up both children, and the
 * setText and setIcon overloads forward to them.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

public class ActivityFooterView extends RoundedLinearLayout {
    TextView textView;
    IconView iconView;

    public ActivityFooterView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_activity_carousel_footer, this, true);
        this.iconView = (IconView) root.findViewById(R.id.iconView);
        this.textView = (TextView) root.findViewById(R.id.textView);
        this.setRadius(16);
        // 2 dp converted to pixels, so the shadow depth matches across screen densities.
        this.setElevation(ViewUtil.dpToPx(2));
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public void setText(int resid) {
        this.textView.setText(resid);
    }

    public void setIcon(Drawable icon, int color) {
        // Every setIcon overload registers its icon under state 0 of the IconView, the only state
        // key this view uses.
        this.iconView.addState(0, icon, color);
    }

    public void setIcon(Drawable icon) {
        this.iconView.addState(0, icon);
    }

    public void setIcon(int resid, int color) {
        this.iconView.addState(0, resid, color);
    }

    public void setIcon(int resid) {
        this.iconView.addState(0, resid);
    }
}
