package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

/**
 * Edit text on a RoundedDrawable (4dp corners) whose fill, stroke and dash come from XML
 * attributes.
 */
public class EditText extends AppCompatEditText {
    RoundedDrawable background = new RoundedDrawable();

    public EditText(Context context) {
        super(context);
        init(null, 0);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditText, defStyle, 0);
        int fillColor = a.getColor(R.styleable.EditText_fillColor, 0);
        int strokeColor = a.getColor(R.styleable.EditText_strokeColor, 0);
        int strokeWidth = (int) a.getDimension(R.styleable.EditText_strokeWidth, 0);
        float dashLength = a.getDimension(R.styleable.EditText_dashLength, 0);
        float dashSpacing = a.getDimension(R.styleable.EditText_dashSpacing, 0);
        a.recycle();

        background.setRadius(ViewUtil.dpToPx(4));
        if (fillColor != 0)
            background.setFillColor(fillColor);
        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);
        background.setStrokeWidth(strokeWidth);
        if (dashLength != 0 && dashSpacing != 0)
            background.setStrokeDash(dashLength, dashSpacing);

        setBackground(background);
    }
}
