/*
 * Edit text with a 4dp rounded background built once from XML attributes, and one optional
 * listener. A text watcher added at construction passes the whole text to the listener after every
 * change, and an editor action listener tells it when the keyboard sends the done action.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

/**
 * Edit text on a RoundedDrawable (4dp corners) whose fill, stroke and dash come from XML
 * attributes. A listener hears each change of the text and the keyboard's done action.
 */
public class EditText extends AppCompatEditText {
    RoundedDrawable background = new RoundedDrawable();
    /**
     * May be null, in which case changes and done actions are ignored; setting a new listener
     * replaces the old one.
     */
    Listener listener;

    public interface Listener {
        void onTextChanged(String text);

        void onDone();
    }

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

        // The corner radius is fixed here and has no XML attribute.
        background.setRadius(ViewUtil.dpToPx(4));
        if (fillColor != 0)
            background.setFillColor(fillColor);
        if (strokeColor != 0)
            background.setStrokeColor(strokeColor);
        // Always applied, so a stroke width of zero still rebuilds the drawable's paths.
        background.setStrokeWidth(strokeWidth);
        if (dashLength != 0 && dashSpacing != 0)
            background.setStrokeDash(dashLength, dashSpacing);

        setBackground(background);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for text set in code as well as typing; the listener gets the full text,
                // not the changed range.
                if (listener != null)
                    listener.onTextChanged(s.toString());
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // Any other editor action, such as next or search, is not forwarded.
            if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                listener.onDone();
            }
            // Returning false leaves the action to the default handling, so the keyboard behaves
            // as it would without this listener.
            return false;
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes dp.
     */
    public void setStrokeWidth(int dp) {
        background.setStrokeWidth(ViewUtil.dpToPx(dp));
    }

    /**
     * Takes a colour resource id.
     */
    public void setStrokeColor(int color) {
        // Resolves the resource id to a colour value before giving it to the drawable.
        background.setStrokeColor(ViewUtil.getColor(getContext(), color));
    }
}
