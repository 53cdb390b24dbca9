/*
 * Hint banner built on ChipLinearLayout, holding a text view, an optional icon and an initially
 * hidden text-style Button. It starts fully transparent. show fades it in only when there is text,
 * hide fades it out, and isShowing compares alpha with exactly 1. onTouchEvent uses that check, so
 * touches are not consumed while the hint is hidden or mid-fade. Text, icon and tint are read from
 * XML attributes once in init.
 */
package com.sysatra.android.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ChipLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

public class Hint extends ChipLinearLayout {
    public Hint(Context context) {
        super(context);
        init(context, null);

    }

    public Hint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public Hint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

    }


    TextView textView;
    IconView iconView;
    Button button;

    private void init(Context context, AttributeSet attrs) {

        // Padding is 24dp on the left and right and 8dp on the top and bottom. The text gets a
        // 12dp right margin before the icon.
        int padding8 = ViewUtil.dpToPx(8);
        int index12 = ViewUtil.dpToPx(12);
        int padding24 = ViewUtil.dpToPx(24);

        setOrientation(HORIZONTAL);
        setPadding(padding24, padding8, padding24, padding8);
        setGravity(Gravity.CENTER);
        setFillColor(R.color.blue);

        textView = new TextView(getContext());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.rightMargin = index12;
        textView.setLayoutParams(textParams);
        textView.setTextAppearance(R.style.Headline);
        addView(textView);

        iconView = new IconView(context);
        // The icon gets size 18 (14 + 4) in the unit IconView.setSize takes. It stays GONE unless
        // an icon attribute is supplied.
        iconView.setSize(14 + 4);
        iconView.setVisibility(GONE);
        addView(iconView);

        button = new Button(context);
        button.setTheme(Button.THEME_TEXT);
        button.setVisibility(GONE);

        // Night styling is forced on the button only at runtime; in the layout editor (edit mode)
        // the night check is skipped.
        if (!isInEditMode() && ViewUtil.isNightMode())
            button.forceNight();

        addView(button);

        // Starting at alpha 0 keeps isShowing false until show has finished.
        setAlpha(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Hint);
        try {
            String text = typedArray.getString(0);
            if (text != null)
                textView.setText(text);

            // Index 1 is the icon and index 2 its tint. mutate gives this view its own drawable
            // state, so tinting does not alter other users of the same drawable resource. A tint
            // of 0 leaves the drawable as supplied.
            Drawable drawable = typedArray.getDrawable(1);
            int color = typedArray.getColor(2, 0);

            if (drawable != null) {

                if (color != 0) {
                    drawable = drawable.mutate();
                    drawable.setTint(color);
                }

                iconView.addState(0, drawable);
                iconView.setVisibility(VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While not showing, the event is left unconsumed and goes back to the parent. Any alpha
        // between 0 and 1 during a fade also counts as not showing.
        if (!isShowing())
            return false;

        return super.onTouchEvent(event);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }

    public Button getButton() {
        return button;
    }

    public void show() {
        // With empty text, show does nothing and the hint stays invisible.
        if (TextUtils.isEmpty(textView.getText()))
            return;

        animate().alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                // Alpha is set to exactly 1 at the end, the value isShowing compares against.
                setAlpha(1);
            }
        }).start();
    }

    public void hide() {
        // hide runs even when the hint is already hidden. Each call sets a new listener on the
        // view's ViewPropertyAnimator, replacing the one installed by show.
        animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                setAlpha(0);
            }
        }).start();
    }

    public boolean isShowing() {
        return getAlpha() == 1;
    }
}
