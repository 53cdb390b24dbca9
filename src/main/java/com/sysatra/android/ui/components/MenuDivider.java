/*
 * A thin horizontal rule: a view filled with a grey RoundedDrawable background, measured to the
 * offered width and a hairline height unless the parent fixes the height.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedDrawable;
import com.sysatra.android.utilities.ViewUtil;

public class MenuDivider extends View {

    RoundedDrawable background = new RoundedDrawable();
    /**
     * Default height of half a dp, converted to pixels when the view is constructed.
     */
    int dp05 = ViewUtil.dpToPx(.5f);

    public MenuDivider(Context context) {
        super(context);
        init(null, 0);
    }

    public MenuDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MenuDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        background.setFillColor(ViewUtil.getColor(getContext(), R.color.grey5));
        setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = dp05;
        // Only an exact height overrides the hairline, so wrap_content and unspecified heights
        // keep 0.5dp, while width takes the spec size whatever its mode.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }
}
