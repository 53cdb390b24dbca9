/*
 * Wraps the dialog_lower_reserve layout, whose NestedScrollView root holds a cancel DangerButton,
 * a save Button, an EditText with its RoundedLinearLayout container, and two text views. Both
 * inflate overloads hand the inflated root to bind. bind looks up the six children in order and
 * builds the binding only if all are present; otherwise it throws, naming the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * Exposes references only; reading and validating the EditText input is left to the code holding
 * this binding.
 */
public final class DialogLowerReserveBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DangerButton buttonCancel;

    @NonNull
    public final Button buttonSave;

    /**
     * The only input view here; its text is neither read nor checked in this class.
     */
    @NonNull
    public final EditText edittext;

    @NonNull
    public final RoundedLinearLayout layoutEdit;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textViewCurrencySymbol;

    private DialogLowerReserveBinding(@NonNull NestedScrollView rootView, @NonNull DangerButton buttonCancel,
            @NonNull Button buttonSave, @NonNull EditText edittext, @NonNull RoundedLinearLayout layoutEdit,
            @NonNull TextView textView, @NonNull TextView textViewCurrencySymbol) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.edittext = edittext;
        this.layoutEdit = layoutEdit;
        this.textView = textView;
        this.textViewCurrencySymbol = textViewCurrencySymbol;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLowerReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Set attachToParent only together with a non-null parent, because parent.addView is called
     * without a null check. The inflate call itself never attaches, so root is always the layout's
     * own top view.
     */
    @NonNull
    public static DialogLowerReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lower_reserve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLowerReserveBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the failed lookup. For example, a layout lacking edittext
        // reports R.id.edittext even though buttonCancel and buttonSave were found.
        missingId: {
            id = R.id.buttonCancel;
            DangerButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) break missingId;
            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) break missingId;
            id = R.id.edittext;
            EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) break missingId;
            id = R.id.layoutEdit;
            RoundedLinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) break missingId;
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            id = R.id.textViewCurrencySymbol;
            TextView textViewCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrencySymbol == null) break missingId;
            // The root must be a NestedScrollView; a root of another class throws
            // ClassCastException after all six lookups succeed.
            return new DialogLowerReserveBinding((NestedScrollView) rootView, buttonCancel, buttonSave, edittext,
                    layoutEdit, textView, textViewCurrencySymbol);
        }
        // Turns the id into its resource name for the message; only a break reaches this path and
        // the throw below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
