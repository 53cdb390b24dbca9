/*
 * Compound form field that inflates a labelled layout and, from the autocomplete attribute read
 * once at construction, shows either a plain EditText or an AutoCompleteTextView, sending every
 * text accessor to whichever one is live. Both inputs share one RoundedDrawable background whose
 * stroke color carries the valid, error and disabled states. Typing updates currText through a
 * TextWatcher and notifies Listener, and the done action calls onDone and hides the keyboard.
 * setValid chooses helper or error text using currText, editMode and the two helper flags, so
 * those should be set before validation is shown. Edit mode off swaps the input for a read-only
 * preview label.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedDrawable;
import com.sysatra.android.utilities.ViewUtil;

public class TextField extends LinearLayout {
    TextView textViewLabel;
    TextView textViewOptionalLabel;
    TextView textViewLabelHint;
    TextView textViewHelper;
    EditText editText;
    AutoCompleteTextView autoCompleteTextView;
    IconButton iconButton;
    TextView textViewPreview;
    RoundedDrawable background;

    String helperText = "";
    String errorText = "";
    /**
     * Mirror of the live input's text, kept by the text watchers and by setText; setValid reads
     * its length to decide whether helper or error text may appear at all.
     */
    String currText = "";
    /**
     * Last validity passed to setValid; setEnabled replays it when the field is enabled again.
     */
    boolean valid = true;
    boolean showHelperText = true;
    /**
     * When true, setValid shows helper or error text even for empty input, outside edit mode, or
     * with showHelperText off.
     */
    boolean showHelperTextAnyway = false;
    boolean editMode = true;
    boolean passwordMode = false;
    /**
     * True while password characters are masked; the icon button flips it and togglePasswordMode
     * resets it to match passwordMode.
     */
    boolean hidePassword = true;
    boolean isOptional = false;
    /**
     * Fixed at construction from attributes; picks which of the two input views every delegating
     * method below talks to.
     */
    boolean isAutocomplete = false;
    Listener listener;
    AutocompleteListener autocompleteListener;


    public TextField(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflates into this layout, builds the shared background, reads the styleable attributes,
     * then wires only the input chosen by isAutocomplete. The TypedArray is recycled right after
     * the reads, so every value has to be copied out before that call.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        View rootView = View.inflate(context, R.layout.view_textfield, this);

        textViewLabel = rootView.findViewById(R.id.textViewLabel);
        textViewOptionalLabel = rootView.findViewById(R.id.textViewOptionalLabel);
        textViewLabelHint = rootView.findViewById(R.id.textViewLabelHint);
        editText = rootView.findViewById(R.id.editText);
        autoCompleteTextView = rootView.findViewById(R.id.autocompleteText);
        iconButton = rootView.findViewById(R.id.iconButton);
        textViewPreview = rootView.findViewById(R.id.textViewPreview);
        textViewHelper = rootView.findViewById(R.id.textViewHelper);

        background = new RoundedDrawable();
        background.setFillColor(ViewUtil.getColor(getContext(), R.color.background_secondary));
        background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey7));
        background.setStrokeWidth(ViewUtil.dpToPx(1));
        background.setRadius(ViewUtil.dpToPx(4));

        // The integer arguments below index positions in the R.styleable.TextField array; an
        // attribute that is not set gives a null string or the false default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextField, defStyle, 0);

        String placeHolder = typedArray.getString(0);
        String label = typedArray.getString(6);
        String helper = typedArray.getString(4);
        String error = typedArray.getString(3);
        String hint = typedArray.getString(5);
        isOptional = typedArray.getBoolean(7, false);
        isAutocomplete = typedArray.getBoolean(2, false);

        typedArray.recycle();

        textViewOptionalLabel.setVisibility(isOptional ? VISIBLE : GONE);

        // Only the chosen input gets the background, hint and listeners; the other one stays
        // hidden and unwired.
        if (isAutocomplete) {
            editText.setVisibility(GONE);
            autoCompleteTextView.setVisibility(VISIBLE);
            autoCompleteTextView.setBackground(background);
            autoCompleteTextView.setHint(placeHolder);
            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Keeps currText in step with the field on every edit, including programmatic
                    // setText calls, before the listener sees the new value.
                    currText = charSequence.toString();
                    if (listener != null) {
                        listener.onTextChanged(currText);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Both the IME done action and a hardware Enter key-down count as done; an
                    // Enter event with any other action is not counted.
                    boolean isEnterEvent = actionId == EditorInfo.IME_ACTION_DONE;
                    boolean isDoneEvent = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);

                    if (isEnterEvent || isDoneEvent) {
                        if (listener != null) listener.onDone();
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
                    }

                    // Returning false leaves the action unconsumed, so the view's default handling
                    // still runs after onDone.
                    return false;
                }
            });

            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes the text of the tapped dropdown row, which requires that row view to
                    // be a TextView; other row views are ignored.
                    if (autocompleteListener != null && view instanceof android.widget.TextView) {
                        autocompleteListener.onItemSelected(((android.widget.TextView) view).getText().toString());
                    }
                }
            });
        }
        else {
            autoCompleteTextView.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            editText.setBackground(background);
            editText.setHint(placeHolder);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    currText = charSequence.toString();
                    if (listener != null) {
                        listener.onTextChanged(currText);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean isEnterEvent = actionId == EditorInfo.IME_ACTION_DONE;
                    boolean isDoneEvent = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);

                    if (isEnterEvent || isDoneEvent) {
                        if (listener != null) listener.onDone();
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
                    }

                    return false;
                }
            });
        }

        // A null attribute leaves the layout's own default text in place.
        if (label != null) {
            textViewLabel.setText(label);
        }

        // The helper string is also stored so setValid can put it back after an error has been
        // shown.
        if (helper != null) {
            helperText = helper;
            textViewHelper.setText(helper);
        }

        // The error text is only stored here; it appears when setValid(false) runs.
        if (error != null) {
            errorText = error;
        }

        if (hint != null) {
            textViewLabelHint.setText(hint);
            textViewLabelHint.setVisibility(VISIBLE);
        }

        // The eye button affects editText only, flipping between masked and plain text and setting
        // icon state 0 or 1; setSelection afterwards puts the cursor back at the end of the text
        // after the input type change.
        iconButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePassword = !hidePassword;
                if (hidePassword) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setSelection(editText.getText().length());
                    iconButton.setState(0);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setSelection(editText.getText().length());
                    iconButton.setState(1);
                }
            }
        });
    }

    /**
     * Enabling replays setValid so the helper text regains its helper or error color, then sets
     * the stroke to text_primary, which replaces the stroke color setValid picked. Disabling greys
     * the labels, helper and stroke without changing valid.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (isAutocomplete) autoCompleteTextView.setEnabled(enabled);
        else editText.setEnabled(enabled);

        if (enabled) {
            setValid(valid);
            textViewLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
            textViewOptionalLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.text_tertiary));
            background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.text_primary));
        }
        else {
            textViewLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.grey5));
            textViewOptionalLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.grey5));
            textViewHelper.setTextColor(ViewUtil.getColor(getContext(), R.color.grey5));
            background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey5));
        }
    }

    /**
     * The helper area shows only if showHelperTextAnyway is set, or if the text is non-empty,
     * showHelperText is on and edit mode is active. Example: valid false, errorText "Required",
     * currText empty and no override gives a hidden helper and grey stroke; after the user types
     * "a" the same call shows the error in text_error. Missing helper or error text also hides the
     * area.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
        if (showHelperTextAnyway || !(currText.length() == 0 || !showHelperText || !editMode)) {
            if (valid && helperText.length() != 0) {
                textViewHelper.setVisibility(VISIBLE);
                textViewHelper.setText(helperText);
                textViewHelper.setTextColor(ViewUtil.getColor(getContext(), R.color.grey7));
                background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey7));
            } else if (!valid && errorText.length() != 0) {
                textViewHelper.setVisibility(VISIBLE);
                textViewHelper.setText(errorText);
                textViewHelper.setTextColor(ViewUtil.getColor(getContext(), R.color.text_error));
                background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.text_error));
            } else {
                textViewHelper.setVisibility(GONE);
                background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey7));
            }
        } else {
            textViewHelper.setVisibility(GONE);
            background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey7));
        }
    }

    public void setLabelText(String text) {
        textViewLabel.setText(text);
    }

    public void setLabelText(int text) {
        textViewLabel.setText(ViewUtil.getString(getContext(), text));
    }

    /**
     * Resolves a color resource id through the context; the String overloads use Color.parseColor,
     * which throws on a string it cannot parse.
     */
    public void setFillColor(@ColorRes int color) {
        background.setFillColor(ViewUtil.getColor(getContext(), color));
    }

    public void setFillColor(String color) {
        background.setFillColor(Color.parseColor(color));
    }

    public void setStrokeColor(@ColorRes int color) {
        background.setStrokeColor(ViewUtil.getColor(getContext(), color));
    }

    public void setStrokeColor(String color) {
        background.setStrokeColor(Color.parseColor(color));
    }

    /**
     * Width is given in dp and converted to pixels here.
     */
    public void setStrokeWidth(int dp) {
        background.setStrokeWidth(ViewUtil.dpToPx(dp));
    }

    /**
     * Both arguments are treated as dp and converted to pixels before reaching the drawable.
     */
    public void setStrokeDash(int dashPx, int dashGap) {
        int dash = ViewUtil.dpToPx(dashPx);
        int gap = ViewUtil.dpToPx(dashGap);
        background.setStrokeDash(dash, gap);
    }

    public void removeStrokeDash() {
        background.removeStrokeDash();
    }

    public EditText getEditText() {
        return editText;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    /**
     * Returns the Editable of whichever input is live, so edits made to it change the field
     * directly.
     */
    public Editable getText() {
        if (isAutocomplete) {
            return autoCompleteTextView.getText();
        }
        return editText.getText();
    }

    /**
     * Null is ignored; currText is set up front and set again by the text watcher when the view's
     * text changes.
     */
    public void setText(CharSequence text) {
        if (text == null) return;
        currText = text.toString();
        if (isAutocomplete) {
            autoCompleteTextView.setText(text);
        } else {
            editText.setText(text);
        }
    }

    /**
     * Selection helpers forward to the live input, so indices must lie within its current text.
     */
    public void setSelection(int start, int stop) {
        if (isAutocomplete) {
            autoCompleteTextView.setSelection(start, stop);
        } else {
            editText.setSelection(start, stop);
        }
    }

    public void setSelection(int index) {
        if (isAutocomplete) {
            autoCompleteTextView.setSelection(index);
        } else {
            editText.setSelection(index);
        }
    }

    public void selectAll() {
        if (isAutocomplete) {
            autoCompleteTextView.selectAll();
        } else {
            editText.selectAll();
        }
    }

    public void extendSelection(int index) {
        if (isAutocomplete) {
            autoCompleteTextView.extendSelection(index);
        } else {
            editText.extendSelection(index);
        }
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsis) {
        if (isAutocomplete) {
            autoCompleteTextView.setEllipsize(ellipsis);
        } else {
            editText.setEllipsize(ellipsis);
        }
    }

    public void setInputType(int inputType) {
        if (isAutocomplete) {
            autoCompleteTextView.setInputType(inputType);
        } else {
            editText.setInputType(inputType);
        }
    }

    /**
     * Only stores the text; it becomes visible on the next setValid call.
     */
    public void setHelperText(String text) {
        helperText = text;
    }

    /**
     * Null or whitespace-only text clears the error and revalidates as valid; any other text is
     * stored and the field is marked invalid, so this one call drives the error display.
     */
    public void setErrorText(String text) {
        if (text == null || text.trim().isEmpty()) {
            errorText = "";
            setValid(true);
        } else {
            errorText = text;
            setValid(false);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAutocompleteListener(AutocompleteListener autocompleteListener) {
        this.autocompleteListener = autocompleteListener;
    }

    /**
     * Changes the helper visibility immediately and also gates later setValid calls through
     * showHelperText.
     */
    public void toggleTextViewHelper(boolean toggle) {
        showHelperText = toggle;
        if (toggle) {
            textViewHelper.setVisibility(VISIBLE);
        } else {
            textViewHelper.setVisibility(GONE);
        }
    }

    /**
     * Turning the override on also forces the helper view visible; turning it off hides it.
     */
    public void showHelperTextAnyway(boolean showAnyway) {
        showHelperTextAnyway = showAnyway;
        toggleTextViewHelper(showAnyway);
    }

    /**
     * Out of edit mode the input, password icon and optional label hide and the preview label
     * shows; returning brings the icon back only when password mode is on. setValid also treats
     * edit mode off as a reason to hide the helper text.
     */
    public void toggleEditMode(boolean editMode) {
        this.editMode = editMode;

        if (editMode) {
            if (isAutocomplete) {
                autoCompleteTextView.setVisibility(VISIBLE);
            } else {
                editText.setVisibility(VISIBLE);
            }
            if (passwordMode) iconButton.setVisibility(VISIBLE);
            textViewPreview.setVisibility(GONE);
            textViewOptionalLabel.setVisibility(isOptional ? VISIBLE : GONE);
        } else {
            if (isAutocomplete) {
                autoCompleteTextView.setVisibility(GONE);
            } else {
                editText.setVisibility(GONE);
            }
            iconButton.setVisibility(GONE);
            textViewPreview.setVisibility(VISIBLE);
            textViewOptionalLabel.setVisibility(GONE);
        }
    }

    public void setPreviewText(String text) {
        textViewPreview.setText(text);
    }

    /**
     * Only true has an effect: the live input gets a transparent background, stops taking focus or
     * clicks and loses any password input type, while its bottom padding is copied from editText
     * in both branches.
     */
    public void setNotEditableMode(boolean notEditableMode) {
        int p1 = ViewUtil.dpToPx(4);
        int p2 = ViewUtil.dpToPx(6);
        if (notEditableMode) {
            if (isAutocomplete) {
                autoCompleteTextView.setBackgroundResource(R.drawable.edittext_transparent_background);
                autoCompleteTextView.setFocusable(false);
                autoCompleteTextView.setFocusableInTouchMode(false);
                autoCompleteTextView.setClickable(false);
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                autoCompleteTextView.setPadding(0, p1, p2, editText.getPaddingBottom());
            } else {
                editText.setBackgroundResource(R.drawable.edittext_transparent_background);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setPadding(0, p1, p2, editText.getPaddingBottom());
            }

            iconButton.setVisibility(GONE);
        }
    }

    /**
     * Entering password mode starts masked and widens the right padding to 42dp to leave room for
     * the eye icon; leaving it restores 8dp on both sides. Only editText is changed.
     */
    public void togglePasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
        hidePassword = passwordMode;

        int p1 = ViewUtil.dpToPx(8);
        int p2 = ViewUtil.dpToPx(42);

        if (passwordMode) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setPadding(p1, editText.getPaddingTop(), p2, editText.getPaddingBottom());
            iconButton.setVisibility(VISIBLE);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setPadding(p1, editText.getPaddingTop(), p1, editText.getPaddingBottom());
            iconButton.setVisibility(GONE);
        }
    }

    /**
     * Suggestions come from this adapter; it matters only when the autocomplete input is the live
     * one.
     */
    public void setAdapter(ArrayAdapter<String> adapter) {
        autoCompleteTextView.setAdapter(adapter);
    }

    /**
     * Receives every text change and the done action from whichever input is live.
     */
    public interface Listener {
        void onTextChanged(String text);

        void onDone();
    }

    /**
     * Receives the text of a tapped suggestion row.
     */
    public interface AutocompleteListener {
        void onItemSelected(String item);
    }
}
