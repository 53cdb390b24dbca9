/*
 * Lays out a left icon, a text label, a right icon and a hidden progress spinner in one horizontal
 * row, and styles them by one of five theme constants and two scale constants. setColors loads the
 * colors from day or night resources. setTheme applies padding, text style and a RippleDrawable
 * over a shared RoundedDrawable, then calls setEnabled to paint the enabled or disabled look.
 * onTouchEvent swaps colors on press and release and calls the click listener on a release inside
 * the bounds. In the checkbox theme the enabled flag doubles as the checked state, so setEnabled,
 * the left icon's state and touch toggling must change together.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedDrawable;
import com.sysatra.android.ui.core.UnderlineDrawable;
import com.sysatra.android.utilities.ViewUtil;

/*
* Filled button - primary call to action
* Outlined button - has a border and no fill, secondary call to action
* Text button - only text, minimal call to action
* Checkbox button - a checkbox and text
* Passive action - disabled state with different appearance
 */

public class Button extends LinearLayout {
    /**
     * -1 matches no theme constant, so a Button built with the one-argument constructor gets
     * default colors and padding but no per-theme background until setTheme receives a real theme.
     */
    int theme = -1;
    public static final int THEME_FILLED = 0;
    public static final int THEME_OUTLINED = 1;
    public static final int THEME_TEXT = 2;
    public static final int THEME_CHECKBOX = 3;
    public static final int THEME_PASSIVE = 4;
    /**
     * Selects night resources in setColors and lowers the dimmed text alpha from 0.5 to 0.4.
     */
    boolean dark;

    /**
     * Java's default of 0 equals SCALE_LARGE, so buttons built without attributes get the large
     * padding.
     */
    int scale;
    public static final int SCALE_LARGE = 0;
    public static final int SCALE_SMALL = 1;

    /**
     * Controls the underline in the text theme, and also whether setEnabled(false) switches the
     * text to textColorDisabled in every theme.
     */
    boolean hasUnderline = true;
    /**
     * Only affects the filled, passive and unknown themes, because the outlined, text and checkbox
     * branches of setColors replace the normal text color.
     */
    boolean isLink = false;

    /**
     * Filled by setColors; setStrokeColor and setTextColor overwrite colorNormal and
     * textColorNormal, and the next setTheme reloads them from resources.
     */
    int colorNormal;
    int colorSelected;
    int colorDisabled;
    int textColorSelected;
    int textColorNormal;
    int textColorDisabled;

    RippleDrawable ripple;
    UnderlineDrawable underline;
    /**
     * One drawable serves as both the ripple's content and its mask, and also supplies the view
     * outline.
     */
    RoundedDrawable background;

    int dp2 = ViewUtil.dpToPx(2);

    int dp4 = ViewUtil.dpToPx(4);
    int dp6 = ViewUtil.dpToPx(6);
    int dp8 = ViewUtil.dpToPx(8);
    int dp12 = ViewUtil.dpToPx(12);

    int dp24 = ViewUtil.dpToPx(24);
    int dp28 = ViewUtil.dpToPx(28);

    IconButton iconButtonLeft;
    IconButton iconButtonRight;
    ProgressBar progressBar;
    TextView textView;

    /**
     * Visibilities saved by setLoading on entering the loading state, restored when it ends.
     */
    private int iconLeftVisibility = GONE;
    private int iconRightVisibility = GONE;

    /**
     * Elevation to restore after a press and on re-enable; internal changes go through
     * super.setElevation so this stored value survives them.
     */
    float elevation;

    public Button(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Button(Context context, int theme, int scale,
                  boolean forceDay, boolean forceNight, boolean invertNight) {
        super(context);

        this.theme = theme;
        this.scale = scale;

        // Dark is resolved in a fixed order: system night mode, then forceDay clears it,
        // forceNight sets it, invertNight flips it. Example: night mode off with forceNight and
        // invertNight both true gives true, then false.
        dark = ViewUtil.isNightMode(getContext());

        if (forceDay) {
            dark = false;
        }
        if (forceNight) {
            dark = true;
        }

        if (invertNight) {
            dark = !dark;
        }

        // theme and scale are assigned before init because init without attributes ends by
        // applying setTheme(theme).
        init(context, null, 0);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Button);

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        // Children are added left icon, text, right icon, spinner, and that add order is their
        // on-screen order.
        iconButtonLeft = new IconButton(context);
        iconButtonLeft.setSize(18);
        iconButtonLeft.setPadding(0, 0, dp8, 0);
        iconButtonLeft.setVisibility(GONE);
        addView(iconButtonLeft);

        textView = new TextView(context);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        addView(textView);

        iconButtonRight = new IconButton(context);
        iconButtonRight.setSize(18);
        iconButtonRight.setPadding(dp8, 0, 0, 0);
        iconButtonRight.setVisibility(GONE);
        addView(iconButtonRight);

        LayoutParams params = new LayoutParams(dp28, dp28);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(params);
        addView(progressBar);

        underline = new UnderlineDrawable();
        underline.setStrokeWidth(ViewUtil.dpToPx(1.5f));

        background = new RoundedDrawable();
        background.setRadius(dp8);
        background.setStrokeWidth(ViewUtil.dpToPx(1.5f));

        elevation = getElevation();

        if (attrs == null) {
            setTheme(theme);
            return;
        }

        try {
            // The integer arguments are positions in R.styleable.Button.
            textView.setText(a.getString(1));
            theme = a.getInt(4, THEME_FILLED);
            scale = a.getInt(2, SCALE_LARGE);
            hasUnderline = a.getBoolean(7, true);
            isLink = a.getBoolean(11, false);

            Drawable iconLeft = a.getDrawable(8);

            if (iconLeft != null) {
                iconButtonLeft.addState(0, iconLeft);
                iconButtonLeft.setVisibility(VISIBLE);
            }

            Drawable iconRight = a.getDrawable(9);

            if (iconRight != null) {
                iconButtonRight.addState(0, iconRight);
                iconButtonRight.setVisibility(VISIBLE);
            }

            boolean enabled = a.getBoolean(0, true);

            boolean forceDay = a.getBoolean(5, false);
            boolean forceNight = a.getBoolean(6, false);
            boolean invertNight = a.getBoolean(10, false);

            dark = ViewUtil.isNightMode(getContext());

            if (forceDay) {
                dark = false;
            }
            if (forceNight) {
                dark = true;
            }

            if (invertNight) {
                dark = !dark;
            }

            // The spinner is tinted black on a dark button and white otherwise.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(context, dark ? R.color.black : R.color.white)));

            // Calls the superclass directly because the override would repaint before setTheme has
            // loaded any colors; setTheme ends with setEnabled(isEnabled()), which applies the
            // matching look.
            super.setEnabled(enabled);
            
            setTheme(theme);

            // 0 is treated as "not given", so a fully transparent color cannot be set for the
            // stroke or the text from XML.
            int strokeColor = a.getColor(12, 0);
            int textColor = a.getColor(3, 0);

            if (strokeColor != 0) {
                setStrokeColor(strokeColor);
            }
            if (textColor != 0) {
                setTextColor(textColor);
            }

        } catch (Exception e) {
            // Any exception while reading attributes is only printed, and the button keeps
            // whatever state was set up before it.
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    public void forceDay() {
        if (!dark) {
            // Returning early when already in day mode avoids a full re-theme.
            return;
        }

        dark = false;
        setTheme(theme);
    }

    public void forceNight() {
        if (dark) {
            return;
        }

        dark = true;
        setTheme(theme);
    }

    public void setTheme(int theme) {
        setTheme(theme, dark);
    }

    public void setTheme(int theme, boolean forceNight) {
        // Even setTheme(int) passes through here with the current dark value. Padding is chosen by
        // theme, then by scale, and the checkbox case overrides it again below.
        dark = forceNight;
        this.theme = theme;
        setColors(theme, forceNight);

        if (theme == THEME_TEXT) {
            setPadding(0, dp2, 0, dp2);
            textView.setTextAppearance(R.style.Button2);
        }
        else if (scale == SCALE_LARGE) {
            setPadding(dp24, dp12, dp24, dp12);
            textView.setTextAppearance(R.style.Button2);
        } else if (scale == SCALE_SMALL) {
            setPadding(dp12, dp6, dp12, dp6);
            textView.setTextAppearance(R.style.Caption1);
        }

        switch (theme) {
            case THEME_TEXT: {
                underline.setStrokeColor(colorNormal);
                textView.setPadding(0, dp2, 0, dp2);

                if (hasUnderline) {
                    textView.setBackground(underline);
                } else {
                    textView.setBackground(null);
                }
                break;
            }
            case THEME_FILLED: {
                background.setFillColor(colorNormal);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackground(null);
                break;
            }
            case THEME_OUTLINED: {
                background.setFillColor(Color.TRANSPARENT);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackground(null);
                break;
            }
            case THEME_CHECKBOX: {
                setPadding(dp12, dp12, dp24, dp12);
                background.setFillColor(Color.TRANSPARENT);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackground(null);
                setGravity(Gravity.START);
                // The checked state is read before the icon states are re-added, so re-theming an
                // existing checkbox keeps its check mark.
                boolean checked = iconButtonLeft.getState() == 1;
                iconButtonLeft.setPadding(0, 0, dp12, 0);
                iconButtonLeft.addState(0, R.drawable.checkbox_unchecked);
                iconButtonLeft.addState(1, R.drawable.checkbox_checked);
                iconButtonLeft.setState(checked ? 1 : 0);
                iconButtonLeft.setVisibility(VISIBLE);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                // Checkbox uses the enabled flag as its checked state: a new checkbox starts
                // unchecked, which also means disabled; an existing one keeps its state.
                setEnabled(checked);
                break;
            }
            case THEME_PASSIVE: {
                background.setFillColor(colorDisabled);

                float alpha = 0.5f;

                if (dark) {
                    alpha = 0.4f;
                }

                textView.setAlpha(alpha);
                break;
            }
        }

        textView.setTextColor(textColorNormal);
        // The background is both content and mask, so the colorSelected ripple is clipped to the
        // rounded shape. A new ripple is built on every setTheme.
        ripple = new RippleDrawable(ColorStateList.valueOf(colorSelected), background, background);
        ripple.setOpacity(PixelFormat.OPAQUE);
        setBackground(ripple);
        // Reapplies the enabled or disabled look with the freshly loaded colors; for the checkbox
        // theme this repeats setEnabled(checked).
        setEnabled(isEnabled());
    }

    public void setStrokeColor(int color) {
        if (theme == THEME_OUTLINED) {
            // The outlined theme also stores the color as colorNormal, so setEnabled(true) and
            // touch release keep it. The text theme changes only the underline, so those later
            // reapply colorNormal to it. Every other theme ignores the call.
            background.setStrokeColor(colorNormal = color);
            invalidate();
        }
        else if (theme == THEME_TEXT && hasUnderline) {
            underline.setStrokeColor(color);
            invalidate();
        }
    }

    public void setTextColor(int color) {
        // Stored as textColorNormal so re-enabling and touch release keep it, until a later
        // setTheme reloads the resource color.
        textView.setTextColor(textColorNormal = color);
        invalidate();
    }

    protected void setColors(int theme, boolean darkTheme) {
        Context context = getContext();
        // These defaults serve the filled, passive and unknown themes. Only the branches below
        // change them.
        int textColorIDSelected = R.color.primary2;
        int textColorIDNormal = isLink ? R.color.text_link_alt : R.color.primary2;
        int textColorIDDisabled = R.color.primary1;

        int colorIDNormal = R.color.primary1;

        if (theme == THEME_OUTLINED) {
            textColorIDSelected = R.color.grey7;
            textColorIDNormal = R.color.primary1;
            textColorIDDisabled = R.color.text_primary;

            colorIDNormal = R.color.primary1;
        }
        else if (theme == THEME_TEXT) {
            textColorIDSelected = R.color.text_secondary;
            textColorIDNormal = R.color.primary1;
            textColorIDDisabled = R.color.grey5;

            colorIDNormal = R.color.primary1;
        }
        else if (theme == THEME_CHECKBOX) {
            textColorIDSelected = R.color.primary2;
            textColorIDNormal = R.color.primary1;

            colorIDNormal = R.color.primary2;
        }

        Resources resources;

        // In the layout editor preview the context's own resources are used instead of the day or
        // night helpers.
        if(isInEditMode()) {
            resources = context.getResources();
        } else {
            resources = darkTheme ? ViewUtil.getNightResources(context) : ViewUtil.getDayResources(context);
        }

        if (resources == null) {
            // When no resources are found, the color fields keep their previous values, which are
            // 0 before the first load.
            return;
        }

        colorNormal = resources.getColor(colorIDNormal, null);
        // The pressed and disabled colors are the same for every theme.
        colorSelected = resources.getColor(R.color.grey7, null);
        colorDisabled = resources.getColor(R.color.grey5, null);
        textColorSelected = resources.getColor(textColorIDSelected, null);
        textColorNormal = resources.getColor(textColorIDNormal, null);
        textColorDisabled = resources.getColor(textColorIDDisabled, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline comes from the rounded background, so the elevation shadow follows its
        // corners.
        setOutlineProvider(background.getOutlineProvider());
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return background.getOutlineProvider();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling restores the stored elevation and disabling drops it to 0. For the checkbox
        // theme, enabled means checked: a transparent fill with a textColorNormal stroke. Disabled
        // means unchecked: filled with colorNormal and a grey stroke.
        super.setEnabled(enabled);

        if (enabled) {
            super.setElevation(elevation);

            switch (theme) {
                case THEME_FILLED: {
                    background.setFillColor(colorNormal);
                    break;
                }
                case THEME_OUTLINED: {
                    background.setStrokeColor(colorNormal);
                    break;
                }
                case THEME_TEXT: {
                    underline.setStrokeColor(colorNormal);
                    break;
                }
                case THEME_CHECKBOX: {
                    background.setStrokeColor(textColorNormal);
                    background.setFillColor(Color.TRANSPARENT);
                    break;
                }
                case THEME_PASSIVE: {
                    background.setFillColor(colorDisabled);

                    float alpha = 0.5f;

                    if (dark) {
                        alpha = 0.4f;
                    }

                    textView.setAlpha(alpha);
                    break;
                }
            }
            textView.setTextColor(textColorNormal);
            textView.setAlpha(1);

        } else {
            super.setElevation(0);

            switch (theme) {
                case THEME_FILLED: {
                    background.setFillColor(colorDisabled);

                    float alpha = 0.5f;

                    if (dark) {
                        alpha = 0.4f;
                    }

                    textView.setAlpha(alpha);
                    break;
                }
                case THEME_OUTLINED: {
                    background.setStrokeColor(colorDisabled);
                    textView.setAlpha(0.35f);
                    break;
                }
                case THEME_TEXT: {
                    float alpha = 0.5f;

                    if (dark) {
                        alpha = 0.4f;
                    }

                    textView.setAlpha(alpha);

                    if (hasUnderline) {
                        underline.setStrokeColor(colorDisabled);
                    }

                    break;
                }
                case THEME_CHECKBOX: {
                    background.setStrokeColor(colorDisabled);
                    background.setFillColor(colorNormal);
                    break;
                }
            }

            // With the underline turned off, disabled text keeps its normal color and only the
            // alpha changes. The passive theme has no disabled case, so it only loses its
            // elevation.
            if (hasUnderline) {
                textView.setTextColor(textColorDisabled);
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Stored so that setEnabled(true) and touch release bring back the caller's value.
        this.elevation = elevation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled text and outlined buttons swallow every touch with no feedback. Other themes
        // still react when disabled, and the checkbox must, because unchecked means disabled.
        if (theme == THEME_TEXT && !isEnabled()) {
            return true;
        }

        if (theme == THEME_OUTLINED && !isEnabled()) {
            return true;
        }

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                switch (theme) {
                    case THEME_FILLED: {
                        ripple.setHotspot(x, y);
                        setPressed(true);
                        break;
                    }
                    case THEME_OUTLINED: {
                        background.setStrokeColor(colorSelected);
                        textView.setTextColor(textColorSelected);
                        underline.setStrokeColor(colorSelected);
                        break;
                    }
                    case THEME_TEXT: {
                        textView.setTextColor(textColorSelected);
                        underline.setStrokeColor(colorSelected);
                        break;
                    }
                }

                // The shadow is dropped while pressed and restored on release or cancel.
                super.setElevation(0);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                int w = getWidth();
                int h = getHeight();

                // The release must be strictly inside the bounds. With a width of 200, a release
                // at x=100 clicks, but one at x=0 or x=200 does not. Filled and passive buttons
                // also require isEnabled.
                if (x > 0 && x < w && y > 0 && y < h && isEnabled() && theme != THEME_CHECKBOX) {
                    callOnClick();
                }

                if (x > 0 && x < w && y > 0 && y < h && theme == THEME_CHECKBOX) {
                    // The enabled flag and the icon state flip together before the click, so a
                    // listener reading isEnabled sees the new checked state.
                    setEnabled(!isEnabled());
                    iconButtonLeft.setState(iconButtonLeft.getState() == 0 ? 1 : 0);
                    callOnClick();
                }
            }
            // falls through to restore the unpressed state
            case MotionEvent.ACTION_CANCEL: {
                switch (theme) {
                    case THEME_FILLED: {
                        setPressed(false);
                        break;
                    }
                    case THEME_OUTLINED: {
                        background.setStrokeColor(colorNormal);
                        textView.setTextColor(textColorNormal);
                        underline.setStrokeColor(colorNormal);
                        break;
                    }
                    case THEME_TEXT: {
                        textView.setTextColor(textColorNormal);
                        underline.setStrokeColor(colorNormal);
                        break;
                    }
                }

                super.setElevation(elevation);
                invalidate();
                break;
            }
        }
        // Every event is consumed, including moves, which no case handles.
        return true;
    }

    public void clearText() {
        textView.setText("");
    }

    public void setLoading(boolean loading) {
        boolean wasLoading = progressBar.getVisibility() == VISIBLE;
        // Icon visibilities are saved only when entering the loading state, so a second
        // setLoading(true) cannot save GONE over them.
        if (loading && !wasLoading) {
            iconLeftVisibility = iconButtonLeft.getVisibility();
            iconRightVisibility = iconButtonRight.getVisibility();
        }
        textView.setVisibility(loading ? GONE : VISIBLE);
        // The icons change only when entering or leaving loading. setLoading(false) on a button
        // that was never loading leaves icons set elsewhere alone.
        if (loading || wasLoading) {
            iconButtonLeft.setVisibility(loading ? GONE : iconLeftVisibility);
            iconButtonRight.setVisibility(loading ? GONE : iconRightVisibility);
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setHasUnderline(boolean hasUnderline) {
        this.hasUnderline = hasUnderline;
        // Re-themes with the new flag and always leaves the button disabled; callers must call
        // setEnabled(true) to use it again.
        setTheme(theme);
        setEnabled(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setPaddingIconLeft(int left, int top, int right, int bottom) {
        iconButtonLeft.setPadding(left, top, right, bottom);
    }

    public void setLeftIconVisibility(int visibility) {
        iconButtonLeft.setVisibility(visibility);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public IconButton getLeftIcon() {
        return iconButtonLeft;
    }

    public IconButton getRightIcon() {
        return iconButtonRight;
    }

    public TextView getTextView() {
        return textView;
    }
}
