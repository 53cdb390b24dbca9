/*
 * Shows one drawable at a time as the view's background, picked by an integer state from a sorted
 * map of state-to-drawable entries. Entries come from up to three tinted XML attributes in init or
 * from the addState overloads, and key 0 is shown as soon as it is added. setState and toggleState
 * switch the displayed drawable through the shared TransitionDrawable, either instantly or with a
 * fade. onMeasure sizes the view from setSize, exact specs or a default, and rotate animates the
 * view's rotation around its center.
 */
package com.sysatra.android.ui.components;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.TransitionDrawable;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class IconView extends View {

    /**
     * Kept in a TreeMap so keys iterate in ascending order, which toggleState relies on to find
     * the next entry.
     */
    protected Map<Integer, Drawable> states = new TreeMap<>();
    protected TransitionDrawable background;
    int dp22 = ViewUtil.dpToPx(22);
    /**
     * Stays -1 until a drawable is stored under key 0 or setState succeeds.
     */
    int state = -1;
    /**
     * Set only by setSize; -1 means measure from the specs instead.
     */
    int size = -1;

    public IconView(Context context) {
        super(context);
        init(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        background = new TransitionDrawable();
        setBackground(background);

        // Each of the three slots is an attribute pair: drawable index 0, 2 or 4, and tint color
        // index 1, 3 or 5. A color of 0 means no tint, so a fully transparent tint cannot be
        // requested here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        try {
            Drawable drawable0 = array.getDrawable(0);
            int color0 = array.getColor(1, 0);
            if (drawable0 != null) {
                if (color0 != 0) {
                    // mutate lets setTint change this drawable without changing other drawables
                    // that share its loaded state.
                    drawable0 = drawable0.mutate();
                    drawable0.setTint(color0);
                }
                addState(0, drawable0);
            }
            Drawable drawable1 = array.getDrawable(2);
            int color1 = array.getColor(3, 0);
            if (drawable1 != null) {
                if (color1 != 0) {
                    drawable1 = drawable1.mutate();
                    drawable1.setTint(color1);
                }
                addState(1, drawable1);
            }
            Drawable drawable2 = array.getDrawable(4);
            int color2 = array.getColor(5, 0);
            if (drawable2 != null) {
                if (color2 != 0) {
                    drawable2 = drawable2.mutate();
                    drawable2.setTint(color2);
                }
                addState(2, drawable2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A size from setSize wins over both specs. Otherwise only EXACTLY specs are honoured, and
        // AT_MOST or UNSPECIFIED (for example wrap_content) fall back to dp22 on that axis.
        if (size != -1) {
            setMeasuredDimension(size, size);
        } else {
            int dimX = dp22, dimY = dp22;
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
                dimX = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
                dimY = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(dimX, dimY);
        }
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state, boolean fade) {
        // Setting the current state again, or a key never added, is a no-op, so the background is
        // not reset.
        if (this.state == state) return;
        if (!states.containsKey(state)) return;
        this.state = state;
        // The fade passes 250 to fadeTo, while the single-argument setState always switches
        // without a fade.
        if (fade)
            background.fadeTo(states.get(state), 250);
        else
            background.setTo(states.get(state));
    }

    public void setState(int state) {
        if (this.state == state) return;
        if (!states.containsKey(state)) return;
        this.state = state;
        background.setTo(states.get(state));
    }

    /**
     * tint goes through ViewUtil.getColor with the context, unlike init, which applies the
     * attribute's color value directly; 0 skips tinting. Adding an existing key replaces its
     * drawable, but the display is refreshed only for key 0.
     */
    public void addState(int state, Drawable drawable, int tint) {
        drawable = drawable.mutate();
        if (tint != 0) {
            drawable.setTint(ViewUtil.getColor(getContext(), tint));
        }
        states.put(state, drawable);
        // Key 0 is the default state, so adding it makes it current immediately. Other keys are
        // stored and appear only through setState or toggleState.
        if (state == 0) {
            this.state = state;
            background.setTo(drawable);
        }
    }

    public void addState(int state, Drawable drawable) {
        drawable = drawable.mutate();
        states.put(state, drawable);
        if (state == 0) {
            this.state = state;
            background.setTo(drawable);
        }
    }

    public void addState(int state, int resId, int tint) {
        Drawable drawable = ViewUtil.getDrawable(getContext(), resId);
        drawable = drawable.mutate();
        if (tint != 0) {
            drawable.setTint(ViewUtil.getColor(getContext(), tint));
        }
        addState(state, drawable);
    }

    public void addState(int state, int resId) {
        Drawable drawable = ViewUtil.getDrawable(getContext(), resId);
        drawable = drawable.mutate();
        addState(state, drawable);
    }

    public void toggleState() {
        int size = states.size();
        if (size < 2) return;
        // Uses the position of the current state in the sorted keys, plus one, as the next state.
        // With keys 0, 1, 2 and state 1, index is 2 and setState(2) fades. From state 2, index 3
        // reaches size and wraps to 0. From the initial -1, indexOf returns -1, so index 0.
        int index = new ArrayList<>(states.keySet()).indexOf(state) + 1;
        setState(index >= size ? 0 : index, true);
    }

    public void setSize(int dp) {
        this.size = ViewUtil.dpToPx(dp);
    }

    public void rotate(float to, int duration) {
        rotate(to, duration, null);
    }

    /**
     * to is an absolute angle, not an offset: from a rotation of 90, rotate(180, 300) animates
     * from 90 to 180 over 300 ms. The pivot is set from the current width and height, so the call
     * should come after layout.
     */
    public void rotate(float to, int duration, AnimatorListenerAdapter listener) {
        setPivotX(getWidth() / 2);
        setPivotY(getHeight() / 2);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getRotation(), to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotation((Float) animation.getAnimatedValue());
            }
        });
        if (listener != null)
            valueAnimator.addListener(listener);
        valueAnimator.start();
    }

}
