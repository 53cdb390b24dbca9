/*
 * Wraps the dialog_option layout, whose LinearLayout root contains a close IconButton, a title
 * TextView and an inner LinearLayout. bind resolves the three children and either builds the
 * binding or throws, naming the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconButton;

public final class DialogOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconButton iconButtonClose;

    /**
     * An inner container separate from rootView. Both are LinearLayouts, so callers must not
     * confuse this field with getRoot().
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView textViewTitle;

    private DialogOptionBinding(@NonNull LinearLayout rootView, @NonNull IconButton iconButtonClose,
            @NonNull LinearLayout layout, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.iconButtonClose = iconButtonClose;
        this.layout = layout;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The view is inflated unattached and then
     * added, so root stays the layout's own LinearLayout.
     */
    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconButtonClose;
            IconButton iconButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (iconButtonClose == null) break missingId;
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) break missingId;
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) break missingId;
            // rootView is cast to LinearLayout; a root of a different class throws
            // ClassCastException here.
            return new DialogOptionBinding((LinearLayout) rootView, iconButtonClose, layout, textViewTitle);
        }
        // Reached only through a break, with id set to the missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
