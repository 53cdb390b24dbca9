/*
 * A chip-styled text view for tags that gives every instance fixed padding, a 12 sp caption style,
 * and a grey fill and stroke unless those colours are already set.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.utilities.ViewUtil;

public class TagView extends ChipTextView {

    public TagView(Context context) {
        super(context);
        init(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int verticalPadding = ViewUtil.dpToPx(3);
        int iconPadding = ViewUtil.dpToPx(3);
        int padding = ViewUtil.dpToPx(10);
        setPadding(padding, verticalPadding, padding, verticalPadding);
        setCompoundDrawablePadding(iconPadding);
        setStrokeWidth(1);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The text colour is saved before Caption1 is applied and restored afterwards, so a colour
        // the style sets does not replace the current one.
        int color = getCurrentTextColor();
        setTextAppearance(R.style.Caption1);
        setTextColor(color);
        // The defaults apply only when no fill or stroke colour is present yet, so a colour set
        // earlier is kept.
        if (!hasFillColor()) {
            setFillColor(R.color.grey1);
        }
        if (!hasStrokeColor()) {
            setStrokeColor(R.color.grey3);
        }

    }
}
