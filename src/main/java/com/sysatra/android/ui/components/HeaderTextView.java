/*
 * Section header drawn as a horizontal row: a red vertical bar followed by a text view limited to
 * two lines. The bar is 6dp wide, and its height is the text's line count times 23dp. A
 * TextWatcher recomputes that height after every text change, and a posted task computes it once
 * after init. Text and color can come from XML attributes or from setText, which ignores blank
 * input.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class HeaderTextView extends LinearLayout {
    public HeaderTextView(Context context) {
        super(context);
        init(context, null);

    }

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    TextView textView;

    private void init(Context context, AttributeSet attrs) {
        // Sizes are converted to pixels once here and captured by the watcher and the posted task
        // below.
        int dividerWidth = ViewUtil.dpToPx(6);
        int textSize = ViewUtil.spToPx(22);
        int singleLineHeight = ViewUtil.dpToPx(23);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // let the layout know that the view is wrap_content
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // The bar is added before the text, so it sits at the left. Its size is set only later,
        // from the line count.
        final View view = new View(context);
        view.setBackgroundColor(ViewUtil.getColor(context, R.color.red));
        this.addView(view);

        textView = new TextView(context);
        textView.setTextAppearance(R.style.Title1);

        // Inside this LinearLayout subclass, LayoutParams is LinearLayout.LayoutParams, which
        // carries the 8dp left margin between the bar and the text.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ViewUtil.dpToPx(8);
        textView.setLayoutParams(params);

        this.addView(textView);

        // whenever the text changes, change the size of the divider to match the height of the text

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: two lines give a bar twice the 23dp height, and one line gives 23dp.
                int lineCount = textView.getLineCount();
                int lineHeight = lineCount * singleLineHeight;
                view.setLayoutParams(new LayoutParams(dividerWidth, lineHeight));
            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderTextView);
        try {

            // Styleable index 1 is the text and index 0 the color. A color of 0 counts as not set,
            // so fully transparent black cannot be applied this way.
            String text = typedArray.getString(1);
            if (text != null)
                textView.setText(text);
                int textColor = typedArray.getColor(0, 0);

            if (textColor != 0)
                textView.setTextColor(textColor);

            textView.setSingleLine(false);
            textView.setMaxLines(2);
            textView.setEllipsize(null);

            // Line count is only known once the text has been laid out, so this runs as a posted
            // task rather than inline. A count of 0 is treated as one line, which keeps the bar at
            // least 23dp tall.
            textView.post(() -> {
                int lineCount = textView.getLineCount();
                if (lineCount == 0)
                    lineCount = 1;
                int lineHeight = lineCount * singleLineHeight;
                view.setLayoutParams(new LayoutParams(dividerWidth, lineHeight));
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setText(CharSequence text) {
        // Null, empty or whitespace-only text is ignored and the current text stays.
        if (text == null || text.toString().trim().isEmpty())
            return;
        textView.setText(text);
    }
}
