/*
 * Builds a settings-style row in code: an optional icon button, a title with an optional hint
 * below it, and a trailing arrow, with an underline stroke set through UnderlineLinearLayout. The
 * title comes from the layout attributes or from setText, which parses HTML. setHint shows or
 * hides the hint line.
 */
package com.sysatra.android.ui.components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.UnderlineLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

public class MenuItem extends UnderlineLinearLayout {

    IconButton iconButton;
    TextView textView;
    TextView textViewHint;
    IconView iconViewArrow;

    public MenuItem(Context context) {
        super(context);
        init(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Animates child visibility changes, such as the hint or icon button appearing.
        setLayoutTransition(new LayoutTransition());

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setStrokeColor(R.color.grey5);
        setStrokeWidth(0.5f);

        // Values are 6, 8 and 12 dp; the row itself gets 12dp top, right and bottom padding and
        // none on the left.
        int spacing4 = ViewUtil.dpToPx(6);
        int spacing6 = ViewUtil.dpToPx(8);
        int spacing8 = ViewUtil.dpToPx(12);
        setPadding(0, spacing8, spacing8, ViewUtil.dpToPx(12));

        iconButton = new IconButton(context);
        // Hidden until a caller shows it through getIconButton.
        iconButton.setVisibility(GONE);
        iconButton.setSize(16);
        iconButton.setPadding(0, spacing4, spacing6, spacing4);
        addView(iconButton);

        LinearLayout containerLayout = new LinearLayout(context);
        // Weight 1 gives the text column the space left over, which pushes the arrow to the row's
        // end.
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        addView(containerLayout);

        textView = new TextView(context);
        textView.setTextAppearance(R.style.Body1);
        containerLayout.addView(textView);

        textViewHint = new TextView(context);
        textViewHint.setVisibility(GONE);
        textViewHint.setTextAppearance(R.style.Body2);
        textViewHint.setTextColor(ViewUtil.getColor(getContext(), R.color.grey7));
        containerLayout.addView(textViewHint);

        iconViewArrow = new IconView(context);
        iconViewArrow.addState(0, R.drawable.arrow_right);
        iconViewArrow.setSize(18);
        addView(iconViewArrow);

        // Reads the string at index 4 of the MenuItem styleable and uses it as the title when
        // present. The array is recycled even if reading fails, and any exception is only printed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItem);

        try {
            final String text = a.getString(4);
            if (text != null) {
                textView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    public IconButton getIconButton() {
        return iconButton;
    }

    public IconView getArrowIcon() {
        return iconViewArrow;
    }

    /**
     * text must be non-null; it is parsed as HTML, so markup such as bold tags is rendered while
     * plain text passes through.
     */
    public void setText(CharSequence text) {
        textView.setText(Html.fromHtml(text.toString()));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setArrowVisibility(int visibility) {
        iconViewArrow.setVisibility(visibility);
    }

    public void setHint(CharSequence text) {
        // An empty string hides the hint line; text must be non-null, since toString is called on
        // it.
        boolean noHint = text.toString().isEmpty();
        textViewHint.setText(text);
        textViewHint.setVisibility(noHint ? View.GONE : View.VISIBLE);
    }
}
