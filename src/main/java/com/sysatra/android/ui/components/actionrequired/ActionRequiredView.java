/*
 * Vertical rounded card, padded by 24 dp, whose content comes from a view binding inflated
 * straight into it. The setters pass text and click listeners on to the bound views. The secondary
 * button starts hidden and shows only after showSecondaryAction(true).
 */
package com.sysatra.android.ui.components.actionrequired;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.databinding.ViewActionRequiredBinding;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

/**
 * Card telling the user that an action is needed, with a description, a main action and an
 * optional second one.
 */
public class ActionRequiredView extends RoundedLinearLayout {
    ViewActionRequiredBinding binding;

    public ActionRequiredView(Context context) {
        super(context);
        init(context);
    }

    public ActionRequiredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionRequiredView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        int padding = ViewUtil.dpToPx(24);
        setPadding(padding, padding, padding, padding);
        setFillColor(R.color.background_secondary);
        // The two-argument inflate attaches the layout's views to this card as its children,
        // inside the padding set above.
        binding = ViewActionRequiredBinding.inflate(LayoutInflater.from(context), this);
        showSecondaryAction(false);
    }

    public void setDescription(CharSequence description) {
        binding.textViewDescription.setText(description);
    }

    public void showSecondaryAction(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the vertical layout.
        binding.buttonSecondaryAction.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setPrimaryActionClickListener(View.OnClickListener listener) {
        binding.buttonPrimaryAction.setOnClickListener(listener);
    }

    public void setSecondaryActionClickListener(View.OnClickListener listener) {
        binding.buttonSecondaryAction.setOnClickListener(listener);
    }
}
