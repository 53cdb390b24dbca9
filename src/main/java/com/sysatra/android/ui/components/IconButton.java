/*
 * Thin wrapper that hosts a single IconView and forwards state, size and rotation calls to it.
 * init can preload up to three icon states from XML, each a drawable with an optional tint. A size
 * attribute can override the icon's default size. Callers then move among the loaded states with
 * setState or toggleState.
 */
package com.sysatra.android.ui.components;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sysatra.android.R;

public class IconButton extends LinearLayout {


    public IconButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * icon view used as the contents
     */
    IconView iconView;



    private void init(Context context, AttributeSet attrs, int defStyle) {
        iconView = new IconView(context);
        addView(iconView);

        // Attributes come in pairs: indices 0/1, 2/3 and 4/5 hold the drawable and tint for states
        // 0, 1 and 2. Index 6 holds the size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
        try {
            Drawable drawable = typedArray.getDrawable(0);
            int tint = typedArray.getColor(1, 0);

            // A state is registered only when its drawable is present, and a tint of 0 means no
            // tint. mutate is called before tinting so the tint stays on this button and does not
            // spread to other uses of the same drawable resource.
            if (drawable != null) {
                if (tint != 0) {
                    drawable = drawable.mutate();
                    drawable.setTint(tint);
                }
                addState(0, drawable);

            }


            // second state
            drawable = typedArray.getDrawable(2);
            tint = typedArray.getColor(3, 0);

            if (drawable != null) {
                if (tint != 0) {
                    drawable = drawable.mutate();
                    drawable.setTint(tint);
                }
                addState(1, drawable);

            }

            // third state
            drawable = typedArray.getDrawable(4);
            tint = typedArray.getColor(5, 0);

            if (drawable != null) {
                if (tint != 0) {
                    drawable = drawable.mutate();
                    drawable.setTint(tint);
                }

                addState(2, drawable);
            }

            // size
            int iconSize = (int) typedArray.getDimension(6, 0);
            if (iconSize != 0)
                iconView.size = iconSize;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            typedArray.recycle();
        }
    }

    public int getState() {
        return iconView.getState();
    }

    public void setState(int state, boolean animate) {
        iconView.setState(state, animate);
    }

    public void setState(int state) {
        iconView.setState(state);
    }

    /**
     * Each addState overload is passed through unchanged, so state numbering, drawable lookup and
     * tinting all follow IconView's rules.
     */
    public void addState(int state, Drawable drawable, int tint) {
        iconView.addState(state, drawable, tint);
    }

    public void addState(int state, Drawable drawable) {
        iconView.addState(state, drawable);
    }

    public void addState(int state, int drawableRes, int tint) {
        iconView.addState(state, drawableRes, tint);
    }

    public void addState(int state, int drawableRes) {
        iconView.addState(state, drawableRes);
    }

    public void toggleState() {
        iconView.toggleState();
    }

    public void setSize(int size) {
        iconView.setSize(size);
    }


    /**
     * Target angle, duration and the optional listener go straight to IconView, so the animation
     * and its callback timing are IconView's.
     */
    public void rotate(float to, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        iconView.rotate(to, duration, animatorListenerAdapter);
    }

    public void rotate(float to, int duration) {
        iconView.rotate(to, duration);
    }

}
