/*
 * Builds a row of one-character edit fields for entering a code and keeps them in step as the user
 * types, deletes or pastes. init reads the styled attributes, creates the fields in order, lays
 * them out and paints their backgrounds. Each field's text watcher passes its whole text to
 * onFieldChanged, which spreads extra characters to the right, moves the focus, refreshes the
 * backgrounds and tells the listener whether the code is complete. One shared updating flag makes
 * every watcher ignore the setText calls the view makes itself.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.sysatra.android.R;
import com.sysatra.android.databinding.OtpViewLayoutBinding;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-time code entry: a row of one-character fields. Typing moves to the next field, delete on
 * an empty field goes back, and a pasted code fills the fields from the one pasted into. After
 * every change the listener learns whether all fields hold valid characters.
 */
public class OTPView extends LinearLayout {
    /**
     * Fields in left-to-right order. Each field's listeners captured its position in this list
     * when it was created, so the list must keep that order.
     */
    final List<AppCompatEditText> fields = new ArrayList<>();
    LinearLayout wrapper;

    /**
     * itemCount is read in init, and that is the only place fields are created. fitToWidth sizes
     * the row from this value.
     */
    int itemCount;
    int itemWidth;
    int itemHeight;
    int marginBetween;
    /**
     * Applied to every field. It also decides what isFullAndValid accepts: digits only for the
     * number class, and letters or digits for any other class.
     */
    int inputType;
    boolean hasError;
    boolean allCaps;

    Drawable backgroundImage;
    Drawable highlightedBackgroundImage;
    Drawable filledBackgroundImage;
    Drawable errorBackgroundImage;
    Drawable disabledBackgroundImage;

    Function1<Boolean, Unit> onCharacterUpdatedListener;
    /**
     * True while this view writes into its own fields, so their watchers do not treat those writes
     * as typing and call back into onFieldChanged.
     */
    boolean updating = false;

    public OTPView(Context context) {
        super(context);
        init(context, null);
    }

    public OTPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OTPView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        wrapper = OtpViewLayoutBinding.inflate(LayoutInflater.from(context), this, true).otpWrapper;
        wrapper.setOrientation(HORIZONTAL);
        wrapper.setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OTPView);
        try {
            // With no attributes the row has six fields of 44 by 52 dp with 8 dp gaps and number
            // input.
            itemCount = a.getInt(R.styleable.OTPView_otp_itemCount, 6);
            itemWidth = a.getDimensionPixelSize(R.styleable.OTPView_otp_itemWidth, ViewUtil.dpToPx(44));
            itemHeight = a.getDimensionPixelSize(R.styleable.OTPView_otp_itemHeight, ViewUtil.dpToPx(52));
            marginBetween = a.getDimensionPixelSize(R.styleable.OTPView_otp_marginBetween, ViewUtil.dpToPx(8));
            // inputType and allCaps must be read before the loop below, because createField
            // applies them to each new field.
            inputType = a.getInt(R.styleable.OTPView_android_inputType, InputType.TYPE_CLASS_NUMBER);
            hasError = a.getBoolean(R.styleable.OTPView_otp_hasError, false);
            allCaps = a.getBoolean(R.styleable.OTPView_otp_allcaps, false);
            boolean password = a.getBoolean(R.styleable.OTPView_otp_ispassword, false);
            float textSize = a.getDimension(R.styleable.OTPView_otp_textSize, ViewUtil.spToPx(20));
            int textColor = a.getColor(R.styleable.OTPView_otp_textColor, ViewUtil.getColor(context, R.color.text_primary));
            int fontId = a.getResourceId(R.styleable.OTPView_otp_Font, 0);

            backgroundImage = drawable(a, R.styleable.OTPView_otp_backgroundImage, R.drawable.default_otp_background);
            highlightedBackgroundImage = drawable(a, R.styleable.OTPView_otp_highlightedBackgroundImage, R.drawable.highlighted_otp_background);
            filledBackgroundImage = drawable(a, R.styleable.OTPView_otp_filledBackgroundImage, R.drawable.default_otp_background);
            errorBackgroundImage = drawable(a, R.styleable.OTPView_otp_errorBackgroundImage, R.drawable.error_otp_background);
            disabledBackgroundImage = drawable(a, R.styleable.OTPView_otp_disabledBackgroundImage, R.drawable.disabled_otp_background);

            Typeface font = null;
            // A font resource is loaded only at run time; the layout editor preview keeps the
            // default typeface.
            if (fontId != 0 && !isInEditMode())
                font = androidx.core.content.res.ResourcesCompat.getFont(context, fontId);

            for (int i = 0; i < itemCount; i++) {
                AppCompatEditText field = createField(context, i, textSize, textColor, font, password);
                fields.add(field);
                wrapper.addView(field);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if creating a field throws.
            a.recycle();
        }
        // Layout and backgrounds can only be applied once every field exists.
        layoutFields();
        updateBackgrounds();
    }

    private Drawable drawable(TypedArray a, int index, int fallback) {
        Drawable drawable = a.getDrawable(index);
        // An attribute that is absent gives null here, so the app's own drawable stands in for
        // that state.
        if (drawable == null)
            drawable = ContextCompat.getDrawable(getContext(), fallback);
        return drawable;
    }

    private AppCompatEditText createField(Context context, final int index, float textSize, int textColor, Typeface font, boolean password) {
        final AppCompatEditText field = new AppCompatEditText(context);
        field.setGravity(Gravity.CENTER);
        field.setPadding(0, 0, 0, 0);
        field.setInputType(inputType);
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        field.setTextColor(textColor);
        field.setCursorVisible(false);
        if (font != null)
            field.setTypeface(font);
        if (password)
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // This replaces any filters the field already had. With allCaps on, letters become upper
        // case before the watcher sees them.
        field.setFilters(allCaps ? new InputFilter[]{new InputFilter.AllCaps()} : new InputFilter[0]);
        // Gaining or losing focus changes which field is highlighted, so all backgrounds are
        // recomputed.
        field.setOnFocusChangeListener((v, focused) -> updateBackgrounds());
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes made by onFieldChanged or clearText end here, which stops the spreading
                // loop from calling itself.
                if (updating)
                    return;
                onFieldChanged(index, s.toString());
            }
        });
        // Only the key-down of a delete counts, so one press acts once. Returning true consumes
        // the event, and returning false leaves other keys to the field.
        field.setOnKeyListener((v, keyCode, event) -> {
            // Delete on an empty field clears the one before and moves there.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && field.length() == 0 && index > 0) {
                // Clearing the previous field runs its watcher with empty text: the focus does not
                // move there, but backgrounds and the listener are updated.
                AppCompatEditText previous = fields.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return field;
    }

    /**
     * Keeps one character per field: a longer entry (typed over or pasted) spreads over this
     * field and the ones after it.
     */
    void onFieldChanged(int index, String text) {
        // Set before the loop so that each setText below does not trigger another onFieldChanged.
        updating = true;
        int last = index;
        if (text.length() > 1) {
            // A character typed over an existing one lands after it; keep the new one.
            AppCompatEditText field = fields.get(index);
            String spread = text;
            // Example: the field holds "4" and "7" is typed after it, giving "47" with the cursor
            // at 2, so only "7" is kept. In any other case both characters are spread.
            if (text.length() == 2 && field.getSelectionStart() == 2)
                spread = text.substring(1);
            // Example: pasting "123456" into the field at index 2 of six writes '1' to '4' into
            // fields 2 to 5 and drops the rest; last becomes 5.
            for (int i = 0; i < spread.length() && index + i < fields.size(); i++) {
                fields.get(index + i).setText(String.valueOf(spread.charAt(i)));
                last = index + i;
            }
        }
        updating = false;

        // Empty text means a deletion, so the focus stays where it is.
        if (text.length() > 0) {
            // Moving to the next field fires its focus listener. The last field instead keeps the
            // focus with its cursor put after the character.
            if (last + 1 < fields.size())
                fields.get(last + 1).requestFocus();
            else
                fields.get(last).setSelection(fields.get(last).length());
        }
        updateBackgrounds();
        notifyListener();
    }

    private void notifyListener() {
        if (onCharacterUpdatedListener != null)
            onCharacterUpdatedListener.invoke(isFullAndValid());
    }

    /**
     * A field is valid only with exactly one character of the allowed kind. With zero fields the
     * loop never runs and the result is true.
     */
    private boolean isFullAndValid() {
        for (AppCompatEditText field : fields) {
            if (field.length() != 1)
                return false;
            char c = field.getText().charAt(0);
            // Only the class bits of inputType count, so variations such as a password number
            // still require digits.
            int inputClass = inputType & InputType.TYPE_MASK_CLASS;
            if (inputClass == InputType.TYPE_CLASS_NUMBER ? !Character.isDigit(c) : !Character.isLetterOrDigit(c))
                return false;
        }
        return true;
    }

    private void updateBackgrounds() {
        // Backgrounds are chosen in priority order: disabled, then error, then focused, then
        // filled, then empty. An error therefore overrides the highlight on every field.
        for (AppCompatEditText field : fields) {
            Drawable background;
            if (!isEnabled())
                background = disabledBackgroundImage;
            else if (hasError)
                background = errorBackgroundImage;
            else if (field.hasFocus())
                background = highlightedBackgroundImage;
            else if (field.length() > 0)
                background = filledBackgroundImage;
            else
                background = backgroundImage;
            // Each field gets its own new, mutated drawable from the constant state, so fields do
            // not share one drawable's bounds and state. Without a constant state the same
            // drawable instance is used.
            field.setBackground(background == null ? null : background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate() : background);
        }
    }

    private void layoutFields() {
        for (int i = 0; i < fields.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // Gaps go to the left of every field but the first, so n fields have n-1 gaps.
            params.leftMargin = i == 0 ? 0 : marginBetween;
            fields.get(i).setLayoutParams(params);
        }
    }

    /**
     * Narrows the fields, and the gaps in proportion, so the row takes no more than the width in
     * pixels.
     */
    public void fitToWidth(int width) {
        // Example: 6 fields of 132 px with 24 px gaps total 912 px. For a width of 720 the scale
        // is about 0.789, which gives fields of 104 px and gaps of 18 px, 714 px in all.
        // Truncating keeps the row within the width, and a row that already fits keeps its sizes.
        int total = itemCount * itemWidth + (itemCount - 1) * marginBetween;
        if (total > width && total > 0) {
            float scale = width / (float) total;
            itemWidth = (int) (itemWidth * scale);
            marginBetween = (int) (marginBetween * scale);
        }
        layoutFields();
    }

    public void setOnCharacterUpdatedListener(Function1<Boolean, Unit> listener) {
        onCharacterUpdatedListener = listener;
    }

    public String getStringFromFields() {
        StringBuilder builder = new StringBuilder();
        for (AppCompatEditText field : fields)
            builder.append(field.getText() == null ? "" : field.getText().toString());
        return builder.toString();
    }

    /**
     * Empties every field and puts the focus on the first; notify also tells the listener.
     */
    public void clearText(boolean notify) {
        // Guarded so the watchers do not run once for each emptied field. The listener is told at
        // most once, and only if notify is set.
        updating = true;
        for (AppCompatEditText field : fields)
            field.setText("");
        updating = false;
        // A disabled view does not take focus here, but it still gets its backgrounds refreshed.
        if (!fields.isEmpty() && isEnabled())
            fields.get(0).requestFocus();
        updateBackgrounds();
        if (notify)
            notifyListener();
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        updateBackgrounds();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The container and each field are enabled together, and backgrounds then switch to or
        // from the disabled image.
        super.setEnabled(enabled);
        for (AppCompatEditText field : fields)
            field.setEnabled(enabled);
        updateBackgrounds();
    }
}
