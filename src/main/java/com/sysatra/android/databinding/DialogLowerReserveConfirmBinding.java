/*
 * Wraps the dialog_lower_reserve_confirm layout: a NestedScrollView root with a cancel
 * DangerButton, a confirm Button and two text views, one of them textViewAmount. inflate passes
 * the new root to bind, which requires all four children and otherwise throws with the name of the
 * first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;

/**
 * Same structure as the other dialog bindings but with fewer fields; it holds only references and
 * sets no values.
 */
public final class DialogLowerReserveConfirmBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DangerButton buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextView textView;

    /**
     * The amount shown is set by calling code; this class only resolves the view.
     */
    @NonNull
    public final TextView textViewAmount;

    private DialogLowerReserveConfirmBinding(@NonNull NestedScrollView rootView,
            @NonNull DangerButton buttonCancel, @NonNull Button buttonConfirm, @NonNull TextView textView,
            @NonNull TextView textViewAmount) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.textView = textView;
        this.textViewAmount = textViewAmount;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLowerReserveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLowerReserveConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lower_reserve_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in field order. A missing buttonConfirm, for instance, stops the search
     * before textView and textViewAmount are tried.
     */
    @NonNull
    public static DialogLowerReserveConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonCancel;
            DangerButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) break missingId;
            id = R.id.buttonConfirm;
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) break missingId;
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            id = R.id.textViewAmount;
            TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmount == null) break missingId;
            // Casting to NestedScrollView means a root of another class fails here with
            // ClassCastException, not with the missing-id message.
            return new DialogLowerReserveConfirmBinding((NestedScrollView) rootView, buttonCancel, buttonConfirm,
                    textView, textViewAmount);
        }
        // id still holds the last attempted lookup, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
