/*
 * Builds a bottom sheet from a title and a list of label and value pairs, one tappable row per
 * pair in list order. A tap on a row passes that row's label and value to the listener and then
 * closes the sheet; the close icon only closes it.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysatra.android.databinding.DialogOptionBinding;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

/**
 * Bottom sheet listing labelled options; a tap hands the option to the listener and closes it.
 */
public class OptionDialog<T> extends BottomSheetDialog {

    public interface Listener<T> {
        void onSelected(String display, T value);
    }

    /**
     * The whole sheet is built in the constructor, so the options cannot be changed after it is
     * created.
     */
    public OptionDialog(Context context, String title, List<Pair<String, T>> options, Listener<T> listener) {
        super(context);
        DialogOptionBinding binding = DialogOptionBinding.inflate(LayoutInflater.from(context));
        binding.textViewTitle.setText(title);
        binding.iconButtonClose.setOnClickListener(v -> dismiss());

        int padding = ViewUtil.dpToPx(16);
        TypedValue ripple = new TypedValue();
        // Resolves the theme's selectable background once; every row uses it so a press shows the
        // usual feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        for (Pair<String, T> option : options) {
            TextView row = new TextView(context);
            row.setText(option.first);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundResource(ripple.resourceId);
            // A null listener is allowed: the tap then only closes the sheet.
            row.setOnClickListener(v -> {
                if (listener != null)
                    listener.onSelected(option.first, option.second);
                dismiss();
            });
            binding.layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(binding.getRoot());
    }
}
